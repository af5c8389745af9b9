/*
 * Unit tests of the request builders and of JobResource's text form, run without any server.
 * JobSubmitRequestBuilder.jobDefinition() opens a JobDefinitionBuilder whose build() hands control
 * back to the parent builder. A request is therefore written as one chain ending in
 * build().build(). JobResource is checked to parse back the text its toString writes, and
 * JobResourceBuilder.createCopy is checked to give an equal but separate object.
 */
package com.valnorex.sky.job.manager.restclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valnorex.sky.job.manager.api.model.JobSubmitRequest;
import com.valnorex.sky.utilities.url.CloudDataPointerFactory;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class JobBuildersTest {

    @Test
    void definitionNeedsWorkflowUrl() {
        JobSubmitRequestBuilder parent = new JobSubmitRequestBuilder().setJobName("job");
        JobDefinitionBuilder definition = parent.jobDefinition()
                .setDestinationUrl(CloudDataPointerFactory.parse("s3://results/out/"));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, definition::build);
        assertEquals("Workflow URL must have a value", e.getMessage());
        // A definition whose build failed is not attached, so the parent still builds, with a null
        // job definition.
        assertNull(parent.build().getJobDefinition());
    }

    @Test
    void addParameterKeepsOrderAndDuplicates() {
        // Three values go under one name, including a repeat of b.
        JobSubmitRequest request = new JobSubmitRequestBuilder().setJobName("job").jobDefinition()
                .setWorkflowUrl(CloudDataPointerFactory.parse("s3://workflows/a.cpw"))
                .addParameter("--in", "b").addParameter("--in", "a").addParameter("--in", "b")
                .build().build();

        // Values of a repeated name are kept as a list in call order, and duplicates are not
        // merged.
        assertEquals(Arrays.asList("b", "a", "b"), request.getJobDefinition().getParameters().get("--in"));
        // The definition takes the job name from its parent builder, although the name was only
        // set there.
        assertEquals("job", request.getJobDefinition().getJobName());
        assertEquals("s3://workflows/a.cpw", request.getJobDefinition().getWorkflowUrl());
    }

    @Test
    void priorityDefaultsToMedium() {
        // With no priority set the builder gives MEDIUM. setJobPriority takes the enum's text.
        assertEquals(JobSubmitRequest.JobPriorityEnum.MEDIUM, new JobSubmitRequestBuilder().build().getJobPriority());
        assertEquals(JobSubmitRequest.JobPriorityEnum.ASAP,
                new JobSubmitRequestBuilder().setJobPriority("ASAP").build().getJobPriority());
    }

    @Test
    void jobResourceReadsBackItsTextAndCopies() {
        // Every field is set, so the round trip below covers each one.
        JobResource job = new JobResourceBuilder().setId("5f0c6e52-3b1a-4c8e-9d2f-1a2b3c4d5e6f").setName("job")
                .setTag("tag").setStatus(JobStatus.RUNNING).setPriority(JobPriority.HIGH).setMessage("Created")
                .setResultUrl(CloudDataPointerFactory.parse("s3://results/out/")).setSubmitUserId("u1")
                .setSubmitUserName("Ann").setModifyUserId("u2").setModifyUserName("Bob").build();

        // fromString undoes toString: the text parses back into an equal resource, priority and
        // user fields included.
        JobResource read = JobResource.fromString(job.toString());
        assertEquals(job, read);
        assertEquals(JobPriority.HIGH, read.getPriority());
        assertEquals("u2", read.getModifyUserId());

        // The copy is a new object that is equal to the original.
        JobResource copy = JobResourceBuilder.createCopy(job);
        assertNotSame(job, copy);
        assertEquals(job, copy);
        assertEquals(job.getPriority(), copy.getPriority());
    }

    @Test
    void jobResourceTextKeepsEqualsSignsAndAMissingResultUrl() {
        // The message contains an equals sign, which the text form must not mistake for a field
        // separator.
        JobResourceBuilder builder = new JobResourceBuilder().setId("j1").setName("job").setTag("t")
                .setStatus(JobStatus.COMPLETED).setPriority(JobPriority.LOW).setMessage("exit=0").setSubmitUserId("u1")
                .setSubmitUserName("Ann").setModifyUserId("u2").setModifyUserName("Bob");
        // Built before a result URL is set, so this resource has none.
        JobResource withoutUrl = builder.build();
        // The same builder is reused with a signed URL whose query value ends in equals signs, so
        // both the URL and the message carry them inside a value.
        JobResource signedUrl = builder.setResultUrl(CloudDataPointerFactory.parse("https://results/out?X-Amz-Signature=ab==")).build();

        // A missing result URL survives the round trip.
        assertEquals(withoutUrl, JobResource.fromString(withoutUrl.toString()));
        JobResource read = JobResource.fromString(signedUrl.toString());
        assertEquals(signedUrl, read);
        assertEquals("exit=0", read.getMessage());
    }

    @Test
    void jobResourceRefusesTextWithoutStatus() {
        // Text without a status field is rejected with IllegalArgumentException rather than read
        // with a null status.
        assertThrows(IllegalArgumentException.class, () -> JobResource.fromString("jobId=j1,name=job,priority=LOW"));
    }
}

/*
 * End-to-end checks of JobManagerClient and of the controller API classes beside it, run against
 * one stub server started for the whole class. Every test shares that server and one client. Each
 * test therefore submits its jobs and batches under names and tags no other test uses, and the
 * search assertions filter by those names. The stub is given a settings file and a temporary S3
 * root, and a test makes an S3 object exist by creating a file at bucket/key beneath that root.
 */
package com.valnorex.sky.job.manager.restclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.valnorex.sky.job.manager.api.ApiClient;
import com.valnorex.sky.job.manager.api.AppLoginControllerApi;
import com.valnorex.sky.job.manager.api.BatchControllerApi;
import com.valnorex.sky.job.manager.api.JobManagerControllerApi;
import com.valnorex.sky.job.manager.api.model.Batch;
import com.valnorex.sky.job.manager.api.model.BatchJobDefinitionSubmitRequest;
import com.valnorex.sky.job.manager.api.model.BatchJobSubmitRequest;
import com.valnorex.sky.job.manager.api.model.BatchSubmitRequest;
import com.valnorex.sky.job.manager.api.model.InstalledAlgo;
import com.valnorex.sky.job.manager.api.model.Job;
import com.valnorex.sky.job.manager.api.model.JobModificationRequest;
import com.valnorex.sky.job.manager.api.model.JobSubmitRequest;
import com.valnorex.sky.job.manager.api.model.S3BucketAndKey;
import com.valnorex.sky.job.manager.api.model.ValidationResult;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerUnknownResourceException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerValidationException;
import com.valnorex.sky.utilities.url.CloudDataPointerFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.JobManagerStub;

/**
 * Each job of the client, against the Job Manager stand-in of stubs/ on a free localhost port.
 */
class JobManagerClientTest {

    /**
     * Static, so one directory serves the whole class; the stub looks under it for bucket/key
     * paths when asked whether an S3 object is accessible.
     */
    @TempDir
    static Path s3Root;

    static HttpServer standIn;
    static ApiClient apiClient;
    static JobManagerClient client;

    @BeforeAll
    static void startStub() throws Exception {
        // Port 0 takes any free port. The settings path is relative, so it resolves against the
        // working directory, which must contain stubs/.
        standIn = JobManagerStub.start(0, Paths.get("stubs/settings.json"), s3Root);
        // This base path ends in a slash, unlike the one in JobManagerClientErrorsTest, so both
        // forms are used.
        apiClient = new ApiClient("http://localhost:" + standIn.getAddress().getPort() + "/", null, null, null, false);
        client = new JobManagerClient(apiClient);
    }

    @AfterAll
    static void stopStub() {
        standIn.stop(0);
    }

    /**
     * Returns the parent builder rather than a request, so a caller can still set a priority
     * before building. A null destination leaves the definition without one, which the service
     * refuses.
     */
    static JobSubmitRequestBuilder jobRequest(String name, String destination) {
        JobDefinitionBuilder definition = new JobSubmitRequestBuilder().setJobName(name).setJobTag("tag-" + name)
                .jobDefinition().setWorkflowUrl(CloudDataPointerFactory.parse("s3://workflows/analysis.cpw"))
                .addParameter("--workflowInput", "s3://data/in.clc");
        if (destination != null) {
            definition.setDestinationUrl(CloudDataPointerFactory.parse(destination));
        }
        // The definition's build() attaches it and gives back the parent builder.
        return definition.build();
    }

    /**
     * A null name produces a batch the service reports as invalid. Both jobs share one definition
     * object.
     */
    static BatchSubmitRequest batchRequest(String name) {
        BatchJobDefinitionSubmitRequest definition = new BatchJobDefinitionSubmitRequest();
        definition.setWorkflowUrl("s3://workflows/analysis.cpw");
        return new BatchSubmitRequest().batchTemplateVersion(BatchSubmitRequest.BatchTemplateVersionEnum._1)
                .batchName(name).batchDescription("two samples")
                .failureStrategy(BatchSubmitRequest.FailureStrategyEnum.CONTINUE)
                .destinationUrl("s3://results/batch/").tag("tag-" + name)
                .putJobsItem("a", new BatchJobSubmitRequest().jobName("sample-a").jobDefinition(definition))
                .putJobsItem("b", new BatchJobSubmitRequest().jobName("sample-b").jobDefinition(definition));
    }

    @Test
    void submitsJob() throws Exception {
        // setJobPriority takes the enum's text, and the created resource reports it back as
        // JobPriority.HIGH.
        JobResource job = client.createJob(jobRequest("submit", "s3://results/out/").setJobPriority("HIGH").build());

        assertEquals("submit", job.getName());
        assertEquals("tag-submit", job.getTag());
        assertEquals(JobPriority.HIGH, job.getPriority());
        // A new job starts WAITING with the message Created, and its result URL is the destination
        // given at submission.
        assertEquals(JobStatus.WAITING, job.getStatus());
        assertEquals("Created", job.getMessage());
        assertEquals("s3://results/out/", job.getResultUrl().toString());
    }

    @Test
    void findsJobById() throws Exception {
        JobResource job = client.createJob(jobRequest("find", "s3://results/out/").build());

        // A separate GET by id; only the id returned by createJob links the two calls.
        JobResource found = client.findJob(job.getJobId());

        assertEquals(job.getJobId(), found.getJobId());
        assertEquals("find", found.getName());
        // No priority was set, so the service stored the builder's default, MEDIUM.
        assertEquals(JobPriority.MEDIUM, found.getPriority());
    }

    @Test
    void cancelsJob() throws Exception {
        JobResource job = client.createJob(jobRequest("cancel", "s3://results/out/").build());

        client.cancelJob(job.getJobId());

        // Read back right after cancelJob, with no waiting; the stub already reports CANCELLED.
        assertEquals(JobStatus.CANCELLED, client.findJob(job.getJobId()).getStatus());
    }

    @Test
    void changesJobPriority() throws Exception {
        JobResource job = client.createJob(jobRequest("modify", "s3://results/out/").build());
        JobModificationRequest modification = new JobModificationRequest();
        modification.setPriority(JobSubmitRequest.JobPriorityEnum.ASAP);

        // modifyJob sends only the new priority, and reading the job back proves the change was
        // stored.
        client.modifyJob(job.getJobId(), modification);

        assertEquals(JobPriority.ASAP, client.findJob(job.getJobId()).getPriority());
    }

    @Test
    void submitsFindsAndCancelsBatch() throws Exception {
        Batch created = client.createBatch(batchRequest("batch"));

        Batch found = client.findBatch(created.getId());
        assertEquals("batch", found.getName());
        assertEquals("tag-batch", found.getTag());
        assertEquals("WAITING", found.getStatus());

        // Cancelling the batch also cancels its jobs. The jobs are found by passing the batch id
        // as the second argument of searchJobs.
        client.cancelBatch(created.getId());
        assertEquals("CANCELLED", client.findBatch(created.getId()).getStatus());
        for (Job job : new JobManagerControllerApi(apiClient).searchJobs(null, created.getId(), null, null, null,
                null, null, null, null, null, null, null, null, null)) {
            assertEquals(Job.StatusEnum.CANCELLED, job.getStatus());
        }
    }

    @Test
    void validatesBatch() throws Exception {
        // validateBatch returns a ValidationResult for the caller to inspect.
        assertTrue(client.validateBatch(batchRequest("valid")).isValid());

        // A null batch name is reported in the result, not as an exception, along with the
        // service's reason text.
        ValidationResult result = client.validateBatch(batchRequest(null));
        assertFalse(result.isValid());
        assertEquals("Missing required field: batchName", result.getReason());
    }

    @Test
    void searchesJobsAndBatchesByFilter() throws Exception {
        // Two jobs under the same name, so a name search must return both; no other test uses this
        // name.
        client.createJob(jobRequest("search", "s3://results/out/").build());
        client.createJob(jobRequest("search", "s3://results/out/").build());
        // The batch adds two more jobs, named sample-a and sample-b, which the name search must
        // not count.
        Batch batch = client.createBatch(batchRequest("search-batch"));

        JobManagerControllerApi jobs = new JobManagerControllerApi(apiClient);
        // The name filter is the seventh argument, and with every other argument null both jobs
        // come back.
        List<Job> byName = jobs.searchJobs(null, null, null, null, null, null, "search", null, null, null, null,
                null, null, null);
        assertEquals(2, byName.size());
        // Both jobs carry the same tag, so this holds whichever job comes first.
        assertEquals("tag-search", byName.get(0).getTag());
        // Setting the fourth and eighth arguments to 1 cuts the same search down to a single job.
        assertEquals(1, jobs.searchJobs(null, null, null, 1, null, null, "search", 1, null, null, null, null,
                null, null).size());
        // Filtering by batch id gives the batch's two jobs and none of the jobs submitted on their
        // own.
        assertEquals(2, jobs.searchJobs(null, batch.getId(), null, null, null, null, null, null, null, null,
                null, null, null, null).size());

        // searchBatches takes the tag as its sixth argument; tag-search-batch comes from
        // batchRequest's tag- prefix.
        List<Batch> batches = new BatchControllerApi(apiClient).searchBatches(null, null, null, null, null,
                "tag-search-batch");
        assertEquals(1, batches.size());
        assertEquals(batch.getId(), batches.get(0).getId());
    }

    @Test
    void listsInstalledAlgorithms() throws Exception {
        List<InstalledAlgo> algos = new JobManagerControllerApi(apiClient).installedAlgos();

        // The first entry is looked up by position, so this relies on the order in which the stub
        // lists algorithms.
        assertEquals(2, algos.size());
        assertEquals("variant-detection", algos.get(0).getId());
        assertEquals("3.1", algos.get(0).getVersion());
    }

    @Test
    void readsAppConfiguration() throws Exception {
        // Another controller API built on the same ApiClient; the configuration it reads names the
        // client id.
        assertEquals("job-manager-app", new AppLoginControllerApi(apiClient).config().getClientId());
    }

    @Test
    void readsSigningPolicy() throws Exception {
        assertTrue(client.getSigningPolicy());
    }

    @Test
    void checksS3Access() throws Exception {
        // Creating bucket/data/in.clc under the temporary root is what makes bucket and key
        // data/in.clc accessible to the stub.
        Files.createDirectories(s3Root.resolve("bucket/data"));
        Files.createFile(s3Root.resolve("bucket/data/in.clc"));
        S3BucketAndKey object = new S3BucketAndKey();
        object.setBucket("bucket");
        object.setKey("data/in.clc");
        assertTrue(client.isS3UriAccessible(object));

        // The same bucket with a key that has no file behind it gives false rather than an
        // exception.
        object.setKey("data/missing.clc");
        assertFalse(client.isS3UriAccessible(object));
    }

    @Test
    void readsServiceInformationOnce() throws Exception {
        RemoteVersionInfo info = client.getServiceInformation();

        assertEquals("job-manager-local", info.getStackName());
        assertEquals("eu-west-1", info.getRegion());
        assertEquals("v3", info.getJobManagerApiVersion());
        assertEquals("3.2.0", info.getReleaseVersion());
        // The second call returns the same object, so the client fetches the service information
        // once and keeps it.
        assertSame(info, client.getServiceInformation());
    }

    @Test
    void mapsServiceRefusals() {
        // The service refuses a job without a destination, and the client raises
        // JobManagerValidationException carrying the service's message.
        JobManagerValidationException invalid = assertThrows(JobManagerValidationException.class,
                () -> client.createJob(jobRequest("no-destination", null).build()));
        assertEquals("Missing required field: destinationUrl", invalid.getMessage());

        JobManagerUnknownResourceException unknown = assertThrows(JobManagerUnknownResourceException.class,
                () -> client.findJob(UUID.randomUUID().toString()));
        assertEquals("Unknown id", unknown.getMessage());
    }
}

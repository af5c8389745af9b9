/*
 * Fluent builder that collects a job name, tag, priority string and workflow definition, then
 * turns them into a JobSubmitRequest in build(). Each setter stores one value and returns the same
 * builder so calls chain, and build() works after any subset of setters.
 */
package com.valnorex.sky.job.manager.restclient;

import com.valnorex.sky.job.manager.api.model.JobSubmitRequest;
import com.valnorex.sky.job.manager.api.model.WorkflowExecutorJobDefinition;

public class JobSubmitRequestBuilder {

    private String jobName;
    private String jobTag;
    private String jobPriority;
    private WorkflowExecutorJobDefinition jobDefinition;

    public JobSubmitRequestBuilder setJobName(String jobName) {
        this.jobName = jobName;
        return this;
    }

    public JobSubmitRequestBuilder setJobTag(String jobTag) {
        this.jobTag = jobTag;
        return this;
    }

    public JobSubmitRequestBuilder setJobPriority(String jobPriority) {
        this.jobPriority = jobPriority;
        return this;
    }

    public JobSubmitRequestBuilder setJobDefinition(WorkflowExecutorJobDefinition jobDefinition) {
        this.jobDefinition = jobDefinition;
        return this;
    }

    /**
     * Each call creates a new JobDefinitionBuilder that is given this builder.
     */
    public JobDefinitionBuilder jobDefinition() {
        return new JobDefinitionBuilder(this);
    }

    public String getJobName() {
        return jobName;
    }

    /**
     * Name and tag are copied even when null, while the definition is set only when present.
     */
    public JobSubmitRequest build() {
        JobSubmitRequest request = new JobSubmitRequest()
                .jobName(jobName)
                .jobTag(jobTag);

        // Optional fields:
        if (jobDefinition != null)
            request.setJobDefinition(jobDefinition);

        // A set priority string must be a value JobPriorityEnum.fromValue accepts; when none was
        // set, the request gets MEDIUM.
        if (jobPriority != null) {
            request.setJobPriority(JobSubmitRequest.JobPriorityEnum.fromValue(jobPriority));
        } else {
            request.setJobPriority(JobSubmitRequest.JobPriorityEnum.MEDIUM);
        }

        return request;
    }
}

/*
 * Collects job fields through chainable setters and creates a JobResource with build(), whose
 * constructor rejects a null id, name, status or priority. fromModel maps a Job returned by the
 * generated API into a builder, and createCopy rebuilds an existing JobResource field by field.
 */
package com.valnorex.sky.job.manager.restclient;

import com.valnorex.sky.job.manager.api.model.Job;
import com.valnorex.sky.utilities.url.CloudDataPointer;
import com.valnorex.sky.utilities.url.CloudDataPointerFactory;

public class JobResourceBuilder {

    private String id;
    private String name;
    private String tag;
    private JobStatus status;
    private JobPriority priority;
    private String message;
    private CloudDataPointer resultUrl;
    private String submitUserId;
    private String modifyUserId;
    private String submitUserName;
    private String modifyUserName;

    public JobResourceBuilder() {
    }

    /**
     * Each of the eleven fields is carried over through the getters, so the copy equals the
     * original; the CloudDataPointer object itself is shared, not duplicated.
     */
    public static JobResource createCopy(JobResource jobResource)
    {
        return new JobResourceBuilder()
                .setSubmitUserId(jobResource.getCreateUserId())
                .setSubmitUserName(jobResource.getCreateUserName())
                .setId(jobResource.getJobId())
                .setMessage(jobResource.getMessage())
                .setResultUrl(jobResource.getResultUrl())
                .setModifyUserId(jobResource.getModifyUserId())
                .setModifyUserName(jobResource.getModifyUserName())
                .setName(jobResource.getName())
                .setStatus(jobResource.getStatus())
                .setPriority(jobResource.getPriority())
                .setTag(jobResource.getTag())
                .build();
    }

    /**
     * Returns the builder rather than a JobResource, so callers can change fields such as the
     * message before building.
     */
    public static JobResourceBuilder fromModel(Job model) {
        JobResourceBuilder builder = new JobResourceBuilder()
                .setSubmitUserId(model.getSubmitUserId())
                .setSubmitUserName(model.getSubmitUserName())
                .setId(model.getId())
                .setMessage(model.getMessage())
                .setResultUrl(CloudDataPointerFactory.parse(model.getResultUrl()))
                .setModifyUserId(model.getModifyUserId())
                .setModifyUserName(model.getModifyUserName())
                .setName(model.getName())
                .setTag(model.getTag());
        // Status and priority are set only when the model has them; otherwise they stay null and
        // build() fails its assert. Priority values are upper-cased, so "high" gives HIGH.
        if(model.getStatus() != null)
            builder.setStatus(JobStatus.fromString(model.getStatus().getValue()));
        if(model.getPriority() != null)
            builder.setPriority(JobPriority.fromString(model.getPriority().getValue()));
        return builder;
    }

    public JobResourceBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public JobResourceBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public JobResourceBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public JobResourceBuilder setStatus(JobStatus status) {
        this.status = status;
        return this;
    }

    public JobResourceBuilder setPriority(JobPriority priority) {
        this.priority = priority;
        return this;
    }

    public JobResourceBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public JobResourceBuilder setResultUrl(CloudDataPointer resultUrl) {
        this.resultUrl = resultUrl;
        return this;
    }

    public JobResourceBuilder setSubmitUserId(String submitUserId) {
        this.submitUserId = submitUserId;
        return this;
    }

    public JobResourceBuilder setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
        return this;
    }

    public JobResourceBuilder setSubmitUserName(String submitUserName) {
        this.submitUserName = submitUserName;
        return this;
    }

    public JobResourceBuilder setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
        return this;
    }

    /**
     * Fields never set stay null; id, name, status and priority must be set, or the constructor
     * throws IllegalArgumentException.
     */
    public JobResource build() {
        return new JobResource(id, name, tag, status, priority, message, resultUrl, submitUserId, modifyUserId, submitUserName, modifyUserName);
    }
}

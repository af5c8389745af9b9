/*
 * Body of a job modification. It holds only a priority, written under the JSON name priority as
 * JobSubmitRequest's enum text, such as HIGH.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Priority Modification: the new priority of a job.
 */
public class JobModificationRequest {

  @JsonProperty("priority")
  private JobSubmitRequest.JobPriorityEnum priority = null;

  public JobSubmitRequest.JobPriorityEnum getPriority() {
    return priority;
  }

  public void setPriority(JobSubmitRequest.JobPriorityEnum priority) {
    this.priority = priority;
  }
}

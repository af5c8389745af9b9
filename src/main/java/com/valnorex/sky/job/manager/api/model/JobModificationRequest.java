package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Priority Modification: the new priority of a job.
 */
public class JobModificationRequest {

  @JsonProperty("priority")
  private Job.PriorityEnum priority = null;

  public Job.PriorityEnum getPriority() {
    return priority;
  }

  public void setPriority(Job.PriorityEnum priority) {
    this.priority = priority;
  }
}

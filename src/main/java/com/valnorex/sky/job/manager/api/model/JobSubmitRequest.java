/*
 * Jackson body of a job submission: name, tag, workflow definition and priority. jobName and
 * jobTag have fluent setters that return the request for chaining, while the definition and the
 * priority have only plain setters. JobPriorityEnum is also the priority type of Job and
 * JobModificationRequest.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Contains all the information needed when submitting a new job.
 */
public class JobSubmitRequest {

  @JsonProperty("jobName")
  private String jobName = null;

  @JsonProperty("jobTag")
  private String jobTag = null;

  /**
   * Built by JobDefinitionBuilder, which also copies the parent's job name into it, as
   * JobBuildersTest checks.
   */
  @JsonProperty("jobDefinition")
  private WorkflowExecutorJobDefinition jobDefinition = null;

  public enum JobPriorityEnum {
    
    LOW("LOW"),
    
    MEDIUM("MEDIUM"),
    
    HIGH("HIGH"),
    
    ASAP("ASAP");

    private String value;

    JobPriorityEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matches the text exactly and case-sensitively. Unknown text or null returns null rather than
     * throwing.
     */
    @JsonCreator
    public static JobPriorityEnum fromValue(String text) {
      for (JobPriorityEnum b : JobPriorityEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Left null here. JobSubmitRequestBuilder fills in MEDIUM when no priority is set.
   */
  @JsonProperty("jobPriority")
  private JobPriorityEnum jobPriority = null;

  public JobSubmitRequest jobName(String jobName) {
    this.jobName = jobName;
    return this;
  }

  public String getJobName() {
    return jobName;
  }

  public void setJobName(String jobName) {
    this.jobName = jobName;
  }

  public JobSubmitRequest jobTag(String jobTag) {
    this.jobTag = jobTag;
    return this;
  }

  public String getJobTag() {
    return jobTag;
  }

  public void setJobTag(String jobTag) {
    this.jobTag = jobTag;
  }

  public WorkflowExecutorJobDefinition getJobDefinition() {
    return jobDefinition;
  }

  public void setJobDefinition(WorkflowExecutorJobDefinition jobDefinition) {
    this.jobDefinition = jobDefinition;
  }

  public JobPriorityEnum getJobPriority() {
    return jobPriority;
  }

  public void setJobPriority(JobPriorityEnum jobPriority) {
    this.jobPriority = jobPriority;
  }
}

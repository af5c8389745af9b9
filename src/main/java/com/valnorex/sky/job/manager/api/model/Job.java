/*
 * Jackson binding for a job as the service returns it from find and search calls. The status and
 * the priority are enums that serialize to and from their constant text through @JsonValue and
 * @JsonCreator. The priority reuses JobSubmitRequest's enum, so a request and the job it creates
 * share one set of priority values. The other fields are plain strings, and the submitting user is
 * kept apart from the modifying user.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A job as the service holds it.
 */
public class Job {

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("tag")
  private String tag = null;

  /**
   * Job states the service reports. Each constant's text equals its name, and that text is what
   * travels in JSON.
   */
  public enum StatusEnum {
    
    WAITING("WAITING"),
    
    RUNNING("RUNNING"),
    
    COMPLETED("COMPLETED"),
    
    FAILED("FAILED"),
    
    CANCELLED("CANCELLED"),
    
    ON_HOLD("ON_HOLD");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes a constant's text through getValue, so renaming a constant leaves the JSON
     * unchanged as long as its text stays the same.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Matches the text exactly and case-sensitively, so waiting matches nothing. Any unmatched
     * text, null included, returns null instead of throwing.
     */
    @JsonCreator
    public static StatusEnum fromValue(String text) {
      for (StatusEnum b : StatusEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  @JsonProperty("status")
  private StatusEnum status = null;

  /**
   * The same enum as JobSubmitRequest's jobPriority, but read under the JSON name priority rather
   * than jobPriority.
   */
  @JsonProperty("priority")
  private JobSubmitRequest.JobPriorityEnum priority = null;

  @JsonProperty("message")
  private String message = null;

  @JsonProperty("resultUrl")
  private String resultUrl = null;

  @JsonProperty("submitUserId")
  private String submitUserId = null;

  @JsonProperty("submitUserName")
  private String submitUserName = null;

  @JsonProperty("modifyUserId")
  private String modifyUserId = null;

  @JsonProperty("modifyUserName")
  private String modifyUserName = null;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public StatusEnum getStatus() {
    return status;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public JobSubmitRequest.JobPriorityEnum getPriority() {
    return priority;
  }

  public void setPriority(JobSubmitRequest.JobPriorityEnum priority) {
    this.priority = priority;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getResultUrl() {
    return resultUrl;
  }

  public void setResultUrl(String resultUrl) {
    this.resultUrl = resultUrl;
  }

  public String getSubmitUserId() {
    return submitUserId;
  }

  public void setSubmitUserId(String submitUserId) {
    this.submitUserId = submitUserId;
  }

  public String getSubmitUserName() {
    return submitUserName;
  }

  public void setSubmitUserName(String submitUserName) {
    this.submitUserName = submitUserName;
  }

  public String getModifyUserId() {
    return modifyUserId;
  }

  public void setModifyUserId(String modifyUserId) {
    this.modifyUserId = modifyUserId;
  }

  public String getModifyUserName() {
    return modifyUserName;
  }

  public void setModifyUserName(String modifyUserName) {
    this.modifyUserName = modifyUserName;
  }
}

package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Contains all the information needed when submitting a new batch.
 */
@ApiModel(description = "Contains all the information needed when submitting a new batch.")

public class BatchSubmitRequest   {
  /**
   * The version of the template
   */
  public enum BatchTemplateVersionEnum {
    
    /**
     * Sent and received as the string "1"; the leading underscore is there only because a Java
     * identifier cannot start with a digit.
     */
    _1("1");

    private String value;

    BatchTemplateVersionEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes this string instead of the constant name, so _1 goes out as "1".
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
     * Matching is exact and case-sensitive. "1" maps to _1, while "v1", "" or null return null
     * rather than throwing, so an unknown version ends up as a null field.
     */
    @JsonCreator
    public static BatchTemplateVersionEnum fromValue(String text) {
      for (BatchTemplateVersionEnum b : BatchTemplateVersionEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  @JsonProperty("batchTemplateVersion")
  private BatchTemplateVersionEnum batchTemplateVersion = null;

  @JsonProperty("batchName")
  private String batchName = null;

  @JsonProperty("batchDescription")
  private String batchDescription = null;

  /**
   * The action if a job fails.
   */
  public enum FailureStrategyEnum {
    
    FAIL_FAST("FAIL_FAST"),
    
    CONTINUE("CONTINUE");

    private String value;

    FailureStrategyEnum(String value) {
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
     * Uses the same exact match, so "fail_fast" or "FAIL-FAST" give null, not an exception.
     */
    @JsonCreator
    public static FailureStrategyEnum fromValue(String text) {
      for (FailureStrategyEnum b : FailureStrategyEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  @JsonProperty("failureStrategy")
  private FailureStrategyEnum failureStrategy = null;

  /**
   * The priority of the jobs in the batch. Default value is MEDIUM. This determines which priority queue the jobs are placed in. The ASAP queue is executed first. Jobs in the HIGH, MEDIUM and LOW queues are then executed probabilistically, where HIGH is given the highest execution probability. 
   */
  public enum BatchPriorityEnum {
    
    LOW("LOW"),
    
    MEDIUM("MEDIUM"),
    
    HIGH("HIGH"),
    
    ASAP("ASAP");

    private String value;

    BatchPriorityEnum(String value) {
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
     * Lookup is case-sensitive, so "high" yields null, and a null priority looks the same as an
     * unrecognised one.
     */
    @JsonCreator
    public static BatchPriorityEnum fromValue(String text) {
      for (BatchPriorityEnum b : BatchPriorityEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }
  }

  /**
   * Null until set. Nothing in this class substitutes MEDIUM for a missing value.
   */
  @JsonProperty("batchPriority")
  private BatchPriorityEnum batchPriority = null;

  @JsonProperty("destinationUrl")
  private String destinationUrl = null;

  @JsonProperty("tag")
  private String tag = null;

  /**
   * Starts as an empty map so putJobsItem works on a fresh instance. Keys are the in-batch job
   * ids.
   */
  @JsonProperty("jobs")
  private Map<String, BatchJobSubmitRequest> jobs = new HashMap<>();

  public BatchSubmitRequest batchTemplateVersion(BatchTemplateVersionEnum batchTemplateVersion) {
    this.batchTemplateVersion = batchTemplateVersion;
    return this;
  }

  /**
   * The version of the template
   * @return batchTemplateVersion
   **/
  @ApiModelProperty(required = true, value = "The version of the template")
  public BatchTemplateVersionEnum getBatchTemplateVersion() {
    return batchTemplateVersion;
  }

  public void setBatchTemplateVersion(BatchTemplateVersionEnum batchTemplateVersion) {
    this.batchTemplateVersion = batchTemplateVersion;
  }

  public BatchSubmitRequest batchName(String batchName) {
    this.batchName = batchName;
    return this;
  }

  /**
   * The batch name can be any text that is JSON compliant. Strings up to a size of 256 characters are accepted. There is no requirement of uniqueness, but it is likely convenient for the user if the batch name is sufficiently unique to be able to identify the batch during its lifetime.
   * @return batchName
   **/
  @ApiModelProperty(example = "Batch_1", required = true, value = "The batch name can be any text that is JSON compliant. Strings up to a size of 256 characters are accepted. There is no requirement of uniqueness, but it is likely convenient for the user if the batch name is sufficiently unique to be able to identify the batch during its lifetime.")
  public String getBatchName() {
    return batchName;
  }

  public void setBatchName(String batchName) {
    this.batchName = batchName;
  }

  public BatchSubmitRequest batchDescription(String batchDescription) {
    this.batchDescription = batchDescription;
    return this;
  }

  /**
   * The batch description can be any text that is JSON compliant. Strings up to a size of 1024 characters are accepted.
   * @return batchDescription
   **/
  @ApiModelProperty(example = "Variant analysis of batch 872139172", required = true, value = "The batch description can be any text that is JSON compliant. Strings up to a size of 1024 characters are accepted.")
  public String getBatchDescription() {
    return batchDescription;
  }

  public void setBatchDescription(String batchDescription) {
    this.batchDescription = batchDescription;
  }

  public BatchSubmitRequest failureStrategy(FailureStrategyEnum failureStrategy) {
    this.failureStrategy = failureStrategy;
    return this;
  }

  /**
   * The action if a job fails.
   * @return failureStrategy
   **/
  @ApiModelProperty(required = true, value = "The action if a job fails.")
  public FailureStrategyEnum getFailureStrategy() {
    return failureStrategy;
  }

  public void setFailureStrategy(FailureStrategyEnum failureStrategy) {
    this.failureStrategy = failureStrategy;
  }

  public BatchSubmitRequest batchPriority(BatchPriorityEnum batchPriority) {
    this.batchPriority = batchPriority;
    return this;
  }

  /**
   * The priority of the jobs in the batch. Default value is MEDIUM. This determines which priority queue the jobs are placed in. The ASAP queue is executed first. Jobs in the HIGH, MEDIUM and LOW queues are then executed probabilistically, where HIGH is given the highest execution probability. 
   * @return batchPriority
   **/
  @ApiModelProperty(value = "The priority of the jobs in the batch. Default value is MEDIUM. This determines which priority queue the jobs are placed in. The ASAP queue is executed first. Jobs in the HIGH, MEDIUM and LOW queues are then executed probabilistically, where HIGH is given the highest execution probability.")
  public BatchPriorityEnum getBatchPriority() {
    return batchPriority;
  }

  public void setBatchPriority(BatchPriorityEnum batchPriority) {
    this.batchPriority = batchPriority;
  }

  public BatchSubmitRequest destinationUrl(String destinationUrl) {
    this.destinationUrl = destinationUrl;
    return this;
  }

  /**
   * The S3 folder where output of the jobs in the batch will be stored.
   * @return destinationUrl
   **/
  @ApiModelProperty(required = true, value = "The S3 folder where output of the jobs in the batch will be stored.")
  public String getDestinationUrl() {
    return destinationUrl;
  }

  public void setDestinationUrl(String destinationUrl) {
    this.destinationUrl = destinationUrl;
  }

  public BatchSubmitRequest tag(String tag) {
    this.tag = tag;
    return this;
  }

  /**
   * Optional tag for the batch and the jobs in the batch
   * @return tag
   **/
  @ApiModelProperty(value = "Optional tag for the batch and the jobs in the batch")
  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * Keeps the caller's map itself, not a copy. Later putJobsItem calls write into that map, and
   * after passing null, putJobsItem throws NullPointerException.
   */
  public BatchSubmitRequest jobs(Map<String, BatchJobSubmitRequest> jobs) {
    this.jobs = jobs;
    return this;
  }

  /**
   * A key that is already present has its job replaced, not merged. Fails if jobs was set to null
   * or to a map that rejects put.
   */
  public BatchSubmitRequest putJobsItem(String key, BatchJobSubmitRequest jobsItem) {
    this.jobs.put(key, jobsItem);
    return this;
  }

  /**
   * The jobs of the batch. The key is the id of the job inside the batch used for referencing job outputs.
   * @return jobs
   **/
  @ApiModelProperty(required = true, value = "The jobs of the batch. The key is the id of the job inside the batch used for referencing job outputs.")
  public Map<String, BatchJobSubmitRequest> getJobs() {
    return jobs;
  }

  public void setJobs(Map<String, BatchJobSubmitRequest> jobs) {
    this.jobs = jobs;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a
    // BatchSubmitRequest, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BatchSubmitRequest batchSubmitRequest = (BatchSubmitRequest) o;
    // jobs is compared by map content, so two requests whose jobs were added in a different order
    // are still equal.
    return Objects.equals(this.batchTemplateVersion, batchSubmitRequest.batchTemplateVersion) &&
        Objects.equals(this.batchName, batchSubmitRequest.batchName) &&
        Objects.equals(this.batchDescription, batchSubmitRequest.batchDescription) &&
        Objects.equals(this.failureStrategy, batchSubmitRequest.failureStrategy) &&
        Objects.equals(this.batchPriority, batchSubmitRequest.batchPriority) &&
        Objects.equals(this.destinationUrl, batchSubmitRequest.destinationUrl) &&
        Objects.equals(this.tag, batchSubmitRequest.tag) &&
        Objects.equals(this.jobs, batchSubmitRequest.jobs);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, so equal requests always share a hash code.
    return Objects.hash(batchTemplateVersion, batchName, batchDescription, failureStrategy, batchPriority, destinationUrl, tag, jobs);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BatchSubmitRequest {\n");
    
    // Enums print through their toString, which is the wire value, e.g. FAIL_FAST or 1.
    sb.append("    batchTemplateVersion: ").append(toIndentedString(batchTemplateVersion)).append("\n");
    sb.append("    batchName: ").append(toIndentedString(batchName)).append("\n");
    sb.append("    batchDescription: ").append(toIndentedString(batchDescription)).append("\n");
    sb.append("    failureStrategy: ").append(toIndentedString(failureStrategy)).append("\n");
    sb.append("    batchPriority: ").append(toIndentedString(batchPriority)).append("\n");
    sb.append("    destinationUrl: ").append(toIndentedString(destinationUrl)).append("\n");
    sb.append("    tag: ").append(toIndentedString(tag)).append("\n");
    sb.append("    jobs: ").append(toIndentedString(jobs)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Example: "a\nb" becomes "a\n    b", so a nested object's lines sit under its field label.
    return o.toString().replace("\n", "\n    ");
  }

}

package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Contains all the information needed when submitting a new job.
 **/
@ApiModel(description = "Contains all the information needed when submitting a new job.")
public class BatchJobSubmitRequest {

  @JsonProperty("jobName")
  private String jobName = null;

  @JsonProperty("jobDefinition")
  private BatchJobDefinitionSubmitRequest jobDefinition = null;

  @JsonProperty("jobTag")
  private String jobTag = null;
  /**
   * Failure strategy if ouput from dependent jobs are missing
   */
  public enum FailureStrategyEnum {
    FAIL_FAST("FAIL_FAST"),
    
    AT_LEAST_ONE_SUCCESS("AT_LEAST_ONE_SUCCESS");

    private String value;

    FailureStrategyEnum(String value) {
      this.value = value;
    }

    /**
     * JSON carries the value string. This is identical to the constant name here, so renaming a
     * constant alone does not change the wire format.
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
     * The match is exact and case-sensitive. Unknown or null text returns null instead of
     * throwing, so an unrecognised failureStrategy reads the same as an absent one.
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

  /**
   * Null means no strategy is sent, which leaves the choice to the server.
   */
  @JsonProperty("failureStrategy")
  private FailureStrategyEnum failureStrategy = null;

   /**
   * The job name can be any text that does not contain spaces and is JSON compliant. Strings up to a size of 256 characters are accepted. There is no requirement of uniqueness, but it is likely convenient for the user if the job name is sufficiently unique to be able to identify the job during its lifetime.
   **/
  public BatchJobSubmitRequest jobName(String jobName) {
    this.jobName = jobName;
    return this;
  }

  
  /**
   * The 256-character limit and the no-spaces rule are only documented. This class accepts any
   * string, including null.
   */
  @ApiModelProperty(example = "Job_1", required = true, value = "The job name can be any text that does not contain spaces and is JSON compliant. Strings up to a size of 256 characters are accepted. There is no requirement of uniqueness, but it is likely convenient for the user if the job name is sufficiently unique to be able to identify the job during its lifetime.")
  public String getJobName() {
    return jobName;
  }
  public void setJobName(String jobName) {
    this.jobName = jobName;
  }

   /**
   * Set jobDefinition
   * @return this request
  **/
  public BatchJobSubmitRequest jobDefinition(BatchJobDefinitionSubmitRequest jobDefinition) {
    this.jobDefinition = jobDefinition;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "")
  public BatchJobDefinitionSubmitRequest getJobDefinition() {
    return jobDefinition;
  }
  public void setJobDefinition(BatchJobDefinitionSubmitRequest jobDefinition) {
    this.jobDefinition = jobDefinition;
  }

   /**
   * User defined tag that is carried through to the job result. Strings up to a size of 256 characters are accepted.
   **/
  public BatchJobSubmitRequest jobTag(String jobTag) {
    this.jobTag = jobTag;
    return this;
  }

  
  @ApiModelProperty(example = "Sample_c1af5cb049f223b1cf0ac3", value = "User defined tag that is carried through to the job result. Strings up to a size of 256 characters are accepted.")
  public String getJobTag() {
    return jobTag;
  }
  public void setJobTag(String jobTag) {
    this.jobTag = jobTag;
  }

   /**
   * Failure strategy if ouput from dependent jobs are missing
   **/
  public BatchJobSubmitRequest failureStrategy(FailureStrategyEnum failureStrategy) {
    this.failureStrategy = failureStrategy;
    return this;
  }

  
  @ApiModelProperty(example = "FAIL_FAST", value = "Failure strategy if ouput from dependent jobs are missing")
  public FailureStrategyEnum getFailureStrategy() {
    return failureStrategy;
  }
  public void setFailureStrategy(FailureStrategyEnum failureStrategy) {
    this.failureStrategy = failureStrategy;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BatchJobSubmitRequest batchJobSubmitRequest = (BatchJobSubmitRequest) o;
    // jobDefinition is compared through its own equals, so equality depends on that class
    // implementing it.
    return Objects.equals(this.jobName, batchJobSubmitRequest.jobName) &&
        Objects.equals(this.jobDefinition, batchJobSubmitRequest.jobDefinition) &&
        Objects.equals(this.jobTag, batchJobSubmitRequest.jobTag) &&
        Objects.equals(this.failureStrategy, batchJobSubmitRequest.failureStrategy);
  }

  @Override
  public int hashCode() {
    return Objects.hash(jobName, jobDefinition, jobTag, failureStrategy);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BatchJobSubmitRequest {\n");
    
    sb.append("    jobName: ").append(toIndentedString(jobName)).append("\n");
    sb.append("    jobDefinition: ").append(toIndentedString(jobDefinition)).append("\n");
    sb.append("    jobTag: ").append(toIndentedString(jobTag)).append("\n");
    sb.append("    failureStrategy: ").append(toIndentedString(failureStrategy)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Nested multi-line output, such as the job definition, is indented by four spaces after its
    // first line.
    return o.toString().replace("\n", "\n    ");
  }
}

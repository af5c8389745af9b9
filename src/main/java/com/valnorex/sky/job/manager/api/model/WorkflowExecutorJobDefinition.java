package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Contains the job information used by the backend service executing the workflow.
 */
@ApiModel(description = "Contains the job information used by the backend service executing the workflow.")

public class WorkflowExecutorJobDefinition   {
  @JsonProperty("jobName")
  private String jobName = null;

  @JsonProperty("workflowUrl")
  private String workflowUrl = null;

  /**
   * Null, not empty, until putParametersItem or a setter runs. Each name maps to a list because a
   * parameter may take several values.
   */
  @JsonProperty("parameters")
  private Map<String, List<String>> parameters = null;

  @JsonProperty("destinationUrl")
  private String destinationUrl = null;

  /**
   * Null until set. A null list and an empty list are unequal in equals and hashCode.
   */
  @JsonProperty("deleteFolders")
  private List<String> deleteFolders = null;

  public WorkflowExecutorJobDefinition jobName(String jobName) {
    this.jobName = jobName;
    return this;
  }

  /**
   * Name of the job
   * @return jobName
   **/
  @ApiModelProperty(value = "Name of the job")
  public String getJobName() {
    return jobName;
  }

  public void setJobName(String jobName) {
    this.jobName = jobName;
  }

  public WorkflowExecutorJobDefinition workflowUrl(String workflowUrl) {
    this.workflowUrl = workflowUrl;
    return this;
  }

  /**
   * The location of the workflow.
   * @return workflowUrl
   **/
  @ApiModelProperty(example = "https://some-bucket.s3.amazonaws.com/clc-workflows/analysis1.cpw?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1544529771&Signature=YOUR_SIGNATURE", required = true, value = "The location of the workflow.")
  public String getWorkflowUrl() {
    return workflowUrl;
  }

  public void setWorkflowUrl(String workflowUrl) {
    this.workflowUrl = workflowUrl;
  }

  /**
   * Keeps the caller's map itself. putParametersItem then writes into it, and throws if that map
   * is unmodifiable.
   */
  public WorkflowExecutorJobDefinition parameters(Map<String, List<String>> parameters) {
    this.parameters = parameters;
    return this;
  }

  /**
   * Creates the map lazily on first use. Putting the same name twice replaces the earlier value
   * list instead of appending to it. The list is stored by reference, so later changes to it show
   * up here.
   */
  public WorkflowExecutorJobDefinition putParametersItem(String key, List<String> parametersItem) {
    if (this.parameters == null) {
      this.parameters = new HashMap<String, List<String>>();
    }
    this.parameters.put(key, parametersItem);
    return this;
  }

  /**
   * The parameters of the workflow. Each parameter can have an array of values. Allowed names and values depends on the workflow and can be explored by submitting a \&quot;PARAMETERS\&quot; job.
   * @return parameters
   **/
  @ApiModelProperty(example = "{\"--workflowInput\":[\"https://databucket.s3.amazonaws.com/inputData1.clc?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1241692907&Signature=YOUR_SIGNATURE\",\"https://databucket.s3.amazonaws.com/inputData2.clc?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=1241692907&Signature=YOUR_SIGNATURE\"]}", value = "The parameters of the workflow. Each parameter can have an array of values. Allowed names and values depends on the workflow and can be explored by submitting a \"PARAMETERS\" job.")
  public Map<String, List<String>> getParameters() {
    return parameters;
  }

  public void setParameters(Map<String, List<String>> parameters) {
    this.parameters = parameters;
  }

  public WorkflowExecutorJobDefinition destinationUrl(String destinationUrl) {
    this.destinationUrl = destinationUrl;
    return this;
  }

  /**
   * The S3 URL specifying where the output of the workflow should be stored. The CLC Genomics Cloud Engine must have write access to this location.
   * @return destinationUrl
   **/
  @ApiModelProperty(example = "S3://some-bucket/output/", required = true, value = "The S3 URL specifying where the output of the workflow should be stored. The CLC Genomics Cloud Engine must have write access to this location.")
  public String getDestinationUrl() {
    return destinationUrl;
  }

  public void setDestinationUrl(String destinationUrl) {
    this.destinationUrl = destinationUrl;
  }

  public WorkflowExecutorJobDefinition deleteFolders(List<String> deleteFolders) {
    this.deleteFolders = deleteFolders;
    return this;
  }

  /**
   * Creates the list lazily like putParametersItem. Duplicates are kept because nothing checks for
   * them.
   */
  public WorkflowExecutorJobDefinition addDeleteFoldersItem(String deleteFoldersItem) {
    if (this.deleteFolders == null) {
      this.deleteFolders = new ArrayList<String>();
    }
    this.deleteFolders.add(deleteFoldersItem);
    return this;
  }

  /**
   * The workflow output folders to delete. Root folder is &#39;/&#39;. Sub folders are not deleted, thus all folders to be deleted must be explicitly specified
   * @return deleteFolders
   **/
  @ApiModelProperty(example = "[\"/reports\",\"variants\"]", value = "The workflow output folders to delete. Root folder is '/'. Sub folders are not deleted, thus all folders to be deleted must be explicitly specified")
  public List<String> getDeleteFolders() {
    return deleteFolders;
  }

  /**
   * Stores the given list by reference. Passing null returns the field to its unset state.
   */
  public void setDeleteFolders(List<String> deleteFolders) {
    this.deleteFolders = deleteFolders;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WorkflowExecutorJobDefinition workflowExecutorJobDefinition = (WorkflowExecutorJobDefinition) o;
    // parameters is compared by content: the same names with equal value lists in the same element
    // order.
    return Objects.equals(this.jobName, workflowExecutorJobDefinition.jobName) &&
        Objects.equals(this.workflowUrl, workflowExecutorJobDefinition.workflowUrl) &&
        Objects.equals(this.parameters, workflowExecutorJobDefinition.parameters) &&
        Objects.equals(this.destinationUrl, workflowExecutorJobDefinition.destinationUrl) &&
        Objects.equals(this.deleteFolders, workflowExecutorJobDefinition.deleteFolders);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals, so equal definitions always share a hash code.
    return Objects.hash(jobName, workflowUrl, parameters, destinationUrl, deleteFolders);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WorkflowExecutorJobDefinition {\n");
    
    sb.append("    jobName: ").append(toIndentedString(jobName)).append("\n");
    sb.append("    workflowUrl: ").append(toIndentedString(workflowUrl)).append("\n");
    sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
    sb.append("    destinationUrl: ").append(toIndentedString(destinationUrl)).append("\n");
    sb.append("    deleteFolders: ").append(toIndentedString(deleteFolders)).append("\n");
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
    // Example: a parameters map prints on one line, such as {--workflowInput=[u1, u2]}. The indent
    // therefore only changes values that contain line breaks.
    return o.toString().replace("\n", "\n    ");
  }

}

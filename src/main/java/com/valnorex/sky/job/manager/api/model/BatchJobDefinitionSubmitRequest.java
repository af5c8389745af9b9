package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * The workflow of a job in a batch and its parameters. The batch gives the destination.
 */
public class BatchJobDefinitionSubmitRequest {

  @JsonProperty("workflowUrl")
  private String workflowUrl = null;

  @JsonProperty("parameters")
  private Map<String, List<String>> parameters = null;

  public String getWorkflowUrl() {
    return workflowUrl;
  }

  public void setWorkflowUrl(String workflowUrl) {
    this.workflowUrl = workflowUrl;
  }

  public Map<String, List<String>> getParameters() {
    return parameters;
  }

  public void setParameters(Map<String, List<String>> parameters) {
    this.parameters = parameters;
  }
}

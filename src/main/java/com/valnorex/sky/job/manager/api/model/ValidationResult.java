package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The outcome of a validation. The reason is given when the result is not valid.
 */
public class ValidationResult {

  @JsonProperty("valid")
  private Boolean valid = null;

  @JsonProperty("reason")
  private String reason = null;

  public Boolean isValid() {
    return valid;
  }

  public void setValid(Boolean valid) {
    this.valid = valid;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }
}

package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An S3 object named by its bucket and key, whose access the service checks.
 */
public class S3BucketAndKey {

  @JsonProperty("bucket")
  private String bucket = null;

  @JsonProperty("key")
  private String key = null;

  public String getBucket() {
    return bucket;
  }

  public void setBucket(String bucket) {
    this.bucket = bucket;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
}

/*
 * Jackson binding for a batch as the service returns it: id, name, status and tag, each mapped
 * under the JSON name in its @JsonProperty. Status is a plain string such as WAITING or CANCELLED,
 * not an enum.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A batch of jobs as the service holds it.
 */
public class Batch {

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("status")
  private String status = null;

  @JsonProperty("tag")
  private String tag = null;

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

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}

/*
 * Jackson binding for one entry of the service's list of installed algorithms. It holds an id,
 * name and version, each a string mapped by its @JsonProperty, for example id variant-detection
 * with version 3.1.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An algorithm installed on the service.
 */
public class InstalledAlgo {

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("version")
  private String version = null;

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

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}

package com.valnorex.sky.job.manager.restclient.errors;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The JSON body of a 400 answer: the service's error attributes. It is read with a mapper that
 * fails on unknown properties, so each attribute the service sends is declared here.
 */
public class BadRequestContent {

    @JsonProperty("timestamp")
    private String timestamp;

    @JsonProperty("status")
    private Integer status;

    @JsonProperty("error")
    private String error;

    @JsonProperty("message")
    private String message;

    @JsonProperty("path")
    private String path;

    public String getMessage() {
        return message;
    }
}

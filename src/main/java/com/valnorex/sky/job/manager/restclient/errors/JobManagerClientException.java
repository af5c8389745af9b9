package com.valnorex.sky.job.manager.restclient.errors;

/**
 * A failed call to the Job Manager service. The subclasses name the kinds of failure that
 * JobManagerClient tells apart.
 */
public class JobManagerClientException extends Exception {

    public JobManagerClientException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * The JobManagerClientException the client gives for a 401 answer.
 */
package com.valnorex.sky.job.manager.restclient.errors;

public class JobManagerUnauthorizedException extends JobManagerClientException {

    public JobManagerUnauthorizedException(String message, Throwable cause) {
        super(message, cause);
    }
}

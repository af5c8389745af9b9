/*
 * Thrown for 503 answers once the client's retries are spent.
 */
package com.valnorex.sky.job.manager.restclient.errors;

public class JobManagerServiceUnavailable extends JobManagerClientException {

    public JobManagerServiceUnavailable(String message, Throwable cause) {
        super(message, cause);
    }
}

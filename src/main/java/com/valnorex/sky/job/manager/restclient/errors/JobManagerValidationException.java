/*
 * Raised for a 400; the message comes from the service's JSON body.
 */
package com.valnorex.sky.job.manager.restclient.errors;

public class JobManagerValidationException extends JobManagerClientException {

    public JobManagerValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}

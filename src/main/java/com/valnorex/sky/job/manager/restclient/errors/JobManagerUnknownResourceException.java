/*
 * Raised for a 404 (message Unknown id) and, without a cause, for ids refused before any request.
 */
package com.valnorex.sky.job.manager.restclient.errors;

public class JobManagerUnknownResourceException extends JobManagerClientException {

    public JobManagerUnknownResourceException(String message) {
        super(message, null);
    }

    public JobManagerUnknownResourceException(String message, Throwable cause) {
        super(message, cause);
    }
}

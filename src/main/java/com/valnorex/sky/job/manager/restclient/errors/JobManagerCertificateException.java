/*
 * A JobManagerClientException subtype carrying a message and a cause.
 */
package com.valnorex.sky.job.manager.restclient.errors;

public class JobManagerCertificateException extends JobManagerClientException {

    public JobManagerCertificateException(String message, Throwable cause) {
        super(message, cause);
    }
}

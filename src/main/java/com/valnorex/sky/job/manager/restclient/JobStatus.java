/*
 * Lists job states; fromString upper-cases its input before valueOf, so lookup ignores letter
 * case.
 */
package com.valnorex.sky.job.manager.restclient;

public enum JobStatus {
    WAITING,
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELLED,
    ON_HOLD;

    public static JobStatus fromString(String statusString) {
        return JobStatus.valueOf(statusString.toUpperCase());
    }
}

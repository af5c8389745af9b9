/*
 * Four job priority levels, from LOW to ASAP; fromString upper-cases its input, so "asap" gives
 * ASAP.
 */
package com.valnorex.sky.job.manager.restclient;

public enum JobPriority {
    LOW,
    MEDIUM,
    HIGH,
    ASAP;

    public static JobPriority fromString(String priorityString) {
        return valueOf(priorityString.toUpperCase());
    }
}

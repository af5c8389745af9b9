package com.valnorex.sky.job.manager.restclient;

import org.springframework.core.env.Environment;

/**
 * Reads build and version details from the Spring environment rather than from the remote service.
 */
public class EnvironmentVersionInfo extends VersionInfo {

    final Environment environment;

    public EnvironmentVersionInfo(Environment environment) {
        this.environment = environment;
    }

    @Override
    protected String getProperty(String key) {
        // Keys are read under the "info." prefix, so "version" looks up "info.version". A missing
        // property yields DEFAULT_VALUE.
        return environment.getProperty("info." + key, DEFAULT_VALUE);
    }
}

/*
 * Base for version lookups: each public getter maps to one fixed key and delegates to getProperty,
 * which each subclass resolves from its own source.
 */
package com.valnorex.sky.job.manager.restclient;

public abstract class VersionInfo {

    /**
     * Subclasses return this when a key has no value, so callers get a string rather than null.
     */
    public static final String DEFAULT_VALUE = "<unknown>";

    protected static final String KEY_SCM_VERSION = "build.scmVersion";
    protected static final String KEY_RELEASE_VERSION = "release.version";
    protected static final String KEY_BUILDID = "build.buildId";
    protected static final String KEY_API = "jobmanager.api";

    /**
     * Receives keys such as build.buildId, without any source-specific prefix.
     */
    protected abstract String getProperty(String key);

    public String getJobManagerApiVersion() {
        return getProperty(KEY_API);
    }

    public String getBuildId() {
        return getProperty(KEY_BUILDID);
    }

    public String getReleaseVersion() {
        return getProperty(KEY_RELEASE_VERSION);
    }

    public String getScmVersion() {
        return getProperty(KEY_SCM_VERSION);
    }
}

/*
 * Reads version details from a properties resource at a URL, loading it on first lookup and
 * keeping it for later calls.
 */
package com.valnorex.sky.job.manager.restclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class LocalVersionInfo extends VersionInfo {

    private final URL url;
    private Properties properties;

    public LocalVersionInfo(URL url) {
        this.url = url;
    }

    @Override
    public String getJobManagerApiVersion() {
        // Returns the JobManagerClient.SERVICE_API constant rather than reading the resource.
        return JobManagerClient.SERVICE_API;
    }

    @Override
    protected String getProperty(String key) {
        // Keys are read with an "info." prefix, e.g. build.buildId reads info.build.buildId; a
        // missing key gives DEFAULT_VALUE.
        return getProperties().getProperty("info." + key, DEFAULT_VALUE);
    }

    private Properties getProperties() {
        if (properties == null) {
            try (InputStream is = url.openStream()) {
                Properties loaded = new Properties();
                loaded.load(is);
                properties = loaded;
            } catch (IOException e) {
                // A read failure leaves properties null, so the next lookup tries the URL again.
                throw new IllegalArgumentException(e);
            }
        }
        return properties;
    }
}

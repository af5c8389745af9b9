/*
 * Reads credentials from the Spring property resolver under the sky.jobmanager.user and
 * sky.jobmanager.password keys, afresh on every call with no caching.
 */
package com.valnorex.sky.job.manager.restclient.auth;

import org.springframework.core.env.PropertyResolver;
import org.springframework.util.StringUtils;

public class PropertiesCredentialsProvider implements AuthCredentialsProvider {

    static final String KEY_USER = "sky.jobmanager.user";
    static final String KEY_PASSWORD = "sky.jobmanager.password";

    private final PropertyResolver resolver;

    public PropertiesCredentialsProvider(PropertyResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public AuthCredentials getCredentials() {
        String user = StringUtils.trimWhitespace(resolver.getProperty(KEY_USER));
        String pass = StringUtils.trimWhitespace(resolver.getProperty(KEY_PASSWORD));

        AuthCredentials credentials = new AuthCredentials(user, pass);
        // Unlike the file provider it throws instead of returning null; the chain catches this and
        // tries the next provider.
        if (!credentials.isValid()) {
            throw new RuntimeException("Failed to load auth credentials from system properties");
        }

        return credentials;
    }

    /**
     * Nothing to clear, because nothing is cached.
     */
    @Override
    public void refresh() {
    }

    // Must not load credentials: it is used in log messages after loading failed
    @Override
    public String toString() {
        return "PropertiesCredentialsProvider{" +
                "resolver=" + resolver +
                '}';
    }
}

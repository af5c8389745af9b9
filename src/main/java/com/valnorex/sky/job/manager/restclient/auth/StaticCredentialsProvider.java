/*
 * Holds credentials set in code, either at construction or through setCredentials, and returns
 * them as they are.
 */
package com.valnorex.sky.job.manager.restclient.auth;

public class StaticCredentialsProvider implements AuthCredentialsProvider {

    private AuthCredentials credentials;

    public StaticCredentialsProvider(AuthCredentials credentials) {
        this.credentials = credentials;
    }

    /**
     * Starts empty, so getCredentials returns null until setCredentials is called, and a chain
     * skips it meanwhile.
     */
    public StaticCredentialsProvider() {
        this(null);
    }

    public void setCredentials(AuthCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public AuthCredentials getCredentials() {
        return credentials;
    }

    /**
     * Does nothing, so refresh keeps the set credentials.
     */
    @Override
    public void refresh() {
    }

    @Override
    public String toString() {
        return "StaticCredentialsProvider{" +
                "credentials=" + credentials +
                '}';
    }
}

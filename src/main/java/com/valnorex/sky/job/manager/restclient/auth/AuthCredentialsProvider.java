/*
 * Source of auth credentials; refresh tells a provider to drop anything it has cached.
 */
package com.valnorex.sky.job.manager.restclient.auth;

public interface AuthCredentialsProvider {
    AuthCredentials getCredentials();
    void refresh();
}

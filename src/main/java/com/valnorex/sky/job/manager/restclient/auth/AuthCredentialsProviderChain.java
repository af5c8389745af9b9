/*
 * Combines several credential providers and returns credentials from the first one, in list order,
 * that gives a valid set without throwing. After a success it remembers that provider and asks
 * only it on later calls, until refresh clears the choice and refreshes every provider. Subclasses
 * can change the list through getProviders.
 */
package com.valnorex.sky.job.manager.restclient.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthCredentialsProviderChain implements AuthCredentialsProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthCredentialsProviderChain.class);

    private final List<AuthCredentialsProvider> credentialsProviders = new ArrayList<>();
    /**
     * Set on the first success; while set, the list is not searched again.
     */
    private AuthCredentialsProvider lastUsedProvider;

    public AuthCredentialsProviderChain(List<? extends AuthCredentialsProvider> credentialsProviders) {
        if (credentialsProviders == null || credentialsProviders.isEmpty()) {
            throw new IllegalArgumentException("No credential providers specified");
        }
        this.credentialsProviders.addAll(credentialsProviders);
    }

    public AuthCredentialsProviderChain(AuthCredentialsProvider... credentialsProviders) {
        if (credentialsProviders == null || credentialsProviders.length == 0) {
            throw new IllegalArgumentException("No credential providers specified");
        }
        Collections.addAll(this.credentialsProviders, credentialsProviders);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the search order.
     */
    protected List<AuthCredentialsProvider> getProviders() {
        return credentialsProviders;
    }

    @Override
    public AuthCredentials getCredentials() {
        // This path skips the validity check: whatever the remembered provider now returns, even
        // null, is passed back.
        if (lastUsedProvider != null) {
            return lastUsedProvider.getCredentials();
        }
        for (AuthCredentialsProvider provider : credentialsProviders) {
            try {
                AuthCredentials credentials = provider.getCredentials();
                // A null or invalid result moves on to the next provider instead of ending the
                // search.
                if (credentials == null || !credentials.isValid()) {
                    continue;
                }
                LOGGER.debug("Using credentials from " + provider.toString());
                lastUsedProvider = provider;
                return credentials;
            } catch (Exception e) {
                // An exception from one provider is logged at debug level only and does not stop
                // the search.
                LOGGER.debug("Failed to load credentials from " + provider.toString() + ": " + e.getMessage());
            }
        }
        // Reached only when every provider gave nothing usable.
        throw new RuntimeException("Failed to load auth credentials from any provider in the chain");
    }

    @Override
    public void refresh() {
        lastUsedProvider = null;
        for (AuthCredentialsProvider provider : credentialsProviders) {
            provider.refresh();
        }
    }

    @Override
    public String toString() {
        return "AuthCredentialsProviderChain{" +
                "credentialsProviders=" + credentialsProviders +
                '}';
    }
}

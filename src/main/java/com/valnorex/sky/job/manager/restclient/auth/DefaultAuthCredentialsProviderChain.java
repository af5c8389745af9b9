/*
 * Spring component chain that tries, in order, static credentials set in code, Spring environment
 * properties, then the credentials file in the user's home directory.
 */
package com.valnorex.sky.job.manager.restclient.auth;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

@Component
@SuppressWarnings("unused")
public class DefaultAuthCredentialsProviderChain extends AuthCredentialsProviderChain {

    private final StaticCredentialsProvider staticProvider = new StaticCredentialsProvider();

    @Autowired
    public DefaultAuthCredentialsProviderChain(ApplicationContext context) {
        super(new PropertiesCredentialsProvider(context.getEnvironment()), new FileCredentialsProvider());

        // Added at index 0 after super() because an instance field cannot be passed to the super
        // constructor, which needs a non-empty list.
        getProviders().add(0, staticProvider);
    }

    public void setStaticCredentials(AuthCredentials credentials) {
        staticProvider.setCredentials(credentials);
        // The chain sticks with the provider it used last; refresh makes it search from the start.
        refresh();
    }
}

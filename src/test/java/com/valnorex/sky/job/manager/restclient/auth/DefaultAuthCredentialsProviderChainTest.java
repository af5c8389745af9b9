/*
 * Tests the order in which credential sources are tried and what happens when none yields usable
 * credentials. Each test points the user.home system property at a fresh temporary folder and
 * restores it afterwards. The first test expects static credentials to win over Spring properties,
 * and properties to win over a saved file. The second expects a bare chain to throw when no
 * provider has valid credentials.
 */
package com.valnorex.sky.job.manager.restclient.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

class DefaultAuthCredentialsProviderChainTest {

    @TempDir
    Path home;
    /**
     * Holds the real user.home so that restoreHome can put it back and later tests see the normal
     * value.
     */
    String realHome;

    @BeforeEach
    void setHome() {
        realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
    }

    @AfterEach
    void restoreHome() {
        System.setProperty("user.home", realHome);
    }

    @Test
    void resolvesStaticThenPropertiesThenFile() {
        assertTrue(new FileCredentialsProvider().saveCredentials(new AuthCredentials("file-user", "file-pass")));
        Map<String, Object> properties = new HashMap<>();
        properties.put("sky.jobmanager.user", " property-user ");
        properties.put("sky.jobmanager.password", "property-pass");
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
            // The source is added before refresh so that the bean created during refresh can
            // already see these properties.
            context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", properties));
            context.register(DefaultAuthCredentialsProviderChain.class);
            context.refresh();
            DefaultAuthCredentialsProviderChain chain = context.getBean(DefaultAuthCredentialsProviderChain.class);

            assertEquals("property-user", chain.getCredentials().getUser());

            chain.setStaticCredentials(new AuthCredentials("static-user", "static-pass"));
            assertEquals("static-user", chain.getCredentials().getUser());

            // Clearing the static credentials and removing the password leaves the properties
            // incomplete. MapPropertySource reads from this same map, so the removal is visible to
            // the environment. chain.refresh() then makes the chain look again, and the saved file
            // is expected to supply both user and password.
            chain.setStaticCredentials(null);
            properties.remove("sky.jobmanager.password");
            chain.refresh();
            AuthCredentials fromFile = chain.getCredentials();
            assertEquals("file-user", fromFile.getUser());
            assertEquals("file-pass", fromFile.getPassword());
        }
    }

    @Test
    void failsWhenNoProviderHasValidCredentials() {
        FileCredentialsProvider file = new FileCredentialsProvider();
        // Saving an empty password succeeds, but reading it back gives null, so an empty password
        // counts as invalid.
        assertTrue(file.saveCredentials(new AuthCredentials("user", "")));
        assertNull(file.getCredentials());

        // Neither provider can supply credentials here: no static credentials are set and the
        // file's are invalid. getCredentials is therefore expected to throw.
        AuthCredentialsProviderChain chain = new AuthCredentialsProviderChain(new StaticCredentialsProvider(), file);
        assertThrows(RuntimeException.class, chain::getCredentials);
    }
}

package com.valnorex.sky.job.manager.restclient.auth;

import org.springframework.util.StringUtils;

/**
 * A user name and password for the Job Manager service.
 */
public class AuthCredentials {

    private final String user;
    private final String password;

    public AuthCredentials(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Valid when both the user and the password are non-empty.
     */
    public boolean isValid() {
        return StringUtils.hasLength(user) && StringUtils.hasLength(password);
    }
}

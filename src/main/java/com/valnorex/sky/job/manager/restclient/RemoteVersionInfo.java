/*
 * Answers version queries from a nested service-information map, wrapped in a Tree so dotted keys
 * such as build.buildId walk into sub-maps.
 */
package com.valnorex.sky.job.manager.restclient;

import java.util.Map;

public class RemoteVersionInfo extends VersionInfo {

    /**
     * These keys contain a dot too, so aws.stackname is read as the stackname entry inside an aws
     * map.
     */
    private static final String MANAGER_STACKNAME_ENV_VAR = "aws.stackname";
    private static final String MANAGER_REGION_ENV_VAR = "aws.region";

    public static final String WORKFLOW_EXECUTOR_JOB_DEFINITION_VERSION = "v2";

    private final Tree info;

    public RemoteVersionInfo(Map<String, Object> serviceInformation) {
        info = new Tree(serviceInformation);
    }

    @Override
    protected String getProperty(String key) {
        // Missing keys, or values that are not strings, give DEFAULT_VALUE.
        return info.getString(key, DEFAULT_VALUE);
    }

    public String getStackName() {
        return getProperty(MANAGER_STACKNAME_ENV_VAR);
    }

    public String getRegion() {
        return getProperty(MANAGER_REGION_ENV_VAR);
    }

}

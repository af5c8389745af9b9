/*
 * Reads the service's signing policy as a boolean with a GET to
 * /v3/job-manager/settings/signing-policy under the ApiClient's base path. The boolean method
 * sends the request through the ForHttpResponse method and parses the response body with the
 * ApiClient's object mapper. The other method returns the raw response for callers that read it
 * themselves.
 */
package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.io.IOException;

import javax.ws.rs.core.UriBuilder;

public class JobManagerSettingsControllerApi {
    private ApiClient apiClient;

    public JobManagerSettingsControllerApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public boolean getSigningPolicyUsingGET() throws IOException {
        HttpResponse resp = getSigningPolicyUsingGETForHttpResponse();
        TypeReference<Boolean> typeRef = new TypeReference<Boolean>() {
        };
        // Jackson reads a body such as the text true into a Boolean, which is unboxed for the
        // return.
        return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
    }

    public HttpResponse getSigningPolicyUsingGETForHttpResponse() throws IOException {
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath() + "/v3/job-manager/settings/signing-policy");
        String url = uriBuilder.build().toString();
        GenericUrl genericUrl = new GenericUrl(url);
        HttpContent content = null;
        HttpResponse resp = apiClient.getHttpRequestFactory().buildRequest("GET", genericUrl, content).execute();
        return resp;
    }
}

package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.valnorex.sky.job.manager.api.model.AppConfiguration;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.UriBuilder;

/**
 * Client for GET /v3/app/config, parsed with the shared ApiClient's mapper.
 */
public class AppLoginControllerApi {
  private ApiClient apiClient;

  public AppLoginControllerApi() {
    this(new ApiClient());
  }

  public AppLoginControllerApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Calls made after this use the new client's base path, retry policy and mapper.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * provides the app configuration parameters
   * @return AppConfiguration
   * @throws IOException if an error occurs while attempting to invoke the API
   */
  public AppConfiguration config() throws IOException {
    HttpResponse resp = configForHttpResponse();

    TypeReference<AppConfiguration> typeRef = new TypeReference<AppConfiguration>() {
    };

    // The HTTP client throws from execute() on an unsuccessful response once retries are
    // exhausted. So error statuses surface as an IOException from the request, not as a parse
    // failure here.
    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * provides the app configuration parameters
   * @param params Optional parameters for this function
   * @return AppConfiguration
   * @throws IOException if an error occurs while attempting to invoke the API
   */
  public AppConfiguration config(Map<String, Object> params) throws IOException {
    HttpResponse resp = configForHttpResponse(params);

    TypeReference<AppConfiguration> typeRef = new TypeReference<AppConfiguration>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * provides the app configuration parameters with HttpResponse
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   */
  public HttpResponse configForHttpResponse() throws IOException {
    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + "/v3/app/config");

    String url = uriBuilder.build().toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", genericUrl, httpContent);

    // The response is returned unread; the caller owns its content stream.
    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * provides the app configuration parameters with HttpResponse
   * @param params Optional parameters for this function
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   */
  public HttpResponse configForHttpResponse(Map<String, Object> params) throws IOException {
    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + "/v3/app/config");

    // A null map is treated as empty. A non-null map is copied, so iteration works on a snapshot
    // of the caller's entries.
    Map<String, Object> additionalParams = params;
    if (additionalParams == null) {
      additionalParams = new HashMap<String, Object>();
    } else {
      additionalParams = new HashMap<String, Object>(additionalParams);
    }

    for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();

      // Entries with a null key or null value are dropped instead of being sent as empty
      // parameters.
      if (key == null || value == null) {
        continue;
      }

      // A collection becomes a repeated parameter; for example {"tag": ["a","b"]} gives
      // ?tag=a&tag=b.
      if (value instanceof Collection<?>) {
        uriBuilder = uriBuilder.queryParam(key, ((Collection<?>) value).toArray());
      } else {
        uriBuilder = uriBuilder.queryParam(key, value);
      }
    }

    String url = uriBuilder.build().toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

}

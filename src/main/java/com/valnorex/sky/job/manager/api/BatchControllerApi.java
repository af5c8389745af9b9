package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.valnorex.sky.job.manager.api.model.Batch;
import com.valnorex.sky.job.manager.api.model.BatchSubmitRequest;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriBuilder;

/**
 * Client for /v3/job-manager/batches. Each operation has a typed method that parses the body and a
 * ForHttpResponse variant that returns the raw response. The Map overloads append arbitrary query
 * parameters.
 */
public class BatchControllerApi {
  private ApiClient apiClient;

  public BatchControllerApi() {
    this(new ApiClient());
  }

  public BatchControllerApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * cancels the batch
   * @param id  (required)
   * @return Batch
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public Batch cancelBatch(String id) throws IOException {
    HttpResponse resp = cancelBatchForHttpResponse(id);

    TypeReference<Batch> typeRef = new TypeReference<Batch>() {
    };

    // The body is parsed with the ApiClient's mapper, so unknown fields in a Batch response are
    // ignored.
    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * cancels the batch
   * @param id  (required)
   * @param params Optional parameters for this function
   * @return Batch
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public Batch cancelBatch(String id, Map<String, Object> params) throws IOException {
    HttpResponse resp = cancelBatchForHttpResponse(id, params);

    TypeReference<Batch> typeRef = new TypeReference<Batch>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * cancels the batch with HttpResponse
   * @param id  (required)
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse cancelBatchForHttpResponse(String id) throws IOException {
    // verify the required parameter 'id' is set
    if (id == null) {
      // A null id fails before any request is sent, with IllegalArgumentException rather than
      // IOException.
      throw new IllegalArgumentException("Missing the required parameter 'id' when calling cancelBatch");
    }

    Map<String, Object> uriVariables = new HashMap<String, Object>();
    uriVariables.put("id", id);

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + "/v3/job-manager/batches/{id}");

    // The id is substituted into the {id} template and percent-encoded; for example "my batch" is
    // sent as "my%20batch".
    String url = uriBuilder.buildFromMap(uriVariables).toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    // DELETE goes through the same retry policy, so a cancel can reach the server more than once
    // after an I/O error or a retryable status.
    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("DELETE", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * cancels the batch with HttpResponse
   * @param id  (required)
   * @param params Optional parameters for this function
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse cancelBatchForHttpResponse(String id, Map<String, Object> params) throws IOException {
    String localVarPath = "/v3/job-manager/batches/{id}";

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new IllegalArgumentException("Missing the required parameter 'id' when calling cancelBatch");
    }

    Map<String, Object> uriVariables = new HashMap<String, Object>();
    uriVariables.put("id", id);

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + localVarPath);

    // Extra parameters follow the same rules as elsewhere: null keys and values are skipped, and
    // collections become repeated keys.
    Map<String, Object> additionalParams = params;
    if (additionalParams == null) {
      additionalParams = new HashMap<String, Object>();
    } else {
      additionalParams = new HashMap<String, Object>(additionalParams);
    }

    for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();

      if (key == null || value == null) {
        continue;
      }

      if (value instanceof Collection<?>) {
        uriBuilder = uriBuilder.queryParam(key, ((Collection<?>) value).toArray());
      } else {
        uriBuilder = uriBuilder.queryParam(key, value);
      }
    }

    // Query parameters are added first and {id} is filled last, so the template only ever appears
    // in the path.
    String url = uriBuilder.buildFromMap(uriVariables).toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("DELETE", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * submits a batch
   * @param batch  (required)
   * @return Batch
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public Batch createBatch(BatchSubmitRequest batch) throws IOException {
    HttpResponse resp = createBatchForHttpResponse(batch);

    TypeReference<Batch> typeRef = new TypeReference<Batch>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * submits a batch
   * @param batch  (required)
   * @param params Optional parameters for this function
   * @return Batch
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public Batch createBatch(BatchSubmitRequest batch, Map<String, Object> params) throws IOException {
    HttpResponse resp = createBatchForHttpResponse(batch, params);

    TypeReference<Batch> typeRef = new TypeReference<Batch>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * submits a batch with HttpResponse
   * @param batch  (required)
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse createBatchForHttpResponse(BatchSubmitRequest batch) throws IOException {
    // verify the required parameter 'batch' is set
    if (batch == null) {
      throw new IllegalArgumentException("Missing the required parameter 'batch' when calling createBatch");
    }

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + "/v3/job-manager/batches");

    String url = uriBuilder.build().toString();
    GenericUrl genericUrl = new GenericUrl(url);

    // The request is serialized as JSON with the ApiClient's mapper when the request writes its
    // body.
    HttpContent httpContent = (batch == null) ? null : apiClient.new JacksonJsonHttpContent(batch);

    // POST is retried on I/O errors and on statuses outside 400, 401, 404 and 500. The same
    // submission can therefore be sent more than once.
    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("POST", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * submits a batch with HttpResponse
   * @param batch  (required)
   * @param params Optional parameters for this function
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse createBatchForHttpResponse(BatchSubmitRequest batch, Map<String, Object> params)
      throws IOException {
    String localVarPath = "/v3/job-manager/batches";

    // verify the required parameter 'batch' is set
    if (batch == null) {
      throw new IllegalArgumentException("Missing the required parameter 'batch' when calling createBatch");
    }

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + localVarPath);

    Map<String, Object> additionalParams = params;
    if (additionalParams == null) {
      additionalParams = new HashMap<String, Object>();
    } else {
      additionalParams = new HashMap<String, Object>(additionalParams);
    }

    for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();

      if (key == null || value == null) {
        continue;
      }

      if (value instanceof Collection<?>) {
        uriBuilder = uriBuilder.queryParam(key, ((Collection<?>) value).toArray());
      } else {
        uriBuilder = uriBuilder.queryParam(key, value);
      }
    }

    // There are no template variables on this path, so build() needs no values.
    String url = uriBuilder.build().toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = (batch == null) ? null : apiClient.new JacksonJsonHttpContent(batch);

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("POST", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * returns details about a batch
   * @param id  (required)
   * @return Batch
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public Batch findBatch(String id) throws IOException {
    HttpResponse resp = findBatchForHttpResponse(id);

    TypeReference<Batch> typeRef = new TypeReference<Batch>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * returns details about a batch
   * @param id  (required)
   * @param params Optional parameters for this function
   * @return Batch
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public Batch findBatch(String id, Map<String, Object> params) throws IOException {
    HttpResponse resp = findBatchForHttpResponse(id, params);

    TypeReference<Batch> typeRef = new TypeReference<Batch>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * returns details about a batch with HttpResponse
   * @param id  (required)
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse findBatchForHttpResponse(String id) throws IOException {
    // verify the required parameter 'id' is set
    if (id == null) {
      throw new IllegalArgumentException("Missing the required parameter 'id' when calling findBatch");
    }

    Map<String, Object> uriVariables = new HashMap<String, Object>();
    uriVariables.put("id", id);

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + "/v3/job-manager/batches/{id}");

    // The IllegalArgumentException above keeps a null id from reaching buildFromMap.
    String url = uriBuilder.buildFromMap(uriVariables).toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * returns details about a batch with HttpResponse
   * @param id  (required)
   * @param params Optional parameters for this function
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse findBatchForHttpResponse(String id, Map<String, Object> params) throws IOException {
    String localVarPath = "/v3/job-manager/batches/{id}";

    // verify the required parameter 'id' is set
    if (id == null) {
      throw new IllegalArgumentException("Missing the required parameter 'id' when calling findBatch");
    }

    Map<String, Object> uriVariables = new HashMap<String, Object>();
    uriVariables.put("id", id);

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + localVarPath);

    Map<String, Object> additionalParams = params;
    if (additionalParams == null) {
      additionalParams = new HashMap<String, Object>();
    } else {
      additionalParams = new HashMap<String, Object>(additionalParams);
    }

    for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();

      if (key == null || value == null) {
        continue;
      }

      if (value instanceof Collection<?>) {
        uriBuilder = uriBuilder.queryParam(key, ((Collection<?>) value).toArray());
      } else {
        uriBuilder = uriBuilder.queryParam(key, value);
      }
    }

    String url = uriBuilder.buildFromMap(uriVariables).toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * search batches
   * Search batches by filters and/or return a subset
   * @param id  (optional)
   * @param limit  (optional)
   * @param name  (optional)
   * @param offset  (optional)
   * @param status  (optional)
   * @param tag  (optional)
   * @return List&lt;Batch&gt;
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public List<Batch> searchBatches(String id, Integer limit, String name, Integer offset, String status, String tag)
      throws IOException {
    // All six filters are optional. A null argument leaves that parameter out of the query.
    HttpResponse resp = searchBatchesForHttpResponse(id, limit, name, offset, status, tag);

    // The TypeReference keeps the element type List<Batch> at runtime. Without it, the elements
    // would be parsed as generic maps.
    TypeReference<List<Batch>> typeRef = new TypeReference<List<Batch>>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * search batches
   * Search batches by filters and/or return a subset
   * @param params Optional parameters for this function
   * @return List&lt;Batch&gt;
   * @throws IOException if an error occurs while attempting to invoke the API
   **/
  public List<Batch> searchBatches(Map<String, Object> params) throws IOException {
    HttpResponse resp = searchBatchesForHttpResponse(params);

    TypeReference<List<Batch>> typeRef = new TypeReference<List<Batch>>() {
    };

    return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
  }

  /**
   * search batches with HttpResponse
   * Search batches by filters and/or return a subset
   * @param id  (optional)
   * @param limit  (optional)
   * @param name  (optional)
   * @param offset  (optional)
   * @param status  (optional)
   * @param tag  (optional)
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse searchBatchesForHttpResponse(String id, Integer limit, String name, Integer offset,
      String status, String tag) throws IOException {
    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + "/v3/job-manager/batches");

    // Parameters are appended in this fixed order. For example, limit 20 and offset 40 give
    // ?limit=20&offset=40.
    if (id != null) {
      uriBuilder = uriBuilder.queryParam("id", id);
    }
    if (limit != null) {
      uriBuilder = uriBuilder.queryParam("limit", limit);
    }
    if (name != null) {
      uriBuilder = uriBuilder.queryParam("name", name);
    }
    if (offset != null) {
      uriBuilder = uriBuilder.queryParam("offset", offset);
    }
    if (status != null) {
      uriBuilder = uriBuilder.queryParam("status", status);
    }
    if (tag != null) {
      uriBuilder = uriBuilder.queryParam("tag", tag);
    }

    String url = uriBuilder.build().toString();
    GenericUrl genericUrl = new GenericUrl(url);

    HttpContent httpContent = null;

    HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", genericUrl, httpContent);

    HttpResponse resp = request.execute();
    return resp;
  }

  /**
   * search batches with HttpResponse
   * Search batches by filters and/or return a subset
   * @param params Optional parameters for this function
   * @return HttpResponse for further processing of the HTTP response
   * @throws IOException if an error occurs while attempting to invoke the API
   **/

  public HttpResponse searchBatchesForHttpResponse(Map<String, Object> params) throws IOException {
    String localVarPath = "/v3/job-manager/batches";

    javax.ws.rs.core.UriBuilder uriBuilder = javax.ws.rs.core.UriBuilder
        .fromUri(apiClient.getBasePath() + localVarPath);

    Map<String, Object> additionalParams = params;
    if (additionalParams == null) {
      additionalParams = new HashMap<String, Object>();
    } else {
      // A copy is taken so that iteration works on a snapshot of the caller's map.
      additionalParams = new HashMap<String, Object>(additionalParams);
    }

    for (Map.Entry<String, Object> entry : additionalParams.entrySet()) {
      String key = entry.getKey();
      Object value = entry.getValue();

      if (key == null || value == null) {
        continue;
      }

      // A collection value is expanded into one parameter per element instead of a single joined
      // value.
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

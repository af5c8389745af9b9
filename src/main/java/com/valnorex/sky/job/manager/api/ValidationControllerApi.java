package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.valnorex.sky.job.manager.api.model.BatchSubmitRequest;
import com.valnorex.sky.job.manager.api.model.S3BucketAndKey;
import com.valnorex.sky.job.manager.api.model.ValidationResult;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.UriBuilder;

/**
 * Client for the validation endpoints. Each operation comes in four forms: a parsed
 * ValidationResult or the raw HttpResponse, each with or without extra query parameters.
 */
public class ValidationControllerApi {
    private ApiClient apiClient;

    public ValidationControllerApi() {
        this(new ApiClient());
    }

    public ValidationControllerApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * validateBatch
     * 
     * @param batchSubmitRequest the batch request to validate (required)
     * @return ValidationResult
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public ValidationResult validateBatch(BatchSubmitRequest batchSubmitRequest) throws IOException {
        HttpResponse resp = validateBatchForHttpResponse(batchSubmitRequest);
        // The anonymous subclass keeps the generic type at runtime, so Jackson knows the target
        // type.
        TypeReference<ValidationResult> typeRef = new TypeReference<ValidationResult>() {
        };
        // A body that does not map onto ValidationResult makes Jackson throw, and that error is an
        // IOException.
        return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
    }

    /**
     * validateBatch
     * 
     * @param batchSubmitRequest the batch request to validate (required)
     * @param params optional query parameters
     * @return ValidationResult
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public ValidationResult validateBatch(BatchSubmitRequest batchSubmitRequest, Map<String, Object> params) throws IOException {
        HttpResponse resp = validateBatchForHttpResponse(batchSubmitRequest, params);
        TypeReference<ValidationResult> typeRef = new TypeReference<ValidationResult>() {
        };
        return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
    }

     /**
     * validateBatch
     * 
     * @param batchSubmitRequest the batch request to validate (required)
     * @return HttpResponse
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public HttpResponse validateBatchForHttpResponse(BatchSubmitRequest batchSubmitRequest) throws IOException {

        // verify the required parameter 'batchSubmitRequest' is set
        if (batchSubmitRequest == null) {
            // This check runs before any URL is built or request sent, so a missing body never
            // reaches the server.
            throw new IllegalArgumentException("Missing the required parameter 'batchSubmitRequest' when calling validateBatch");
        }

        // The path is appended to the base path as plain text, so a base path ending in "/" yields
        // a double slash.
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath() + "/v3/validation/validate-batch");
        String url = uriBuilder.build().toString();
        GenericUrl genericUrl = new GenericUrl(url);
        HttpContent content = (batchSubmitRequest== null) ? null : apiClient.new JacksonJsonHttpContent(batchSubmitRequest);
        // The request object is sent as a JSON body of a POST built by the ApiClient's request
        // factory.
        HttpResponse resp = apiClient.getHttpRequestFactory().buildRequest("POST", genericUrl,content).execute();
        // The response is returned unread. The caller consumes its content.
        return resp;
    }

    /**
     * validateBatch
     * 
     * @param batchSubmitRequest the batch request to validate (required)
     * @param params optional query parameters
     * @return HttpResponse
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public HttpResponse validateBatchForHttpResponse(BatchSubmitRequest batchSubmitRequest, Map<String, Object> params) throws IOException {

        // verify the required parameter 'batchSubmitRequest' is set
        if (batchSubmitRequest == null) {
            throw new IllegalArgumentException("Missing the required parameter 'batchSubmitRequest' when calling validateBatch");
        }

        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath() + "/v3/validation/validate-batch");
        // A null params map gives an empty copy, so the call then behaves like the single-argument
        // form.
        Map<String, Object> queryParams = (params == null) ? new HashMap<>() : new HashMap<>(params);
        // The copy is a HashMap, so the order of the query parameters in the URL is unspecified.
        for (Map.Entry<String, Object> param : queryParams.entrySet()) {
            String key = param.getKey();
            Object value = param.getValue();
            // Entries with a null key or null value are left out of the URL rather than sent
            // empty.
            if (key != null && value != null) {
                // A Collection value becomes a repeated parameter, e.g. {"tag": ["a","b"]} adds
                // tag=a&tag=b. Any other value is sent once through its string form.
                if (value instanceof Collection) {
                    uriBuilder = uriBuilder.queryParam(key, ((Collection) value).toArray()); 
                } else {
                    uriBuilder = uriBuilder.queryParam(key, value); 
                }
            }
        }
        // UriBuilder treats query values as URI templates, so a literal value such as "{id}"
        // leaves an unresolved template and build() throws IllegalArgumentException.
        String url = uriBuilder.build().toString();
        GenericUrl genericUrl = new GenericUrl(url);
        HttpContent content = (batchSubmitRequest== null) ? null : apiClient.new JacksonJsonHttpContent(batchSubmitRequest);
        HttpResponse resp = apiClient.getHttpRequestFactory().buildRequest("POST", genericUrl,content).execute();
        return resp;
    }

    /**
     * validateS3Access
     * 
     * @param s3BucketAndKey the S3 location to check access for (required)
     * @return ValidationResult
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public ValidationResult validateS3Access(S3BucketAndKey s3BucketAndKey) throws IOException {
        HttpResponse resp = validateS3AccessForHttpResponse(s3BucketAndKey);
        TypeReference<ValidationResult> typeRef = new TypeReference<ValidationResult>() {
        };
        return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
    }

    /**
     * validateS3Access
     * 
     * @param s3BucketAndKey the S3 location to check access for (required)
     * @param params optional query parameters
     * @return ValidationResult
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public ValidationResult validateS3Access(S3BucketAndKey s3BucketAndKey, Map<String, Object> params) throws IOException {
        HttpResponse resp = validateS3AccessForHttpResponse(s3BucketAndKey, params);
        TypeReference<ValidationResult> typeRef = new TypeReference<ValidationResult>() {
        };
        return apiClient.getObjectMapper().readValue(resp.getContent(), typeRef);
    }

     /**
     * validateS3Access
     * 
     * @param s3BucketAndKey the S3 location to check access for (required)
     * @return HttpResponse
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public HttpResponse validateS3AccessForHttpResponse(S3BucketAndKey s3BucketAndKey) throws IOException {

        // verify the required parameter 's3BucketAndKey' is set
        if (s3BucketAndKey == null) {
            throw new IllegalArgumentException("Missing the required parameter 's3BucketAndKey' when calling validateS3Access");
        }

        // This builds the URL the same way as validateBatch, against the S3 access path.
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath() + "/v3/validation/validate-s3-access");
        String url = uriBuilder.build().toString();
        GenericUrl genericUrl = new GenericUrl(url);
        HttpContent content = (s3BucketAndKey== null) ? null : apiClient.new JacksonJsonHttpContent(s3BucketAndKey);
        HttpResponse resp = apiClient.getHttpRequestFactory().buildRequest("POST", genericUrl,content).execute();
        return resp;
    }

    /**
     * validateS3Access
     * 
     * @param s3BucketAndKey the S3 location to check access for (required)
     * @param params optional query parameters
     * @return HttpResponse
     * @throws IOException if an error occurs while attempting to invoke the API
     **/
    public HttpResponse validateS3AccessForHttpResponse(S3BucketAndKey s3BucketAndKey, Map<String, Object> params) throws IOException {

        // verify the required parameter 's3BucketAndKey' is set
        if (s3BucketAndKey == null) {
            throw new IllegalArgumentException("Missing the required parameter 's3BucketAndKey' when calling validateS3Access");
        }

        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath() + "/v3/validation/validate-s3-access");
        // As in validateBatch: null params act as none, and null keys or values are skipped.
        Map<String, Object> queryParams = (params == null) ? new HashMap<>() : new HashMap<>(params);
        for (Map.Entry<String, Object> param : queryParams.entrySet()) {
            String key = param.getKey();
            Object value = param.getValue();
            if (key != null && value != null) {
                if (value instanceof Collection) {
                    // A Collection value is expanded into one repeated parameter per element.
                    uriBuilder = uriBuilder.queryParam(key, ((Collection) value).toArray()); 
                } else {
                    uriBuilder = uriBuilder.queryParam(key, value); 
                }
            }
        }
        String url = uriBuilder.build().toString();
        GenericUrl genericUrl = new GenericUrl(url);
        HttpContent content = (s3BucketAndKey== null) ? null : apiClient.new JacksonJsonHttpContent(s3BucketAndKey);
        HttpResponse resp = apiClient.getHttpRequestFactory().buildRequest("POST", genericUrl,content).execute();
        return resp;
    }

}

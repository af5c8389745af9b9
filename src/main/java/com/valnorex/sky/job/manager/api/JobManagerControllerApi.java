package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.valnorex.sky.job.manager.api.model.InstalledAlgo;
import com.valnorex.sky.job.manager.api.model.Job;
import com.valnorex.sky.job.manager.api.model.JobModificationRequest;
import com.valnorex.sky.job.manager.api.model.JobSubmitRequest;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriBuilder;

/**
 * Client for the endpoints under /v3/job-manager. Each operation comes in four forms: typed result
 * or raw HttpResponse, each with and without a free-form query map. The typed forms call the raw
 * ones and parse the body with the ApiClient's object mapper.
 */
public class JobManagerControllerApi {

    /**
     * Read on every call for the base path, request factory and object mapper, so a client set
     * through setApiClient applies to all later calls.
     */
    private ApiClient apiClient;

    /**
     * Uses a newly created ApiClient with its own defaults.
     */
    public JobManagerControllerApi() {
        this(new ApiClient());
    }

    /**
     * The given client is stored as is and not checked. A null client only fails with a
     * NullPointerException once an operation is called.
     */
    public JobManagerControllerApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Later calls on this instance use the new client; requests already built keep the factory
     * they were built from.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Cancel
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @return Job */
    public Job cancelJob(String id) throws IOException {
        HttpResponse response = cancelJobForHttpResponse(id);
        // The anonymous TypeReference subclass keeps the generic type at runtime, so the object
        // mapper knows which class to build. Failures in the request and in parsing both surface
        // as IOException.
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Cancel
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param queryMap     a map with each key/value pair representing a URL query parameter definition
     * @return Job */
    public Job cancelJob(String id, Map<String, Object> queryMap) throws IOException {
        HttpResponse response = cancelJobForHttpResponse(id, queryMap);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Cancel
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @return the raw HTTP response
     */
    public HttpResponse cancelJobForHttpResponse(String id) throws IOException {
        // The check runs before any URL is built, so a null id fails with IllegalArgumentException
        // and no request is sent.
        if (id == null) {
            throw new IllegalArgumentException("Missing the required parameter 'id' when calling cancelJob");
        }


        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("id", id);
        
        // The id is substituted into the {id} template, and UriBuilder encodes it as it does so.
        // An id of 42 yields the base path followed by /v3/job-manager/jobs/42. Only null is
        // rejected above; an empty id is accepted and leaves the path ending in jobs/.
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs/{id}");
        final String apiUrl = uriBuilder.buildFromMap(vars).toString();

        // GenericUrl parses the built string again, and the request goes to this parsed form.
        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        // DELETE carries no body. execute() sends the request synchronously on the calling thread.
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("DELETE", url, content);

        HttpResponse response = request.execute();
        // The caller gets the raw response and is responsible for reading and closing its content.
        return response;
    }

    /**
     * Cancel
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param queryParameterMap     a map with each key/value pair representing a URL query parameter definition
     * @return the raw HTTP response
     */
    public HttpResponse cancelJobForHttpResponse(String id, Map<String, Object> queryParameterMap) throws IOException {
        if (id == null) {
            throw new IllegalArgumentException("Missing the required parameter 'id' when calling cancelJob");
        }


        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("id", id);

        
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs/{id}");
        // A null map is treated as empty, so the loop adds nothing and the URL carries only the
        // path. The entries are copied first, so the loop walks a snapshot rather than the
        // caller's map.
        final Map<String, Object> queryMap = queryParameterMap == null
            ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(queryParameterMap);

            // Only entries with a non-null name and a non-null value become parameters; the others
            // are dropped without error. A Collection value expands to one parameter per element,
            // so {"tag": ["a","b"]} adds tag=a&tag=b. Any other value is added once from its
            // string form. Parameter order follows HashMap iteration, not the order of the
            // caller's map.
            for (final Map.Entry<String, Object> entry : queryMap.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                if (name != null && value != null) {
                    if (value instanceof Collection<?>) {
                        uriBuilder = uriBuilder.queryParam(name, ((Collection<?>)value).toArray());
                    } else {
                        uriBuilder = uriBuilder.queryParam(name, new Object[]{ value });
                    }
                }
            }

            // buildFromMap fills {id} from vars and keeps the query parameters added above. Plain
            // build() would throw IllegalArgumentException here because the {id} template would be
            // left without a value.
            final String apiUrl = uriBuilder.buildFromMap(vars).toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("DELETE", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Submit a Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param jobData  (required)
     * @return Job */
    public Job createJob(JobSubmitRequest jobData) throws IOException {
        HttpResponse response = createJobForHttpResponse(jobData);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Submit a Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param jobData  (required)
     * @param queryMap     a map with each key/value pair representing a URL query parameter definition
     * @return Job */
    public Job createJob(JobSubmitRequest jobData, Map<String, Object> queryMap) throws IOException {
        HttpResponse response = createJobForHttpResponse(jobData, queryMap);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Submit a Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param jobData  (required)
     * @return the raw HTTP response
     */
    public HttpResponse createJobForHttpResponse(JobSubmitRequest jobData) throws IOException {
        // A null jobData is rejected before the URL is built, so a POST is never sent without a
        // body.
        if (jobData == null) {
            throw new IllegalArgumentException("Missing the required parameter 'jobData' when calling createJob");
        }

        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs");
        // This path has no template variables, so build() needs no values.
        final String apiUrl = uriBuilder.build().toString();

        final GenericUrl url = new GenericUrl(apiUrl);



        // JacksonJsonHttpContent is an inner class of ApiClient and is created through the current
        // client. It wraps jobData as the POST body.
        HttpContent content =jobData == null ? null : apiClient.new JacksonJsonHttpContent(jobData);

        // Generate the HTTP request
        final HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("POST", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Submit a Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param jobData  (required)
     * @param queryParameterMap     a map with each key/value pair representing a URL query parameter definition
     * @return the raw HTTP response
     */
    public HttpResponse createJobForHttpResponse(JobSubmitRequest jobData, Map<String, Object> queryParameterMap) throws IOException {
        if (jobData == null) {
            throw new IllegalArgumentException("Missing the required parameter 'jobData' when calling createJob");
        }

        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs");
        final Map<String, Object> queryMap = queryParameterMap == null
            ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(queryParameterMap);

            for (final Map.Entry<String, Object> entry : queryMap.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                if (name != null && value != null) {
                    if (value instanceof Collection<?>) {
                        uriBuilder = uriBuilder.queryParam(name, ((Collection<?>)value).toArray());
                    } else {
                        uriBuilder = uriBuilder.queryParam(name, new Object[]{ value });
                    }
                }
            }

            // The query map only adds URL parameters; the request body is still jobData.
            final String apiUrl = uriBuilder.build().toString();

        final GenericUrl url = new GenericUrl(apiUrl);



        HttpContent content =jobData == null ? null : apiClient.new JacksonJsonHttpContent(jobData);

        // Generate the HTTP request
        final HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("POST", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Find detailed information on a specific Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @return Job */
    public Job findJob(String id) throws IOException {
        HttpResponse response = findJobForHttpResponse(id);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Find detailed information on a specific Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param queryMap     a map with each key/value pair representing a URL query parameter definition
     * @return Job */
    public Job findJob(String id, Map<String, Object> queryMap) throws IOException {
        HttpResponse response = findJobForHttpResponse(id, queryMap);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Find detailed information on a specific Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @return the raw HTTP response
     */
    public HttpResponse findJobForHttpResponse(String id) throws IOException {
        if (id == null) {
            throw new IllegalArgumentException("Missing the required parameter 'id' when calling findJob");
        }


        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("id", id);
        
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs/{id}");
        final String apiUrl = uriBuilder.buildFromMap(vars).toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Find detailed information on a specific Job
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param queryParameterMap     a map with each key/value pair representing a URL query parameter definition
     * @return the raw HTTP response
     */
    public HttpResponse findJobForHttpResponse(String id, Map<String, Object> queryParameterMap) throws IOException {
        if (id == null) {
            throw new IllegalArgumentException("Missing the required parameter 'id' when calling findJob");
        }


        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("id", id);

        
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs/{id}");
        final Map<String, Object> queryMap = queryParameterMap == null
            ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(queryParameterMap);

            for (final Map.Entry<String, Object> entry : queryMap.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                if (name != null && value != null) {
                    if (value instanceof Collection<?>) {
                        uriBuilder = uriBuilder.queryParam(name, ((Collection<?>)value).toArray());
                    } else {
                        uriBuilder = uriBuilder.queryParam(name, new Object[]{ value });
                    }
                }
            }

            // As in cancelJob, buildFromMap is needed because the path still holds {id}.
            final String apiUrl = uriBuilder.buildFromMap(vars).toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * A List of the installed algos
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * 
     * @return List<InstalledAlgo> */
    public List<InstalledAlgo> installedAlgos() throws IOException {
        HttpResponse response = installedAlgosForHttpResponse();
        // The TypeReference carries List<InstalledAlgo>, so each element becomes an InstalledAlgo
        // instead of a generic map. An empty JSON array yields an empty list.
        TypeReference<List<InstalledAlgo>> typeRef = new TypeReference<List<InstalledAlgo>>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * A List of the installed algos
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param queryMap     a map with each key/value pair representing a URL query parameter definition
     * @return List<InstalledAlgo> */
    public List<InstalledAlgo> installedAlgos(Map<String, Object> queryMap) throws IOException {
        HttpResponse response = installedAlgosForHttpResponse(queryMap);
        TypeReference<List<InstalledAlgo>> typeRef = new TypeReference<List<InstalledAlgo>>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * A List of the installed algos
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * 
     * @return the raw HTTP response
     */
    public HttpResponse installedAlgosForHttpResponse() throws IOException {

        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/installedalgos");
        // This operation has no required arguments, so there is no validation step before the URL
        // is built.
        final String apiUrl = uriBuilder.build().toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * A List of the installed algos
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param queryParameterMap     a map with each key/value pair representing a URL query parameter definition
     * @return the raw HTTP response
     */
    public HttpResponse installedAlgosForHttpResponse(Map<String, Object> queryParameterMap) throws IOException {
        // With a null or empty map, this sends the same request as
        // installedAlgosForHttpResponse().
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/installedalgos");
        final Map<String, Object> queryMap = queryParameterMap == null
            ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(queryParameterMap);

            for (final Map.Entry<String, Object> entry : queryMap.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                if (name != null && value != null) {
                    if (value instanceof Collection<?>) {
                        uriBuilder = uriBuilder.queryParam(name, ((Collection<?>)value).toArray());
                    } else {
                        uriBuilder = uriBuilder.queryParam(name, new Object[]{ value });
                    }
                }
            }

            final String apiUrl = uriBuilder.build().toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Update priority
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param modificationRequest Priority Modification  (required)
     * @return Job */
    public Job modifyJob(String id, JobModificationRequest modificationRequest) throws IOException {
        HttpResponse response = modifyJobForHttpResponse(id, modificationRequest);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Update priority
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param modificationRequest Priority Modification  (required)
     * @param queryMap     a map with each key/value pair representing a URL query parameter definition
     * @return Job */
    public Job modifyJob(String id, JobModificationRequest modificationRequest, Map<String, Object> queryMap) throws IOException {
        HttpResponse response = modifyJobForHttpResponse(id, modificationRequest, queryMap);
        TypeReference<Job> typeRef = new TypeReference<Job>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Update priority
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param modificationRequest Priority Modification  (required)
     * @return the raw HTTP response
     */
    public HttpResponse modifyJobForHttpResponse(String id, JobModificationRequest modificationRequest) throws IOException {
        // Both id and modificationRequest must be non-null. id is checked first, so when both are
        // missing the message names id.
        if (id == null) {
            throw new IllegalArgumentException("Missing the required parameter 'id' when calling modifyJob");
        }

        if (modificationRequest == null) {
            throw new IllegalArgumentException("Missing the required parameter 'modificationRequest' when calling modifyJob");
        }


        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("id", id);
        
        // This is the same path as findJob and cancelJob; only the HTTP method tells them apart:
        // PUT with a body here, GET for find and DELETE for cancel.
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs/{id}");
        final String apiUrl = uriBuilder.buildFromMap(vars).toString();

        final GenericUrl url = new GenericUrl(apiUrl);



        // JacksonJsonHttpContent is an inner class of ApiClient, so it has to be created through
        // an ApiClient instance. It wraps modificationRequest as the PUT body.
        HttpContent content =modificationRequest == null ? null : apiClient.new JacksonJsonHttpContent(modificationRequest);

        // Generate the HTTP request
        final HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("PUT", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Update priority
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param id  (required)
     * @param modificationRequest Priority Modification  (required)
     * @param queryParameterMap     a map with each key/value pair representing a URL query parameter definition
     * @return the raw HTTP response
     */
    public HttpResponse modifyJobForHttpResponse(String id, JobModificationRequest modificationRequest, Map<String, Object> queryParameterMap) throws IOException {
        if (id == null) {
            throw new IllegalArgumentException("Missing the required parameter 'id' when calling modifyJob");
        }

        if (modificationRequest == null) {
            throw new IllegalArgumentException("Missing the required parameter 'modificationRequest' when calling modifyJob");
        }


        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("id", id);

        
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs/{id}");
        final Map<String, Object> queryMap = queryParameterMap == null
            ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(queryParameterMap);

            for (final Map.Entry<String, Object> entry : queryMap.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                if (name != null && value != null) {
                    if (value instanceof Collection<?>) {
                        uriBuilder = uriBuilder.queryParam(name, ((Collection<?>)value).toArray());
                    } else {
                        uriBuilder = uriBuilder.queryParam(name, new Object[]{ value });
                    }
                }
            }

            // As in cancelJob, buildFromMap is needed because the path still holds {id}.
            final String apiUrl = uriBuilder.buildFromMap(vars).toString();

        final GenericUrl url = new GenericUrl(apiUrl);



        HttpContent content =modificationRequest == null ? null : apiClient.new JacksonJsonHttpContent(modificationRequest);

        // Generate the HTTP request
        final HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("PUT", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Search Jobs
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param archived When true, only return archived Jobs. When false, only return non-archived Jobs. (optional)
     * @param batchid Return Jobs in the given Batch (optional)
     * @param id Return the Job with Id (optional)
     * @param limit Paging convenience, maximum number of resources to return (optional)
     * @param modifyUserId Return Jobs which have modifiedBy.id matching this argument (optional)
     * @param modifyUserName Return Jobs which have modifiedBy.name matching this argument (optional)
     * @param name Return Jobs with a particular name (optional)
     * @param offset Paging convenience, number of resources that should be skipped (optional)
     * @param priority Find all the jobs with this priority (optional)
     * @param status Return Jobs with this Status (optional)
     * @param submitTime Filter Jobs based on last modified. Format is &#39;A+B&#39; where A defines a strict lower bound on the job&#39;s last modified date, and B defines a strict upper bound. Either A or B may be omitted, but the &#39;+&#39; is required regardless.   Epoch time in milliseconds is presumed, but if specifying in ISO-8601 format, may omit milliseconds and time zone elements &#39;.SSSZ&#39; (optional)
     * @param submitUserId Return Jobs which have submittedBy.id matching this argument (optional)
     * @param submitUserName Return Jobs which have submittedBy.name matching this argument (optional)
     * @param tag Return Jobs with the given tag (optional)
     * @return List<Job> */
    public List<Job> searchJobs(String archived, String batchid, String id, Integer limit, String modifyUserId, String modifyUserName, String name, Integer offset, String priority, String status, String submitTime, String submitUserId, String submitUserName, String tag) throws IOException {
        HttpResponse response = searchJobsForHttpResponse(archived, batchid, id, limit, modifyUserId, modifyUserName, name, offset, priority, status, submitTime, submitUserId, submitUserName, tag);
        TypeReference<List<Job>> typeRef = new TypeReference<List<Job>>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Search Jobs
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param queryMap     a map with each key/value pair representing a URL query parameter definition
     * @return List<Job> */
    public List<Job> searchJobs(Map<String, Object> queryMap) throws IOException {
        HttpResponse response = searchJobsForHttpResponse(queryMap);
        TypeReference<List<Job>> typeRef = new TypeReference<List<Job>>() {};
        return apiClient.getObjectMapper()
                .readValue(response.getContent(), typeRef);
    }

    /**
     * Search Jobs
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param archived When true, only return archived Jobs. When false, only return non-archived Jobs. (optional)
     * @param batchid Return Jobs in the given Batch (optional)
     * @param id Return the Job with Id (optional)
     * @param limit Paging convenience, maximum number of resources to return (optional)
     * @param modifyUserId Return Jobs which have modifiedBy.id matching this argument (optional)
     * @param modifyUserName Return Jobs which have modifiedBy.name matching this argument (optional)
     * @param name Return Jobs with a particular name (optional)
     * @param offset Paging convenience, number of resources that should be skipped (optional)
     * @param priority Find all the jobs with this priority (optional)
     * @param status Return Jobs with this Status (optional)
     * @param submitTime Filter Jobs based on last modified. Format is &#39;A+B&#39; where A defines a strict lower bound on the job&#39;s last modified date, and B defines a strict upper bound. Either A or B may be omitted, but the &#39;+&#39; is required regardless.   Epoch time in milliseconds is presumed, but if specifying in ISO-8601 format, may omit milliseconds and time zone elements &#39;.SSSZ&#39; (optional)
     * @param submitUserId Return Jobs which have submittedBy.id matching this argument (optional)
     * @param submitUserName Return Jobs which have submittedBy.name matching this argument (optional)
     * @param tag Return Jobs with the given tag (optional)
     * @return the raw HTTP response
     */
    public HttpResponse searchJobsForHttpResponse(String archived, String batchid, String id, Integer limit, String modifyUserId, String modifyUserName, String name, Integer offset, String priority, String status, String submitTime, String submitUserId, String submitUserName, String tag) throws IOException {

        // Each optional argument is added only when it is non-null, so null leaves that filter out
        // entirely rather than sending it empty. Parameters are appended in the fixed order below.
        // limit and offset go in through their Integer string form: if only these two are set to
        // 20 and 40, the query is limit=20&offset=40.
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs");
        if (archived != null) {
            uriBuilder = uriBuilder.queryParam("archived", new Object[]{archived});
        }
        if (batchid != null) {
            uriBuilder = uriBuilder.queryParam("batchid", new Object[]{batchid});
        }
        if (id != null) {
            uriBuilder = uriBuilder.queryParam("id", new Object[]{id});
        }
        if (limit != null) {
            uriBuilder = uriBuilder.queryParam("limit", new Object[]{limit});
        }
        if (modifyUserId != null) {
            uriBuilder = uriBuilder.queryParam("modifyUserId", new Object[]{modifyUserId});
        }
        if (modifyUserName != null) {
            uriBuilder = uriBuilder.queryParam("modifyUserName", new Object[]{modifyUserName});
        }
        if (name != null) {
            uriBuilder = uriBuilder.queryParam("name", new Object[]{name});
        }
        if (offset != null) {
            uriBuilder = uriBuilder.queryParam("offset", new Object[]{offset});
        }
        if (priority != null) {
            uriBuilder = uriBuilder.queryParam("priority", new Object[]{priority});
        }
        if (status != null) {
            uriBuilder = uriBuilder.queryParam("status", new Object[]{status});
        }
        if (submitTime != null) {
            // submitTime is sent as one string; the caller builds the 'A+B' form.
            uriBuilder = uriBuilder.queryParam("submitTime", new Object[]{submitTime});
        }
        if (submitUserId != null) {
            uriBuilder = uriBuilder.queryParam("submitUserId", new Object[]{submitUserId});
        }
        if (submitUserName != null) {
            uriBuilder = uriBuilder.queryParam("submitUserName", new Object[]{submitUserName});
        }
        if (tag != null) {
            uriBuilder = uriBuilder.queryParam("tag", new Object[]{tag});
        }
        final String apiUrl = uriBuilder.build().toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", url, content);

        HttpResponse response = request.execute();
        return response;
    }

    /**
     * Search Jobs
     * 
     * @throws IOException if an error occurs while attempting to invoke the API
     * @param queryParameterMap     a map with each key/value pair representing a URL query parameter definition
     * @return the raw HTTP response
     */
    public HttpResponse searchJobsForHttpResponse(Map<String, Object> queryParameterMap) throws IOException {
        // Keys are sent as given, with no check against the parameter names of the other overload,
        // so a misspelled key becomes an extra query parameter rather than an error.
        UriBuilder uriBuilder = UriBuilder.fromUri(apiClient.getBasePath()+ "/v3/job-manager/jobs");
        final Map<String, Object> queryMap = queryParameterMap == null
            ? new HashMap<String, Object>()
                    : new HashMap<String, Object>(queryParameterMap);

            for (final Map.Entry<String, Object> entry : queryMap.entrySet()) {
                final String name = entry.getKey();
                final Object value = entry.getValue();
                if (name != null && value != null) {
                    if (value instanceof Collection<?>) {
                        uriBuilder = uriBuilder.queryParam(name, ((Collection<?>)value).toArray());
                    } else {
                        uriBuilder = uriBuilder.queryParam(name, new Object[]{ value });
                    }
                }
            }

            final String apiUrl = uriBuilder.build().toString();

        final GenericUrl url = new GenericUrl(apiUrl);

        HttpContent content = null;
        HttpRequest request = apiClient.getHttpRequestFactory().buildRequest("GET", url, content);

        HttpResponse response = request.execute();
        return response;
    }


}

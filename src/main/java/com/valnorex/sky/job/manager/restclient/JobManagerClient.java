/*
 * Wraps the generated Job Manager API controllers, all built on one shared ApiClient, behind
 * methods for jobs, batches, validation, settings and service information. Each call forwards to a
 * controller and turns any IOException into a JobManagerClientException subtype through
 * mapException. mapException sorts by cause and, for HTTP errors, by status code through
 * mapHttpException and mapBadRequests. Calls taking a job or batch id first check that it is a
 * canonical UUID, so a malformed id fails locally without a request. Service information is
 * fetched once from the service's /info path and kept for later calls.
 */
package com.valnorex.sky.job.manager.restclient;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.valnorex.sky.job.manager.api.ApiClient;
import com.valnorex.sky.job.manager.api.BatchControllerApi;
import com.valnorex.sky.job.manager.api.JobManagerControllerApi;
import com.valnorex.sky.job.manager.api.JobManagerSettingsControllerApi;
import com.valnorex.sky.job.manager.api.ValidationControllerApi;
import com.valnorex.sky.job.manager.api.model.Batch;
import com.valnorex.sky.job.manager.api.model.BatchSubmitRequest;
import com.valnorex.sky.job.manager.api.model.Job;
import com.valnorex.sky.job.manager.api.model.JobModificationRequest;
import com.valnorex.sky.job.manager.api.model.JobSubmitRequest;
import com.valnorex.sky.job.manager.api.model.S3BucketAndKey;
import com.valnorex.sky.job.manager.api.model.ValidationResult;
import com.valnorex.sky.job.manager.restclient.errors.BadRequestContent;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerCertificateException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerClientException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerServiceUnavailable;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerUnauthorizedException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerUnknownResourceException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerValidationException;

import java.io.IOException;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;

public class JobManagerClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(JobManagerClient.class);

    public static final String SERVICE_API = "v3";

    private final JobManagerControllerApi controller;

    private final BatchControllerApi batchController;

    private final ValidationControllerApi validationController;

    private final JobManagerSettingsControllerApi jobManagerSettingsController;

    /**
     * Filled lazily by getServiceInformation and stays null until the first successful fetch.
     */
    private RemoteVersionInfo versionInfo;

    private final ObjectMapper objectMapper;


    public JobManagerClient(ApiClient apiClient) {
        this.controller = new JobManagerControllerApi(apiClient);
        this.batchController = new BatchControllerApi(apiClient);
        this.validationController = new ValidationControllerApi(apiClient);
        this.jobManagerSettingsController = new JobManagerSettingsControllerApi(apiClient);
        // Used only to read 400 error bodies in mapBadRequests; it rejects duplicate JSON keys and
        // lets a single value fill an array field.
        this.objectMapper = new ObjectMapper()
                .enable(DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY)
                .enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY)
                .enable(JsonParser.Feature.STRICT_DUPLICATE_DETECTION);
    }

    public JobResource createJob(JobSubmitRequest submitRequest) throws JobManagerClientException {
        try {
            Job job =  controller.createJob(submitRequest);

            // a newly created job always reports a fixed message
            job.setMessage("Created");

            // JobResource's constructor asserts a non-null id, name, status and priority, so a
            // reply missing any of them throws Spring's IllegalArgumentException, which the
            // IOException handler here does not catch.
            return JobResourceBuilder.fromModel(job).build();
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public void modifyJob(String jobId, JobModificationRequest modification) throws JobManagerClientException {
        // Runs before the try so a bad id never reaches the network; its exception is already a
        // JobManagerClientException subtype and needs no mapping.
        validateIdFormat(jobId);
        try {
            controller.modifyJob(jobId, modification);
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public boolean getSigningPolicy() throws JobManagerClientException {
        try {
            return jobManagerSettingsController.getSigningPolicyUsingGET();
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public boolean isS3UriAccessible(S3BucketAndKey s3BucketAndKey) throws JobManagerClientException {
        try {
            // The service answers with a validation result, and only its valid flag is passed
            // back.
            return validationController.validateS3Access(s3BucketAndKey).isValid();
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public JobResource findJob(String jobId) throws JobManagerClientException {
        validateIdFormat(jobId);
        try {
            return JobResourceBuilder.fromModel(controller.findJob(jobId)).build();
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public void cancelJob(String jobId) throws JobManagerClientException {
        validateIdFormat(jobId);
        try {
            controller.cancelJob(jobId);
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public Batch createBatch(BatchSubmitRequest batchSubmitRequest) throws JobManagerClientException {
        try {
            return batchController.createBatch(batchSubmitRequest);
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public ValidationResult validateBatch(BatchSubmitRequest batchSubmitRequest) throws JobManagerClientException {
        try {
            return validationController.validateBatch(batchSubmitRequest);
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public Batch findBatch(String batchId) throws JobManagerClientException {
        validateIdFormat(batchId);
        try {
            return batchController.findBatch(batchId);
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    public void cancelBatch(String batchId) throws JobManagerClientException {
        validateIdFormat(batchId);
        try {
            batchController.cancelBatch(batchId);
        } catch (IOException e) {
            throw mapException(e);
        }
    }

    private Map<String,Object> findServiceInformation()  throws JobManagerClientException {
        try {
            // Bypasses the generated controllers and builds a plain GET on the ApiClient's base
            // path plus "/info" with that client's request factory.
            ApiClient client = controller.getApiClient();
            String url= client.getBasePath() + "/info" ;
            final GenericUrl genericUrl = new GenericUrl(url);

            final HttpResponse response =
                client.getHttpRequestFactory().buildGetRequest(genericUrl).execute();

            final ObjectMapper mapper = client.getObjectMapper();
            final JavaType type = mapper.getTypeFactory().constructMapType(HashMap.class, String.class, Object.class);
            // Reads the body with the ApiClient's own mapper, not the strict one built in the
            // constructor, into a HashMap of String to Object.
            return mapper.readValue(response.getContent(), type);
        }
        catch (IOException e) {
            throw mapException(e);
        }
    }

    public RemoteVersionInfo getServiceInformation() throws JobManagerClientException {
        // A failed fetch throws before the field is set, so the next call tries again; after one
        // success the same RemoteVersionInfo is returned without further requests.
        if (this.versionInfo == null) {
            Map<String,Object> serviceInformation = findServiceInformation();
            this.versionInfo = new RemoteVersionInfo(serviceInformation);
        }

        return this.versionInfo;
    }

    private void validateIdFormat(String id) throws JobManagerUnknownResourceException {
        try {
            // A null id, or one that UUID cannot parse, throws here and is caught below.
            UUID uuid = UUID.fromString(id);
            // The round trip rejects ids that parse but are not in UUID's lowercase, zero-padded
            // form, for example an id written in uppercase.
            if (!uuid.toString().equals(id)) {
                throw new JobManagerUnknownResourceException("Invalid id format: " + id + ". Did not match the expected format: " + uuid);
            }
        } catch (Exception e) {
            // This also catches the exception thrown just above, so callers always get the message
            // "Invalid id format" with any detailed exception as its cause.
            throw new JobManagerUnknownResourceException("Invalid id format", e);
        }
    }

    private JobManagerClientException mapException(Exception e) {

        JobManagerClientException mappedException;
        // The base path goes into the messages so the user sees which service address failed.
        String url = controller.getApiClient().getBasePath() ;

        // Checks run in order and the first match wins; anything that matches none of them becomes
        // a generic error naming the address.
        if (e instanceof URISyntaxException) {
            mappedException = new JobManagerClientException("Invalid arguments", e);
        }
        else if (e instanceof HttpResponseException) {
            mappedException = mapHttpException((HttpResponseException) e, url);
        }
        else if (e instanceof SSLHandshakeException) {
            // The message gives the command for trusting the host, filled in with the base path.
            mappedException = new JobManagerCertificateException("SSL connection error. This may occur because the server SSL certificate is untrusted.\n" +
                                "If you trust the host you can resolve this using the following command (may require elevated permissions):\n\""+
                                "gce config ssl-trust-host -trust -url " + url + "\"\n" +
                                "Please also consult the manual for more information on configuring SSL, including how to display the certificate before trusting it.", e);
        }
        else if (e instanceof UnknownHostException) {
            mappedException = new JobManagerClientException("Unknown host: " + url, e);
        }
        else {
            mappedException = new JobManagerClientException("Error accessing service: " + url, e);
        }
        return mappedException;
    }

    private JobManagerClientException mapHttpException(HttpResponseException e, String url) {
        JobManagerClientException mappedException;

        // Status and raw body go to debug logging only; each mapped exception keeps the original
        // as its cause.
        LOGGER.debug("Http status code: " + e.getStatusCode() + " (" + e.getStatusMessage()+ ")");
        LOGGER.debug("Http response body: " + e.getContent());

        // Statuses are matched through Spring's HttpStatus enum: 404 gives
        // JobManagerUnknownResourceException, while 500 with status message X falls to the default
        // and ends with "(Error received: 500 X)".
        HttpStatus statusCode = HttpStatus.valueOf(e.getStatusCode());
        switch (statusCode) {
            case BAD_REQUEST:
                mappedException = mapBadRequests(e, url);
                break;
            case NOT_FOUND:
                mappedException = new JobManagerUnknownResourceException("Unknown id", e);
                break;
            case UNAUTHORIZED:
                mappedException = new JobManagerUnauthorizedException("Access denied", e);
                break;
            case SERVICE_UNAVAILABLE:
                mappedException = new JobManagerServiceUnavailable("Service temporarily unavailable. Please try again later.", e);
                break;
            default:
                mappedException = new JobManagerClientException("HTTP error received from service address: " + url +
                        " (Error received: " + e.getStatusCode() + " " + e.getStatusMessage() + ")", e);
        }
        return mappedException;
    }

    private JobManagerClientException mapBadRequests(HttpResponseException httpResponseException, String url) {

        // A null body makes the StringReader throw, and a null or unparseable body lands in the
        // catch, giving "Invalid arguments" with the parse error as cause instead of the HTTP
        // exception.
        String content = httpResponseException.getContent() ;

        JobManagerClientException mappedException;

        try {

            // The 400 body is read as JSON matching BadRequestContent, and its message becomes the
            // validation exception's message with the HTTP exception as cause.
            BadRequestContent validationErrorContent = objectMapper.readValue(new StringReader(content), BadRequestContent.class);

            mappedException = new JobManagerValidationException(validationErrorContent.getMessage(), httpResponseException);

        } catch (Exception e) {
            // could not correctly parse the error JSON returned by the server
            mappedException = new JobManagerClientException("Invalid arguments", e);
        }

        return mappedException;
    }

}

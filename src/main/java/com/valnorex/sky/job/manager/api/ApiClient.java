package com.valnorex.sky.job.manager.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.HttpBackOffIOExceptionHandler;
import com.google.api.client.http.HttpBackOffUnsuccessfulResponseHandler;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.apache.ApacheHttpTransport;
import com.google.api.client.util.ExponentialBackOff;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.slf4j.LoggerFactory;

/**
 * API client to manage http communication with backend.
 */
public class ApiClient {
  /**
   * Application log output goes here; HTTP wire logging uses the separate java.util.logging
   * HTTP_LOGGER below.
   */
  private static final org.slf4j.Logger LOGGER = LoggerFactory.getLogger(ApiClient.class);

  private final ObjectMapper objectMapper;
  private final HttpRequestFactory httpRequestFactory;
  private final String basePath;

  /**
   * Unknown JSON properties are ignored, so fields the server adds later do not break parsing.
   * Dates are written as RFC 3339 strings, not epoch numbers.
   */
  private static ObjectMapper createDefaultObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .setDateFormat(new RFC3339DateFormat());

    // Registration of Jodatime-module to enable Jodatime Dates/Times in jackson json
    // (de)serialization
    objectMapper.registerModule(new JodaModule());
    // Registration of Java8Time-module to enable LocalDate/LocalDateTime objects in jackson json
    // (de)serialization
    objectMapper.registerModule(new JavaTimeModule());

    return objectMapper;
  }

  /**
   * Creates an instance of ApiClient with default configuration:
   * Uses {@link ApacheHttpTransport}, {@link RFC3339DateFormat}, no {@link HttpRequestInitializer} configured
   * and http logging set to OFF.
   *
   */
  public ApiClient() {
    // All nulls select the defaults: DEFAULT_BASEPATH, a new ApacheHttpTransport, the default
    // mapper, and no extra request initializer.
    this(null, null, null, null, false);
  }

  public ApiClient(String basePath, HttpTransport httpTransport, HttpRequestInitializer initializer,
                   ObjectMapper objectMapper, boolean verbose) {
    if (basePath == null) {
      basePath = DEFAULT_BASEPATH;
    } else if (basePath.endsWith("/")) {
      // Strip trailing slash to make sure that requests from this class don't contain double slash.
      basePath = basePath.substring(0, basePath.length() - 1);
    }

    this.basePath = basePath;

    if (httpTransport == null) {
      httpTransport = new ApacheHttpTransport();
    }
    // Every request built by this factory gets the retry handlers, because the caller's
    // initializer is wrapped rather than used directly.
    this.httpRequestFactory = httpTransport.createRequestFactory(new BackOffInitializer(initializer));

    if (objectMapper == null) {
      objectMapper = createDefaultObjectMapper();
    }
    this.objectMapper = objectMapper;

    // HTTP_LOGGER is a static JVM-wide logger. The most recently constructed ApiClient sets wire
    // logging for all clients.
    if (verbose) {
      HTTP_LOGGER.setLevel(Level.INFO);
    } else {
      HTTP_LOGGER.setLevel(Level.OFF);
    }
  }

  public HttpRequestFactory getHttpRequestFactory() {
    return httpRequestFactory;
  }

  public String getBasePath() {
    return basePath;
  }

  public ObjectMapper getObjectMapper() {
    return objectMapper;
  }

  /**
   * Construct HTTP content for posting http requests body.
   */
  final class JacksonJsonHttpContent extends AbstractHttpContent {
    private final Object data;

    public JacksonJsonHttpContent(Object data) {
      super("application/json; charset=UTF-8");
      this.data = data;
    }

    public void writeTo(OutputStream out) throws IOException {
      // The body is serialized when it is written, not when it is constructed. A retried request
      // serializes the same object again.
      objectMapper.writeValue(out, data);
    }
  }

  private static final int CLT_DEFAULT_REQUEST_RETRY_MAX_MILLIS = 60 * 1000;

  public static final String PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS = "clt.request.retry.max.millis";

  /**
   * Setup for exponential backoff strategy for retrying failed requests.
   * 
   * <p>
   * The maximum elapsed time for retrying is defined by cltRetryMaxMillis, configured from system
   * property PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS.
   * 
   * <p>
   * Retries start after 200ms and each following interval grows by a factor of 1.5, randomized by
   * +/-10%, with a single interval capped at 10 seconds.
   * 
   * <p>
   * By default, failed requests are retried for 1 minute (60 seconds).
   */
  static class BackOffInitializer implements HttpRequestInitializer {

    /**
     * The property is read once per BackOffInitializer, so once per ApiClient. Later changes only
     * affect clients built afterwards. An empty value, a non-number, a leading "-", zero or a number
     * above Integer.MAX_VALUE all fall back to the 60 s default.
     */
    private static int getRetryMaxMillis() {
      final String systemProperty = System.getProperty(PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS);

      if (systemProperty == null || systemProperty.isEmpty()) {
        return CLT_DEFAULT_REQUEST_RETRY_MAX_MILLIS;
      }

      try {
        final int retryLimitMillis = Integer.parseUnsignedInt(systemProperty);
        if (retryLimitMillis <= 0) {
          // zero, or above Integer.MAX_VALUE, which parseUnsignedInt wraps to a negative int
          throw new NumberFormatException("not a positive int");
        }
        LOGGER.info("Using system property custom request retry limit : " + retryLimitMillis);
        return retryLimitMillis;
      } catch (final NumberFormatException e) {
        LOGGER.error("Error parsing system property " + PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS + ": "
                + systemProperty);
        return CLT_DEFAULT_REQUEST_RETRY_MAX_MILLIS;
      }
    }

    /**
     * These codes fail at once. Any other unsuccessful status, such as 403 or 503, is retried
     * until the time budget runs out.
     */
    private static final Collection<Integer> NOT_RETRIED_STATUSCODES = Arrays.asList(401, 400, 404, 500);
    private final HttpRequestInitializer other;
    private final int cltRetryMaxMillis;

    /**
     * Constructor with wrapping of an HttpRequestInitializer.
     *
     * @param other
     *          The wrapped HttpRequestInitializer instance.
     */
    public BackOffInitializer(HttpRequestInitializer other) {
      this.other = other;
      cltRetryMaxMillis = getRetryMaxMillis();
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
      // other is null when the ApiClient was built without an initializer.
      if (other != null) {
        other.initialize(request);
      }
      // This runs after the caller's initializer, so these handlers replace any the caller set on
      // the request.
      addBackOffStrategy(request);
    }

    /**
     * Add BackOff-strategy to the request.
     *
     */
    private void addBackOffStrategy(HttpRequest request) {
      // Each request gets a fresh strategy, so budgets never carry over between requests. Within
      // one request, both handlers share it, and I/O failures and retryable statuses draw on the
      // same elapsed-time budget.
      ExponentialBackOff backOffStrategy = createExponentialBackOffStrategy();

      HttpBackOffUnsuccessfulResponseHandler unsuccessfulResponseHandler = new HttpBackOffUnsuccessfulResponseHandler(
              backOffStrategy);
      unsuccessfulResponseHandler.setBackOffRequired(new HttpBackOffUnsuccessfulResponseHandler.BackOffRequired() {
        @Override
        public boolean isRequired(HttpResponse response) {
          int sc = response.getStatusCode();
          if (NOT_RETRIED_STATUSCODES.contains(sc)) {
            return false;
          }
          // retry for all other status codes
          return true;
        }
      });
      request.setUnsuccessfulResponseHandler(unsuccessfulResponseHandler);
      // also retry when the request fails with an I/O error
      request.setIOExceptionHandler(new HttpBackOffIOExceptionHandler(backOffStrategy));
    }

    /**
     * Creates an exponential BackOff-strategy to retry.
     *
     */
    private ExponentialBackOff createExponentialBackOffStrategy() {
      // Nominal intervals are 200, 300, 450, 675 ms and so on, each ±10%. The tenth is about 7.7 s
      // and the eleventh is capped at 10 s. The first ten waits add up to about 22.7 s, then waits
      // stay near 10 s until cltRetryMaxMillis has elapsed.
      return new ExponentialBackOff.Builder().setMaxElapsedTimeMillis(cltRetryMaxMillis)
              .setInitialIntervalMillis(200).setMaxIntervalMillis(10000).setMultiplier(1.5).setRandomizationFactor(0.1)
              .build();
    }
  }

  private static final String DEFAULT_BASEPATH = "https://localhost:8210";

  /**
   * The Google HTTP client logs requests and responses through the logger named after
   * HttpTransport.
   */
  private static final Logger HTTP_LOGGER = Logger.getLogger(HttpTransport.class.getName());
}

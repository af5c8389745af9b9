/*
 * Checks how JobManagerClient turns HTTP failures into its exception types and which statuses it
 * retries, using getSigningPolicy as the probe call. Each test starts a JDK HttpServer on a free
 * loopback port and points a fresh client at it. The retry property is set for every test and
 * cleared afterwards. failureFor gives each status case a clean queue and request count.
 */
package com.valnorex.sky.job.manager.restclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.valnorex.sky.job.manager.api.ApiClient;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerClientException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerServiceUnavailable;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerUnauthorizedException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerUnknownResourceException;
import com.valnorex.sky.job.manager.restclient.errors.JobManagerValidationException;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Error mapping and retries, against a small server that answers the statuses it is given in turn,
 * the last one for every later request, with a body of "true" for 200.
 */
class JobManagerClientErrorsTest {

    /**
     * Filled by each test before its call. An empty deque would make peek return null and the int
     * unboxing in the handler fail, so at least one status must be queued.
     */
    final Deque<Integer> statuses = new ArrayDeque<>();
    /**
     * Counts requests that reach the server, which is how the tests tell a retried call from a
     * single one.
     */
    final AtomicInteger requests = new AtomicInteger();
    /**
     * Sent as the body of every non-200 answer. Tests change it to control what the client can
     * parse from a 400.
     */
    String errorBody = "";
    HttpServer server;
    JobManagerClient client;

    @BeforeEach
    void start() throws Exception {
        // Set before the client is built and cleared in stop, so the value applies only within
        // these tests.
        System.setProperty(ApiClient.PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS, "1500");
        // Port 0 lets the system choose a free port, which basePath reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            int status = statuses.size() > 1 ? statuses.poll() : statuses.peek();
            // Only 200 gets the body true, so a successful getSigningPolicy always returns true.
            byte[] body = (status == 200 ? "true" : errorBody).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The base path has no trailing slash, and the unknown-host and 500 messages quote it
        // exactly as given.
        client = new JobManagerClient(new ApiClient(basePath(), null, null, null, false));
    }

    @AfterEach
    void stop() {
        server.stop(0);
        System.clearProperty(ApiClient.PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS);
    }

    String basePath() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /**
     * Resets the queue to a single status, so every request, retried or not, gets that status. It
     * also zeroes the counter, so requests counts only this call.
     */
    JobManagerClientException failureFor(int status) {
        statuses.clear();
        statuses.add(status);
        requests.set(0);
        return assertThrows(JobManagerClientException.class, () -> client.getSigningPolicy());
    }

    @Test
    void mapsStatusesToExceptions() {
        // A JSON body with the service's error attributes; its message field becomes the exception
        // message.
        errorBody = "{\"status\":400,\"error\":\"Bad Request\",\"message\":\"Priority is unknown\",\"path\":\"/x\"}";
        JobManagerClientException invalid = failureFor(400);
        assertInstanceOf(JobManagerValidationException.class, invalid);
        assertEquals("Priority is unknown", invalid.getMessage());

        // A body that is not that JSON falls back to the fixed message Invalid arguments.
        errorBody = "<html>Bad Request</html>";
        assertEquals("Invalid arguments", failureFor(400).getMessage());

        // A 404 gives a fixed message, not one taken from the body, which is still the HTML text
        // at this point.
        JobManagerClientException unknown = failureFor(404);
        assertInstanceOf(JobManagerUnknownResourceException.class, unknown);
        assertEquals("Unknown id", unknown.getMessage());

        assertInstanceOf(JobManagerUnauthorizedException.class, failureFor(401));

        // A 500 gets a message naming the base path together with the status code and reason.
        assertEquals("HTTP error received from service address: " + basePath() + " (Error received: 500 Internal"
                + " Server Error)", failureFor(500).getMessage());
    }

    @Test
    void givesServiceUnavailableOnceRetriesAreSpent() {
        // A 503 is retried until the window set in start runs out, then surfaces as
        // JobManagerServiceUnavailable. More than one request proves that at least one retry
        // happened.
        assertInstanceOf(JobManagerServiceUnavailable.class, failureFor(503));
        assertTrue(requests.get() > 1, "503 is retried");
    }

    @Test
    void retriesOnlyRetryableStatuses() throws Exception {
        // One 503 and then 200 for every later request: the client retries once and succeeds, so
        // exactly two requests arrive.
        statuses.add(503);
        statuses.add(200);
        assertTrue(client.getSigningPolicy());
        assertEquals(2, requests.get());

        // Each of these statuses fails on the first answer without a retry.
        for (int status : new int[] {400, 401, 404, 500}) {
            failureFor(status);
            assertEquals(1, requests.get(), status + " is not retried");
        }
    }

    @Test
    void namesBasePathOfUnknownHost() {
        // Overrides the value from start for this client only; stop clears it afterwards.
        System.setProperty(ApiClient.PROPERTY_KEY_CLT_REQUEST_RETRY_MAX_MILLIS, "100");
        // Names under .invalid are reserved and never resolve, so the host lookup fails.
        JobManagerClient unreachable = new JobManagerClient(
                new ApiClient("http://no-such-host.invalid:8210", null, null, null, false));

        JobManagerClientException e = assertThrows(JobManagerClientException.class, unreachable::getSigningPolicy);

        // The message names the base path as given, and the cause is the original
        // UnknownHostException.
        assertEquals("Unknown host: http://no-such-host.invalid:8210", e.getMessage());
        assertInstanceOf(UnknownHostException.class, e.getCause());
    }

    @Test
    void refusesMalformedIdsWithoutRequest() {
        // Queued only so the handler would have a status to send if a request did arrive.
        statuses.add(200);
        // A well-formed UUID in upper case, which the client refuses, as it does a short dashed
        // string and a null.
        String upperCase = "0F1E2D3C-4B5A-6978-8796-A5B4C3D2E1F0";
        for (Executable call : new Executable[] {() -> client.findJob("0-0-0-0-0"),
                () -> client.cancelJob(upperCase), () -> client.findBatch(null)}) {
            JobManagerUnknownResourceException e = assertThrows(JobManagerUnknownResourceException.class, call);
            assertEquals("Invalid id format", e.getMessage());
        }
        // No request reached the server, because ids are checked before any call is made.
        assertEquals(0, requests.get());
    }
}

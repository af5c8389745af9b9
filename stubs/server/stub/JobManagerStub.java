// Stand-in of the Job Manager REST service, which runs workflows on cloud machines and can't be
// had here. It serves the paths that the client's API classes call, keeps jobs and batches in
// memory and computes every answer from what it was sent. The installed algorithms, the app
// configuration, the service information and the signing policy come from stubs/settings.json,
// and a local folder stands in for S3. Errors are answered with 400 or 404 only.
package stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class JobManagerStub {

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final String JOBS = "/v3/job-manager/jobs";
    private static final String BATCHES = "/v3/job-manager/batches";

    private final Map<String, ObjectNode> jobs = new LinkedHashMap<>();
    private final Map<String, ObjectNode> batches = new LinkedHashMap<>();
    private final JsonNode settings;
    private final Path s3Root;

    private JobManagerStub(JsonNode settings, Path s3Root) {
        this.settings = settings;
        this.s3Root = s3Root;
    }

    /** Arguments: the port (8210) and the folder that stands in for S3 (stubs/s3). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8210;
        Path s3Root = Paths.get(args.length > 1 ? args[1] : "stubs/s3");
        HttpServer server = start(port, Paths.get("stubs/settings.json"), s3Root);
        System.out.println("Job Manager stand-in on http://localhost:" + server.getAddress().getPort());
    }

    /** Serves on localhost; port 0 takes a free one. */
    public static HttpServer start(int port, Path settingsFile, Path s3Root) throws IOException {
        JobManagerStub stub = new JobManagerStub(MAPPER.readTree(settingsFile.toFile()), s3Root);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        Object answer;
        try {
            answer = answer(exchange.getRequestMethod(), path, exchange);
        } catch (Failure e) {
            status = e.status;
            answer = error(status, e.getMessage(), path);
        } catch (IOException e) {
            status = 400;
            answer = error(status, "Unreadable request body: " + e.getMessage(), path);
        }
        byte[] bytes = MAPPER.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String method, String path, HttpExchange exchange) throws IOException, Failure {
        String route = method + " " + path;
        switch (route) {
            case "GET /info":
                return settings.get("info");
            case "GET /v3/app/config":
                return settings.get("appConfiguration");
            case "GET /v3/job-manager/installedalgos":
                return settings.get("installedAlgos");
            case "GET /v3/job-manager/settings/signing-policy":
                return settings.get("signingPolicy");
            case "GET " + JOBS:
                return search(jobs, exchange.getRequestURI().getRawQuery());
            case "GET " + BATCHES:
                return search(batches, exchange.getRequestURI().getRawQuery());
            case "POST " + JOBS:
                return createJob(body(exchange));
            case "POST " + BATCHES:
                return createBatch(body(exchange));
            case "POST /v3/validation/validate-batch":
                return validation(batchProblem(body(exchange)));
            case "POST /v3/validation/validate-s3-access":
                return validateS3Access(body(exchange));
            default:
        }
        if (path.startsWith(JOBS + "/")) {
            ObjectNode job = find(jobs, path.substring(JOBS.length() + 1));
            if (method.equals("PUT")) {
                job.put("priority", required(body(exchange), "priority"));
            } else if (method.equals("DELETE")) {
                job.put("status", "CANCELLED");
            }
            return job;
        }
        if (path.startsWith(BATCHES + "/")) {
            ObjectNode batch = find(batches, path.substring(BATCHES.length() + 1));
            if (method.equals("DELETE")) {
                batch.put("status", "CANCELLED");
                for (ObjectNode job : jobs.values()) {
                    if (batch.get("id").equals(job.get("batchId"))) {
                        job.put("status", "CANCELLED");
                    }
                }
            }
            return batch;
        }
        throw new Failure(404, "No such path: " + route);
    }

    private static JsonNode body(HttpExchange exchange) throws IOException {
        return MAPPER.readTree(exchange.getRequestBody());
    }

    private static ObjectNode find(Map<String, ObjectNode> items, String id) throws Failure {
        ObjectNode item = items.get(id);
        if (item == null) {
            throw new Failure(404, "Unknown id: " + id);
        }
        return item;
    }

    private static String required(JsonNode node, String field) throws Failure {
        String value = node.path(field).asText(null);
        if (value == null || value.isEmpty()) {
            throw new Failure(400, "Missing required field: " + field);
        }
        return value;
    }

    private ObjectNode createJob(JsonNode request) throws Failure {
        String name = required(request, "jobName");
        JsonNode definition = request.path("jobDefinition");
        required(definition, "workflowUrl");
        String resultUrl = required(definition, "destinationUrl");
        return addJob(name, request.path("jobTag").asText(null), request.path("jobPriority").asText("MEDIUM"),
                resultUrl, null);
    }

    private ObjectNode addJob(String name, String tag, String priority, String resultUrl, String batchId) {
        ObjectNode job = MAPPER.createObjectNode();
        job.put("id", UUID.randomUUID().toString());
        job.put("name", name);
        job.put("tag", tag);
        job.put("status", "WAITING");
        job.put("priority", priority);
        job.put("resultUrl", resultUrl);
        job.put("batchId", batchId);
        job.put("archived", false);
        jobs.put(job.get("id").asText(), job);
        return job;
    }

    private ObjectNode createBatch(JsonNode request) throws Failure {
        String problem = batchProblem(request);
        if (problem != null) {
            throw new Failure(400, problem);
        }
        ObjectNode batch = MAPPER.createObjectNode();
        batch.put("id", UUID.randomUUID().toString());
        batch.put("name", request.get("batchName").asText());
        batch.put("tag", request.path("tag").asText(null));
        batch.put("status", "WAITING");
        batches.put(batch.get("id").asText(), batch);
        for (JsonNode job : request.get("jobs")) {
            addJob(job.get("jobName").asText(), job.path("jobTag").asText(batch.get("tag").asText(null)),
                    request.path("batchPriority").asText("MEDIUM"), request.get("destinationUrl").asText(),
                    batch.get("id").asText());
        }
        return batch;
    }

    /** The reason a batch is refused, or null: the fields BatchSubmitRequest marks required, and jobs. */
    private static String batchProblem(JsonNode request) {
        for (String field : new String[] {"batchTemplateVersion", "batchName", "batchDescription",
                "failureStrategy", "destinationUrl"}) {
            if (request.path(field).asText("").isEmpty()) {
                return "Missing required field: " + field;
            }
        }
        if (request.path("jobs").size() == 0) {
            return "A batch needs at least one job";
        }
        for (Iterator<Map.Entry<String, JsonNode>> it = request.get("jobs").fields(); it.hasNext();) {
            Map.Entry<String, JsonNode> job = it.next();
            if (job.getValue().path("jobName").asText("").isEmpty()) {
                return "Job " + job.getKey() + " has no jobName";
            }
            if (job.getValue().path("jobDefinition").path("workflowUrl").asText("").isEmpty()) {
                return "Job " + job.getKey() + " has no workflowUrl";
            }
        }
        return null;
    }

    private ObjectNode validateS3Access(JsonNode request) throws Failure {
        String bucket = required(request, "bucket");
        String key = required(request, "key");
        boolean exists = Files.exists(s3Root.resolve(bucket).resolve(key));
        return validation(exists ? null : "No such object: s3://" + bucket + "/" + key);
    }

    private static ObjectNode validation(String reason) {
        ObjectNode result = MAPPER.createObjectNode();
        result.put("valid", reason == null);
        result.put("reason", reason);
        return result;
    }

    /** The items whose fields equal each filter given (names match case-insensitively), then offset and limit. */
    private static ArrayNode search(Map<String, ObjectNode> items, String rawQuery) {
        Map<String, String> filters = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            filters.put(decode(keyValue[0]), keyValue.length > 1 ? decode(keyValue[1]) : "");
        }
        int offset = Integer.parseInt(filters.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(filters.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        filters.remove("offset");
        filters.remove("limit");
        ArrayNode found = MAPPER.createArrayNode();
        for (ObjectNode item : items.values()) {
            if (matches(item, filters) && offset-- <= 0 && found.size() < limit) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean matches(ObjectNode item, Map<String, String> filters) {
        for (Map.Entry<String, String> filter : filters.entrySet()) {
            JsonNode value = null;
            for (Iterator<String> names = item.fieldNames(); names.hasNext();) {
                String name = names.next();
                if (name.equalsIgnoreCase(filter.getKey())) {
                    value = item.get(name);
                }
            }
            if (value == null || !filter.getValue().equals(value.asText())) {
                return false;
            }
        }
        return true;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static ObjectNode error(int status, String message, String path) {
        ObjectNode error = MAPPER.createObjectNode();
        error.put("timestamp", Instant.now().toString());
        error.put("status", status);
        error.put("error", status == 404 ? "Not Found" : "Bad Request");
        error.put("message", message);
        error.put("path", path);
        return error;
    }
}

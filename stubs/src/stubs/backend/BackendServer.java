// Stands in for the app's backend service (the platform API of syncup.api.SyncUpApi / syncup.TrackerApi and the sign-in service), on this machine's loopback.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working backend: state in memory, every answer computed from the requests it got.
 * Paths, methods and JSON names follow the app's Retrofit interfaces and models.
 * Start: {@code java -cp "target/classes:$(cat target/classpath.txt)" stubs.backend.BackendServer 8089}.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    /** One request as the handlers see it. */
    static final class Call {
        final String method, path, contentType, authorization;
        final Map<String, String> vars = new HashMap<>();
        final Map<String, String> query;
        final byte[] body;
        final String baseUrl;
        String userId;

        Call(String method, String path, String contentType, String authorization, Map<String, String> query, byte[] body, String baseUrl) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.authorization = authorization;
            this.query = query;
            this.body = body;
            this.baseUrl = baseUrl;
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject json() {
            return Json.object(body);
        }

        JsonElement tree() {
            return Json.parse(body);
        }

        /** Fields of an application/x-www-form-urlencoded body (or a JSON object body). */
        Map<String, String> form() {
            if (contentType != null && contentType.contains("json")) {
                Map<String, String> out = new HashMap<>();
                json().entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString()); });
                return out;
            }
            return decodeQuery(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A raw answer (non-JSON, or JSON with a status other than 200). */
    record Reply(int status, String contentType, byte[] body) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json; charset=utf-8", Json.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        /** Returns a JsonElement (200), a Reply, or null (204, no body). */
        Object handle(Call c);
    }

    private record Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) {}

    private static BackendServer running;

    final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        IdentityRoutes.register(this);
        WebLoginRoutes.register(this);
        ProfileRoutes.register(this);
        TrackerRoutes.register(this);
        AccountRoutes.register(this);
        BasRoutes.register(this);
    }

    /** Starts a fresh server (empty state but the demo account) on 127.0.0.1:port; port 0 picks a free one. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        running = new BackendServer(port);
        running.http.start();
        return running.http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** Sets the newest and the oldest supported app version that the running server's version check answers with, as a release does. */
    public static synchronized void appVersions(String latest, String minimum) {
        synchronized (running.store) {
            running.store.latestAppVersion = latest;
            running.store.minimumAppVersion = minimum;
        }
    }

    /** The base URL the app's Retrofit services use when pointed at the running server. */
    public static synchronized String baseUrl() {
        return running == null ? null : "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int bound = start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + bound + "/ (demo account "
            + Store.DEMO_EMAIL + " / " + Store.DEMO_PASSWORD + ")");
    }

    /** Registers a route; a template such as "syncup/v1/things/{thing-id}" matches one path segment per {name}. */
    void route(String method, String template, boolean open, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template);
        StringBuilder regex = new StringBuilder("^/");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last))).append("/?$");
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, open, handler));
    }

    void route(String method, String template, Handler handler) {
        route(method, template, false, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String requestId = UUID.randomUUID().toString();
        String rawPath = ex.getRequestURI().getRawPath();
        Reply reply;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            Call call = new Call(ex.getRequestMethod().toUpperCase(), rawPath, ex.getRequestHeaders().getFirst("Content-Type"),
                ex.getRequestHeaders().getFirst("Authorization"), decodeQuery(ex.getRequestURI().getRawQuery()), body,
                "http://" + (host == null ? "127.0.0.1" : host) + "/");
            reply = dispatch(call);
        } catch (ApiError e) {
            reply = Reply.json(e.status, errorBody(e, rawPath, requestId));
        } catch (RuntimeException e) {
            reply = Reply.json(500, errorBody(new ApiError(500, 0, String.valueOf(e)), rawPath, requestId));
        }
        ex.getResponseHeaders().set("x-request-id", requestId);
        if (reply.body() == null || reply.body().length == 0) {
            ex.sendResponseHeaders(reply.status() == 200 ? 204 : reply.status(), -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    private Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(call.method)) continue;
            for (int i = 0; i < r.names.size(); i++) call.vars.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            synchronized (store) {
                if (!r.open) call.userId = authenticate(call.authorization);
                Object out = r.handler.handle(call);
                if (out == null) return new Reply(204, null, null);
                if (out instanceof Reply reply) return reply;
                return Reply.json(200, (JsonElement) out);
            }
        }
        if (pathKnown) throw new ApiError(405, 0, call.method + " is not served on " + call.path);
        throw new ApiError(404, 0, "No endpoint " + call.method + " " + call.path);
    }

    /** The user of a valid platform access token; refuses a missing or bad one (401, authentication codes 17907/17906). */
    private String authenticate(String authorization) {
        if (authorization == null || authorization.isBlank()) throw new ApiError(401, 17907, "Authorization header missing");
        String user = store.verify(authorization, "access");
        if (user == null) throw new ApiError(401, 17906, "Access token invalid, expired or revoked");
        return user;
    }

    /** The error body the app's PlatformError / ErrorResponse read. */
    static JsonObject errorBody(ApiError e, String path, String requestId) {
        JsonObject o = Json.of("timestamp", Json.now(), "path", path, "status", e.status, "error", reason(e.status),
            "message", e.getMessage(), "requestId", requestId, "exception", null, "trace", null,
            "error_description", e.getMessage());
        o.add("errorCodes", Json.GSON.toJsonTree(List.of(Map.of("code", e.code))));
        o.add("additionalInformation", new JsonObject());
        if (e.errorCode != null) o.addProperty("error_code", e.errorCode);
        return o;
    }

    private static String reason(int status) {
        return switch (status) {
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 403 -> "Forbidden";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            case 409 -> "Conflict";
            case 410 -> "Gone";
            default -> status >= 500 ? "Internal Server Error" : "Error";
        };
    }

    static Map<String, String> decodeQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(k, v);
        }
        return out;
    }
}

// Stand-in for the app's back end (API, SSO, oil market, news/theme), which can't be had here: a
// small HTTP server on 127.0.0.1 over an in-memory Store seeded from the data files beside
// it. Each base URL of the app maps to a path prefix of this server (see WebUrls): the API under
// /app/api/, SSO under /sso/, the news site under /news/, the old oil base under /oil/. Replies use
// the envelope that the app parses: {"code", "message", "data"}; success is 10000 on the API and 0
// on SSO; a missing or unknown token on a call that needs one is 402 / 401.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** One endpoint: reads the request, answers the envelope's data or throws {@link Failure}. */
    public interface Endpoint {
        Object handle(Request request) throws Failure;
    }

    /** A refusal with the envelope's code and message. */
    public static class Failure extends Exception {
        final int code;
        final Object data;

        public Failure(int code, String message) {
            this(code, message, null);
        }

        /** A refusal that still hands data to the app (e.g. 22222 with the URL to open). */
        public Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A reply sent as it is, not in the envelope (an image, a page, a file). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The parameters of a call: query string, form body and JSON body merged, and the token. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject json = new JsonObject();
        /** The body as it came (e.g. a multipart upload). */
        public byte[] body = new byte[0];
        public final String token;
        /** What follows the registered prefix, for an endpoint registered under a path ending in "/". */
        public String rest;

        Request(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String param(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? null
                    : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    public final Store store;
    /** The paths asked for, in order (what a run or a test can check the app called). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public StubServer(Store store) {
        this.store = store;
        Endpoints.register(this);
    }

    /**
     * Registers an endpoint under its full path on this server, e.g. "/app/api/v1/dict"; a path
     * that ends in "/" also takes every longer path under it (an id, a file name: see
     * {@link Request#rest}) that no exact path takes.
     */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(path);
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestHeaders().getFirst("app_token"));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = readAll(exchange.getRequestBody());
        String body = new String(request.body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                request.json = element.getAsJsonObject();
            }
        } else if (type != null && type.contains("form") && !type.contains("multipart")) {
            parseForm(body, request.params);
        }
        int success = path.startsWith("/sso/") ? 0 : 10000;
        Map<String, Object> envelope = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(path);
        for (String prefix = path; endpoint == null && prefix.lastIndexOf('/', prefix.length() - 2) > 0; ) {
            prefix = prefix.substring(0, prefix.lastIndexOf('/', prefix.length() - 2) + 1);
            endpoint = endpoints.get(prefix);
            request.rest = endpoint == null ? null : path.substring(prefix.length());
        }
        int status = 200;
        if (endpoint == null) {
            status = 404;
            envelope.put("code", 404);
            envelope.put("message", "no such endpoint: " + path);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = endpoint.handle(request);
                }
                if (data instanceof Raw) {
                    send(exchange, 200, ((Raw) data).type, ((Raw) data).bytes);
                    return;
                }
                envelope.put("code", success);
                envelope.put("message", "success");
                envelope.put("data", data);
            } catch (Failure failure) {
                envelope.put("code", failure.code);
                envelope.put("message", failure.getMessage());
                envelope.put("data", failure.data);
            }
        }
        send(exchange, status, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Runs the server on the given port (default 8765) until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StubServer server = new StubServer(Store.load()).start(port);
        System.out.println("stub server on " + server.baseUrl());
    }
}

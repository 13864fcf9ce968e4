/*
 * Stand-in for the remote JSON server that the app calls (shared/SERVER.md), which cannot be had
 * here: a small HTTP server on 127.0.0.1 that answers the app's calls from its own data files
 * (stubs/server/data/*.json, loaded at start) and from what the app posts to it. Not part of the
 * app; the tests start it, and so does `mvn exec:java` (see README).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** One call: the path's {names}, the query, and the body (JSON or a form). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> form = new HashMap<>();
        public JsonObject json = new JsonObject();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A field of the JSON body or of the form, or "" when absent. */
        public String field(String name) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
            return form.getOrDefault(name, "");
        }

        public String param(String name) {
            return params.getOrDefault(name, "");
        }
    }

    /** Answers a call: a String goes out as it is, a byte[] as a file, anything else as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    private static StubServer running;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final File dataDir;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        reset();
        // each area of the app adds its calls here
        LoginRoutes.register(this);
        ProjectRoutes.register(this);
        OptionRoutes.register(this);
        ReportRoutes.register(this);
        JalRoutes.register(this);
        SchemeRoutes.register(this);
    }

    /** Starts the stand-in once on that port (the tests call this before each class). */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port, new File(System.getProperty("stub.data", "stubs/server/data")));
            running.http.start();
        }
        return running;
    }

    /** Starts it from the URL the tests give the app (system property schememonitor.server). */
    public static StubServer startForTests() throws IOException {
        String url = System.getProperty("schememonitor.server", "http://127.0.0.1:8080");
        return start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port);
        System.out.println("stand-in server at " + running.address());
    }

    /** "http://127.0.0.1:PORT", with no trailing slash: what the app's base URLs are set to. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Reloads every table from the data files, dropping what the app posted. */
    public synchronized void reset() throws IOException {
        tables.clear();
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data files in " + dataDir.getAbsolutePath());
        }
        for (File file : files) {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : data.entrySet()) {
                tables.put(table.getKey(), table.getValue().getAsJsonArray());
            }
        }
    }

    /** A table of the data (its rows are live: changes stay until reset). */
    public synchronized JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** The rows of a table whose field equals value (compared as text). */
    public synchronized JsonArray rows(String table, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && !cell.isJsonNull() && cell.getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject row(String table, String field, String value) {
        JsonArray found = rows(table, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        byte[] file = null;
        try {
            Request request = parse(exchange);
            Handler handler = match(request);
            if (handler == null) {
                status = 404;
                body = "{\"Message\":\"No HTTP resource was found that matches the request URI\"}";
            } else {
                Object answer;
                synchronized (this) {
                    answer = handler.handle(request);
                }
                if (answer instanceof byte[]) {
                    file = (byte[]) answer;
                }
                body = answer instanceof String ? (String) answer : new Gson().toJson(answer);
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"Message\":\"" + e + "\"}";
        }
        byte[] bytes = file != null ? file : body.getBytes(StandardCharsets.UTF_8);
        String type = file != null ? "application/octet-stream" : body.startsWith("<") ? "text/html" : "application/json";
        exchange.getResponseHeaders().set("Content-Type", type + (file != null ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            decodeForm(query, request.params);
        }
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(text, request.form);
        } else if (text.startsWith("{")) {
            request.json = JsonParser.parseString(text).getAsJsonObject();
        }
        return request;
    }

    private static void decodeForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private Handler match(Request request) {
        String[] parts = request.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(request.method) || route.parts.length != parts.length) {
                continue;
            }
            Map<String, String> found = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                String want = route.parts[i];
                if (want.startsWith("{") && want.endsWith("}")) {
                    found.put(want.substring(1, want.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    same = want.equalsIgnoreCase(parts[i]);
                }
            }
            if (same) {
                request.params.putAll(found);
                return route.handler;
            }
        }
        return null;
    }
}

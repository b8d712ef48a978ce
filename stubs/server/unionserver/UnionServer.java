/*
 * Stand-in of the app's backend server (the real one cannot be had). A small HTTP server on the
 * JDK's com.sun.net.httpserver that answers the app's API paths with the envelope the app reads,
 * {"code": 200, "msg": ..., "result": ...}, computing each answer from its in-memory state and the
 * request. The state is seeded from the JSON files beside these classes. Paths under /standin/
 * do what the app has no screen for (there is no SMS, no administrator); tests and tries use them.
 *
 * Run on its own: see README.md. Each area of the API is one class that registers its paths.
 */
package unionserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class UnionServer {

    /** The port the app's default base URL names (data.net.ApiService). */
    public static final int DEFAULT_PORT = 18080;

    static final int SUCCESS = 200;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Route {
        Object handle(Params params, HttpExchange exchange) throws ApiError;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Uploaded files, served back under /files/. */
    final Map<String, byte[]> files = new HashMap<>();

    final Accounts accounts;
    final Notices notices;
    final Schemes schemes;
    final Grades grades;

    private UnionServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        notices = new Notices(this);
        schemes = new Schemes(this);
        grades = new Grades(this);
        route("/standin/reset", (p, e) -> {
            reset();
            return true;
        });
        reset();
    }

    public static UnionServer start(int port) throws IOException {
        UnionServer server = new UnionServer(port);
        server.http.start();
        return server;
    }

    /** The port it listens on (a free one when started on port 0). */
    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seeded state. */
    public synchronized void reset() {
        files.clear();
        accounts.reset();
        notices.reset();
        schemes.reset();
        grades.reset();
    }

    /** How many applications the student has made. */
    int applicationCount(int stuID) {
        return schemes.applicationsOf(stuID).size();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    static <T> T seed(String name, Class<T> type) {
        try (Reader reader = new InputStreamReader(
                UnionServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("seed " + name, e);
        }
    }

    /** The address the client used to reach this server, for the URLs handed back to it. */
    static String baseUrl(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/files/".length()));
            }
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Params params = Params.parse(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
            Route route = routes.get(path);
            if (route == null) {
                throw new ApiError(404, "服务器没有这个接口：" + path);
            }
            Object result;
            synchronized (this) {
                result = route.handle(params, exchange);
            }
            envelope.addProperty("code", SUCCESS);
            envelope.addProperty("msg", "成功");
            envelope.add("result", GSON.toJsonTree(result));
        } catch (ApiError error) {
            envelope.addProperty("code", error.code);
            envelope.addProperty("msg", error.getMessage());
            envelope.add("result", null);
        } catch (RuntimeException error) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误：" + error);
            envelope.add("result", null);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("stand-in server on http://localhost:" + port + "/");
    }
}

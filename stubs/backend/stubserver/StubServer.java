// Stand-in for the company's REST backend: a JDK HttpServer on 127.0.0.1 serving the login API
// (POST /olympus/login) and the warehouse API (/warehouse/<endpoint>), answered by Warehouse.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    private static final Gson GSON = new Gson();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        Warehouse warehouse = new Warehouse(Paths.get("stubs/backend/seed.json"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", exchange -> serve(warehouse, exchange));
        http.start();
    }

    /** A fresh state from the seed, on a free loopback port, started. */
    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private static void serve(Warehouse warehouse, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String api = path.equals("/olympus/login") ? "login"
                : path.startsWith("/warehouse/") && !path.equals("/warehouse/login") ? path.substring("/warehouse/".length()) : "";
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        boolean post = exchange.getRequestMethod().equals("POST");
        if (post) parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Map<String, Object> answer = post == Warehouse.POST.contains(api) ? warehouse.handle(api, params) : null;
        byte[] body = (answer == null ? "{\"success\":false,\"message\":\"Not found\"}" : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Adds the pairs of a query string or form-urlencoded body. */
    private static void parse(String pairs, Map<String, String> into) {
        if (pairs == null || pairs.isEmpty()) return;
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}

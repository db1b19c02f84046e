// Stand-in for the community server the app talks to (its API under api/<name>.php), which can't be had:
// a small HTTP server on 127.0.0.1 that does each endpoint's work in memory, from the seed files in
// stubs/community/server/seed/ (one JSON file per kind of record). Each area's endpoints are a class of
// their own, listed in Areas.
package community.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class CommunityServer {

    /** Where the seed files are unless a start names another folder. */
    public static final String SEED_DIR = "stubs/community/server/seed";

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Store store;

    private CommunityServer(int port, File seedDir) throws IOException {
        store = new Store(seedDir);
        for (Area area : Areas.all()) {
            area.register(endpoints);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // images: the posts' images
        http.createContext("/img/", ImageFiles::serve);
    }

    /** Starts on the port (0: a free one) with the seed files of the folder. */
    public static CommunityServer start(int port, File seedDir) throws IOException {
        CommunityServer server = new CommunityServer(port, seedDir);
        server.http.start();
        return server;
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String text;
        byte[] image = null;
        try {
            String path = exchange.getRequestURI().getPath();
            Endpoint endpoint = path.startsWith("/api/") ? endpoints.get(path.substring(5)) : null;
            if (endpoint == null) {
                throw new Status(404);
            }
            Call call = new Call(store, exchange, readAll(exchange.getRequestBody()));
            Object answer = endpoint.answer(call);
            image = answer instanceof byte[] ? (byte[]) answer : null;
            // images: the seed's addresses on this server (http://127.0.0.1/...) name its port
            text = Json.GSON.toJson(answer).replace("http://127.0.0.1/", url());
            if (call.newSession != null) {
                exchange.getResponseHeaders().add("Set-Cookie", "session=" + call.newSession + "; Path=/");
            }
        } catch (Status status) {
            code = status.code;
            text = "";
        } catch (Exception e) {
            code = 500;
            text = String.valueOf(e);
        }
        byte[] body = image != null ? image : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", image != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server alone: [port] [seed folder]; prints its URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File seed = new File(args.length > 1 ? args[1] : SEED_DIR);
        System.out.println(start(port, seed).url());
    }
}

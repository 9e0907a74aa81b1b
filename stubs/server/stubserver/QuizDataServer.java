// Stand-in for the quiz's data server and the Tumblr API, which can't be had here: a small HTTP
// server on this machine's loopback that serves the files of stubs/server/data (list.json,
// facts.json, categories.json, ads.json, release/<name>.cdb and the images the screens load) and
// the Tumblr posts endpoint, paged by offset. The app is pointed at it by the system property
// quiz.server (see network/ServerUrl.kt).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuizDataServer {
    /** Posts in one page of the Tumblr endpoint. */
    static final int PAGE_SIZE = 6;

    private final HttpServer server;
    private final Path data;
    /** The paths asked for, in order (tests read it to see what the app downloaded). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private QuizDataServer(HttpServer server, Path data) {
        this.server = server;
        this.data = data;
    }

    /** Starts serving dataDir on the loopback address; port 0 takes a free port. */
    public static QuizDataServer start(Path dataDir, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        QuizDataServer s = new QuizDataServer(http, dataDir);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    /** The data folder beside this file, from the project's root. */
    public static Path defaultData() {
        return Paths.get("stubs", "server", "data").toAbsolutePath();
    }

    /** The base URL to give the app as quiz.server. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        requests.add(path);
        byte[] body;
        String type;
        if (path.startsWith("/v2/blog/") && path.endsWith("/posts")) {
            body = posts(path, query(uri.getRawQuery())).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else {
            Path file = data.resolve(path.substring(1)).normalize();
            if (!file.startsWith(data) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file);
            type = path.endsWith(".png") ? "image/png" : "application/json";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One page of data/tumblr/posts.json in the Tumblr response shape, photo urls made absolute. */
    private String posts(String path, Map<String, String> query) throws IOException {
        JsonArray all = new Gson().fromJson(Files.readString(data.resolve("tumblr/posts.json")), JsonArray.class);
        // Only offset is read. Tumblr's limit and api_key are ignored, and a page holds PAGE_SIZE
        // posts, not Tumblr's default of 20.
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE_SIZE); i++) {
            JsonObject post = all.get(i).getAsJsonObject().deepCopy();
            if (post.has("photos")) {
                for (var photo : post.getAsJsonArray("photos")) {
                    JsonObject size = photo.getAsJsonObject().getAsJsonObject("original_size");
                    size.addProperty("url", url() + size.get("url").getAsString());
                }
            }
            page.add(post);
        }
        // Tumblr also returns blog and total_posts in the response, and a msg in meta. Here only
        // posts are sent, plus _links while more remain.
        JsonObject response = new JsonObject();
        response.add("posts", page);
        int next = offset + PAGE_SIZE;
        if (next < all.size()) {
            JsonObject params = new JsonObject();
            params.addProperty("offset", String.valueOf(next));
            params.addProperty("page_number", "p" + (next / PAGE_SIZE + 1));
            JsonObject link = new JsonObject();
            link.addProperty("href", path + "?offset=" + next);
            link.add("query_params", params);
            JsonObject links = new JsonObject();
            links.add("next", link);
            response.add("_links", links);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("status", 200);
        JsonObject root = new JsonObject();
        root.add("meta", meta);
        root.add("response", response);
        return root.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    /** Serves the data folder on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        QuizDataServer s = start(defaultData(), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving " + s.data + " at " + s.url());
    }
}

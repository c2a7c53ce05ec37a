package youtube.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the YouTube web APIs that the app calls (servers that can't be reached here): a
 * small HTTP server on this machine's loopback over a JSON catalogue, an array of videos with id,
 * title, description, channelId, channelTitle, publishedAt and duration (seconds). It answers
 * - .../search (Data API v3): the videos whose title or description holds q, ignoring case, at
 *   most maxResults (5 when not given), as {items:[{id:{videoId}, snippet:{...}}]};
 * - /feeds/api/videos (the GData feed): those videos from start-index (1-based), at most
 *   max-results, as {data:{items:[{id, title, duration, thumbnail:{hqDefault}}]}};
 * - any path ending in .png, such as the thumbnails it names: the placeholder image.
 * Requests in proxy form (an absolute URL) are answered alike, so that the JVM's http.proxyHost and
 * http.proxyPort can carry a literal URL of those servers here.
 */
public final class YouTubeStubServer {
    private final HttpServer server;
    private final JSONArray catalogue;
    private final byte[] placeholder;

    public YouTubeStubServer(File catalogue, File placeholder) throws IOException, JSONException {
        this.catalogue = new JSONArray(new String(Files.readAllBytes(catalogue.toPath()), StandardCharsets.UTF_8));
        this.placeholder = Files.readAllBytes(placeholder.toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = parseQuery(uri.getRawQuery());
        byte[] body = new byte[0];
        String type = "application/json";
        int status = 200;
        try {
            if (path.endsWith("/search")) {
                body = search(query).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/feeds/api/videos")) {
                body = feed(query).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".png")) {
                body = placeholder;
                type = "image/png";
            } else {
                status = 404;
            }
        } catch (JSONException | NumberFormatException e) {
            status = 400;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject search(Map<String, String> query) throws JSONException {
        List<JSONObject> found = matching(query.get("q"));
        int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
        JSONArray items = new JSONArray();
        for (JSONObject video : found.subList(0, Math.min(max, found.size()))) {
            JSONObject snippet = new JSONObject()
                    .put("title", video.getString("title"))
                    .put("description", video.getString("description"))
                    .put("thumbnails", new JSONObject().put("high", new JSONObject().put("url", thumbnail(video))))
                    .put("channelId", video.getString("channelId"))
                    .put("channelTitle", video.getString("channelTitle"))
                    .put("publishedAt", video.getString("publishedAt"));
            items.put(new JSONObject().put("id", new JSONObject().put("videoId", video.getString("id"))).put("snippet", snippet));
        }
        return new JSONObject().put("items", items);
    }

    private JSONObject feed(Map<String, String> query) throws JSONException {
        List<JSONObject> found = matching(query.get("q"));
        int start = Math.max(1, Integer.parseInt(query.getOrDefault("start-index", "1")));
        int max = Integer.parseInt(query.getOrDefault("max-results", "25"));
        JSONArray items = new JSONArray();
        for (int i = start - 1; i < Math.min(found.size(), start - 1 + max); i++) {
            JSONObject video = found.get(i);
            items.put(new JSONObject()
                    .put("id", video.getString("id"))
                    .put("title", video.getString("title"))
                    .put("duration", video.getInt("duration"))
                    .put("thumbnail", new JSONObject().put("hqDefault", thumbnail(video))));
        }
        return new JSONObject().put("data", new JSONObject().put("items", items));
    }

    private List<JSONObject> matching(String q) throws JSONException {
        String wanted = q == null ? "" : q.toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject video = catalogue.getJSONObject(i);
            String text = (video.getString("title") + "\n" + video.getString("description")).toLowerCase(Locale.ROOT);
            if (text.contains(wanted)) found.add(video);
        }
        return found;
    }

    private String thumbnail(JSONObject video) throws JSONException {
        return baseUrl() + "/vi/" + video.getString("id") + "/hqdefault.png";
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}

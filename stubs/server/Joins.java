// Stand-in for the app's competitions, dial board and panic alert calls, below /{v}/api/{tenant}/
// on the same server: the competitions and the dial board's numbers come from
// stubs/server/joins.json; panic alerts are kept per user in memory. Written from the app's
// AlchemyStaticGateway and AlchemyAuthorizedGateway interfaces; not the real service.
package server;

import static server.StandInServer.need;
import static server.StandInServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Paths below /{v}/api/{tenant}/:
 * <pre>
 * GET    competitions       the competitions
 * GET    dialboard          the dial board's numbers
 * GET    panic              Bearer; {"panicAlertActivated": whether the user's alert is raised}
 * POST   panic              Bearer; raises the user's alert
 * DELETE panic              Bearer; cancels it
 * </pre>
 * and GET /hls/{file}: the HLS playlists and segments of the data file's "hls" object.
 */
final class Joins {

    static final String DATA = "stubs/server/joins.json";

    private final JsonObject data;
    /** Users whose panic alert is raised. */
    private final Set<String> panicking = new HashSet<>();

    Joins(String serverUrl) throws IOException {
        Path file = Path.of(DATA);
        data = Files.isRegularFile(file)
                ? JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8).replace("${server}", serverUrl)).getAsJsonObject()
                : new JsonObject();
    }

    /** Whether the path's first segment is one of these routes. */
    static boolean owns(String first) {
        return first.equals("competitions") || first.equals("dialboard") || first.equals("panic");
    }

    synchronized int handle(HttpExchange ex, String method, List<String> rest, Supplier<String> bearer) throws IOException {
        String first = rest.get(0);
        if (rest.size() != 1) {
            throw StandInServer.notFound(ex);
        }
        if (first.equals("competitions") || first.equals("dialboard")) {
            need(method, "GET");
            return send(ex, 200, data.has(first) ? data.getAsJsonArray(first) : new JsonArray());
        }
        String user = bearer.get();
        switch (method) {
            case "POST":
                panicking.add(user);
                return send(ex, 200, new JsonObject());
            case "DELETE":
                panicking.remove(user);
                return send(ex, 200, new JsonObject());
            default:
                need(method, "GET");
                JsonObject o = new JsonObject();
                o.add("panicAlertActivated", new JsonPrimitive(panicking.contains(user)));
                return send(ex, 200, o);
        }
    }

    /** GET /hls/{file}: a playlist (.m3u8) or a segment, as the data file holds its text. */
    int hls(HttpExchange ex, String method, String file) throws IOException {
        need(method, "GET");
        JsonObject files = data.has("hls") ? data.getAsJsonObject("hls") : new JsonObject();
        if (!files.has(file)) {
            throw StandInServer.notFound(ex);
        }
        byte[] bytes = files.get(file).getAsString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp2t");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return 200;
    }
}

// Part of the stand-in server (see StandInServer): the ZalleNex broadcast service, an outside
// service the app's ZalleNex screens call. Broadcasts come from zallenex.json; each one's view
// names an HLS playlist that this class serves, with its segment and the thumbnails.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths below /zallenex:
 * <pre>
 * GET broadcasts?q=+key:value ...       broadcasts matching every "+" term and, when there are
 *                                       plain (OR) terms, one of them; keys: channel_id, status
 * GET broadcasts/{id}/view              {status, playlist_uri}
 * GET broadcasts/{id}/playlist.m3u8     the broadcast's HLS playlist (live: no end tag)
 * GET broadcasts/{id}/segment0.ts       its one segment (six seconds of Playback.VIDEO)
 * GET thumbnails/{id}.png               the broadcast's thumbnail (a placeholder)
 * </pre>
 */
final class ZalleNex {

    private final Map<String, JsonObject> broadcasts = new LinkedHashMap<>();
    private final String base;
    private final byte[] thumbnail;

    ZalleNex(Path dataFile, String serverUrl) throws IOException {
        base = serverUrl + "/zallenex";
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("broadcasts")) {
            JsonObject b = e.getAsJsonObject();
            broadcasts.put(b.get("id").getAsString(), b);
        }
        // A 16x9 grey PNG.
        thumbnail = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAJCAIAAAC0SDtlAAAAEUlEQVR4nGNIIBEwjGoYFBoAkt6iARN8tlgAAAAASUVORK5CYII=");
    }

    /** p: the path below /zallenex. */
    int handle(HttpExchange ex, String method, List<String> p, Map<String, String> query) throws IOException {
        StandInServer.need(method, "GET");
        if (p.equals(List.of("broadcasts"))) {
            return StandInServer.send(ex, 200, list(query.getOrDefault("q", "")));
        }
        if (p.size() == 2 && p.get(0).equals("thumbnails") && p.get(1).endsWith(".png")
                && broadcasts.containsKey(p.get(1).substring(0, p.get(1).length() - 4))) {
            return Mix.sendBytes(ex, thumbnail, "image/png");
        }
        if (p.size() == 3 && p.get(0).equals("broadcasts")) {
            JsonObject b = broadcasts.get(p.get(1));
            if (b == null) {
                throw new StandInServer.HttpError(404, "not_found", "No broadcast " + p.get(1));
            }
            boolean live = "live".equals(b.get("status").getAsString());
            switch (p.get(2)) {
                case "view":
                    JsonObject view = new JsonObject();
                    view.addProperty("status", live ? "live" : "ready");
                    view.addProperty("playlist_uri", base + "/broadcasts/" + p.get(1) + "/playlist.m3u8");
                    return StandInServer.send(ex, 200, view);
                case "playlist.m3u8":
                    String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:0\n"
                            + "#EXTINF:6.0,\nsegment0.ts\n" + (live ? "" : "#EXT-X-ENDLIST\n");
                    return Mix.sendBytes(ex, playlist.getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
                case "segment0.ts":
                    return Mix.sendBytes(ex, Playback.VIDEO, "video/mp2t");
                default:
                    break;
            }
        }
        throw StandInServer.notFound(ex);
    }

    private JsonObject list(String q) {
        List<String[]> and = new ArrayList<>();
        List<String[]> or = new ArrayList<>();
        for (String term : q.trim().split("\\s+")) {
            if (term.isEmpty()) {
                continue;
            }
            boolean required = term.startsWith("+");
            String[] kv = (required ? term.substring(1) : term).split(":", 2);
            if (kv.length != 2) {
                throw new StandInServer.HttpError(400, "invalid_request", "A query term is key:value, not " + term);
            }
            (required ? and : or).add(kv);
        }
        JsonArray out = new JsonArray();
        for (JsonObject b : broadcasts.values()) {
            if (and.stream().allMatch(t -> matches(b, t)) && (or.isEmpty() || or.stream().anyMatch(t -> matches(b, t)))) {
                JsonObject copy = b.deepCopy();
                copy.addProperty("thumbnail_uri", base + "/thumbnails/" + b.get("id").getAsString() + ".png");
                out.add(copy);
            }
        }
        JsonObject o = new JsonObject();
        o.add("broadcasts", out);
        return o;
    }

    private static boolean matches(JsonObject b, String[] term) {
        JsonElement v = b.get(term[0]);
        return v != null && v.getAsString().equals(term[1]);
    }
}

// Part of the stand-in server (see StandInServer): the service directory's categories and
// businesses, from stubs/server/directory.json, and the signed-in users' likes, kept in memory.
// Written from the app's gateway interfaces (AlchemyStaticGateway, AlchemyGateway,
// AlchemyAuthorizedGateway) and their callers; not the real service.
package server;

import static server.StandInServer.need;
import static server.StandInServer.notFound;
import static server.StandInServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Paths below /api/{t}/directory (with or without the API version in front):
 * <pre>
 * GET    categories                       the categories
 * GET    business?categoryId=..           that category's businesses; "isLiked" for the Bearer's
 *                                         user (false without one), "likeCount" with every user's like
 * POST   business/{id}/like               Bearer; {"isLiked", "count"} after the like
 * POST   business/{id}/unlike             Bearer; {"isLiked", "count"} after the unlike
 * GET    images/{name}.png                a placeholder image for the data's image addresses
 * </pre>
 */
final class Directory {

    /** Relative to the main data file's folder. */
    static final String FILE = "directory.json";

    private final JsonArray categories;
    private final Map<String, JsonObject> businesses = new LinkedHashMap<>();
    /** Users who like each business; the data file's likeCount counts others. */
    private final Map<String, Set<String>> likers = new HashMap<>();

    Directory(Path file, String serverUrl) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)
                .replace("${server}", serverUrl)).getAsJsonObject();
        categories = data.getAsJsonArray("categories");
        for (JsonElement e : data.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            businesses.put(b.get("id").getAsString(), b);
            likers.put(b.get("id").getAsString(), new HashSet<>());
        }
    }

    /** bearer gives the request's user, or throws the 401 when there is none. */
    synchronized int handle(HttpExchange ex, String method, List<String> p, Map<String, String> query,
                            Supplier<String> bearer) throws IOException {
        int n = p.size();
        if (n == 1 && p.get(0).equals("categories")) {
            need(method, "GET");
            return send(ex, 200, categories.deepCopy());
        }
        if (n == 1 && p.get(0).equals("business")) {
            need(method, "GET");
            String category = query.get("categoryId");
            if (category == null || category.isBlank()) {
                throw new StandInServer.HttpError(400, "invalid_request", "categoryId is required");
            }
            String user = userOrNull(bearer);
            JsonArray list = new JsonArray();
            for (JsonObject b : businesses.values()) {
                if (category.equals(b.get("categoryId").getAsString())) {
                    list.add(business(b, user));
                }
            }
            return send(ex, 200, list);
        }
        if (n == 3 && p.get(0).equals("business") && (p.get(2).equals("like") || p.get(2).equals("unlike"))) {
            need(method, "POST");
            String user = bearer.get();
            Set<String> users = likers.get(p.get(1));
            if (users == null) {
                throw new StandInServer.HttpError(404, "not_found", "Unknown business " + p.get(1));
            }
            if (p.get(2).equals("like")) {
                users.add(user);
            } else {
                users.remove(user);
            }
            JsonObject o = new JsonObject();
            o.addProperty("isLiked", users.contains(user));
            o.addProperty("count", likeCount(p.get(1)));
            return send(ex, 200, o);
        }
        if (n == 2 && p.get(0).equals("images") && p.get(1).endsWith(".png")) {
            need(method, "GET");
            return png(ex, p.get(1));
        }
        throw notFound(ex);
    }

    private JsonObject business(JsonObject b, String user) {
        JsonObject o = b.deepCopy();
        String id = b.get("id").getAsString();
        o.addProperty("isLiked", user != null && likers.get(id).contains(user));
        o.addProperty("likeCount", likeCount(id));
        return o;
    }

    private int likeCount(String id) {
        JsonElement base = businesses.get(id).get("likeCount");
        return (base != null ? base.getAsInt() : 0) + likers.get(id).size();
    }

    /** The listing is asked for without a token; a token, when sent, marks the user's likes. */
    private static String userOrNull(Supplier<String> bearer) {
        try {
            return bearer.get();
        } catch (StandInServer.HttpError e) {
            return null;
        }
    }

    /** A small one-colour PNG, its colour taken from the name so images differ. */
    private static int png(HttpExchange ex, String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = ex.getResponseBody()) {
            bytes.writeTo(out);
        }
        return 200;
    }
}

// Stand-in for the app's on-demand catalogue on the mixed-content service: the on-demand feeds'
// menus (segments built from the catalogue's items), a segment's full list, a category's items,
// and the items' files and images, below /api/{tenant}/ on the same server. The content is
// stubs/server/ondemand.json. Written from the app's MixContentApi interface and its on-demand
// callers; not the real service.
package server;

import static server.StandInServer.need;
import static server.StandInServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;


/**
 * Paths below /api/{tenant}/ that this class knows; any other answers 404, so the caller can
 * try the mixed-content routes (Mix):
 * <pre>
 * GET mixedFeeds/{feed}/menu?categoryId=&amp;page=&amp;query=&amp;limit=   {"segments","categories","totalCount"}; page from 0
 * GET mixedFeedCategories/{segment}/menu?page=&amp;query=&amp;limit=       that segment with a page of its items; page from 0
 * GET mixedFeedCategories/{category}/items?tag=&amp;query=&amp;page=&amp;limit=&amp;allowPremium=   {"data","totalCount"}; page from 1
 * GET mixedFeedContents/{content}/download                   the content's file address, as a JSON string
 * GET mixedFeedContents/{content}/file.{ext}                 the content's file (Mix.sendMedia: audio or video media, else its fileText)
 * GET ondemandMedia/{name}.png                               a placeholder image
 * </pre>
 * A category filter keeps the segments of that category or of a category below it; a query keeps
 * the items whose title or description holds it. Premium items are in the menus (the app locks
 * them) and in a category's items only with allowPremium=true.
 */
final class OnDemand {

    private static final int DEFAULT_LIMIT = 20;

    private final JsonObject data;

    OnDemand(Path dataFile, String baseUrl) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8).replace("${server}", baseUrl);
        data = JsonParser.parseString(text).getAsJsonObject();
    }

    synchronized int handle(HttpExchange ex, String method, List<String> p, Map<String, String> query) throws IOException {
        int n = p.size();
        String first = p.get(0);
        if (first.equals("mixedFeeds") && n == 3 && p.get(2).equals("menu") && feeds().has(p.get(1))) {
            need(method, "GET");
            JsonObject feed = feeds().getAsJsonObject(p.get(1));
            List<JsonObject> segments = new ArrayList<>();
            Set<String> categories = descendants(query.get("categoryId"));
            for (JsonElement s : feed.getAsJsonArray("segments")) {
                JsonObject segment = segment(s.getAsJsonObject(), query);
                if ((categories == null || categories.contains(str(segment, "categoryId")))
                        && segment.getAsJsonArray("childSegments").size() > 0) {
                    segments.add(segment);
                }
            }
            JsonObject o = new JsonObject();
            o.add("segments", page(segments, query, 0));
            o.add("categories", feed.get("categories").deepCopy());
            o.addProperty("totalCount", segments.size());
            return send(ex, 200, o);
        }
        if (first.equals("mixedFeedCategories") && n == 3 && p.get(2).equals("menu") && segmentById(p.get(1)) != null) {
            need(method, "GET");
            JsonObject segment = segment(segmentById(p.get(1)), query);
            List<JsonObject> children = new ArrayList<>();
            segment.getAsJsonArray("childSegments").forEach(c -> children.add(c.getAsJsonObject()));
            segment.add("childSegments", page(children, query, 0));
            JsonArray segments = new JsonArray();
            segments.add(segment);
            JsonObject o = new JsonObject();
            o.add("segments", segments);
            o.add("categories", new JsonArray());
            o.addProperty("totalCount", children.size());
            return send(ex, 200, o);
        }
        if (first.equals("mixedFeedCategories") && n == 3 && p.get(2).equals("items") && isCategory(p.get(1))) {
            need(method, "GET");
            Set<String> categories = descendants(p.get(1));
            boolean allowPremium = "true".equalsIgnoreCase(query.get("allowPremium"));
            String tag = query.get("tag");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : items()) {
                if (categories.contains(categoryOf(item)) && matches(item, query)
                        && (allowPremium || !item.get("premium").getAsBoolean())
                        && (tag == null || tag.isEmpty() || hasTag(item, tag))) {
                    found.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.add("data", page(found, query, 1));
            o.addProperty("totalCount", found.size());
            return send(ex, 200, o);
        }
        if (first.equals("mixedFeedContents") && n == 3 && content(p.get(1)) != null) {
            need(method, "GET");
            JsonObject content = content(p.get(1));
            if (p.get(2).equals("download")) {
                return send(ex, 200, new JsonPrimitive(str(content, "url")));
            }
            if (p.get(2).startsWith("file.")) {
                return Mix.sendMedia(ex, content, str(content, "fileText"));
            }
        }
        if (first.equals("ondemandMedia") && n == 2 && p.get(1).endsWith(".png")) {
            need(method, "GET");
            return Mix.sendBytes(ex, StandInServer.PLACEHOLDER_PNG, "image/png");
        }
        throw new StandInServer.HttpError(404, "not_found", "Not an on-demand path");
    }

    // ---- catalogue ----

    private JsonObject feeds() {
        return data.getAsJsonObject("feeds");
    }

    private List<JsonObject> items() {
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray("items").forEach(e -> items.add(e.getAsJsonObject()));
        return items;
    }

    private JsonObject item(String id) {
        for (JsonObject item : items()) {
            if (id.equals(str(item, "id"))) {
                return item;
            }
        }
        throw new IllegalStateException("ondemand.json names an unknown item " + id);
    }

    private JsonObject content(String contentId) {
        for (JsonObject item : items()) {
            for (JsonElement c : item.getAsJsonObject("meta").getAsJsonArray("content")) {
                if (contentId.equals(str(c.getAsJsonObject(), "id"))) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject segmentById(String id) {
        for (Map.Entry<String, JsonElement> feed : feeds().entrySet()) {
            for (JsonElement s : feed.getValue().getAsJsonObject().getAsJsonArray("segments")) {
                if (id.equals(str(s.getAsJsonObject(), "id"))) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A segment as the app reads it: its items, those matching the query, as child segments. */
    private JsonObject segment(JsonObject source, Map<String, String> query) {
        JsonObject segment = source.deepCopy();
        segment.remove("items");
        JsonArray children = new JsonArray();
        for (JsonElement id : source.getAsJsonArray("items")) {
            JsonObject item = item(id.getAsString());
            if (!matches(item, query)) {
                continue;
            }
            JsonObject image = item.getAsJsonObject("meta").getAsJsonArray("content").get(0).getAsJsonObject().getAsJsonObject("image");
            JsonObject child = new JsonObject();
            child.addProperty("id", "child-" + str(item, "id"));
            child.addProperty("title", str(item, "title"));
            child.addProperty("description", str(item, "description"));
            child.addProperty("image", str(image, "original"));
            child.addProperty("thumbImage", str(image, "thumbnail"));
            child.addProperty("segmentType", 0);
            child.addProperty("childSegmentCategoryId", categoryOf(item));
            child.add("item", item.deepCopy());
            children.add(child);
        }
        segment.add("childSegments", children);
        return segment;
    }

    private boolean isCategory(String id) {
        for (JsonObject item : items()) {
            if (id.equals(categoryOf(item))) {
                return true;
            }
        }
        return descendants(id).size() > 1;
    }

    /** The category and those below it in the feeds' category trees; null for no category. */
    private Set<String> descendants(String categoryId) {
        if (categoryId == null || categoryId.isEmpty()) {
            return null;
        }
        Set<String> ids = new HashSet<>();
        ids.add(categoryId);
        for (Map.Entry<String, JsonElement> feed : feeds().entrySet()) {
            for (JsonElement c : feed.getValue().getAsJsonObject().getAsJsonArray("categories")) {
                collect(c.getAsJsonObject(), categoryId, false, ids);
            }
        }
        return ids;
    }

    private static void collect(JsonObject category, String categoryId, boolean below, Set<String> ids) {
        boolean in = below || categoryId.equals(str(category, "id"));
        if (in) {
            ids.add(str(category, "id"));
        }
        JsonElement children = category.get("children");
        if (children != null && children.isJsonArray()) {
            for (JsonElement c : children.getAsJsonArray()) {
                collect(c.getAsJsonObject(), categoryId, in, ids);
            }
        }
    }

    private static String categoryOf(JsonObject item) {
        return str(item.getAsJsonObject("meta").getAsJsonObject("category"), "id");
    }

    private static boolean matches(JsonObject item, Map<String, String> query) {
        String text = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        return text.isEmpty() || (str(item, "title") + " " + str(item, "description")).toLowerCase(Locale.ROOT).contains(text);
    }

    private static boolean hasTag(JsonObject item, String tag) {
        for (JsonElement t : item.getAsJsonObject("meta").getAsJsonArray("tags")) {
            if (t.getAsString().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    /** Page "page" of "limit" entries; pages count from firstPage. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> query, int firstPage) {
        int page = Math.max(0, intOr(query.get("page"), firstPage) - firstPage);
        int limit = Math.max(1, intOr(query.get("limit"), DEFAULT_LIMIT));
        JsonArray out = new JsonArray();
        for (int i = page * limit; i < Math.min(list.size(), (page + 1) * limit); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(400, "invalid_request", "Not a number: " + value);
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o != null ? o.get(name) : null;
        return e != null && !e.isJsonNull() ? e.getAsString() : null;
    }
}

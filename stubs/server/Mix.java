// Stand-in for the app's mixed-content service: mixed feeds and their items, categories, on-demand
// menus, the live feed, adverts, download links and the signed-in users' likes, below
// /api/{tenant}/ on the same server. Likes are in memory; the content is the "mix" object of
// stubs/server/data.json. Written from the app's MixContentApi interface and its callers; not the
// real service.
package server;

import static server.StandInServer.need;
import static server.StandInServer.notFound;
import static server.StandInServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Paths below /api/{tenant}/ (Bearer optional unless said):
 * <pre>
 * GET    mixedFeeds/items/{feed}?page=&amp;limit=&amp;query=&amp;allowPremium=   {"data":[items],"totalCount"}
 * GET    mixedFeeds/{feed}                       the feed: id, name, categories
 * GET    mixedFeeds/{feed}/menu?categoryId=&amp;page=&amp;query=&amp;limit=        {"segments","categories","totalCount"}
 * GET    mixedFeeds/live                         items being broadcast live (liveBroadcastStatus 2)
 * GET    mixedFeedCategories[/{id}[/items|/menu]]
 * GET    mixedFeedContents/{content}/download    the content's file address, as a JSON string
 * GET    mixedFeedContents/{content}/file.{ext} the content's file: audio or video media (sendMedia), else fileText or its id
 * GET    active/{association}                    active adverts of that kind
 * POST   mixedFeedItems/{item}/reactions         Bearer; {"reaction"}: the user likes the item
 * DELETE mixedFeedItems/{item}/reactions         Bearer; the like is taken back
 * </pre>
 * Items carry "liked" for the signed-in user; premium items are left out unless allowPremium=true.
 */
final class Mix {

    private static final int DEFAULT_LIMIT = 20;

    private final JsonObject data;
    /** Item ids each user likes. */
    private final Map<String, Set<String>> likes = new HashMap<>();

    Mix(JsonObject data) {
        this.data = data != null ? data : new JsonObject();
    }

    synchronized int handle(HttpExchange ex, String method, List<String> p, Map<String, String> query,
                            Supplier<String> bearer) throws IOException {
        int n = p.size();
        String first = p.get(0);
        if (first.equals("mixedFeeds") && n == 3 && p.get(1).equals("items")) {
            need(method, "GET");
            List<JsonObject> items = filter(feedItems(p.get(2)), query, userOrNull(ex, bearer));
            return send(ex, 200, page(items, query));
        }
        if (first.equals("mixedFeeds") && n == 2 && p.get(1).equals("live")) {
            need(method, "GET");
            JsonArray live = new JsonArray();
            for (JsonObject item : allItems()) {
                if (item.has("liveBroadcastStatus") && item.get("liveBroadcastStatus").getAsInt() == 2) {
                    live.add(item);
                }
            }
            return send(ex, 200, live);
        }
        if (first.equals("mixedFeeds") && n == 2) {
            need(method, "GET");
            JsonObject feed = feed(p.get(1)).deepCopy();
            feed.remove("items");
            feed.remove("menu");
            feed.addProperty("id", p.get(1));
            return send(ex, 200, feed);
        }
        if (first.equals("mixedFeeds") && n == 3 && p.get(2).equals("menu")) {
            need(method, "GET");
            JsonObject menu = feed(p.get(1)).getAsJsonObject("menu");
            return send(ex, 200, menu(menu, query.get("categoryId"), query));
        }
        if (first.equals("mixedFeedCategories") && n == 1) {
            need(method, "GET");
            return send(ex, 200, categories().deepCopy());
        }
        if (first.equals("mixedFeedCategories") && n == 2) {
            need(method, "GET");
            return send(ex, 200, category(p.get(1)));
        }
        if (first.equals("mixedFeedCategories") && n == 3 && p.get(2).equals("items")) {
            need(method, "GET");
            Set<String> ids = subCategories(categories(), p.get(1), false);
            ids.add(p.get(1));
            String tag = query.get("tag");
            String user = userOrNull(ex, bearer);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : filter(allItems(), query, user)) {
                if (inCategory(item, ids) && (tag == null || tag.isEmpty() || hasTag(item, tag))) {
                    items.add(item);
                }
            }
            return send(ex, 200, page(items, query));
        }
        if (first.equals("mixedFeedCategories") && n == 3 && p.get(2).equals("menu")) {
            need(method, "GET");
            JsonObject menu = null;
            for (Map.Entry<String, JsonElement> f : feeds().entrySet()) {
                JsonObject m = f.getValue().getAsJsonObject().getAsJsonObject("menu");
                if (m != null && menu == null) {
                    menu = m;
                }
            }
            return send(ex, 200, menu(menu, p.get(1), query));
        }
        if (first.equals("mixedFeedContents") && n == 3 && p.get(2).equals("download")) {
            need(method, "GET");
            JsonObject content = content(ex, p.get(1));
            return send(ex, 200, new JsonPrimitive(str(content, "url")));
        }
        if (first.equals("mixedFeedContents") && n == 3 && p.get(2).startsWith("file.")) {
            need(method, "GET");
            JsonObject content = content(ex, p.get(1));
            String body = content.has("fileText") ? content.get("fileText").getAsString() : content.get("id").getAsString();
            return sendMedia(ex, content, body);
        }
        if (first.equals("active") && n == 2) {
            need(method, "GET");
            JsonArray adverts = new JsonArray();
            JsonElement all = data.get("adverts");
            if (all != null && all.isJsonArray()) {
                for (JsonElement a : all.getAsJsonArray()) {
                    if (p.get(1).equalsIgnoreCase(str(a.getAsJsonObject(), "association"))) {
                        adverts.add(a);
                    }
                }
            }
            return send(ex, 200, adverts);
        }
        if (first.equals("mixedFeedItems") && n == 3 && p.get(2).equals("reactions")) {
            String user = bearer.get();
            String id = p.get(1);
            if (item(id) == null) {
                throw new StandInServer.HttpError(404, "not_found", "Unknown item " + id);
            }
            Set<String> mine = likes.computeIfAbsent(user, k -> new HashSet<>());
            JsonObject o = new JsonObject();
            o.addProperty("itemId", id);
            if (method.equals("POST")) {
                String reaction = str(StandInServer.jsonBody(ex), "reaction");
                if (!"Like".equalsIgnoreCase(reaction)) {
                    throw new StandInServer.HttpError(400, "invalid_request", "reaction must be Like");
                }
                mine.add(id);
                o.addProperty("reaction", "Like");
            } else {
                need(method, "DELETE");
                mine.remove(id);
            }
            o.addProperty("likeCount", likeCount(id));
            return send(ex, 200, o);
        }
        throw notFound(ex);
    }

    // ---- content ----

    private JsonObject feeds() {
        JsonObject feeds = data.getAsJsonObject("feeds");
        return feeds != null ? feeds : new JsonObject();
    }

    private JsonObject feed(String id) {
        JsonElement feed = feeds().get(id);
        if (feed == null || !feed.isJsonObject()) {
            throw new StandInServer.HttpError(404, "not_found", "Unknown feed " + id);
        }
        return feed.getAsJsonObject();
    }

    private List<JsonObject> feedItems(String feedId) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement list = feed(feedId).get("items");
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> items.add(e.getAsJsonObject()));
        }
        return items;
    }

    private List<JsonObject> allItems() {
        List<JsonObject> items = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String feedId : feeds().keySet()) {
            for (JsonObject item : feedItems(feedId)) {
                if (seen.add(str(item, "id"))) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    private JsonObject item(String id) {
        for (JsonObject item : allItems()) {
            if (id.equals(str(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    private JsonObject content(HttpExchange ex, String contentId) {
        for (JsonObject item : allItems()) {
            JsonObject meta = item.getAsJsonObject("meta");
            JsonElement contents = meta != null ? meta.get("content") : null;
            if (contents != null && contents.isJsonArray()) {
                for (JsonElement c : contents.getAsJsonArray()) {
                    if (contentId.equals(str(c.getAsJsonObject(), "id"))) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        throw notFound(ex);
    }

    private JsonArray categories() {
        JsonElement c = data.get("categories");
        return c != null && c.isJsonArray() ? c.getAsJsonArray() : new JsonArray();
    }

    private JsonObject category(String id) {
        for (JsonElement c : categories()) {
            if (id.equals(str(c.getAsJsonObject(), "id"))) {
                return c.getAsJsonObject().deepCopy();
            }
        }
        throw new StandInServer.HttpError(404, "not_found", "Unknown category " + id);
    }

    /** The ids of the categories below {@code id} in the tree (the app asks includeSubCategories=true). */
    private static Set<String> subCategories(JsonArray level, String id, boolean below) {
        Set<String> ids = new HashSet<>();
        for (JsonElement c : level) {
            JsonObject category = c.getAsJsonObject();
            if (below) {
                ids.add(str(category, "id"));
            }
            if (category.has("children")) {
                ids.addAll(subCategories(category.getAsJsonArray("children"), id, below || id.equals(str(category, "id"))));
            }
        }
        return ids;
    }

    private static boolean inCategory(JsonObject item, Set<String> categoryIds) {
        JsonObject meta = item.getAsJsonObject("meta");
        JsonObject category = meta != null ? meta.getAsJsonObject("category") : null;
        return category != null && categoryIds.contains(str(category, "id"));
    }

    private static boolean hasTag(JsonObject item, String tag) {
        JsonObject meta = item.getAsJsonObject("meta");
        JsonElement tags = meta != null ? meta.get("tags") : null;
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                if (t.getAsString().equalsIgnoreCase(tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Copies of the items the request may see, with the user's likes, matching "query". */
    private List<JsonObject> filter(List<JsonObject> items, Map<String, String> query, String user) {
        boolean allowPremium = "true".equalsIgnoreCase(query.get("allowPremium"));
        String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        Set<String> liked = user != null ? likes.getOrDefault(user, Set.of()) : Set.of();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            boolean premium = item.has("premium") && item.get("premium").getAsBoolean();
            if (premium && !allowPremium) {
                continue;
            }
            if (!text.isEmpty() && !(str(item, "title") + " " + str(item, "description")).toLowerCase(Locale.ROOT).contains(text)) {
                continue;
            }
            JsonObject copy = item.deepCopy();
            copy.addProperty("liked", liked.contains(str(item, "id")));
            copy.addProperty("likecount", likeCount(str(item, "id")));
            out.add(copy);
        }
        return out;
    }

    private int likeCount(String itemId) {
        int count = 0;
        for (Set<String> s : likes.values()) {
            if (s.contains(itemId)) {
                count++;
            }
        }
        return count;
    }

    /** Page "page" (from 1) of "limit" items. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> query) {
        int page = Math.max(1, intOr(query.get("page"), 1));
        int limit = Math.max(1, intOr(query.get("limit"), DEFAULT_LIMIT));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        o.addProperty("totalCount", items.size());
        return o;
    }

    /** An on-demand menu: its segments (those of one category when asked), a page of them. */
    private static JsonObject menu(JsonObject menu, String categoryId, Map<String, String> query) {
        JsonArray segments = new JsonArray();
        JsonArray all = menu != null && menu.has("segments") ? menu.getAsJsonArray("segments") : new JsonArray();
        for (JsonElement s : all) {
            String segmentCategory = str(s.getAsJsonObject(), "categoryId");
            if (categoryId == null || categoryId.isEmpty() || categoryId.equals(segmentCategory)) {
                segments.add(s);
            }
        }
        int page = Math.max(1, intOr(query.get("page"), 1));
        int limit = Math.max(1, intOr(query.get("limit"), DEFAULT_LIMIT));
        JsonArray pageSegments = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(segments.size(), page * limit); i++) {
            pageSegments.add(segments.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("segments", pageSegments);
        o.add("categories", menu != null && menu.has("categories") ? menu.get("categories").deepCopy() : new JsonArray());
        o.addProperty("totalCount", segments.size());
        return o;
    }

    // ---- helpers ----

    /** The signed-in user, or null for a request without a (valid) token. */
    private static String userOrNull(HttpExchange ex, Supplier<String> bearer) {
        if (ex.getRequestHeaders().getFirst("Authorization") == null) {
            return null;
        }
        try {
            return bearer.get();
        } catch (StandInServer.HttpError e) {
            return null;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o != null ? o.get(name) : null;
        return e != null && !e.isJsonNull() ? e.getAsString() : null;
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(400, "invalid_request", "Not a number: " + value);
        }
    }

    /** A content's file: audio and video are playable media (Playback), any other type its text. */
    static int sendMedia(HttpExchange ex, JsonObject content, String text) throws IOException {
        String mimeType = str(content, "mimeType");
        if (mimeType != null && mimeType.startsWith("audio/")) {
            return sendBytes(ex, Playback.AUDIO, mimeType);
        }
        if (mimeType != null && mimeType.startsWith("video/")) {
            return sendBytes(ex, Playback.VIDEO, "video/mp2t");
        }
        return sendBytes(ex, text.getBytes(StandardCharsets.UTF_8), mimeType);
    }

    static int sendBytes(HttpExchange ex, byte[] bytes, String mimeType) throws IOException {
        ex.getResponseHeaders().set("Content-Type", mimeType != null ? mimeType : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return 200;
    }
}

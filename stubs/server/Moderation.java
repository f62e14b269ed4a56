// Part of the stand-in server (see StandInServer): content moderation, kept in memory. Report
// categories come from stubs/server/moderation.json; the reports, blocks and unblocks are what the
// app's requests make of them, per user.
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
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Paths below /api/{t}/safety (Bearer token required):
 * <pre>
 * GET    reports/categories                 the report categories
 * POST   reports                            {messageId, reason, reportCategories: [{id, name}]}
 * GET    reports?page=..&amp;limit=..           the caller's content reports, newest first
 * POST   reports/member                     {reportedMemberUserId, reason, reportCategories: [id]}
 * GET    reports/member?page=..&amp;limit=..    the caller's member reports, newest first
 * GET    ignoredusers?page=..&amp;limit=..      the members the caller blocked
 * POST|DELETE ignoredusers/{userId}         block / unblock a member
 * </pre>
 * and GET /{v}/api/{t}/users/{id}/profile, a member's profile for the sheet the member is reported
 * from. A report names at least one known category or gives a reason. A message the caller reported comes
 * back to the caller with isContentRemoved, and one from a member the caller blocked with
 * isFromBlockedMember (see Chat).
 */
final class Moderation {

    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Accounts accounts;
    private final Chat chat;
    /** Per user, newest last. */
    private final Map<String, List<JsonObject>> contentReports = new HashMap<>();
    private final Map<String, List<JsonObject>> memberReports = new HashMap<>();
    /** Per user: blocked member id -> when. */
    private final Map<String, Map<String, String>> blocks = new HashMap<>();

    Moderation(Path dataFile, Accounts accounts, Chat chat) throws IOException {
        this.accounts = accounts;
        this.chat = chat;
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("reportCategories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsString(), c);
        }
    }

    synchronized int handle(HttpExchange ex, String method, List<String> rest, Map<String, String> query,
                            String user) throws IOException {
        int n = rest.size();
        String first = n == 0 ? "" : rest.get(0);
        if (n == 2 && first.equals("reports") && rest.get(1).equals("categories")) {
            StandInServer.need(method, "GET");
            JsonArray a = new JsonArray();
            categories.values().forEach(c -> a.add(c.deepCopy()));
            return StandInServer.send(ex, 200, a);
        }
        if (n == 1 && first.equals("reports")) {
            if (method.equals("GET")) {
                return StandInServer.send(ex, 200, page(contentReports.get(user), query));
            }
            StandInServer.need(method, "POST");
            return StandInServer.send(ex, 200, reportContent(user, StandInServer.jsonBody(ex)));
        }
        if (n == 2 && first.equals("reports") && rest.get(1).equals("member")) {
            if (method.equals("GET")) {
                return StandInServer.send(ex, 200, page(memberReports.get(user), query));
            }
            StandInServer.need(method, "POST");
            return StandInServer.send(ex, 200, reportMember(user, StandInServer.jsonBody(ex)));
        }
        if (n == 1 && first.equals("ignoredusers")) {
            StandInServer.need(method, "GET");
            List<JsonObject> list = new ArrayList<>();
            blocks.getOrDefault(user, Map.of()).keySet().forEach(id -> list.add(member(id)));
            return StandInServer.send(ex, 200, page(list, query));
        }
        if (n == 2 && first.equals("ignoredusers")) {
            String member = rest.get(1);
            if (method.equals("POST")) {
                if (member.equals(user)) {
                    throw new StandInServer.HttpError(400, "invalid_request", "Users can't block themselves");
                }
                known(member);
                blocks.computeIfAbsent(user, u -> new LinkedHashMap<>()).putIfAbsent(member, now());
                return StandInServer.send(ex, 200, member(member));
            }
            StandInServer.need(method, "DELETE");
            if (blocks.getOrDefault(user, new HashMap<>()).remove(member) == null) {
                throw new StandInServer.HttpError(404, "not_found", "Member " + member + " is not blocked");
            }
            return StandInServer.send(ex, 204, null);
        }
        throw StandInServer.notFound(ex);
    }

    /** A chat member's profile, as the profile sheet the member can be reported from reads it. */
    synchronized JsonObject profile(String user, String member) {
        known(member);
        JsonObject o = member(member);
        o.addProperty("isBlocked", blocked(user, member));
        return o;
    }

    /** Whether the user reported this message. */
    synchronized boolean reported(String user, String messageId) {
        for (JsonObject r : contentReports.getOrDefault(user, List.of())) {
            if (messageId.equals(Accounts.str(r, "messageId"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user blocked this member. */
    synchronized boolean blocked(String user, String member) {
        return blocks.getOrDefault(user, Map.of()).containsKey(member);
    }

    private JsonObject reportContent(String user, JsonObject body) {
        String messageId = Accounts.str(body, "messageId");
        String sender = chat.senderOf(messageId);
        if (sender == null) {
            throw new StandInServer.HttpError(404, "not_found", "No message " + messageId);
        }
        if (sender.equals(user)) {
            throw new StandInServer.HttpError(400, "invalid_request", "Users can't report their own messages");
        }
        JsonArray chosen = new JsonArray();
        JsonElement given = body.get("reportCategories");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                chosen.add(category(e.isJsonObject() ? Accounts.str(e.getAsJsonObject(), "id") : null));
            }
        }
        JsonObject r = report(user, body, chosen);
        r.addProperty("messageId", messageId);
        r.addProperty("reportedMemberUserId", sender);
        contentReports.computeIfAbsent(user, u -> new ArrayList<>()).add(r);
        return r;
    }

    /** A member is reported once per user; reporting again answers the first report. */
    private JsonObject reportMember(String user, JsonObject body) {
        String member = Accounts.str(body, "reportedMemberUserId");
        known(member);
        if (member.equals(user)) {
            throw new StandInServer.HttpError(400, "invalid_request", "Users can't report themselves");
        }
        JsonArray chosen = new JsonArray();
        JsonElement given = body.get("reportCategories");
        if (given != null && given.isJsonArray()) {
            for (JsonElement e : given.getAsJsonArray()) {
                chosen.add(category(e.isJsonPrimitive() ? e.getAsString() : null));
            }
        }
        JsonObject r = report(user, body, chosen);
        for (JsonObject earlier : memberReports.getOrDefault(user, List.of())) {
            if (member.equals(Accounts.str(earlier, "reportedMemberUserId"))) {
                return earlier;
            }
        }
        r.addProperty("reportedMemberUserId", member);
        r.addProperty("reportedMemberFullName", accounts.nameOf(member));
        memberReports.computeIfAbsent(user, u -> new ArrayList<>()).add(r);
        return r;
    }

    private JsonObject report(String user, JsonObject body, JsonArray chosen) {
        String reason = Accounts.str(body, "reason");
        if (chosen.isEmpty() && (reason == null || reason.isBlank())) {
            throw new StandInServer.HttpError(400, "invalid_request", "A report needs a category or a reason");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", UUID.randomUUID().toString());
        r.addProperty("reportedByUserId", user);
        r.addProperty("reason", reason);
        r.add("reportCategories", chosen);
        r.addProperty("status", "Open");
        r.addProperty("reportedAt", now());
        return r;
    }

    private JsonObject category(String id) {
        JsonObject c = id == null ? null : categories.get(id);
        if (c == null) {
            throw new StandInServer.HttpError(400, "invalid_request", "Unknown report category " + id);
        }
        return c.deepCopy();
    }

    private void known(String member) {
        if (accounts.nameOf(member) == null) {
            throw new StandInServer.HttpError(404, "not_found", "No member " + member);
        }
    }

    private JsonObject member(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("fullName", accounts.nameOf(id));
        return o;
    }

    /** A page of a list, newest first, in the paged shape the app reads. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> query) {
        List<JsonObject> list = new ArrayList<>(all == null ? List.of() : all);
        java.util.Collections.reverse(list);
        int limit = Math.max(1, number(query.get("limit"), 20));
        int page = Math.max(1, number(query.get("page"), 1));
        int from = Math.min(list.size(), (page - 1) * limit);
        int to = Math.min(list.size(), from + limit);
        JsonObject o = new JsonObject();
        JsonArray result = new JsonArray();
        list.subList(from, to).forEach(r -> result.add(r.deepCopy()));
        o.add("result", result);
        o.addProperty("totalCount", list.size());
        o.addProperty("nextPage", to < list.size() ? String.valueOf(page + 1) : "");
        o.addProperty("previousPage", page > 1 ? String.valueOf(page - 1) : "");
        return o;
    }

    private static int number(String s, int fallback) {
        try {
            return s == null || s.isBlank() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(400, "invalid_request", "Not a number: " + s);
        }
    }

    /** Whole milliseconds in UTC, as the app's date parsers read them. */
    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString().replaceFirst("(\\d\\d:\\d\\d:\\d\\d)Z$", "$1.000Z");
    }
}

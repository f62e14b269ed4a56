// Part of the stand-in server (see StandInServer): the GlobalLabs patient reports service, kept
// in memory. Reports come from labs.json, each owned by a GlobalLabs username; accounts and
// their tokens are what the app's requests make of them.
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
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Paths of the GlobalLabs API (global_labs_external_api):
 * <pre>
 * POST /api/users                            {username, password, phoneNumber} -> {accessToken}
 * GET  /api/reports                          the caller's reports, newest first, without departments
 * GET  /api/reports/{id}                     one of the caller's reports, with departments and tests
 * GET  /api/patients/{patientId}/reports     the caller's reports of that patient, newest first
 * </pre>
 * The report calls need the GlobalLabs token as a Bearer token.
 */
final class Labs {

    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>(); // username -> password
    private final Map<String, String> tokens = new ConcurrentHashMap<>();    // token -> username

    Labs(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("reports")) {
            reports.add(e.getAsJsonObject());
        }
    }

    /** Whether a path (split, without leading slash) is one of this service's. */
    static boolean owns(List<String> p) {
        return p.size() >= 2 && p.get(0).equals("api")
                && (p.equals(List.of("api", "users")) || p.get(1).equals("reports") || p.get(1).equals("patients"));
    }

    int handle(HttpExchange ex, String method, List<String> p) throws IOException {
        if (p.equals(List.of("api", "users"))) {
            StandInServer.need(method, "POST");
            return StandInServer.send(ex, 200, createUser(StandInServer.jsonBody(ex)));
        }
        StandInServer.need(method, "GET");
        String user = user(ex);
        if (p.equals(List.of("api", "reports"))) {
            JsonArray list = new JsonArray();
            for (JsonObject r : owned(user, null)) {
                JsonObject summary = r.deepCopy();
                summary.remove("departments");
                list.add(summary);
            }
            return StandInServer.send(ex, 200, list);
        }
        if (p.size() == 3 && p.get(1).equals("reports")) {
            for (JsonObject r : owned(user, null)) {
                if (r.get("id").getAsString().equals(p.get(2))) {
                    return StandInServer.send(ex, 200, r.deepCopy());
                }
            }
            throw new StandInServer.HttpError(404, "not_found", "No report " + p.get(2));
        }
        if (p.size() == 4 && p.get(1).equals("patients") && p.get(3).equals("reports")) {
            JsonArray list = new JsonArray();
            owned(user, p.get(2)).forEach(r -> list.add(r.deepCopy()));
            return StandInServer.send(ex, 200, list);
        }
        throw StandInServer.notFound(ex);
    }

    /** Creates the account, or signs in to it when the username is taken and the password matches. */
    private JsonObject createUser(JsonObject body) {
        String username = Accounts.str(body, "username");
        String password = Accounts.str(body, "password");
        if (username == null || username.isBlank() || password == null || password.isBlank()) {
            throw new StandInServer.HttpError(400, "invalid_request", "username and password are required");
        }
        String known = passwords.putIfAbsent(username, password);
        if (known != null && !known.equals(password)) {
            throw new StandInServer.HttpError(401, "invalid_grant", "Wrong password for " + username);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, username);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", token);
        return o;
    }

    private String user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        String user = tokens.get(token);
        if (user == null) {
            throw new StandInServer.HttpError(401, "unauthorized", "The GlobalLabs token is unknown");
        }
        return user;
    }

    /** The user's reports (of one patient when patientId is given), newest first. */
    private List<JsonObject> owned(String user, String patientId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : reports) {
            if (r.get("username").getAsString().equals(user)
                    && (patientId == null || patientId.equals(r.get("patientId").getAsString()))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparing((JsonObject r) -> r.get("date").getAsString()).reversed());
        return list;
    }
}

package server;

import static server.StandInServer.need;
import static server.StandInServer.notFound;
import static server.StandInServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The billboard module's API (stand-in), under /api/{t}/ with no version segment. A billboard's
 * form lives at its "apiUrl" (from the data file), its questions in its "referenceData":
 * <pre>
 * POST /api/{t}/telemetry              a TelemetryModel; kept in order of arrival
 * GET  /api/{t}/{apiUrl}               the billboard's form options
 * POST /api/{t}/{apiUrl}               [{"id", "rawData"}]: answers to those options
 * GET  /api/{t}/{apiUrl}/pollresult    votes per option of the billboard's first (poll) question
 * POST /api/{t}/chats/send             {"message", "attachmentId"[], "groupId", "parentId"}
 * POST /api/{t}/chats/attachment       multipart file; answers the attachment's id
 * </pre>
 */
public final class Billboards {

    private final JsonObject data;
    private final List<JsonObject> telemetry = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> answers = new ConcurrentHashMap<>();
    private final List<JsonObject> chats = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> attachments = new ConcurrentHashMap<>();

    Billboards(JsonObject data) {
        this.data = data;
    }

    /** Telemetry records received, oldest first. */
    public List<JsonObject> telemetry() {
        return new ArrayList<>(telemetry);
    }

    /** Answers ({"id", "rawData"}) posted to a billboard's apiUrl, oldest first. */
    public List<JsonObject> answers(String apiUrl) {
        return new ArrayList<>(answers.getOrDefault(apiUrl, List.of()));
    }

    public List<JsonObject> chatMessages() {
        return new ArrayList<>(chats);
    }

    /** Paths below /api/{t}/. */
    int handle(HttpExchange ex, String method, List<String> rest) throws IOException {
        String path = String.join("/", rest);
        if (path.equals("telemetry")) {
            need(method, "POST");
            JsonObject record = object(body(ex));
            if (!record.has("deviceId") || !record.has("action")) {
                throw new StandInServer.HttpError(400, "invalid_request", "deviceId and action are required");
            }
            telemetry.add(record);
            return send(ex, 200, new JsonObject());
        }
        if (path.equals("chats/send")) {
            need(method, "POST");
            return send(ex, 200, chat(object(body(ex))));
        }
        if (path.equals("chats/attachment")) {
            need(method, "POST");
            String id = UUID.randomUUID().toString();
            attachments.put(id, body(ex).length());
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("contentType", ex.getRequestHeaders().getFirst("Content-Type"));
            return send(ex, 200, o);
        }
        if (path.endsWith("/pollresult")) {
            need(method, "GET");
            return send(ex, 200, pollResult(path.substring(0, path.length() - "/pollresult".length())));
        }
        JsonArray options = formOptions(path);
        if (options == null) {
            throw notFound(ex);
        }
        if (method.equals("GET")) {
            return send(ex, 200, options);
        }
        need(method, "POST");
        JsonElement posted = JsonParser.parseString(body(ex));
        if (!posted.isJsonArray() || posted.getAsJsonArray().isEmpty()) {
            throw new StandInServer.HttpError(400, "invalid_request", "A non-empty list of answers is expected");
        }
        for (JsonElement e : posted.getAsJsonArray()) {
            JsonObject option = option(options, Accounts.str(e.getAsJsonObject(), "id"));
            String answer = Accounts.str(e.getAsJsonObject(), "rawData");
            if (option == null) {
                throw new StandInServer.HttpError(400, "invalid_request", "Unknown question " + e);
            }
            JsonArray choices = choices(option);
            if (choices != null && !choices.contains(JsonParser.parseString('"' + answer + '"'))) {
                throw new StandInServer.HttpError(400, "invalid_request", answer + " is not one of " + choices);
            }
        }
        List<JsonObject> list = answers.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>());
        posted.getAsJsonArray().forEach(e -> list.add(e.getAsJsonObject()));
        return send(ex, 200, new JsonObject());
    }

    private JsonObject chat(JsonObject request) {
        if (Accounts.str(request, "groupId") == null) {
            throw new StandInServer.HttpError(400, "invalid_request", "groupId is required");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("message", Accounts.str(request, "message"));
        message.addProperty("groupId", Accounts.str(request, "groupId"));
        message.addProperty("createdAt", Chat.timestamp(Instant.now()));
        message.addProperty("type", "Text");
        message.addProperty("direction", "Outgoing");
        chats.add(message);
        return message;
    }

    /** resultCount and one {"option", "results"} per choice of the poll's first question. */
    private JsonObject pollResult(String apiUrl) {
        JsonArray options = formOptions(apiUrl);
        JsonArray choices = options == null || options.isEmpty() ? null : choices(options.get(0).getAsJsonObject());
        if (choices == null) {
            throw new StandInServer.HttpError(404, "not_found", "No poll at " + apiUrl);
        }
        String question = Accounts.str(options.get(0).getAsJsonObject(), "id");
        JsonArray results = new JsonArray();
        int total = 0;
        for (JsonElement choice : choices) {
            int count = 0;
            for (JsonObject a : answers(apiUrl)) {
                if (question.equals(Accounts.str(a, "id")) && choice.getAsString().equals(Accounts.str(a, "rawData"))) {
                    count++;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("option", choice.getAsString());
            r.addProperty("results", count);
            results.add(r);
            total += count;
        }
        JsonObject o = new JsonObject();
        o.addProperty("resultCount", total);
        o.add("pollResults", results);
        return o;
    }

    /** The form options of the billboard whose apiUrl this is, from any list in the data file. */
    private JsonArray formOptions(String apiUrl) {
        List<JsonElement> all = new ArrayList<>();
        for (String list : List.of("featuredBillboards", "sampleBillboards")) {
            if (data.get(list) instanceof JsonArray a) a.forEach(all::add);
        }
        if (data.get("chatBillboards") instanceof JsonObject groups) {
            groups.entrySet().forEach(g -> { if (g.getValue() instanceof JsonArray a) a.forEach(all::add); });
        }
        for (JsonElement b : all) {
            JsonObject billboard = b.getAsJsonObject();
            if (apiUrl.equals(Accounts.str(billboard, "apiUrl")) && Accounts.str(billboard, "referenceData") != null) {
                return JsonParser.parseString(Accounts.str(billboard, "referenceData")).getAsJsonArray();
            }
        }
        return null;
    }

    private static JsonObject option(JsonArray options, String id) {
        for (JsonElement o : options) {
            if (o.getAsJsonObject().get("id").getAsString().equals(id)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    /** The fixed choices of a poll or radio question, else null (free text). */
    private static JsonArray choices(JsonObject option) {
        JsonElement meta = option.get("metaData");
        JsonElement choices = meta != null && meta.isJsonObject() ? meta.getAsJsonObject().get("options") : null;
        return choices != null && choices.isJsonArray() ? choices.getAsJsonArray() : null;
    }

    private static JsonObject object(String text) {
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) {
            throw new StandInServer.HttpError(400, "invalid_request", "A JSON object is expected");
        }
        return e.getAsJsonObject();
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

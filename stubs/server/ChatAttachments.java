// Part of the stand-in server (see StandInServer): chat attachments, kept in memory. An upload is
// a file (multipart part "file", with an optional part "thumbnail"), or a contact card or place
// given as text in the query (jsonString, jsonMimeType). Each is served back at its own URL and
// listed in the messages that name its id. Limits and the MIME-to-type map are in chatattach.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * <pre>
 * POST /api/{t}/chats/attachment                      multipart file [+ thumbnail] -> {"id"}
 * POST /api/{t}/chats/attachment?jsonString=..&amp;jsonMimeType=..   a card or place as text -> {"id"}
 * GET  /media/chat/{id}, /media/chat/{id}/thumbnail   the uploaded bytes
 * </pre>
 */
final class ChatAttachments {

    private static final class Stored {
        String id, owner, type, mimeType, fileName, text;
        byte[] bytes, thumbnail;
    }

    private final String baseUrl;
    private final long maxBytes;
    private final Map<String, String> types = new LinkedHashMap<>();
    private final String defaultType;
    private final Map<String, Stored> stored = new LinkedHashMap<>();

    ChatAttachments(String baseUrl, Path dataFile) throws IOException {
        this.baseUrl = baseUrl;
        JsonObject data = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        maxBytes = data.get("maxUploadBytes").getAsLong();
        data.getAsJsonObject("typesByMimePrefix").entrySet().forEach(e -> types.put(e.getKey(), e.getValue().getAsString()));
        defaultType = data.get("defaultType").getAsString();
    }

    /** POST chats/attachment as this user. */
    synchronized int upload(HttpExchange ex, String method, Map<String, String> query, String user) throws IOException {
        StandInServer.need(method, "POST");
        Stored s = new Stored();
        s.id = UUID.randomUUID().toString();
        s.owner = user;
        String text = query.get("jsonString");
        if (text != null) {
            s.mimeType = query.get("jsonMimeType");
            if (text.isBlank() || s.mimeType == null || s.mimeType.isBlank()) {
                throw new StandInServer.HttpError(400, "invalid_request", "jsonString and jsonMimeType are required");
            }
            s.text = text;
            ex.getRequestBody().readAllBytes();
        } else {
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                throw new StandInServer.HttpError(400, "invalid_request", "A multipart body with a part \"file\" is expected");
            }
            byte[] body = readLimited(ex.getRequestBody());
            for (Part p : parts(body, contentType.substring(at + 9).replace("\"", "").trim())) {
                if (p.name.equals("file")) {
                    s.bytes = p.bytes;
                    s.mimeType = p.mimeType;
                    s.fileName = p.fileName;
                } else if (p.name.equals("thumbnail") && p.bytes.length > 0) {
                    s.thumbnail = p.bytes;
                }
            }
            if (s.bytes == null || s.bytes.length == 0) {
                throw new StandInServer.HttpError(400, "invalid_request", "The part \"file\" is missing or empty");
            }
        }
        s.type = typeOf(s.mimeType == null ? "" : s.mimeType.toLowerCase());
        stored.put(s.id, s);
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        return StandInServer.send(ex, 200, o);
    }

    /** Whether the id names an attachment this user uploaded. */
    synchronized boolean ownedBy(String id, String user) {
        Stored s = stored.get(id);
        return s != null && s.owner.equals(user);
    }

    /** The attachments with these ids, as a message lists them. */
    synchronized JsonArray json(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            Stored s = stored.get(id);
            if (s == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("messageAttachmentType", s.type);
            o.addProperty("messageAttachmentValue", s.text != null ? s.text : baseUrl + "/media/chat/" + s.id);
            if (s.thumbnail != null) {
                o.addProperty("thumbnail", baseUrl + "/media/chat/" + s.id + "/thumbnail");
            } else if (s.text == null && (s.type.equals("image") || s.type.equals("gif"))) {
                o.addProperty("thumbnail", baseUrl + "/media/chat/" + s.id);
            }
            o.addProperty("originalFileName", s.fileName);
            a.add(o);
        }
        return a;
    }

    /** GET media/chat/{id}[/thumbnail]. */
    synchronized int serve(HttpExchange ex, String method, List<String> rest) throws IOException {
        StandInServer.need(method, "GET");
        Stored s = rest.isEmpty() ? null : stored.get(rest.get(0));
        boolean thumbnail = rest.size() == 2 && rest.get(1).equals("thumbnail");
        byte[] bytes = s == null ? null : thumbnail ? s.thumbnail : s.bytes;
        if (bytes == null || rest.size() > 2 || (rest.size() == 2 && !thumbnail)) {
            throw StandInServer.notFound(ex);
        }
        ex.getResponseHeaders().set("Content-Type", thumbnail ? "image/jpeg" : s.mimeType);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return 200;
    }

    private String typeOf(String mimeType) {
        for (Map.Entry<String, String> e : types.entrySet()) {
            if (mimeType.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return defaultType;
    }

    private byte[] readLimited(InputStream in) throws IOException {
        byte[] body = in.readNBytes((int) Math.min(Integer.MAX_VALUE - 8, maxBytes + 1));
        if (body.length > maxBytes) {
            throw new StandInServer.HttpError(413, "too_large", "Attachments are limited to " + maxBytes + " bytes");
        }
        return body;
    }

    private static final class Part {
        String name, fileName, mimeType;
        byte[] bytes;
    }

    /** The parts of a multipart/form-data body. */
    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            Part p = new Part();
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(line, "name");
                    p.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.mimeType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataEnd = next - 2; // the CRLF before the delimiter
            p.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            if (p.name != null) {
                parts.add(p);
            }
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) {
                return t.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}

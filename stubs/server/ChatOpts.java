// Part of the stand-in server (see StandInServer): the chat messages that are there from the start
// (with their attachments) and the attachment files, from chatopts.json.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * GET /files/chat/{name}   an attachment file named in chatopts.json's "files" (its text content)
 */
final class ChatOpts {

    private final JsonObject files;

    /** Seeds the chat with chatopts.json's "messages"; "${server}" there stands for the server's address. */
    ChatOpts(Chat chat, Path dataFile, String baseUrl) throws IOException {
        JsonObject data = Files.isRegularFile(dataFile)
                ? JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8).replace("${server}", baseUrl)).getAsJsonObject()
                : new JsonObject();
        if (data.has("messages")) {
            chat.seed(data.getAsJsonArray("messages"));
        }
        files = data.has("files") ? data.getAsJsonObject("files") : new JsonObject();
    }

    int handle(HttpExchange ex, String method, List<String> rest) throws IOException {
        StandInServer.need(method, "GET");
        if (rest.size() != 1 || !files.has(rest.get(0))) {
            throw StandInServer.notFound(ex);
        }
        byte[] body = files.get(rest.get(0)).getAsString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return 200;
    }
}

// Stand-in for the app's own servers (which can't be had): a small HTTP server on localhost with
// the endpoints the app calls, written from the app's Retrofit interfaces and their callers. State
// is in memory; billboards and live streams come from stubs/server/data.json. Not the real service.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths, as the app builds them ({t} is any tenant id, {v} any version such as 1.21.0):
 * <pre>
 * GET    /api/{t}/app/status                     true when blocked, else false
 * POST   /admin/app-status?blocked=true|false    sets the blocked flag
 * GET    /{v}/api/{t}/smartbillboards?deviceID=..[&amp;chatGroupId=..]
 * GET    /{v}/api/{t}/livestreams
 * POST   /oauth/token                            form: grant_type password | refresh_token
 * GET    /{v}/api/{t}/users/exists?phoneNumber=..&amp;emailOrUid=..&amp;loginProvider=..
 * POST   /{v}/api/{t}/users/sendcode             {"phoneNumber", "captchaToken"}
 * POST   /{v}/api/{t}/users                      registration
 * GET|PUT|DELETE /{v}/api/{t}/users/me           Bearer
 * POST   /{v}/api/{t}/users/confirmphoneonly     Bearer, form Token
 * POST   /{v}/api/{t}/users/sendcodetoconfirmphone  Bearer
 * GET|PUT /{v}/api/{t}/profile                  profile fields; the user's values with a Bearer
 * GET    /{v}/api/{t}/users/devices, DELETE users/devices/{id}   Bearer
 * GET    /{v}/api/{t}/users/{id}/profile      Bearer; a chat member's profile, see Moderation
 * PUT    /{v}/api/{t}/devices, GET|DELETE devices/{id}           Bearer
 * GET    /media/{name}.png|.jpg                  a plain placeholder image for each image the data names
 * GET|POST /apiv1/...                            the news endpoints, see News
 * GET    /render-widget/{key}/{widgetId}         an article widget's page, see News
 * GET|PUT|POST|DELETE /api/{t}/chats/...        chat groups and messages, see Chat
 * POST /api/{t}/chats/attachment, GET /media/chat/{id}   chat attachments, see ChatAttachments
 * GET    /files/chat/{name}                      chat attachment files, see ChatOpts
 * GET|POST|DELETE /api/{t}/...                    the on-demand catalogue (see OnDemand), else the mixed-content endpoints, see Mix
 * GET|POST /api/{t}/...                          the billboard module's endpoints, see Billboards
 * GET|POST [/{v}]/api/{t}/directory/...          the service directory, see Directory
 * GET|POST|DELETE /api/{t}/safety/...           reports, report categories and blocks, see Moderation
 * GET    /media/{name}                          the live streams' audio and icons, see Playback
 * WS     ws://localhost:{port + 1}/ws            Bearer; the chat messages sent to the user's groups, see ChatSocket
 * </pre>
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 8089;
    /** Relative to the working directory, which is the project root for mvn and the tests. */
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An error answer: status and JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        HttpError(int status, String error, String message) {
            this(status, errorJson(error, message));
        }
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final Accounts accounts = new Accounts();
    private final JsonObject data;
    private final News news;
    private final Chat chat;
    private final ChatAttachments chatAttachments;
    private final ChatOpts chatOpts;
    private final Mix mix;
    private final Labs labs;
    private final ZalleNex zallenex;
    private final OnDemand onDemand;
    private final Billboards billboardApi;
    private final Directory directory;
    private final Joins joins;
    private final Moderation moderation;
    private final Playback playback = new Playback();
    private final ChatSocket socket;
    private volatile boolean blocked;
    private volatile boolean sampleBillboards;

    private StandInServer(int port, Path dataFile) throws IOException {
        if (!Files.isRegularFile(dataFile)) {
            throw new IOException("Data file " + dataFile.toAbsolutePath()
                    + " not found; run from the project root or pass --data PATH");
        }
        String text = Files.readString(dataFile, StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        // "${server}" in the data file stands for this server's own address.
        data = JsonParser.parseString(text.replace("${server}", baseUrl())).getAsJsonObject();
        news = new News(data.getAsJsonObject("news"));
        chatAttachments = new ChatAttachments(baseUrl(), dataFile.resolveSibling("chatattach.json"));
        chat = new Chat(data.get("chatGroups"), chatAttachments);
        chatOpts = new ChatOpts(chat, dataFile.resolveSibling("chatopts.json"), baseUrl());
        mix = new Mix(data.getAsJsonObject("mix"));
        labs = new Labs(dataFile.resolveSibling("labs.json"));
        zallenex = new ZalleNex(dataFile.resolveSibling("zallenex.json"), baseUrl());
        onDemand = new OnDemand(dataFile.resolveSibling("ondemand.json"), baseUrl());
        billboardApi = new Billboards(data);
        directory = new Directory(dataFile.resolveSibling(Directory.FILE), baseUrl());
        joins = new Joins(baseUrl());
        moderation = new Moderation(dataFile.resolveSibling("moderation.json"), accounts, chat);
        chat.moderation = moderation;
        socket = new ChatSocket(port == 0 ? 0 : port + 1, accounts);
        chat.socket = socket;
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    // ---- entry points ----

    /** Starts a server on localhost (port 0 picks a free one) with the default data file. */
    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    public static StandInServer start(int port, Path dataFile) throws IOException {
        StandInServer server = new StandInServer(port, dataFile);
        server.http.start();
        server.socket.start();
        try {
            server.socket.started.await(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return server;
    }

    public void stop() {
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        executor.shutdownNow();
        stopped.countDown();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /** True serves the data file's sampleBillboards as featured billboards instead of featuredBillboards. */
    public void setSampleBillboards(boolean on) {
        this.sampleBillboards = on;
    }

    /** The billboard module's API: telemetry, answers and chat messages it received. */
    public Billboards billboardApi() {
        return billboardApi;
    }

    public boolean isSampleBillboards() {
        return sampleBillboards;
    }

    /** The last code issued for this number (kept after it is used), or null. */
    public String lastOtp(String phoneNumber) {
        return accounts.lastCode(phoneNumber);
    }

    /** Lifetime of access tokens issued from now on (default 3600 s). */
    public void setAccessTokenSeconds(int seconds) {
        accounts.setAccessTokenSeconds(seconds);
    }

    /** Arguments: --port N (default 8089), --blocked, --billboards, --data PATH. */
    public static void main(String[] args) throws Exception {
        int port = DEFAULT_PORT;
        Path dataFile = Paths.get(DEFAULT_DATA);
        boolean blocked = false;
        boolean billboards = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--data" -> dataFile = Paths.get(args[++i]);
                case "--blocked" -> blocked = true;
                case "--billboards" -> billboards = true;
                default -> {
                    System.err.println("Unknown argument " + args[i]
                            + "; use --port N, --blocked, --billboards, --data PATH");
                    System.exit(2);
                }
            }
        }
        StandInServer server = start(port, dataFile);
        server.setBlocked(blocked);
        server.setSampleBillboards(billboards);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server on " + server.baseUrl() + " (blocked=" + blocked
                + ", sample billboards=" + billboards + "); Ctrl-C stops it");
        server.stopped.await();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            status = route(ex);
        } catch (HttpError e) {
            status = send(ex, e.status, e.body);
        } catch (JsonSyntaxException | IllegalStateException e) {
            status = send(ex, 400, errorJson("invalid_request", "Malformed body: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = send(ex, 500, errorJson("server_error", String.valueOf(e)));
        } finally {
            ex.close();
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private int route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        // A path that starts with "//" (a base URL's slash before the app's own) parses as an authority.
        String path = (ex.getRequestURI().getAuthority() != null ? "/" + ex.getRequestURI().getAuthority() : "") + ex.getRequestURI().getPath();
        List<String> p = Arrays.asList(path.replaceAll("^/+|/+$", "").split("/+"));
        Map<String, String> query = decodeForm(ex.getRequestURI().getRawQuery());

        if (p.size() == 4 && p.get(0).equals("api") && p.get(2).equals("app") && p.get(3).equals("status")) {
            need(method, "GET");
            return send(ex, 200, new JsonPrimitive(blocked));
        }
        if (p.equals(List.of("admin", "app-status"))) {
            need(method, "POST");
            String value = query.get("blocked");
            if (!"true".equals(value) && !"false".equals(value)) {
                throw new HttpError(400, "invalid_request", "blocked must be true or false");
            }
            blocked = Boolean.parseBoolean(value);
            JsonObject o = new JsonObject();
            o.addProperty("blocked", blocked);
            return send(ex, 200, o);
        }
        if (p.size() == 2 && p.get(0).equals("media") && p.get(1).matches(".+\\.(png|jpe?g)")) {
            need(method, "GET");
            return Mix.sendBytes(ex, PLACEHOLDER_PNG, "image/png");
        }
        if (p.get(0).equals("zallenex")) {
            return zallenex.handle(ex, method, p.subList(1, p.size()), query);
        }
        if (Labs.owns(p)) {
            return labs.handle(ex, method, p);
        }
        if (p.size() >= 2 && p.get(0).equals("media") && p.get(1).equals("chat")) {
            return chatAttachments.serve(ex, method, p.subList(2, p.size()));
        }
        if (p.size() >= 2 && p.get(0).equals("files") && p.get(1).equals("chat")) {
            return chatOpts.handle(ex, method, p.subList(2, p.size()));
        }
        if (p.get(0).equals("media")) {
            return playback.handle(ex, method, p.subList(1, p.size()));
        }
        if (p.get(0).equals("apiv1")) {
            return news.handle(ex, method, p.subList(1, p.size()), query);
        }
        if (p.get(0).equals("render-widget")) {
            return news.renderWidget(ex, method, p.subList(1, p.size()));
        }
        int v = p.get(0).matches("\\d+(\\.\\d+)*") ? 1 : 0; // chats are asked for with and without the API version
        if (p.size() >= 3 + v && p.get(v).equals("api") && p.get(2 + v).equals("chats")) {
            String user = bearer(ex);
            if (p.size() == 4 + v && p.get(3 + v).equals("attachment")) {
                return chatAttachments.upload(ex, method, query, user);
            }
            return chat.handle(ex, method, p.subList(3 + v, p.size()), query, user, Accounts.str(accounts.me(user, null), "fullName"));
        }
        if (p.size() >= 3 + v && p.get(v).equals("api") && p.get(2 + v).equals("directory")) {
            return directory.handle(ex, method, p.subList(3 + v, p.size()), query, () -> bearer(ex));
        }
        if (p.size() >= 3 + v && p.get(v).equals("api") && p.get(2 + v).equals("safety")) {
            return moderation.handle(ex, method, p.subList(3 + v, p.size()), query, bearer(ex));
        }
        if (p.size() >= 3 && p.get(0).equals("api")) {
            try {
                return onDemand.handle(ex, method, p.subList(2, p.size()), query);
            } catch (HttpError e) {
                // Paths the on-demand catalogue doesn't know go on to the mixed-content API.
                if (e.status != 404) {
                    throw e;
                }
            }
            try {
                return mix.handle(ex, method, p.subList(2, p.size()), query, () -> bearer(ex));
            } catch (HttpError e) {
                // Paths the mixed-content API doesn't know go on to the billboard module's API.
                if (e.status != 404) {
                    throw e;
                }
            }
        }
        if (p.equals(List.of("oauth", "token"))) {
            need(method, "POST");
            return token(ex);
        }
        if (p.size() >= 4 && p.get(0).matches("\\d+(\\.\\d+)*") && p.get(1).equals("api")) {
            return api(ex, method, p.subList(3, p.size()), query);
        }
        if (p.size() >= 3 && p.get(0).equals("api")) {
            return billboardApi.handle(ex, method, p.subList(2, p.size()));
        }
        if (p.size() == 2 && p.get(0).equals("hls")) {
            return joins.hls(ex, method, p.get(1));
        }
        throw notFound(ex);
    }

    /** Paths below /{v}/api/{t}/. */
    private int api(HttpExchange ex, String method, List<String> rest, Map<String, String> query) throws IOException {
        String first = rest.get(0);
        int n = rest.size();
        if (Joins.owns(first)) {
            return joins.handle(ex, method, rest, () -> bearer(ex));
        }
        if (n == 1 && first.equals("smartbillboards")) {
            need(method, "GET");
            return send(ex, 200, billboards(query));
        }
        if (n == 1 && first.equals("livestreams")) {
            need(method, "GET");
            return send(ex, 200, listOrEmpty(data.get("liveStreams")));
        }
        if (n == 1 && first.equals("users")) {
            need(method, "POST");
            JsonObject body = jsonBody(ex);
            JsonObject user = accounts.register(body);
            // A number registered by phone is confirmed with a code sent right away.
            String provider = Accounts.str(body, "LoginProvider");
            if (provider == null || provider.isBlank() || provider.equalsIgnoreCase("Phone")) {
                sendCode(Accounts.str(body, "phoneNumber"));
            }
            return send(ex, 200, user);
        }
        if (n == 1 && first.equals("profile")) {
            JsonArray fields = listOrEmpty(data.get("profileFields"));
            if (method.equals("PUT")) {
                return send(ex, 200, accounts.updateProfileFields(bearer(ex), fields, GSON.fromJson(body(ex), JsonArray.class)));
            }
            need(method, "GET");
            // Registration asks before there is a user, with no token or a stale one: the fields alone.
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String user = auth != null && auth.length() > 7 ? accounts.userOf(auth.substring(7).trim()) : null;
            return send(ex, 200, accounts.profileFields(user, fields));
        }
        if (n == 2 && first.equals("users") && rest.get(1).equals("exists")) {
            need(method, "GET");
            JsonObject o = new JsonObject();
            o.addProperty("exists", accounts.exists(query.get("phoneNumber"), query.get("emailOrUid")));
            return send(ex, 200, o);
        }
        if (n == 2 && first.equals("users") && rest.get(1).equals("sendcode")) {
            need(method, "POST");
            String phone = Accounts.str(jsonBody(ex), "phoneNumber");
            if (Accounts.phoneKey(phone).isEmpty()) {
                throw new HttpError(400, "invalid_request", "phoneNumber is required");
            }
            sendCode(phone);
            return send(ex, 200, new JsonObject());
        }
        if (n == 2 && first.equals("users") && rest.get(1).equals("me")) {
            String user = bearer(ex);
            switch (method) {
                case "GET":
                    return send(ex, 200, accounts.me(user, query.get("registrationId")));
                case "PUT":
                    return send(ex, 200, accounts.updateMe(user, jsonBody(ex)));
                case "DELETE":
                    accounts.deleteUser(user);
                    return send(ex, 204, null);
                default:
                    throw methodNotAllowed(method);
            }
        }
        if (n == 2 && first.equals("users") && rest.get(1).equals("confirmphoneonly")) {
            need(method, "POST");
            String user = bearer(ex);
            String code = decodeForm(body(ex)).get("Token");
            return send(ex, 200, new JsonPrimitive(accounts.confirmPhone(user, code)));
        }
        if (n == 2 && first.equals("users") && rest.get(1).equals("sendcodetoconfirmphone")) {
            need(method, "POST");
            String user = bearer(ex);
            String phone = Accounts.str(jsonBody(ex), "phoneNumber");
            if (Accounts.phoneKey(phone).isEmpty()) {
                phone = accounts.phoneOf(user);
            }
            if (Accounts.phoneKey(phone).isEmpty()) {
                throw new HttpError(400, "invalid_request", "No phone number to send a code to");
            }
            sendCode(phone);
            return send(ex, 200, new JsonObject());
        }
        if (n == 3 && first.equals("users") && rest.get(2).equals("profile")) {
            need(method, "GET");
            return send(ex, 200, moderation.profile(bearer(ex), rest.get(1)));
        }
        if (n == 2 && first.equals("users") && rest.get(1).equals("devices")) {
            need(method, "GET");
            JsonArray list = new JsonArray();
            accounts.devicesOf(bearer(ex)).forEach(list::add);
            return send(ex, 200, list);
        }
        if (n == 3 && first.equals("users") && rest.get(1).equals("devices")) {
            need(method, "DELETE");
            return deleteDevice(ex, bearer(ex), rest.get(2));
        }
        if (n == 1 && first.equals("devices")) {
            need(method, "PUT");
            String user = bearer(ex);
            JsonObject o = new JsonObject();
            o.addProperty("registrationId", accounts.putDevice(user, jsonBody(ex)));
            return send(ex, 200, o);
        }
        if (n == 2 && first.equals("devices")) {
            String user = bearer(ex);
            if (method.equals("GET")) {
                JsonObject o = new JsonObject();
                o.addProperty("valid", accounts.deviceValid(user, rest.get(1)));
                return send(ex, 200, o);
            }
            need(method, "DELETE");
            return deleteDevice(ex, user, rest.get(1));
        }
        throw notFound(ex);
    }

    // ---- endpoints ----

    /** Featured billboards without chatGroupId; with one, that group's list under chatBillboards. */
    private JsonArray billboards(Map<String, String> query) {
        if (query.get("deviceID") == null || query.get("deviceID").isBlank()) {
            throw new HttpError(400, "invalid_request", "deviceID is required");
        }
        String group = query.get("chatGroupId");
        if (group != null) {
            JsonElement groups = data.get("chatBillboards");
            return listOrEmpty(groups != null && groups.isJsonObject() ? groups.getAsJsonObject().get(group) : null);
        }
        return listOrEmpty(data.get(sampleBillboards ? "sampleBillboards" : "featuredBillboards"));
    }

    /** OAuth token endpoint: HTTP Basic client credentials and a form body. */
    private int token(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the presence of non-blank HTTP Basic credentials is checked here; the client id and
        // secret are never decoded or compared with anything, whereas an OAuth 2 token endpoint
        // authenticates the client with them and answers invalid_client when they are wrong.
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6) || auth.substring(6).isBlank()) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_client");
            o.addProperty("error_description", "Client credentials (HTTP Basic) are required");
            ex.getResponseHeaders().set("WWW-Authenticate", "Basic");
            return send(ex, 401, o);
        }
        Map<String, String> form = decodeForm(body(ex));
        String grant = form.get("grant_type");
        JsonObject tokens;
        if ("password".equals(grant)) {
            String username = form.get("username");
            String password = form.get("password");
            if (username == null || password == null) {
                throw oauth("invalid_request", "username and password are required");
            }
            tokens = accounts.passwordGrant(username, password);
        } else if ("refresh_token".equals(grant)) {
            tokens = accounts.refreshGrant(form.get("refresh_token"));
        } else {
            throw oauth("unsupported_grant_type", "grant_type must be password or refresh_token");
        }
        return send(ex, 200, tokens);
    }

    private void sendCode(String phone) {
        String code = accounts.issueCode(phone);
        // The code is only printed to standard output and kept for lastOtp; no message ever goes
        // to the phone, so a person or a test reads the code from here or through lastOtp.
        System.out.println("OTP for " + phone + ": " + code);
    }

    private int deleteDevice(HttpExchange ex, String user, String id) throws IOException {
        if (!accounts.deleteDevice(user, id)) {
            throw new HttpError(404, "not_found", "Unknown device " + id);
        }
        return send(ex, 204, null);
    }

    /** The user id of the request's Bearer token, else a 401. */
    private String bearer(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        String user = accounts.userOf(token);
        if (user == null) {
            throw new HttpError(401, "unauthorized", token == null
                    ? "A Bearer token is required" : "The access token is unknown or has expired");
        }
        return user;
    }

    // ---- helpers ----

    private static JsonArray listOrEmpty(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    static void need(String method, String wanted) {
        if (!method.equals(wanted)) {
            throw methodNotAllowed(method);
        }
    }

    private static HttpError methodNotAllowed(String method) {
        return new HttpError(405, "method_not_allowed", method + " is not allowed here");
    }

    static HttpError notFound(HttpExchange ex) {
        return new HttpError(404, "not_found", "No such endpoint: " + ex.getRequestMethod() + " "
                + ex.getRequestURI().getPath());
    }

    private static HttpError oauth(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new HttpError(400, o);
    }

    static JsonObject errorJson(String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        return o;
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The body as a JSON object; an empty body counts as {}. */
    static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = body(ex);
        if (text.isBlank()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) {
            throw new HttpError(400, "invalid_request", "A JSON object is expected");
        }
        return e.getAsJsonObject();
    }

    /** application/x-www-form-urlencoded (also used for query strings). */
    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    /** A small solid grey-blue PNG, the placeholder for the images the data names. */
    static final byte[] PLACEHOLDER_PNG = placeholderImage();

    private static byte[] placeholderImage() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0x607D8B);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Sends JSON (or nothing for null / 204) and returns the status. */
    static int send(HttpExchange ex, int status, JsonElement json) throws IOException {
        if (json == null || json instanceof JsonNull || status == 204) {
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (status == 401 && !ex.getResponseHeaders().containsKey("WWW-Authenticate")) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }
}

// Stand-in for the app's news service (its "Cosmos" screens): news accounts, sign-in tokens,
// newsletters, sections, articles and videos, below /apiv1/ on the same server. Accounts and tokens
// are in memory; the content is the "news" object of stubs/server/data.json. Written from the app's
// NewsApi interface and its callers; not the real service.
package server;

import static server.StandInServer.jsonBody;
import static server.StandInServer.need;
import static server.StandInServer.notFound;
import static server.StandInServer.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Paths below /apiv1/; access_token is a query parameter.
 * <pre>
 * GET  user/create?email=..&amp;bypass_activation=true   initial password: sha1hex(salt + email)
 * GET  auth/issue-request-token?agent=..&amp;consumer_key=..
 * GET  auth/issue-access-token?username=..&amp;password=..&amp;request_token=..
 * POST user/update-profile?access_token=..   names, cellphone, password + password_confirm
 * POST user/update?access_token=..           newsletters and/or names
 * GET  user/me?access_token=.., user/profile?access_token=..
 * POST user/resetmail                        {"email"}: a new password, printed on stdout
 * GET  newsletter/get-all
 * POST pub/sections/get-all                  {"publication"}
 * POST pub/articles/get-all                  pages of 20 articles; with categoryName "videos" the videos
 * GET  pub/articles/get?key=..&amp;compute_related=1   every article is open, so no token is needed
 * GET  /render-widget/{key}/{widgetId}       (not below /apiv1/) a page playing an oovvuu widget's video
 * </pre>
 * Refused sign-ins, registrations and resets answer 200 with an error member, as the app reads
 * the body of successful answers only; a missing, unknown or expired access token answers 401.
 */
final class News {

    /** What the app puts in front of the e-mail address for the first password. */
    static final String TEMP_PASSWORD_SALT = "YOUR_TEMP_PASSWORD_SALT";
    static final int PAGE_SIZE = 20;
    private static final long REQUEST_TOKEN_MILLIS = 10 * 60 * 1000L;
    private static final long ACCESS_TOKEN_SECONDS = 30L * 24 * 3600;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Members of an article that only its detail has. */
    private static final Set<String> DETAIL_ONLY = Set.of("title2", "title3", "author", "authors", "modified", "widgets");
    /** Members of an article that its detail has. */
    private static final List<String> DETAIL = List.of("author", "authors", "images", "modified", "section", "sections",
            "subsection", "title", "title2", "title3", "widgets");

    private static final class User {
        String email;
        String password;
        boolean active;
        String firstName;
        String lastName;
        String displayName;
        String cellphone;
        final Set<Integer> newsletters = new LinkedHashSet<>();
    }

    private record Token(String userKey, long expires) {
    }

    private final JsonObject content;
    private final SecureRandom random = new SecureRandom();
    /** By lower-case e-mail address. */
    private final Map<String, User> users = new LinkedHashMap<>();
    /** Request token -> when it lapses (epoch millis); each is used once. */
    private final Map<String, Long> requestTokens = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();

    News(JsonObject content) {
        this.content = content != null ? content : new JsonObject();
    }

    /** Paths below /apiv1/. */
    synchronized int handle(HttpExchange ex, String method, List<String> p, Map<String, String> query) throws IOException {
        switch (String.join("/", p)) {
            case "user/create":
                need(method, "GET");
                return send(ex, 200, create(query.get("email"), query.get("bypass_activation")));
            case "auth/issue-request-token":
                need(method, "GET");
                return send(ex, 200, requestToken(query.get("consumer_key")));
            case "auth/issue-access-token":
                need(method, "GET");
                return send(ex, 200, accessToken(query.get("username"), query.get("password"), query.get("request_token")));
            case "user/update-profile":
                need(method, "POST");
                return send(ex, 200, updateProfile(user(query), jsonBody(ex)));
            case "user/update":
                need(method, "POST");
                return send(ex, 200, update(user(query), jsonBody(ex)));
            case "user/me":
            case "user/profile":
                need(method, "GET");
                return send(ex, 200, userJson(user(query)));
            case "user/resetmail":
                need(method, "POST");
                return send(ex, 200, resetMail(Accounts.str(jsonBody(ex), "email")));
            case "newsletter/get-all":
                need(method, "GET");
                JsonObject o = new JsonObject();
                o.add("newsletters", obj(content, "newsletters").deepCopy());
                return send(ex, 200, o);
            case "pub/sections/get-all":
                need(method, "POST");
                JsonObject pub = publication(Accounts.str(jsonBody(ex), "publication"));
                return send(ex, 200, pub == null ? new JsonArray() : arr(pub, "sections").deepCopy());
            case "pub/articles/get-all":
                need(method, "POST");
                return send(ex, 200, articles(jsonBody(ex)));
            case "pub/articles/get":
                need(method, "GET");
                return send(ex, 200, detail(query.get("key"), query.get("compute_related")));
            default:
                throw notFound(ex);
        }
    }

    // ---- accounts ----

    private JsonObject create(String email, String bypassActivation) {
        email = email == null ? "" : email.trim();
        if (!EMAIL.matcher(email).matches()) {
            return result(false, "Invalid e-mail address", null);
        }
        if (users.containsKey(key(email))) {
            return result(false, "A user with this e-mail address already exists", 11);
        }
        User u = new User();
        u.email = email;
        u.password = sha1Hex(TEMP_PASSWORD_SALT + email);
        u.active = "true".equals(bypassActivation) || "1".equals(bypassActivation);
        u.displayName = email.substring(0, email.indexOf('@'));
        users.put(key(email), u);
        if (!u.active) {
            System.out.println("News: " + email + " must be activated; a password reset (user/resetmail) activates it");
        }
        return result(true, null, null);
    }

    private JsonObject requestToken(String consumerKey) {
        JsonObject o = new JsonObject();
        if (consumerKey == null || !arr(content, "consumerKeys").contains(new JsonPrimitive(consumerKey))) {
            o.addProperty("error", "Unknown consumer key");
            return o;
        }
        long now = System.currentTimeMillis();
        requestTokens.values().removeIf(until -> until < now);
        String token = randomToken();
        requestTokens.put(token, now + REQUEST_TOKEN_MILLIS);
        o.addProperty("request_token", token);
        return o;
    }

    private JsonObject accessToken(String username, String password, String requestToken) {
        JsonObject o = new JsonObject();
        Long until = requestToken == null ? null : requestTokens.remove(requestToken);
        User u = username == null ? null : users.get(key(username.trim()));
        if (until == null || until < System.currentTimeMillis()) {
            o.addProperty("error", "Invalid or expired request token");
        } else if (u == null || !u.password.equals(password)) {
            o.addProperty("error", "Invalid username or password");
        } else if (!u.active) {
            o.addProperty("error", "This account has not been activated");
        } else {
            String token = randomToken();
            long expires = System.currentTimeMillis() / 1000 + ACCESS_TOKEN_SECONDS;
            accessTokens.put(token, new Token(key(u.email), expires));
            o.addProperty("token", token);
            o.addProperty("secret", randomToken());
            o.addProperty("expires", expires);
        }
        return o;
    }

    /** The user of the query's access_token, else a 401. */
    private User user(Map<String, String> query) {
        String token = query.get("access_token");
        Token t = token == null ? null : accessTokens.get(token);
        User u = t == null ? null : users.get(t.userKey());
        if (u == null || t.expires() < System.currentTimeMillis() / 1000) {
            throw new StandInServer.HttpError(401, result(false, token == null || token.isBlank()
                    ? "An access token is required" : "Invalid or expired access token", null));
        }
        return u;
    }

    private JsonObject updateProfile(User u, JsonObject body) {
        String password = Accounts.str(body, "password");
        String confirm = Accounts.str(body, "password_confirm");
        if (password != null || confirm != null) {
            if (password == null || !password.equals(confirm)) {
                return result(false, "The passwords do not match", null);
            }
            if (password.length() < 8) {
                return result(false, "The password needs at least 8 characters", null);
            }
            u.password = password;
        }
        setNames(u, body);
        String cellphone = Accounts.str(body, "cellphone");
        u.cellphone = cellphone != null ? cellphone.trim() : u.cellphone;
        return result(true, null, null);
    }

    /** Stores the newsletters and names that come; answers success with the newsletters. */
    private JsonObject update(User u, JsonObject body) {
        JsonElement list = body.get("newsletters");
        if (list != null && list.isJsonArray()) {
            Set<Integer> ids = new LinkedHashSet<>();
            for (JsonElement e : list.getAsJsonArray()) {
                String id = e.isJsonPrimitive() ? e.getAsString() : "";
                if (!newsletterIds().contains(id)) {
                    return result(false, "Unknown newsletter " + e, null);
                }
                ids.add(Integer.valueOf(id));
            }
            u.newsletters.clear();
            u.newsletters.addAll(ids);
        }
        setNames(u, body);
        JsonObject o = result(true, null, null);
        o.add("newsletters", userJson(u).get("newsletters"));
        return o;
    }

    private static void setNames(User u, JsonObject body) {
        String first = Accounts.str(body, "first_name");
        String last = Accounts.str(body, "last_name");
        String display = Accounts.str(body, "display_name");
        u.firstName = first != null ? first.trim() : u.firstName;
        u.lastName = last != null ? last.trim() : u.lastName;
        u.displayName = display != null && !display.isBlank() ? display.trim() : u.displayName;
    }

    /** user/me and user/profile alike. */
    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("email", u.email);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        o.addProperty("display_name", u.displayName);
        o.addProperty("cellphone", u.cellphone);
        JsonArray ids = new JsonArray();
        u.newsletters.forEach(ids::add);
        o.add("newsletters", ids);
        return o;
    }

    /** Sets a new password ("mails" it to stdout), activates the account and ends its sessions. */
    private JsonObject resetMail(String email) {
        User u = email == null ? null : users.get(key(email.trim()));
        if (u == null) {
            return result(false, "There is no account with this e-mail address", null);
        }
        u.password = randomToken().substring(0, 12);
        u.active = true;
        accessTokens.values().removeIf(t -> t.userKey().equals(key(u.email)));
        System.out.println("News: password reset mail to " + u.email + ": new password " + u.password);
        return result(true, null, null);
    }

    // ---- content ----

    /** Newsletter ids as the keys of the data rows. */
    private Set<String> newsletterIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement row : arr(obj(content, "newsletters"), "data")) {
            ids.addAll(row.getAsJsonObject().keySet());
        }
        return ids;
    }

    private JsonObject publication(String name) {
        for (JsonElement p : arr(content, "publications")) {
            if (p.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(name == null ? "" : name.trim())) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A page of the articles, or of the videos when categoryName is videos. */
    private JsonElement articles(JsonObject body) {
        String name = Accounts.str(body, "publication");
        JsonObject pub = publication(name);
        boolean videos = "videos".equalsIgnoreCase(Accounts.str(body, "categoryName"));
        String query = lower(Accounts.str(body, "query"));
        String section = Accounts.str(body, "section");
        String subsection = Accounts.str(body, "subsection");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement p : arr(content, "publications")) {
            if (name != null && !name.isBlank() && p != pub) {
                continue;
            }
            for (JsonElement a : arr(p.getAsJsonObject(), "articles")) {
                JsonObject article = article(p.getAsJsonObject(), a.getAsJsonObject());
                if (!query.isEmpty() && !lower(Accounts.str(article, "title")).contains(query)
                        || !inSection(p.getAsJsonObject(), article, section, subsection)) {
                    continue;
                }
                if (!videos) {
                    DETAIL_ONLY.forEach(article::remove);
                    found.add(article);
                    continue;
                }
                for (JsonElement w : arr(article, "widgets")) {
                    String type = Accounts.str(w.getAsJsonObject(), "type");
                    if ("youtube".equals(type) || "oovvuu".equals(type)) {
                        JsonObject v = new JsonObject();
                        v.addProperty("type", type);
                        v.addProperty("url", Accounts.str(obj(w.getAsJsonObject(), "data"), "url"));
                        v.addProperty("article_key", Accounts.str(article, "key"));
                        JsonObject widget = new JsonObject();
                        widget.addProperty("id", Accounts.str(w.getAsJsonObject(), "id"));
                        v.add("widget_data", widget);
                        found.add(v);
                    }
                }
            }
        }
        int page = Math.max(1, number(body, "page", number(body, "pageNumber", 1)));
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        if (!videos) {
            return list;
        }
        JsonObject o = new JsonObject();
        o.add("videos", list);
        return o;
    }

    /** The page of an article's oovvuu widget: its video, as the app's web view shows it. */
    synchronized int renderWidget(HttpExchange ex, String method, List<String> p) throws IOException {
        need(method, "GET");
        for (JsonElement pub : arr(content, "publications")) {
            for (JsonElement a : arr(pub.getAsJsonObject(), "articles")) {
                for (JsonElement w : arr(a.getAsJsonObject(), "widgets")) {
                    if (p.size() == 2 && p.get(0).equals(Accounts.str(a.getAsJsonObject(), "key"))
                            && p.get(1).equals(Accounts.str(w.getAsJsonObject(), "id")) && "oovvuu".equals(Accounts.str(w.getAsJsonObject(), "type"))) {
                        String html = "<!DOCTYPE html><html><body><video controls autoplay src=\"http:"
                                + Accounts.str(obj(w.getAsJsonObject(), "data"), "url") + "\"></video></body></html>";
                        return Mix.sendBytes(ex, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                    }
                }
            }
        }
        throw notFound(ex);
    }

    /** Blank filters let every article through; a filter is a section id of the publication. */
    private static boolean inSection(JsonObject pub, JsonObject article, String section, String subsection) {
        if (section != null && !section.isBlank()) {
            String wanted = sectionName(pub, section);
            boolean any = wanted.equalsIgnoreCase(String.valueOf(Accounts.str(obj(article, "section"), "name")));
            for (JsonElement s : arr(article, "sections")) {
                any |= wanted.equalsIgnoreCase(String.valueOf(Accounts.str(s.getAsJsonObject(), "name")));
            }
            if (!any) {
                return false;
            }
        }
        return subsection == null || subsection.isBlank() || sectionName(pub, subsection)
                .equalsIgnoreCase(String.valueOf(Accounts.str(obj(article, "subsection"), "name")));
    }

    /** The name of the section (or subsection) with this id; the id itself if there is none. */
    private static String sectionName(JsonObject pub, String id) {
        for (JsonElement list : arr(pub, "sections")) {
            for (JsonElement item : list.getAsJsonArray()) {
                List<JsonElement> all = new ArrayList<>(List.of(item));
                arr(item.getAsJsonObject(), "sections").forEach(all::add);
                for (JsonElement s : all) {
                    if (id.equals(Accounts.str(s.getAsJsonObject(), "id"))) {
                        return Accounts.str(s.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return id;
    }

    /** A copy of the article with the members the data file leaves to defaults. */
    private static JsonObject article(JsonObject pub, JsonObject data) {
        JsonObject a = data.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement w : arr(a, "widgets")) {
            if ("image".equals(Accounts.str(w.getAsJsonObject(), "type"))) {
                images.add(obj(obj(w.getAsJsonObject(), "data"), "image").deepCopy());
            }
        }
        if (!a.has("images") && images.size() > 0) {
            a.add("images", images);
        }
        if (!a.has("image") && arr(a, "images").size() > 0) {
            a.add("image", arr(a, "images").get(0).deepCopy());
        }
        JsonObject publication = new JsonObject();
        publication.addProperty("name", Accounts.str(pub, "name"));
        a.add("publication", publication);
        if (!a.has("content_type")) {
            a.addProperty("content_type", "article");
        }
        if (!a.has("access")) {
            a.addProperty("access", true);
        }
        if (!a.has("active")) {
            a.addProperty("active", true);
        }
        if (!a.has("pub_url")) {
            a.addProperty("pub_url", "article/" + Accounts.str(a, "key"));
        }
        return a;
    }

    /** The article's detail; with compute_related, a related_articles widget from its section. */
    private JsonObject detail(String keyText, String computeRelated) {
        long key;
        try {
            key = Long.parseLong(keyText == null ? "" : keyText.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(400, result(false, "key must be an article number", null));
        }
        for (JsonElement p : arr(content, "publications")) {
            JsonObject pub = p.getAsJsonObject();
            for (JsonElement a : arr(pub, "articles")) {
                JsonObject article = article(pub, a.getAsJsonObject());
                if (article.get("key").getAsLong() != key) {
                    continue;
                }
                JsonObject o = new JsonObject();
                DETAIL.stream().filter(article::has).forEach(m -> o.add(m, article.get(m)));
                if ("1".equals(computeRelated) || "true".equalsIgnoreCase(computeRelated)) {
                    addRelated(pub, article, o);
                }
                return o;
            }
        }
        throw new StandInServer.HttpError(404, result(false, "No article with key " + key, null));
    }

    private static void addRelated(JsonObject pub, JsonObject article, JsonObject detail) {
        JsonArray related = new JsonArray();
        for (JsonElement e : arr(pub, "articles")) {
            JsonObject other = article(pub, e.getAsJsonObject());
            if (related.size() < 4 && !other.get("key").equals(article.get("key"))
                    && obj(other, "section").equals(obj(article, "section"))) {
                JsonObject r = new JsonObject();
                for (String m : List.of("image", "key", "section", "subsection", "title")) {
                    if (other.has(m)) {
                        r.add(m, other.get(m));
                    }
                }
                related.add(r);
            }
        }
        if (related.size() > 0) {
            JsonObject w = new JsonObject();
            w.addProperty("id", "related");
            w.addProperty("type", "related_articles");
            JsonObject data = new JsonObject();
            data.add("articles", related);
            w.add("data", data);
            JsonArray widgets = arr(detail, "widgets").deepCopy();
            widgets.add(w);
            detail.add("widgets", widgets);
        }
    }

    // ---- helpers ----

    private static JsonObject result(boolean success, String error, Integer code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        if (error != null) {
            o.addProperty("error", error);
        }
        if (code != null) {
            o.addProperty("code", code);
        }
        return o;
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int number(JsonObject o, String name, int fallback) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : fallback;
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private String randomToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    static String sha1Hex(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Part of the stand-in server (see StandInServer): chat groups and their messages, kept in memory.
// Groups come from the "chatGroups" list of data.json; members, messages, reactions and the
// pinned/locked flags are what the app's requests make of them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Paths below /api/{t}/chats (Bearer token required):
 * <pre>
 * GET    groups                           the groups, with the caller's joined/notification flags
 * PUT|DELETE groups/{id}                  join / leave
 * PUT|DELETE groups/{id}/notifications    notifications on / off
 * GET    ?groupId=..[&amp;parentMessageId=..][&amp;page=..][&amp;limit=..]  messages, newest first
 * GET    changes?fromDate=..              messages, and the caller's groups, changed since fromDate
 * POST   send                             {message, groupId, parentId, attachmentId: [ids from ChatAttachments]}
 * DELETE {chatId}                         delete own message
 * PUT    {chatId}/pin?pin=.., {chatId}/lock?lockChat=..
 * PUT|DELETE {chatId}/react               {reaction} / remove the caller's reaction
 * </pre>
 */
final class Chat {

    private static final class Message {
        String id, groupId, parentId, senderId, senderName, text, createdAt, updatedAt;
        boolean pinned, locked, deleted;
        final Map<String, String> reactions = new LinkedHashMap<>(); // user -> reaction
        final List<String> attachmentIds = new ArrayList<>();
        JsonArray attachments = new JsonArray();
    }

    private final ChatAttachments attachments;

    private final Map<String, JsonObject> groups = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, Set<String>> muted = new HashMap<>();
    private final Map<String, Message> messages = new LinkedHashMap<>();
    /** When a group last changed for one of its users (join, leave, notifications). */
    private final Map<String, Map<String, Instant>> groupChanged = new HashMap<>();

    /** The users' reports and blocks, which mark messages for them; set by StandInServer. */
    Moderation moderation;
    /** The chat web socket, which passes each message sent on to the group's other members; set by StandInServer. */
    ChatSocket socket;

    Chat(JsonElement groupList, ChatAttachments attachments) {
        this.attachments = attachments;
        if (groupList != null && groupList.isJsonArray()) {
            for (JsonElement e : groupList.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                groups.put(g.get("id").getAsString(), g);
                members.put(g.get("id").getAsString(), new HashSet<>());
                muted.put(g.get("id").getAsString(), new HashSet<>());
            }
        }
    }

    synchronized int handle(HttpExchange ex, String method, List<String> rest, Map<String, String> query,
                            String user, String userName) throws IOException {
        int n = rest.size();
        if (n == 0) {
            StandInServer.need(method, "GET");
            return StandInServer.send(ex, 200, list(user, group(query.get("groupId")), query));
        }
        String first = rest.get(0);
        if (n == 1 && first.equals("groups")) {
            StandInServer.need(method, "GET");
            JsonArray a = new JsonArray();
            groups.keySet().forEach(id -> a.add(groupJson(id, user)));
            return StandInServer.send(ex, 200, a);
        }
        if (n == 2 && first.equals("groups")) {
            String id = group(rest.get(1));
            if (method.equals("PUT")) {
                members.get(id).add(user);
            } else {
                StandInServer.need(method, "DELETE");
                members.get(id).remove(user);
            }
            changed(id, user);
            return StandInServer.send(ex, 200, groupJson(id, user));
        }
        if (n == 3 && first.equals("groups") && rest.get(2).equals("notifications")) {
            String id = group(rest.get(1));
            if (method.equals("PUT")) {
                muted.get(id).remove(user);
            } else {
                StandInServer.need(method, "DELETE");
                muted.get(id).add(user);
            }
            changed(id, user);
            return StandInServer.send(ex, 200, groupJson(id, user));
        }
        if (n == 1 && first.equals("changes")) {
            StandInServer.need(method, "GET");
            return StandInServer.send(ex, 200, changes(user, query.get("fromDate")));
        }
        if (n == 1 && first.equals("send")) {
            StandInServer.need(method, "POST");
            return StandInServer.send(ex, 200, send(user, userName, StandInServer.jsonBody(ex)));
        }
        Message m = messages.get(first);
        if (m == null || m.deleted) {
            throw new StandInServer.HttpError(404, "not_found", "Unknown message " + first);
        }
        if (n == 1) {
            StandInServer.need(method, "DELETE");
            if (!m.senderId.equals(user)) {
                throw new StandInServer.HttpError(403, "forbidden", "Only the sender can delete a message");
            }
            m.deleted = true;
        } else if (n == 2 && rest.get(1).equals("pin")) {
            StandInServer.need(method, "PUT");
            m.pinned = Boolean.parseBoolean(query.get("pin"));
        } else if (n == 2 && rest.get(1).equals("lock")) {
            StandInServer.need(method, "PUT");
            m.locked = Boolean.parseBoolean(query.get("lockChat"));
        } else if (n == 2 && rest.get(1).equals("react")) {
            if (method.equals("PUT")) {
                String r = Accounts.str(StandInServer.jsonBody(ex), "reaction");
                if (r == null || r.isBlank()) {
                    throw new StandInServer.HttpError(400, "invalid_request", "reaction is required");
                }
                m.reactions.put(user, r);
            } else {
                StandInServer.need(method, "DELETE");
                m.reactions.remove(user);
            }
        } else {
            throw StandInServer.notFound(ex);
        }
        m.updatedAt = timestamp(Instant.now());
        return StandInServer.send(ex, 200, json(m, user));
    }

    /** Adds messages that are there from the start: id, groupId, senderId, senderName, text, createdAt, attachments. */
    synchronized void seed(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Message m = new Message();
            m.id = Accounts.str(o, "id");
            m.groupId = group(Accounts.str(o, "groupId"));
            m.senderId = Accounts.str(o, "senderId");
            m.senderName = Accounts.str(o, "senderName");
            m.text = Accounts.str(o, "text");
            m.createdAt = m.updatedAt = Accounts.str(o, "createdAt");
            if (o.has("attachments")) {
                m.attachments = o.getAsJsonArray("attachments").deepCopy();
            }
            messages.put(m.id, m);
        }
    }

    private String group(String id) {
        if (id == null || !groups.containsKey(id)) {
            throw new StandInServer.HttpError(404, "not_found", "Unknown chat group " + id);
        }
        return id;
    }

    private JsonObject send(String user, String userName, JsonObject body) {
        String groupId = group(Accounts.str(body, "groupId"));
        String text = Accounts.str(body, "message");
        List<String> attached = new ArrayList<>();
        if (body.get("attachmentId") != null && body.get("attachmentId").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("attachmentId")) {
                if (!attachments.ownedBy(id.getAsString(), user)) {
                    throw new StandInServer.HttpError(400, "invalid_request", "Unknown attachment " + id.getAsString());
                }
                attached.add(id.getAsString());
            }
        }
        if ((text == null || text.isBlank()) && attached.isEmpty()) {
            throw new StandInServer.HttpError(400, "invalid_request", "message is required");
        }
        if (!members.get(groupId).contains(user)) {
            throw new StandInServer.HttpError(403, "forbidden", "Join the group before sending to it");
        }
        JsonElement readOnly = groups.get(groupId).get("isReadOnly");
        if (readOnly != null && readOnly.getAsBoolean()) {
            throw new StandInServer.HttpError(403, "forbidden", "The group is read-only");
        }
        String parentId = Accounts.str(body, "parentId");
        if (parentId != null && !parentId.isBlank()) {
            Message parent = messages.get(parentId);
            if (parent == null || parent.deleted || !parent.groupId.equals(groupId)) {
                throw new StandInServer.HttpError(404, "not_found", "Unknown parent message " + parentId);
            }
            if (parent.locked) {
                throw new StandInServer.HttpError(403, "forbidden", "The thread is locked");
            }
        } else {
            parentId = null;
        }
        Message m = new Message();
        m.id = UUID.randomUUID().toString();
        m.groupId = groupId;
        m.parentId = parentId;
        m.senderId = user;
        m.senderName = userName;
        m.text = text == null ? "" : text;
        m.attachmentIds.addAll(attached);
        m.createdAt = m.updatedAt = timestamp(Instant.now());
        messages.put(m.id, m);
        members.get(groupId).stream().filter(u -> !u.equals(user)).forEach(u -> socket.send(u, json(m, u).toString()));
        return json(m, user);
    }

    /** One page of a group's messages (or of one thread), newest first. */
    private JsonObject list(String user, String groupId, Map<String, String> query) {
        String parent = query.get("parentMessageId");
        List<Message> all = new ArrayList<>();
        for (Message m : messages.values()) {
            if (!m.deleted && m.groupId.equals(groupId)
                    && (parent == null || parent.isEmpty() ? m.parentId == null : parent.equals(m.parentId))) {
                all.add(0, m);
            }
        }
        int limit = parseInt(query.get("limit"), 20);
        int page = Math.max(1, parseInt(query.get("page"), 1));
        boolean all_ = Boolean.parseBoolean(query.get("ignoreLimit"));
        int from = all_ ? 0 : Math.min(all.size(), (page - 1) * limit);
        int to = all_ ? all.size() : Math.min(all.size(), from + limit);
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        all.subList(from, to).forEach(m -> items.add(json(m, user)));
        o.add("chatItems", items);
        o.addProperty("nextPage", to < all.size() ? String.valueOf(page + 1) : null);
        o.addProperty("lastReadTime", timestamp(Instant.now()));
        return o;
    }

    private JsonObject changes(String user, String fromDate) {
        Instant since = fromDate == null || fromDate.isBlank() ? Instant.EPOCH : parseDate(fromDate);
        JsonArray items = new JsonArray();
        JsonArray deleted = new JsonArray();
        for (Message m : messages.values()) {
            if (Instant.parse(m.updatedAt).isAfter(since)) {
                if (m.deleted) deleted.add(m.id); else items.add(json(m, user));
            }
        }
        JsonArray groupsChanged = new JsonArray();
        groupChanged.getOrDefault(user, Map.of()).forEach((id, at) -> {
            if (at.isAfter(since)) {
                JsonObject g = groupJson(id, user);
                g.addProperty("updatedAt", timestamp(at));
                groupsChanged.add(g);
            }
        });
        JsonObject o = new JsonObject();
        o.add("chatItems", items);
        o.add("deletedChatIds", deleted);
        o.add("updatedChatGroups", groupsChanged);
        o.add("deletedChatGroupIds", new JsonArray());
        return o;
    }

    private void changed(String groupId, String user) {
        groupChanged.computeIfAbsent(user, u -> new HashMap<>()).put(groupId, Instant.now());
    }

    private JsonObject groupJson(String id, String user) {
        JsonObject g = groups.get(id).deepCopy();
        g.addProperty("isJoined", members.get(id).contains(user));
        g.addProperty("memberCount", members.get(id).size());
        g.addProperty("isNotificationsEnabled", !muted.get(id).contains(user));
        g.addProperty("unreadCount", 0);
        return g;
    }

    private JsonObject json(Message m, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("message", m.text);
        o.addProperty("type", m.parentId == null ? "group" : "reply");
        o.addProperty("direction", m.senderId.equals(user) ? "outbound" : "inbound");
        o.addProperty("createdAt", m.createdAt);
        o.addProperty("updatedAt", m.updatedAt);
        o.addProperty("status", "sent");
        JsonObject sender = new JsonObject();
        sender.addProperty("id", m.senderId);
        sender.addProperty("username", m.senderName);
        sender.add("profileImage", new JsonObject()); // no picture: the app shows the initials
        o.add("sender", sender);
        JsonArray attached = attachments.json(m.attachmentIds);
        attached.addAll(m.attachments.deepCopy());
        o.add("attachments", attached);
        o.addProperty("isPinned", m.pinned);
        o.addProperty("isLocked", m.locked);
        JsonObject g = groups.get(m.groupId);
        o.addProperty("groupId", m.groupId);
        o.addProperty("groupName", Accounts.str(g, "name"));
        // A reply is known to the app as a thread message.
        o.addProperty("groupType", m.parentId != null ? "ThreadChatGroup" : Accounts.str(g, "chatGroupType"));
        if (m.parentId != null) {
            o.add("parentMessage", json(messages.get(m.parentId), user));
        }
        int replies = 0;
        String latest = null;
        for (Message r : messages.values()) {
            if (!r.deleted && m.id.equals(r.parentId)) {
                replies++;
                latest = r.createdAt;
            }
        }
        o.addProperty("replyCount", replies);
        o.addProperty("latestReplyStamp", latest);
        Map<String, Integer> counts = new LinkedHashMap<>();
        m.reactions.values().forEach(r -> counts.merge(r, 1, Integer::sum));
        JsonArray reactions = new JsonArray();
        counts.forEach((r, c) -> {
            JsonObject ro = new JsonObject();
            ro.addProperty("reaction", r);
            ro.addProperty("count", c);
            reactions.add(ro);
        });
        o.add("reactionCounts", reactions);
        o.addProperty("userReaction", m.reactions.get(user));
        o.addProperty("isFromBlockedMember", moderation != null && moderation.blocked(user, m.senderId));
        o.addProperty("isContentRemoved", moderation != null && moderation.reported(user, m.id));
        return o;
    }

    /** An instant in the form the app's parsers read: UTC with whole milliseconds. */
    static String timestamp(Instant at) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(at);
    }

    private static Instant parseDate(String s) {
        try {
            return Instant.parse(s);
        } catch (RuntimeException e) {
            try {
                return java.time.LocalDateTime.parse(s.replace(' ', 'T')).toInstant(java.time.ZoneOffset.UTC);
            } catch (RuntimeException e2) {
                throw new StandInServer.HttpError(400, "invalid_request", "fromDate is not a date: " + s);
            }
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null || s.isBlank() ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.HttpError(400, "invalid_request", "Not a number: " + s);
        }
    }

    /** The sender of a message that isn't deleted, or null. */
    synchronized String senderOf(String messageId) {
        Message m = messageId == null ? null : messages.get(messageId);
        return m == null || m.deleted ? null : m.senderId;
    }
}

// Stand-in for the app's own servers (which can't be had): users, one-time codes, OAuth tokens
// and devices of StandInServer, held in memory. Written from the app's Retrofit interfaces and
// their callers; not the real service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** All state of the user side. Every public method is synchronized; callers need no locking. */
final class Accounts {

    static final int ALLOWED_DEVICES = 5;
    private static final long OTP_LIFETIME_MILLIS = 10 * 60 * 1000L;
    private static final int OTP_MAX_WRONG_TRIES = 5;
    /** The format the devices list of the app parses lastUsedAt with. */
    private static final DateTimeFormatter DEVICE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SS");

    static final class User {
        final String id = UUID.randomUUID().toString();
        String phoneNumber;
        String email;
        String fullName;
        String userName;
        String loginProvider;
        String profileImageUrl;
        String termsAgreedAt;
        boolean phoneNumberConfirmed;
    }

    private static final class Otp {
        final String code;
        final long expiresAt;
        int wrongTries;

        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Device {
        final String registrationId = UUID.randomUUID().toString();
        final String userId;
        /** Every field the app sent, kept as sent. */
        final JsonObject fields = new JsonObject();
        String lastUsedAt;

        Device(String userId) {
            this.userId = userId;
        }
    }

    private static final class AccessToken {
        final String userId;
        final String refreshToken;
        final long expiresAt;

        AccessToken(String userId, String refreshToken, long expiresAt) {
            this.userId = userId;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    /** Pending codes by phone key (see phoneKey). */
    private final Map<String, Otp> otps = new HashMap<>();
    /** The last code issued per phone key, kept after use, for tests. */
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, AccessToken> accessTokens = new HashMap<>();
    /** Refresh token to user id. */
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    /** Each user's profile-field values, by field id. */
    private final Map<String, Map<String, String>> fieldValues = new HashMap<>();
    private int accessTokenSeconds = 3600;

    // ---- phone numbers and codes ----

    /** Numbers compare by their digits alone, so "+27 82 123", "27 82 123" and "2782123" match. */
    static String phoneKey(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        return phoneNumber.replaceAll("[^0-9]", "");
    }

    /**
     * The length of the E.164 country calling code these digits start with: 1 and 7 are one digit,
     * the two-digit codes are listed, every other code has three digits.
     */
    static int callingCodeLength(String digits) {
        if (digits.startsWith("1") || digits.startsWith("7")) {
            return 1;
        }
        String twoDigitCodes = " 20 27 30 31 32 33 34 36 39 40 41 43 44 45 46 47 48 49 51 52 53 54 55 56 57 58"
                + " 60 61 62 63 64 65 66 81 82 84 86 90 91 92 93 94 95 98 ";
        return twoDigitCodes.contains(" " + digits.substring(0, 2) + " ") ? 2 : 3;
    }

    synchronized String issueCode(String phoneNumber) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String key = phoneKey(phoneNumber);
        otps.put(key, new Otp(code, System.currentTimeMillis() + OTP_LIFETIME_MILLIS));
        lastCodes.put(key, code);
        return code;
    }

    synchronized String lastCode(String phoneNumber) {
        return lastCodes.get(phoneKey(phoneNumber));
    }

    /**
     * True when code is the pending, unexpired code of that number; the code is then used up. A
     * wrong code counts against the pending one, which is dropped after too many wrong tries.
     */
    private boolean useCode(String phoneNumber, String code) {
        String key = phoneKey(phoneNumber);
        Otp otp = otps.get(key);
        if (key.isEmpty() || otp == null || code == null) {
            return false;
        }
        if (System.currentTimeMillis() > otp.expiresAt) {
            otps.remove(key);
            return false;
        }
        if (!otp.code.equals(code.trim())) {
            if (++otp.wrongTries >= OTP_MAX_WRONG_TRIES) {
                otps.remove(key);
            }
            return false;
        }
        otps.remove(key);
        return true;
    }

    // ---- users ----

    private User byPhone(String phoneNumber) {
        String key = phoneKey(phoneNumber);
        if (key.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (key.equals(phoneKey(u.phoneNumber))) {
                return u;
            }
        }
        return null;
    }

    /** Matches an email (ignoring case) or a user name. */
    private User byEmailOrUserName(String value) {
        if (value == null || value.isBlank()) {
            return null;
        }
        for (User u : users.values()) {
            if (value.equalsIgnoreCase(u.email) || value.equals(u.userName)) {
                return u;
            }
        }
        return null;
    }

    synchronized boolean exists(String phoneNumber, String emailOrUid) {
        return byPhone(phoneNumber) != null || byEmailOrUserName(emailOrUid) != null;
    }

    /** Registration, from the body of UserRequestWithProfileFields. */
    synchronized JsonObject register(JsonObject body) {
        String provider = str(body, "LoginProvider");
        if (provider == null || provider.isBlank()) {
            provider = "Phone";
        }
        String phone = str(body, "phoneNumber");
        String email = str(body, "email");
        String userName = str(body, "userName");
        if ("Phone".equalsIgnoreCase(provider) && phoneKey(phone).isEmpty()) {
            throw new StandInServer.HttpError(400, "invalid_request", "phoneNumber is required");
        }
        if (phoneKey(phone).isEmpty() && isBlank(email) && isBlank(userName)) {
            throw new StandInServer.HttpError(400, "invalid_request", "phoneNumber, email or userName is required");
        }
        checkFree(null, phone, email, userName);
        User u = new User();
        u.phoneNumber = blankToNull(phone);
        u.email = blankToNull(email);
        u.userName = blankToNull(userName);
        u.fullName = blankToNull(str(body, "fullName"));
        u.loginProvider = provider;
        users.put(u.id, u);
        return userJson(u);
    }

    /** 409 when another user already has one of these. */
    private void checkFree(User self, String phone, String email, String userName) {
        User other = byPhone(phone);
        if (other != null && other != self) {
            throw new StandInServer.HttpError(409, "conflict", "A user with this phone number already exists");
        }
        other = byEmailOrUserName(email);
        if (!isBlank(email) && other != null && other != self) {
            throw new StandInServer.HttpError(409, "conflict", "A user with this email already exists");
        }
        other = byEmailOrUserName(userName);
        if (!isBlank(userName) && other != null && other != self) {
            throw new StandInServer.HttpError(409, "conflict", "A user with this user name already exists");
        }
    }

    synchronized JsonObject me(String userId, String registrationId) {
        Device d = registrationId == null ? null : devices.get(registrationId);
        if (d != null && d.userId.equals(userId)) {
            d.lastUsedAt = now();
        }
        return userJson(users.get(userId));
    }

    /** PUT users/me, from the body of UserRequest: fields present and not null are changed. */
    synchronized JsonObject updateMe(String userId, JsonObject body) {
        User u = users.get(userId);
        String phone = str(body, "phoneNumber");
        String email = str(body, "email");
        String userName = str(body, "userName");
        checkFree(u, phone, email, userName);
        if (phone != null && !phoneKey(phone).equals(phoneKey(u.phoneNumber))) {
            u.phoneNumber = blankToNull(phone);
            u.phoneNumberConfirmed = false;
        }
        if (email != null) {
            u.email = blankToNull(email);
        }
        if (userName != null) {
            u.userName = blankToNull(userName);
        }
        if (str(body, "fullName") != null) {
            u.fullName = str(body, "fullName");
        }
        if (str(body, "profileImageUrl") != null) {
            u.profileImageUrl = str(body, "profileImageUrl");
        }
        if (str(body, "loginProvider") != null) {
            u.loginProvider = str(body, "loginProvider");
        }
        if (str(body, "lastTermsAndConditionsAgreedTimeStamp") != null) {
            u.termsAgreedAt = str(body, "lastTermsAndConditionsAgreedTimeStamp");
        }
        return userJson(u);
    }

    /** The tenant's profile fields (a copy) with the user's own values; no user: as defined. */
    synchronized JsonArray profileFields(String userId, JsonArray fields) {
        Map<String, String> values = userId == null ? Map.of() : fieldValues.getOrDefault(userId, Map.of());
        for (JsonElement e : fields) {
            JsonObject f = e.getAsJsonObject();
            if (values.containsKey(str(f, "id"))) {
                f.addProperty("value", values.get(str(f, "id")));
            }
        }
        return fields;
    }

    /** PUT profile: keeps the values the body gives for the tenant's fields, by field id. */
    synchronized JsonArray updateProfileFields(String userId, JsonArray fields, JsonArray body) {
        Map<String, String> values = fieldValues.computeIfAbsent(userId, k -> new HashMap<>());
        for (JsonElement e : body == null ? new JsonArray() : body) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "id") : null;
            for (JsonElement f : fields) {
                if (id != null && id.equals(str(f.getAsJsonObject(), "id"))) {
                    values.put(id, str(e.getAsJsonObject(), "value"));
                }
            }
        }
        return profileFields(userId, fields);
    }

    synchronized void deleteUser(String userId) {
        fieldValues.remove(userId);
        users.remove(userId);
        accessTokens.values().removeIf(t -> t.userId.equals(userId));
        refreshTokens.values().removeIf(id -> id.equals(userId));
        devices.values().removeIf(d -> d.userId.equals(userId));
    }

    /** POST users/confirmphoneonly: true when the code is the pending one for the user's number. */
    synchronized boolean confirmPhone(String userId, String code) {
        User u = users.get(userId);
        if (!useCode(u.phoneNumber, code)) {
            return false;
        }
        u.phoneNumberConfirmed = true;
        return true;
    }

    /** The user's full name ("" without one), or null when there is no such user. */
    synchronized String nameOf(String userId) {
        User u = userId == null ? null : users.get(userId);
        return u == null ? null : u.fullName == null ? "" : u.fullName;
    }

    synchronized String phoneOf(String userId) {
        return users.get(userId).phoneNumber;
    }

    /**
     * Shape of models/user/UserResponse. The stand-in sends no mail, so an email counts as
     * verified once given; a user is compliant with an email and agreed terms.
     */
    private JsonObject userJson(User u) {
        int deviceCount = 0;
        for (Device d : devices.values()) {
            if (d.userId.equals(u.id)) {
                deviceCount++;
            }
        }
        boolean emailVerified = u.email != null;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("fullName", u.fullName);
        o.addProperty("email", u.email);
        o.addProperty("emailVerified", emailVerified);
        o.addProperty("lastVerifiedEmail", u.email);
        String digits = phoneKey(u.phoneNumber);
        int prefix = digits.length() > 3 ? callingCodeLength(digits) : 0;
        o.addProperty("phoneNumberPrefix", u.phoneNumber == null ? null : digits.substring(0, prefix));
        o.addProperty("phoneNumber", u.phoneNumber == null ? null : digits.substring(prefix));
        o.addProperty("phoneNumberConfirmed", u.phoneNumberConfirmed);
        o.addProperty("profileImageUrl", u.profileImageUrl);
        o.addProperty("userState", "Active");
        o.addProperty("lastTermsAndConditionsAgreedTimeStamp", u.termsAgreedAt);
        o.addProperty("isCompliant", emailVerified && u.termsAgreedAt != null);
        o.addProperty("isDeviceVerified", true);
        o.addProperty("numberOfDevices", deviceCount);
        o.addProperty("allowedNumberOfDevices", ALLOWED_DEVICES);
        o.addProperty("isUserCompliantWithDeviceCountLimits", deviceCount <= ALLOWED_DEVICES);
        o.addProperty("isRegisteredForPush", deviceCount > 0);
        o.addProperty("isSubscribed", false);
        o.add("subscriptions", new JsonArray());
        o.addProperty("trusted", false);
        return o;
    }

    // ---- tokens ----

    synchronized void setAccessTokenSeconds(int seconds) {
        accessTokenSeconds = seconds;
    }

    /** Grant "password": username is a phone number, email or user name; password the code. */
    synchronized JsonObject passwordGrant(String username, String password) {
        User u = byPhone(username);
        if (u == null) {
            u = byEmailOrUserName(username);
        }
        if (u == null) {
            throw oauthError("invalid_grant", "Unknown user");
        }
        if (!useCode(u.phoneNumber, password)) {
            throw oauthError("invalid_grant", "The code is wrong or has expired");
        }
        u.phoneNumberConfirmed = true;
        return newTokens(u.id);
    }

    /** Grant "refresh_token": a known refresh token is used up and both tokens are replaced. */
    synchronized JsonObject refreshGrant(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (userId == null) {
            throw oauthError("invalid_grant", "Unknown refresh token");
        }
        accessTokens.values().removeIf(t -> t.refreshToken.equals(refreshToken));
        return newTokens(userId);
    }

    private JsonObject newTokens(String userId) {
        String access = randomToken();
        String refresh = randomToken();
        accessTokens.put(access, new AccessToken(userId, refresh, System.currentTimeMillis() + accessTokenSeconds * 1000L));
        refreshTokens.put(refresh, userId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", accessTokenSeconds);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    /** The user id of a live access token, or null. */
    synchronized String userOf(String accessToken) {
        AccessToken t = accessToken == null ? null : accessTokens.get(accessToken);
        if (t == null) {
            return null;
        }
        if (System.currentTimeMillis() > t.expiresAt || !users.containsKey(t.userId)) {
            accessTokens.remove(accessToken);
            return null;
        }
        return t.userId;
    }

    private String randomToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static StandInServer.HttpError oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new StandInServer.HttpError(400, o);
    }

    // ---- devices ----

    /**
     * PUT devices. A body with a registrationId updates that device of the user (404 if there is
     * none); otherwise a device is created, or the user's device with the same deviceId is
     * updated. Returns the registration id.
     */
    synchronized String putDevice(String userId, JsonObject body) {
        String registrationId = str(body, "registrationId");
        Device d = null;
        if (!isBlank(registrationId)) {
            d = devices.get(registrationId);
            if (d == null || !d.userId.equals(userId)) {
                throw new StandInServer.HttpError(404, "not_found", "Unknown device " + registrationId);
            }
        } else {
            String deviceId = str(body, "deviceId");
            for (Device each : devices.values()) {
                if (!isBlank(deviceId) && each.userId.equals(userId) && deviceId.equals(str(each.fields, "deviceId"))) {
                    d = each;
                }
            }
            if (d == null) {
                d = new Device(userId);
                devices.put(d.registrationId, d);
            }
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("registrationId")) {
                d.fields.add(e.getKey(), e.getValue());
            }
        }
        d.lastUsedAt = now();
        return d.registrationId;
    }

    synchronized boolean deviceValid(String userId, String registrationId) {
        Device d = devices.get(registrationId);
        return d != null && d.userId.equals(userId);
    }

    /** Removes the user's device with this registration id or deviceId; false if none. */
    synchronized boolean deleteDevice(String userId, String id) {
        for (Iterator<Device> it = devices.values().iterator(); it.hasNext(); ) {
            Device d = it.next();
            if (d.userId.equals(userId) && (d.registrationId.equals(id) || id.equals(str(d.fields, "deviceId")))) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    synchronized List<JsonObject> devicesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Device d : devices.values()) {
            if (d.userId.equals(userId)) {
                JsonObject o = d.fields.deepCopy();
                o.addProperty("registrationId", d.registrationId);
                if (isBlank(str(o, "deviceId"))) {
                    o.addProperty("deviceId", d.registrationId);
                }
                o.addProperty("lastUsedAt", d.lastUsedAt);
                list.add(o);
            }
        }
        return list;
    }

    // ---- helpers ----

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DEVICE_TIME);
    }

    /** A string member, or null when it is missing, JSON null or not a string/number. */
    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static String blankToNull(String s) {
        return isBlank(s) ? null : s.trim();
    }
}

/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the in-memory data,
 * seeded from seed.json on the class path (users, grades, subjects, courses, teachers, chapters,
 * coupons, ads, provinces, cities, counties, energy records), plus what the calls create: SMS codes,
 * sessions, API tokens, new users, cart items, claimed coupons and positive energy. Nothing is written back; a restart starts from the seed again.
 */
package com.obdera.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Store {

    /** How long a sent SMS code stays valid. */
    public static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;

    /** A user account; the field names are those of seed.json. */
    public static final class User {
        public int uid;
        public String memberID;
        public String mobile;
        public String password;
        public String fullName;
        public String sex;
        public String grade;
        public String iconUrl;
        public String wxUnionId;
        /** The ids of the courses the user has bought. */
        public List<Integer> courses = new ArrayList<>();
        /** The courses in the user's cart (选课单), oldest first. */
        public List<CartItem> cart = new ArrayList<>();
        /** The ids of the coupons the user has claimed. */
        public List<Integer> coupons = new ArrayList<>();

        public boolean hasMobile() {
            return mobile != null && !mobile.isEmpty();
        }

        public boolean hasWx() {
            return wxUnionId != null && !wxUnionId.isEmpty();
        }
    }

    /** One course in a user's cart. */
    public static final class CartItem {
        public final int cartId;
        public final int courseId;

        CartItem(int cartId, int courseId) {
            this.cartId = cartId;
            this.courseId = courseId;
        }
    }

    /** One change of a user's positive energy: what it was for, how much, when. */
    public static final class EnergyRecord {
        public final String name;
        public final int num;
        public final String createTime;

        EnergyRecord(String name, int num, String createTime) {
            this.name = name;
            this.num = num;
            this.createTime = createTime;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final JsonObject seed;
    /** The orders, delivery addresses and invoices (PayApi). */
    public final Orders orders = new Orders(this);
    private final List<User> users = new ArrayList<>();
    /** The last code sent to each phone. */
    private final Map<String, SmsCode> codes = new HashMap<>();
    /** Unused WeChat authorization codes, each to the union id of its WeChat account. */
    private final Map<String, String> wxCodes = new HashMap<>();
    /** Session id to uid. */
    private final Map<String, Integer> sessions = new HashMap<>();
    /** Live access tokens. */
    private final Set<String> accessTokens = new HashSet<>();
    /** Live refresh tokens, each to the client id it was given to. */
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Each uid's energy records, newest first. */
    private final Map<Integer, List<EnergyRecord>> energy = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid;
    private int nextCartId = 1;

    /** Loads the seed from the class path resource next to this class. */
    public static Store fromSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(reader).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    public Store(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        int maxUid = 10000;
        for (int i = 0; i < seed.getAsJsonArray("users").size(); i++) {
            User user = gson.fromJson(seed.getAsJsonArray("users").get(i), User.class);
            users.add(user);
            maxUid = Math.max(maxUid, user.uid);
        }
        nextUid = maxUid + 1;
        for (JsonElement item : list("energy")) {
            JsonObject record = item.getAsJsonObject();
            energyRecords(record.get("uid").getAsInt()).add(0, new EnergyRecord(record.get("name").getAsString(),
                    record.get("num").getAsInt(), record.get("createTime").getAsString()));
        }
    }

    /** A copy of a seeded collection (e.g. "grades", "courses"), for the handlers to read. */
    public synchronized JsonArray list(String name) {
        JsonArray array = seed.getAsJsonArray(name);
        return array == null ? new JsonArray() : array.deepCopy();
    }

    // ---- users ----

    public synchronized User userByUid(int uid) {
        for (User user : users) {
            if (user.uid == uid) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByMemberID(String memberID) {
        for (User user : users) {
            if (user.memberID != null && user.memberID.equals(memberID)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByUnionId(String unionId) {
        if (unionId == null || unionId.isEmpty()) {
            return null;
        }
        for (User user : users) {
            if (unionId.equals(user.wxUnionId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The account of the request's common field uid, or null when uid is 0 or unknown, or when a
     * sid is sent that is not a session of that account.
     */
    public synchronized User signedIn(BackendRequest request) {
        User user = userByUid(request.uid());
        if (user == null) {
            return null;
        }
        String sid = request.sid();
        if (!sid.isEmpty() && !isSession(sid, user.uid)) {
            return null;
        }
        return user;
    }

    /** Registers a new user with this phone and no password. */
    public synchronized User addUser(String mobile) {
        User user = new User();
        user.uid = nextUid++;
        user.memberID = "M" + user.uid;
        user.mobile = mobile;
        user.fullName = "用户" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : mobile);
        user.sex = "";
        user.grade = "";
        user.iconUrl = "";
        user.wxUnionId = "";
        users.add(user);
        return user;
    }

    /** The seeded record of the collection whose idField is id, or null. */
    public synchronized JsonObject find(String name, String idField, int id) {
        for (JsonElement item : list(name)) {
            if (item.getAsJsonObject().get(idField).getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts the course into the user's cart and returns its cart item. */
    public synchronized CartItem addToCart(User user, int courseId) {
        CartItem item = new CartItem(nextCartId++, courseId);
        user.cart.add(item);
        return item;
    }

    /** The user's cart item of the course, or null when it is not in the cart. */
    public synchronized CartItem cartItem(User user, int courseId) {
        for (CartItem item : user.cart) {
            if (item.courseId == courseId) {
                return item;
            }
        }
        return null;
    }

    // ---- SMS codes ----

    /** Makes a new 6-digit code for the phone, replacing any earlier one, and "sends" it. */
    public synchronized String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new SmsCode(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        System.out.println("[短信] " + mobile + " 验证码 " + code);
        System.out.flush();
        return code;
    }

    /** The last code sent to the phone, as the phone shows it; null when none was sent. */
    public synchronized String lastCode(String mobile) {
        SmsCode sent = codes.get(mobile);
        return sent == null ? null : sent.code;
    }

    /**
     * Whether the code is the last one sent to the phone and not expired. A matching code is used
     * up.
     */
    public synchronized boolean useCode(String mobile, String code) {
        SmsCode sent = codes.get(mobile);
        if (sent == null || !sent.code.equals(code) || System.currentTimeMillis() > sent.expiresAt) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    // ---- WeChat authorization codes ----

    /**
     * Makes a one-time WeChat authorization code for the WeChat account with this union id, as
     * WeChat gives it to the app once the user agrees.
     */
    public synchronized String issueWxCode(String unionId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, unionId);
        return code;
    }

    /** The union id a WeChat code was issued for, and uses the code up; null when unknown. */
    public synchronized String useWxCode(String code) {
        return wxCodes.remove(code);
    }

    // ---- sessions ----

    /** Opens a new session for the user and returns its id. */
    public synchronized String openSession(User user) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, user.uid);
        return sid;
    }

    /** Whether the session id belongs to this uid. */
    public synchronized boolean isSession(String sid, int uid) {
        Integer owner = sessions.get(sid);
        return owner != null && owner == uid;
    }

    // ---- API tokens ----

    /** Issues a new access/refresh token pair to the client: [token, refresh_token]. */
    public synchronized String[] issueTokens(String clientId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refresh, clientId);
        accessTokens.add(token);
        return new String[]{token, refresh};
    }

    /** Whether the access token was issued and has not expired. */
    public synchronized boolean isLiveToken(String token) {
        return accessTokens.contains(token);
    }

    /** Every access token issued so far expires, as after their lifetime; refresh tokens stay. */
    public synchronized void expireTokens() {
        accessTokens.clear();
    }

    /** The client a live refresh token was given to, and uses the token up; null when unknown. */
    public synchronized String useRefreshToken(String refreshToken) {
        return refreshTokens.remove(refreshToken);
    }

    // ---- positive energy ----

    /** Adds num (may be negative) to the user's positive energy for the reason, as of now. */
    public synchronized void addEnergy(User user, int num, String reason) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        energyRecords(user.uid).add(0, new EnergyRecord(reason, num, now));
    }

    /** The user's positive energy total. */
    public synchronized int energy(User user) {
        int total = 0;
        for (EnergyRecord record : energyRecords(user.uid)) {
            total += record.num;
        }
        return total;
    }

    /** A copy of the user's energy records, newest first. */
    public synchronized List<EnergyRecord> energyRecords(User user) {
        return new ArrayList<>(energyRecords(user.uid));
    }

    private List<EnergyRecord> energyRecords(int uid) {
        return energy.computeIfAbsent(uid, key -> new ArrayList<>());
    }
}

package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The members of both stores and their tokens. A ZB member's user fields are the keys of
 * LoginBeanZB's user; a JP member's those of LoginBeanJP's msgdata. The per-member lists hold what
 * the other modules keep for a member: carts, orders, addresses.
 */
public final class Accounts {
    private Accounts() {
    }

    public static final class ZbMember {
        public JsonObject user;
        public final List<JsonObject> cartDiamonds = new ArrayList<>();
        public final List<JsonObject> cartRings = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> addresses = new ArrayList<>();

        public String guid() {
            return user.get("Guid").getAsString();
        }

        public String password() {
            return user.get("Password").getAsString();
        }
    }

    public static final class JpMember {
        public JsonObject info;
        public String password;
        public final List<JsonObject> cart = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
    }

    /** By login name. */
    public static final Map<String, ZbMember> zbMembers = new ConcurrentHashMap<>();
    public static final Map<String, JpMember> jpMembers = new ConcurrentHashMap<>();
    static final Map<String, ZbMember> zbTokens = new ConcurrentHashMap<>();
    static final Map<String, JpMember> jpTokens = new ConcurrentHashMap<>();

    static void register() {
        StubServer.route("/Members/Login/", Accounts::zbLogin);
        StubServer.route("/Members/Register/", Accounts::zbRegister);
        StubServer.route("action=alogin", Accounts::jpLogin);
    }

    static void reset() throws IOException {
        zbMembers.clear();
        jpMembers.clear();
        zbTokens.clear();
        jpTokens.clear();
        JsonObject seed = StubServer.seed("accounts").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("zb")) {
            ZbMember m = new ZbMember();
            m.user = e.getAsJsonObject().deepCopy();
            zbMembers.put(m.user.get("LoginName").getAsString(), m);
        }
        for (JsonElement e : seed.getAsJsonArray("jp")) {
            JpMember m = new JpMember();
            m.info = e.getAsJsonObject().deepCopy();
            m.password = m.info.remove("password").getAsString();
            jpMembers.put(m.info.get("vipaccount").getAsString(), m);
        }
    }

    /** The ZB member of the request's Token, or null (the caller answers code 201). */
    public static ZbMember zb(StubServer.Req req) {
        return zbTokens.get(req.p("Token"));
    }

    /** The JP member of the request's token, or null (the caller answers status 0). */
    public static JpMember jp(StubServer.Req req) {
        return jpTokens.get(req.p("token"));
    }

    /** The ZB reply for a request without a valid token. */
    public static JsonObject zbExpired() {
        return StubServer.zb(201, "登录已过期");
    }

    /** The JP reply for a request without a valid token. */
    public static JsonObject jpExpired() {
        return StubServer.jp(0, "请重新登录");
    }

    /** Ends a JP member's token. */
    public static void jpLogout(String token) {
        jpTokens.remove(token);
    }

    static Object zbLogin(StubServer.Req req) {
        ZbMember m = zbMembers.get(req.p("LoginName"));
        if (m == null || !m.password().equals(req.p("Password"))) {
            return StubServer.zb(1, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        zbTokens.put(token, m);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", m.user);
        JsonObject out = StubServer.zb(0, "登录成功");
        out.add("data", data);
        return out;
    }

    static Object zbRegister(StubServer.Req req) {
        String account = req.p("account");
        if (account.isEmpty()) {
            // only a phone number: the app asks for a verification code
            return StubServer.zb(1, "验证码已发送");
        }
        if (zbMembers.containsKey(account) || req.p("password").isEmpty()) {
            return StubServer.zb(2, "该账号已被注册");
        }
        ZbMember m = new ZbMember();
        m.user = new JsonObject();
        m.user.addProperty("Guid", UUID.randomUUID().toString());
        m.user.addProperty("LoginName", account);
        m.user.addProperty("DisplayName", account);
        m.user.addProperty("Password", req.p("password"));
        m.user.addProperty("Tellphone", account);
        m.user.addProperty("HeadImages", "");
        zbMembers.put(account, m);
        return StubServer.zb(0, "注册成功");
    }

    static Object jpLogin(StubServer.Req req) {
        JpMember m = jpMembers.get(req.p("vipid"));
        if (m == null || !m.password.equals(req.p("vippsd"))) {
            return StubServer.jp(0, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        jpTokens.put(token, m);
        JsonObject data = m.info.deepCopy();
        data.addProperty("token", token);
        JsonObject out = StubServer.jp(1, "登录成功");
        out.add("msgdata", data);
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o);
        }
        return a;
    }
}

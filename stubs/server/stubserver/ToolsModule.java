package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The price tools and member extras: the international price of one stone and the price table
 * (base price of the carat range x colour factor x clarity factor, x the fancy factor for other
 * shapes), the carat ranges, gold prices that move a step on every call, feedback and the ZB
 * password change.
 */
public final class ToolsModule {
    /** Every feedback received: account, context. */
    public static final List<JsonObject> feedbacks = Collections.synchronizedList(new ArrayList<JsonObject>());
    private static JsonObject seed;
    private static final List<double[]> gold = new ArrayList<>();
    private static int goldCalls;

    private ToolsModule() {
    }

    static void register() {
        StubServer.route("/DiamondBusiness/OnLinePrice/GetSingleDiamondOnLinePrice/", ToolsModule::singlePrice);
        StubServer.route("/DiamondBusiness/OnLinePrice/GetCaratRangeList/", ToolsModule::caratRanges);
        StubServer.route("/DiamondBusiness/OnLinePrice/GetOnlinePriceTable/", ToolsModule::priceTable);
        StubServer.route("/gold-api/gold/query.shtml", ToolsModule::goldPrices);
        StubServer.route("/users/backfall/", ToolsModule::feedback);
        StubServer.route("/SystemManager/Member/UpdatePassword/", ToolsModule::updatePassword);
    }

    static synchronized void reset() throws IOException {
        seed = StubServer.seed("tools").getAsJsonObject();
        feedbacks.clear();
        gold.clear();
        for (JsonElement e : seed.getAsJsonArray("gold")) {
            double buy = e.getAsJsonObject().get("buy").getAsDouble();
            double sell = e.getAsJsonObject().get("sell").getAsDouble();
            gold.add(new double[]{buy, sell, sell, buy});
        }
        goldCalls = 0;
    }

    /** The price in hundreds of USD per ct, rounded to cents; -1 for an unknown colour or clarity. */
    private static double price(JsonObject range, String color, String clarity, boolean round) {
        int c = indexOf("colors", color);
        int p = indexOf("clarities", clarity);
        if (c < 0 || p < 0) {
            return -1;
        }
        double v = range.get("base").getAsDouble() * seed.getAsJsonArray("colorFactors").get(c).getAsDouble()
                * seed.getAsJsonArray("clarityFactors").get(p).getAsDouble();
        if (!round) {
            v *= seed.get("fancyFactor").getAsDouble();
        }
        return Math.round(v * 100) / 100.0;
    }

    private static int indexOf(String list, String value) {
        JsonArray a = seed.getAsJsonArray(list);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).getAsString().equalsIgnoreCase(value)) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject range(String key, String value) {
        for (JsonElement e : seed.getAsJsonArray("caratRanges")) {
            JsonObject r = e.getAsJsonObject();
            if (key.equals("Value") ? r.get("Value").getAsString().equals(value)
                    : Double.parseDouble(value) >= r.get("min").getAsDouble()
                    && Double.parseDouble(value) < r.get("max").getAsDouble() + 0.01) {
                return r;
            }
        }
        return null;
    }

    static synchronized Object singlePrice(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        JsonObject range;
        try {
            range = range("carat", req.p("carat"));
        } catch (NumberFormatException e) {
            range = null;
        }
        double round = range == null ? -1 : price(range, req.p("color"), req.p("clarity"), true);
        if (round < 0) {
            return StubServer.zb(1, "没有该钻石的报价");
        }
        JsonObject data = new JsonObject();
        data.addProperty("PriceRound", String.valueOf(round));
        data.addProperty("PriceSpecially", String.valueOf(price(range, req.p("color"), req.p("clarity"), false)));
        JsonObject out = StubServer.zb(0, "");
        out.add("data", data);
        return out;
    }

    static synchronized Object caratRanges(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("caratRanges")) {
            JsonObject r = new JsonObject();
            r.add("Text", e.getAsJsonObject().get("Text"));
            r.add("Value", e.getAsJsonObject().get("Value"));
            data.add(r);
        }
        JsonObject out = StubServer.zb(0, "");
        out.add("data", data);
        return out;
    }

    /** 121 cells colour-major for Conditions ShapeName (1 round, 0 other) and CaratRangeName. */
    static synchronized Object priceTable(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        boolean round = true;
        JsonObject range = null;
        for (Map<String, List<String>> c : StubServer.indexed(req, "Conditions").values()) {
            String name = c.containsKey("Name") ? c.get("Name").get(0) : "";
            String value = c.containsKey("Value") ? c.get("Value").get(0) : "";
            if (name.equals("ShapeName")) {
                round = !value.equals("0");
            } else if (name.equals("CaratRangeName")) {
                range = range("Value", value);
            }
        }
        JsonArray data = new JsonArray();
        if (range != null) {
            for (JsonElement color : seed.getAsJsonArray("colors")) {
                for (JsonElement clarity : seed.getAsJsonArray("clarities")) {
                    JsonObject cell = new JsonObject();
                    cell.addProperty("PriceRound", String.valueOf(price(range, color.getAsString(), clarity.getAsString(), round)));
                    data.add(cell);
                }
            }
        }
        JsonObject out = StubServer.zb(0, "");
        out.add("data", data);
        return out;
    }

    /** Each call moves every buy and sell price by the next step of goldMoves. */
    static synchronized Object goldPrices(StubServer.Req req) {
        JsonObject out = new JsonObject();
        if (!req.p("access_token").equals(seed.get("goldAccessToken").getAsString())) {
            out.addProperty("reason", "access_token error");
            return out;
        }
        JsonArray moves = seed.getAsJsonArray("goldMoves");
        double move = moves.get(goldCalls++ % moves.size()).getAsDouble();
        JsonArray result = new JsonArray();
        for (int i = 0; i < gold.size(); i++) {
            double[] g = gold.get(i);
            g[0] += move;
            g[1] += move;
            g[2] = Math.max(g[2], g[1]);
            g[3] = Math.min(g[3], g[0]);
            JsonObject row = new JsonObject();
            row.add("name", seed.getAsJsonArray("gold").get(i).getAsJsonObject().get("name"));
            row.addProperty("buy", String.format(Locale.ROOT, "%.2f", g[0]));
            row.addProperty("sell", String.format(Locale.ROOT, "%.2f", g[1]));
            row.addProperty("maxPrice", String.format(Locale.ROOT, "%.2f", g[2]));
            row.addProperty("minPrice", String.format(Locale.ROOT, "%.2f", g[3]));
            result.add(row);
        }
        out.addProperty("reason", "success");
        out.add("result", result);
        return out;
    }

    static Object feedback(StubServer.Req req) {
        if (req.p("context").trim().isEmpty()) {
            return StubServer.zb(1, "反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("account", req.p("account"));
        f.addProperty("context", req.p("context"));
        feedbacks.add(f);
        return StubServer.zb(0, "感谢您的反馈");
    }

    /** Checks the old password (the app sends it as olbPassword) and stores the new one. */
    static Object updatePassword(StubServer.Req req) {
        Accounts.ZbMember m = Accounts.zb(req);
        if (m == null) {
            return Accounts.zbExpired();
        }
        if (!m.password().equals(req.p("olbPassword"))) {
            return StubServer.zb(1, "旧密码错误");
        }
        if (req.p("newPassword").isEmpty()) {
            return StubServer.zb(1, "新密码不能为空");
        }
        m.user.addProperty("Password", req.p("newPassword"));
        return StubServer.zb(0, "修改成功");
    }
}

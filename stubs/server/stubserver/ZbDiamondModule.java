package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ZB diamond stock (white and colour stones, the keys of DiamondBeanZB's rows): the search
 * /DiamondBusiness/Diamond/Index/ filters, sorts and pages it by the posted Conditions, Order,
 * Page and Limit; CreateDiamondCart puts a stone into the member's ZB cart, after which the search
 * shows it carted (CartStates "1") and a second add is refused.
 */
final class ZbDiamondModule {
    /** Stone fields a cart row copies as they are (the rest of ShoppingCartBeanZB.DiamondInfo is set apart). */
    private static final String[] CART_KEYS = {"StoneId", "ImgUrl", "Shape", "Carat", "Clarity", "Measurement",
            "Lab", "ReportNo", "Color", "Cut", "Polish", "Symmetry", "Fluo", "Milky", "Colsh", "Green", "DiamondType"};
    static final List<JsonObject> stones = new CopyOnWriteArrayList<>();

    private ZbDiamondModule() {
    }

    static void register() {
        StubServer.route("/DiamondBusiness/Diamond/Index/", ZbDiamondModule::index);
        StubServer.route("/DiamondBusiness/Diamond/CreateDiamondCart/", ZbDiamondModule::createCart);
    }

    /** Loads the seed rows and adds the values the stock derives: prices, type, last change. */
    static void reset() throws IOException {
        stones.clear();
        JsonObject seed = StubServer.seed("zbdiamonds").getAsJsonObject();
        double rate = seed.get("rate").getAsDouble();
        JsonArray cols = seed.getAsJsonArray("columns");
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("stones")) {
            JsonObject s = new JsonObject();
            for (int i = 0; i < cols.size(); i++) {
                s.addProperty(cols.get(i).getAsString(), e.getAsJsonArray().get(i).getAsString());
            }
            double usd = num(s, "onlineprice") * (100 + num(s, "Discount")) / 100 * num(s, "Carat");
            s.addProperty("Guid", "zd-" + s.get("StoneId").getAsString());
            s.addProperty("PresellUsdPrice", String.format(Locale.ROOT, "%.2f", usd));
            s.addProperty("SellRMBPrices", String.format(Locale.ROOT, "%.2f", usd * rate));
            s.addProperty("DiamondType", s.get("Color").getAsString().matches("[D-N]") ? "0" : "1");
            s.addProperty("LastTime", time.format(new Date(now - 60000L * (long) num(s, "LastMinute"))));
            stones.add(s);
        }
    }

    static Object index(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        Collection<Map<String, List<String>>> conditions = StubServer.indexed(req, "Conditions").values();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject s : stones) {
            if (matches(s, conditions)) {
                hits.add(s);
            }
        }
        final String order = req.p("Order[0].Name");
        if (!order.isEmpty()) {
            Comparator<JsonObject> by = (a, b) -> compare(field(a, order), field(b, order));
            hits.sort("desc".equalsIgnoreCase(req.p("Order[0].Dir")) ? by.reversed() : by);
        }
        int limit = req.p("Limit").matches("\\d+") ? Integer.parseInt(req.p("Limit")) : 25;
        int from = req.p("Page").matches("\\d+") ? Math.max(0, Integer.parseInt(req.p("Page")) - 1) * limit : 0;
        JsonArray data = new JsonArray();
        for (JsonObject s : hits.subList(Math.min(from, hits.size()), Math.min(from + limit, hits.size()))) {
            JsonObject row = s.deepCopy();
            row.addProperty("CartStates", carted(s.get("ReportNo").getAsString()) ? "1" : "0");
            data.add(row);
        }
        JsonObject out = StubServer.zb(0, "");
        out.addProperty("code", "0");
        out.addProperty("count", String.valueOf(hits.size()));
        out.add("data", data);
        return out;
    }

    static Object createCart(StubServer.Req req) {
        Accounts.ZbMember m = Accounts.zb(req);
        if (m == null) {
            return Accounts.zbExpired();
        }
        JsonObject s = null;
        for (JsonObject x : stones) {
            if (x.get("ReportNo").getAsString().equals(req.p("ReportNo"))) {
                s = x;
            }
        }
        if (s == null) {
            return StubServer.zb(1, "没有该证书号的钻石");
        }
        synchronized (ZbDiamondModule.class) {
            if (carted(req.p("ReportNo"))) {
                return StubServer.zb(2, "该钻石已在购物车中");
            }
            JsonObject row = new JsonObject();
            row.addProperty("Guid", UUID.randomUUID().toString());
            for (String key : CART_KEYS) {
                row.add(key, s.get(key));
            }
            row.addProperty("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.add("SellRmbPrice", s.get("SellRMBPrices"));
            row.add("Onlineprice", s.get("onlineprice"));
            row.add("sellerDiscount", s.get("Discount"));
            row.add("Grade", JsonNull.INSTANCE);
            row.addProperty("Black", "");
            row.addProperty("Status", true);
            synchronized (m.cartDiamonds) {
                m.cartDiamonds.add(row);
            }
        }
        return StubServer.zb(0, "加入购物车成功");
    }

    /** Every condition holds: ge/lt compare numbers, eq and in compare text, case ignored. */
    private static boolean matches(JsonObject s, Collection<Map<String, List<String>>> conditions) {
        for (Map<String, List<String>> c : conditions) {
            String v = field(s, c.getOrDefault("Name", Collections.singletonList("")).get(0));
            List<String> values = c.getOrDefault("Value", Collections.singletonList(""));
            String op = c.getOrDefault("Op", Collections.singletonList("in")).get(0);
            boolean ok = false;
            if (op.equals("ge") || op.equals("lt")) {
                double d = num(v) - num(values.get(0));
                ok = op.equals("ge") ? d >= 0 : d < 0;
            } else {
                for (String x : values) {
                    ok |= x.equalsIgnoreCase(v);
                }
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** Whether some member's ZB cart holds the stone of this report number. */
    private static boolean carted(String reportNo) {
        for (Accounts.ZbMember m : Accounts.zbMembers.values()) {
            synchronized (m.cartDiamonds) {
                for (JsonObject row : m.cartDiamonds) {
                    if (row.has("ReportNo") && reportNo.equals(row.get("ReportNo").getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** A stone's field by name, case ignored (the app sorts by "lasttime"); "" when it has none. */
    private static String field(JsonObject s, String name) {
        for (Map.Entry<String, JsonElement> e : s.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                return e.getValue().getAsString();
            }
        }
        return "";
    }

    private static int compare(String a, String b) {
        return isNum(a) && isNum(b) ? Double.compare(num(a), num(b)) : a.compareTo(b);
    }

    private static boolean isNum(String v) {
        return v.matches("-?\\d+(\\.\\d+)?");
    }

    private static double num(String v) {
        return isNum(v) ? Double.parseDouble(v) : 0;
    }

    private static double num(JsonObject s, String key) {
        return num(s.get(key).getAsString());
    }
}

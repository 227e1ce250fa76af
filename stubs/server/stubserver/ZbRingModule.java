package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * ZB ring mounts: the styles (GetStyleNoInfo), the stock items of a style (GetListByVQ) and
 * putting items into the member's cart (CreateRingCart). A style's stock, price and the mounting
 * and finger sizes it is filtered by come from its items; an item is taken (RingStates "1") while
 * it is in any member's cart or in an order not cancelled.
 */
final class ZbRingModule {
    private ZbRingModule() {
    }

    /** By RingStyle, in seed order. */
    static final Map<String, JsonObject> styles = new LinkedHashMap<>();
    /** By BarCode, in seed order. */
    static final Map<String, JsonObject> items = new LinkedHashMap<>();

    static void register() {
        StubServer.route("/DiamondBusiness/Diamond/GetStyleNoInfo/", ZbRingModule::styleList);
        StubServer.route("/RingBusiness/RingOpenOrder/GetListByVQ/", ZbRingModule::itemList);
        StubServer.route("/RingBusiness/RingOpenOrder/CreateRingCart/", ZbRingModule::createCart);
    }

    static synchronized void reset() throws IOException {
        styles.clear();
        items.clear();
        JsonObject seed = StubServer.seed("zbrings").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("styles")) {
            styles.put(e.getAsJsonObject().get("RingStyle").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            items.put(e.getAsJsonObject().get("BarCode").getAsString(), e.getAsJsonObject());
        }
    }

    static synchronized Object styleList(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        Map<Integer, Map<String, List<String>>> conds = StubServer.indexed(req, "Conditions");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject style : styles.values()) {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject item : items.values()) {
                if (item.get("RingStyle").getAsString().equals(style.get("RingStyle").getAsString())) {
                    own.add(item);
                }
            }
            // tags are the style's own; the sizes must all hold for one of its items
            boolean ok = true;
            List<Map<String, List<String>>> sizes = new ArrayList<>();
            for (Map<String, List<String>> c : conds.values()) {
                if (field(style, c) == null) {
                    sizes.add(c);
                } else {
                    ok &= holds(style, c);
                }
            }
            boolean anyItem = sizes.isEmpty();
            for (JsonObject item : own) {
                boolean fits = true;
                for (Map<String, List<String>> c : sizes) {
                    fits &= holds(item, c);
                }
                anyItem |= fits;
            }
            if (!ok || !anyItem) {
                continue;
            }
            // stock: the items not taken; price: the cheapest item (a style without items keeps its own)
            JsonObject row = style.deepCopy();
            double min = Double.MAX_VALUE;
            int free = 0;
            for (JsonObject item : own) {
                min = Math.min(min, num(item.get("TotalValueNew").getAsString()));
                free += taken(item.get("BarCode").getAsString()) ? 0 : 1;
                row.addProperty("BarCode", own.get(0).get("BarCode").getAsString());
            }
            row.addProperty("Acount", String.valueOf(free));
            if (!own.isEmpty()) {
                row.addProperty("TotalValuenew", String.valueOf(min));
            }
            rows.add(row);
        }
        if (req.p("Order[0].Name").equals("TotalValue")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> num(r.get("TotalValuenew").getAsString()));
            rows.sort(req.p("Order[0].Dir").equals("desc") ? byPrice.reversed() : byPrice);
        }
        int page = Math.max(1, (int) num(req.p("Page")));
        int limit = Math.max(1, (int) num(req.p("Limit")));
        JsonObject out = StubServer.zb(0, "");
        out.addProperty("count", String.valueOf(rows.size()));
        out.add("data", Accounts.array(rows.subList(Math.min(rows.size(), (page - 1) * limit),
                Math.min(rows.size(), page * limit))));
        return out;
    }

    static synchronized Object itemList(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        Map<Integer, Map<String, List<String>>> conds = StubServer.indexed(req, "Conditions");
        JsonArray data = new JsonArray();
        for (JsonObject item : items.values()) {
            boolean ok = true;
            for (Map<String, List<String>> c : conds.values()) {
                ok &= holds(item, c);
            }
            if (ok) {
                JsonObject row = item.deepCopy();
                row.addProperty("Guid", "ring-" + item.get("BarCode").getAsString());
                row.addProperty("Name", styles.get(item.get("RingStyle").getAsString()).get("Name").getAsString());
                row.addProperty("RingStates", taken(item.get("BarCode").getAsString()) ? "1" : "0");
                data.add(row);
            }
        }
        JsonObject out = StubServer.zb(0, "");
        out.addProperty("count", String.valueOf(data.size()));
        out.add("data", data);
        return out;
    }

    /** Barcode "B001|B002|": every item or none goes into the member's cart. */
    static synchronized Object createCart(StubServer.Req req) {
        Accounts.ZbMember m = Accounts.zb(req);
        if (m == null) {
            return Accounts.zbExpired();
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String code : req.p("Barcode").split("\\|")) {
            if (code.isEmpty()) {
                continue;
            }
            JsonObject item = items.get(code);
            if (item == null || taken(code)) {
                return StubServer.zb(1, "戒托" + code + "已售出");
            }
            chosen.add(item);
        }
        if (chosen.isEmpty()) {
            return StubServer.zb(1, "请选择戒托");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (JsonObject item : chosen) {
            JsonObject style = styles.get(item.get("RingStyle").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("Guid", UUID.randomUUID().toString());
            row.addProperty("Name", style.get("Name").getAsString());
            row.addProperty("CreateTime", now);
            row.addProperty("Barcode", item.get("BarCode").getAsString());
            for (String key : new String[]{"RingStyle", "Inch", "TotalWeight", "MainInlaied", "NetGoldWeight",
                    "ViceStoneWeight", "ViceStoneCount"}) {
                row.add(key, item.has(key) ? item.get(key) : null);
            }
            row.add("RealSalePrice", item.get("TotalValueNew"));
            row.add("SmallImg", style.get("SmallImg"));
            row.addProperty("RingImageUrl", "http://stone.example" + style.get("SmallImg").getAsString());
            row.addProperty("Status", true);
            m.cartRings.add(row);
        }
        return StubServer.zb(0, "加入购物车成功");
    }

    /** In a member's cart, or in an order that is not cancelled. */
    static boolean taken(String barcode) {
        for (Accounts.ZbMember m : Accounts.zbMembers.values()) {
            List<JsonObject> rows = new ArrayList<>(m.cartRings);
            for (JsonObject o : m.orders) {
                if (!"已取消".equals(str(o.get("OrderStateName")))) {
                    rows.add(o);
                }
            }
            for (JsonObject row : rows) {
                if (barcode.equals(str(row.get("Barcode")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row's field a condition names (case aside: the app sends "inch"), or null. */
    static String field(JsonObject row, Map<String, List<String>> cond) {
        String name = cond.containsKey("Name") ? cond.get("Name").get(0) : "";
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            }
        }
        return null;
    }

    /** Ops eq, in, ge, lt (exclusive); numbers compare as numbers. */
    static boolean holds(JsonObject row, Map<String, List<String>> cond) {
        String v = field(row, cond);
        List<String> values = cond.containsKey("Value") ? cond.get("Value") : new ArrayList<String>();
        if (v == null || values.isEmpty()) {
            return v != null;
        }
        String op = cond.containsKey("Op") ? cond.get("Op").get(0) : "eq";
        switch (op) {
            case "ge":
                return num(v) >= num(values.get(0));
            case "lt":
                return num(v) < num(values.get(0));
            default:
                for (String want : values) {
                    if (want.equals(v) || (!Double.isNaN(num(v)) && num(v) == num(want))) {
                        return true;
                    }
                }
                return false;
        }
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

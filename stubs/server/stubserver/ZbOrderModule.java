package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The ZB cart (the member's cartDiamonds and cartRings), checkout, delivery addresses and orders,
 * plus the area tree, the company data and the mounting fees of the seed file zborders.
 */
final class ZbOrderModule {
    private ZbOrderModule() {
    }

    private static JsonObject seed;
    private static final AtomicInteger orderSeq = new AtomicInteger();

    static void register() {
        String d = "/DiamondBusiness/Diamond/";
        StubServer.route(d + "GetCartInfo/", req -> member(req, ZbOrderModule::cart));
        StubServer.route(d + "GetCartInfoCount/", req -> member(req, m -> ok("").with("count",
                String.valueOf(m.cartDiamonds.size() + m.cartRings.size()))));
        StubServer.route(d + "DeleteCart/", req -> member(req, m -> {
            int n = remove(m.cartDiamonds, guids(req.p("DiamondCartGuid"))) + remove(m.cartRings, guids(req.p("RingCartGuid")));
            return n == 0 ? StubServer.zb(1, "请选择删除商品") : ok("删除成功");
        }));
        StubServer.route(d + "DeleteInvalidGoods/", req -> member(req, m -> {
            int n = 0;
            for (List<JsonObject> rows : Arrays.asList(m.cartDiamonds, m.cartRings)) {
                for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
                    if (!valid(it.next())) {
                        it.remove();
                        n++;
                    }
                }
            }
            return ok("已清除" + n + "件失效商品");
        }));
        StubServer.route("/SystemManager/SysConfig/GetUnitConfig/", req -> member(req, m -> ok("").with("data", seed.get("unit"))));
        StubServer.route("/RingBusiness/RingOpenOrder/GetMosaicInfo/", req -> member(req, m -> {
            Out out = ok("");
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("mosaic").entrySet()) {
                out.with(e.getKey(), e.getValue());
            }
            return out;
        }));
        StubServer.route(d + "GetAddressInfo/", req -> member(req, m -> {
            Out out = ok("");
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("areas").entrySet()) {
                out.with(e.getKey(), e.getValue());
            }
            return out;
        }));
        StubServer.route("/SystemManager/Member/GetMemberAddress/", req -> member(req, m -> ok("").with("data", Accounts.array(m.addresses))));
        StubServer.route("/SystemManager/Member/SaveMemberAddress/", req -> member(req, m -> saveAddress(req, m)));
        StubServer.route(d + "CreateIntentionOrder/", req -> member(req, m -> createOrder(req, m)));
        StubServer.route(d + "GetMemberOrderInfo/", req -> member(req, m -> orders(req, m)));
        StubServer.route(d + "CancelOrder/", req -> member(req, m -> changeState(req, m, "待确认", "已取消", "订单已取消")));
        StubServer.route(d + "ConfirmArrival/", req -> member(req, m -> changeState(req, m, "待收货", "已收货", "已确认收货")));
        StubServer.route(d + "GetMemberOrderSum/", req -> member(req, m -> {
            JsonObject sum = new JsonObject();
            sum.addProperty("ToBeConfirmedSum", String.valueOf(count(m, "待确认")));
            sum.addProperty("WaitSum", String.valueOf(count(m, "待收货")));
            sum.addProperty("ReceivedSum", String.valueOf(count(m, "已收货")));
            sum.addProperty("CanceledSum", String.valueOf(count(m, "已取消")));
            sum.addProperty("EntryNo", "");
            sum.addProperty("MemberGuid", m.guid());
            JsonArray a = new JsonArray();
            a.add(sum);
            return ok("").with("orderInfo", a);
        }));
    }

    /** Gives each member named in the seed its cart, addresses and orders. */
    static void reset() throws IOException {
        seed = StubServer.seed("zborders").getAsJsonObject();
        orderSeq.set(0);
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("members").entrySet()) {
            Accounts.ZbMember m = Accounts.zbMembers.get(e.getKey());
            JsonObject s = e.getValue().getAsJsonObject();
            fill(m.cartDiamonds, s, "cartDiamonds");
            fill(m.cartRings, s, "cartRings");
            fill(m.addresses, s, "addresses");
            fill(m.orders, s, "orders");
            for (JsonObject o : m.orders) {
                o.addProperty("MemberGuid", m.guid());
            }
        }
    }

    private interface MemberRoute {
        Object handle(Accounts.ZbMember m) throws Exception;
    }

    /** A reply for the member of the request's token, or code 201. */
    private static Object member(StubServer.Req req, MemberRoute route) throws Exception {
        Accounts.ZbMember m = Accounts.zb(req);
        return m == null ? Accounts.zbExpired() : route.handle(m);
    }

    /** A code 0 reply that takes more fields. */
    private static final class Out extends java.util.LinkedHashMap<String, Object> {
        Out with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static Out ok(String msg) {
        Out out = new Out();
        out.put("code", 0);
        out.put("msg", msg);
        return out;
    }

    private static void fill(List<JsonObject> into, JsonObject from, String key) {
        if (from.has(key)) {
            for (JsonElement e : from.getAsJsonArray(key)) {
                into.add(e.getAsJsonObject().deepCopy());
            }
        }
    }

    /** "g1|g2|" as a list. */
    private static List<String> guids(String joined) {
        List<String> out = new ArrayList<>();
        for (String g : joined.split("[|,]")) {
            if (!g.trim().isEmpty()) {
                out.add(g.trim());
            }
        }
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int remove(List<JsonObject> rows, List<String> guids) {
        int n = 0;
        for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
            if (guids.contains(s(it.next(), "Guid"))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** A cart row is valid unless it says Status false. */
    private static boolean valid(JsonObject row) {
        return !row.has("Status") || row.get("Status").getAsBoolean();
    }

    private static Object cart(Accounts.ZbMember m) {
        JsonArray diamonds = new JsonArray();
        for (JsonObject row : m.cartDiamonds) {
            JsonObject r = row.deepCopy();
            r.addProperty("Status", valid(row));
            diamonds.add(r);
        }
        JsonArray rings = new JsonArray();
        for (JsonObject row : m.cartRings) {
            JsonObject r = row.deepCopy();
            r.addProperty("Status", valid(row));
            if (!r.has("RingImageUrl") && !s(r, "SmallImg").isEmpty()) {
                r.addProperty("RingImageUrl", "http://stone.example" + s(r, "SmallImg"));
            }
            rings.add(r);
        }
        return ok("").with("DiamondInfo", diamonds).with("RingInfo", rings);
    }

    private static final String[] ADDRESS_KEYS = {"ReceiveName", "Receivephone", "IsDefault", "ProvinceId",
            "ProvinceName", "CityId", "CityName", "CountyId", "CountyName", "MemberAddress"};

    private static Object saveAddress(StubServer.Req req, Accounts.ZbMember m) {
        for (String key : ADDRESS_KEYS) {
            if (req.p(key).isEmpty()) {
                return StubServer.zb(1, "地址信息不完整");
            }
        }
        JsonObject address = null;
        if (!req.p("Guid").isEmpty()) {
            for (JsonObject a : m.addresses) {
                if (s(a, "Guid").equals(req.p("Guid"))) {
                    address = a;
                }
            }
            if (address == null) {
                return StubServer.zb(1, "地址不存在");
            }
        } else {
            address = new JsonObject();
            address.addProperty("Guid", UUID.randomUUID().toString());
            m.addresses.add(address);
        }
        if ("1".equals(req.p("IsDefault"))) {
            for (JsonObject a : m.addresses) {
                a.addProperty("IsDefault", "0");
            }
        }
        for (String key : ADDRESS_KEYS) {
            address.addProperty(key, req.p(key));
        }
        return ok("保存成功");
    }

    private static final String[] DIAMOND_KEYS = {"Shape", "Carat", "Color", "Clarity", "Cut", "Polish", "Symmetry",
            "Fluo", "Milky", "Colsh", "Green", "Measurement", "Lab", "ReportNo", "DiamondType", "ImgUrl"};
    private static final String[] RING_KEYS = {"Name", "Barcode", "MainInlaied", "Inch", "TotalWeight",
            "NetGoldWeight", "ViceStoneCount", "ViceStoneWeight"};

    /** The chosen cart rows become orders in state 待确认 and leave the cart. */
    private static Object createOrder(StubServer.Req req, Accounts.ZbMember m) {
        JsonObject address = null;
        for (JsonObject a : m.addresses) {
            if (s(a, "Guid").equals(req.p("MemberAddressGuid"))) {
                address = a;
            }
        }
        if (address == null) {
            return StubServer.zb(1, "请添加下单地址");
        }
        if (!req.p("TakeType").matches("[123]")) {
            return StubServer.zb(1, "请选择提货方式");
        }
        List<JsonObject> diamonds = chosen(m.cartDiamonds, req.p("DiamondCartGuid"));
        List<JsonObject> rings = chosen(m.cartRings, req.p("RingCartGuid"));
        if (diamonds.isEmpty() && rings.isEmpty()) {
            return StubServer.zb(1, "请选择结算商品");
        }
        for (JsonObject row : concat(diamonds, rings)) {
            if (!valid(row)) {
                return StubServer.zb(1, "购物车中有失效商品");
            }
        }
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String day = date.substring(0, 10).replace("-", "");
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject row : concat(diamonds, rings)) {
            boolean diamond = diamonds.contains(row);
            JsonObject o = new JsonObject();
            o.addProperty("Guid", UUID.randomUUID().toString());
            o.addProperty("MemberGuid", m.guid());
            o.addProperty("OrderNo", (diamond ? "D" : "R") + day + String.format("%03d", orderSeq.incrementAndGet()));
            o.addProperty("OrderDate", date);
            o.addProperty("OrderStateName", "待确认");
            o.addProperty("type", diamond ? "2" : "1");
            for (String key : diamond ? DIAMOND_KEYS : RING_KEYS) {
                if (row.has(key)) {
                    o.add(key, row.get(key));
                }
            }
            o.addProperty("SellRmbPrice", s(row, diamond ? "SellRmbPrice" : "RealSalePrice"));
            if (diamond) {
                o.addProperty("RealSalesDiscount", s(row, "sellerDiscount"));
            } else {
                o.addProperty("ImgUrl", s(row, "SmallImg").isEmpty() ? "" : "http://stone.example" + s(row, "SmallImg"));
            }
            o.addProperty("TakeType", req.p("TakeType"));
            o.addProperty("MemberTellphone", req.p("MemberTellphone"));
            o.addProperty("Remark", req.p("Remark"));
            o.add("Address", address.deepCopy());
            made.add(o);
        }
        m.orders.addAll(0, made);
        m.cartDiamonds.removeAll(diamonds);
        m.cartRings.removeAll(rings);
        return ok("下单成功");
    }

    private static List<JsonObject> chosen(List<JsonObject> rows, String joined) {
        List<String> guids = guids(joined);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (guids.contains(s(row, "Guid"))) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<JsonObject> concat(List<JsonObject> a, List<JsonObject> b) {
        List<JsonObject> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    /** Orders filtered by the eq conditions, sorted by Order[0], paged by Page and Limit. */
    private static Object orders(StubServer.Req req, Accounts.ZbMember m) {
        List<JsonObject> rows = new ArrayList<>();
        Map<Integer, Map<String, List<String>>> conditions = StubServer.indexed(req, "Conditions");
        for (JsonObject o : m.orders) {
            boolean keep = true;
            for (Map<String, List<String>> c : conditions.values()) {
                if (c.containsKey("Name") && c.containsKey("Value")) {
                    keep &= c.get("Value").contains(s(o, c.get("Name").get(0)));
                }
            }
            if (keep) {
                rows.add(o);
            }
        }
        Map<String, List<String>> order = StubServer.indexed(req, "Order").get(0);
        if (order != null && order.containsKey("Name")) {
            final String key = order.get("Name").get(0);
            Comparator<JsonObject> by = Comparator.comparing(o -> s(o, key));
            rows.sort(order.containsKey("Dir") && "desc".equals(order.get("Dir").get(0)) ? by.reversed() : by);
        }
        int page = Math.max(1, parse(req.p("Page"), 1));
        int limit = Math.max(1, parse(req.p("Limit"), 10));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            out.add(rows.get(i));
        }
        return ok("").with("count", String.valueOf(rows.size())).with("orderInfo", out);
    }

    private static int parse(String text, int dflt) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Moves the named orders from state "from" to state "to"; ring numbers name type 1 orders. */
    private static Object changeState(StubServer.Req req, Accounts.ZbMember m, String from, String to, String msg) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : m.orders) {
            String nos = req.p("1".equals(s(o, "type")) ? "RingOrderNos" : "DiamondOrderNos");
            if (guids(nos).contains(s(o, "OrderNo"))) {
                if (!from.equals(s(o, "OrderStateName"))) {
                    return StubServer.zb(1, "订单状态为" + s(o, "OrderStateName") + ",不能操作");
                }
                found.add(o);
            }
        }
        if (found.isEmpty()) {
            return StubServer.zb(1, "订单不存在");
        }
        for (JsonObject o : found) {
            o.addProperty("OrderStateName", to);
        }
        return ok(msg);
    }

    private static int count(Accounts.ZbMember m, String state) {
        int n = 0;
        for (JsonObject o : m.orders) {
            if (state.equals(s(o, "OrderStateName"))) {
                n++;
            }
        }
        return n;
    }
}

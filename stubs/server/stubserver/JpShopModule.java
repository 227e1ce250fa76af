package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The JP store after the stock list: the member's cart (rows are copies of stock rows, JP stock
 * keys) with balances and the pay-in-advance price, orders made from cart rows with their due
 * dates, the order-due notice, logout, and the home page's marquee text and banner.
 * An order's state follows from its data: paid in full 6 (已完成), past its due date 4 (已到期),
 * else 10 (未到期); s_state 12 lists them all.
 */
final class JpShopModule {
    /** Days to pay an order, and the shorter term of a row paid in advance. */
    static final int TERM = 30, ADVANCE_TERM = 7;
    /** Orders due within this many days are told of on opening the order screen. */
    static final int DUE_SOON = 3;

    private static JsonObject seed;
    private static int nextRecno;

    private JpShopModule() {
    }

    static void register() {
        StubServer.route("/jpapp/scrollInfo.txt", req -> seed.get("marquee").getAsString());
        StubServer.route("/APPAPI/apitool.ashx", JpShopModule::banner);
        StubServer.route("action=aquery_shopcat", JpShopModule::cart);
        StubServer.route("action=checkloginstatus", JpShopModule::balance);
        StubServer.route("action=aquery_shopcartdiscount", JpShopModule::discount);
        StubServer.route("action=deshoplist", JpShopModule::delete);
        StubServer.route("action=confirmshopcart", JpShopModule::confirm);
        StubServer.route("action=qorder_check", JpShopModule::dueCheck);
        StubServer.route("action=aqorders2json", JpShopModule::orders);
        StubServer.route("action=viploginout", JpShopModule::logout);
    }

    /**
     * Gives the seed's members their carts (copies of stock rows, by diano) and orders; an
     * order's "days" is its time left to pay, "paid" makes it paid in full.
     */
    static void reset() throws IOException {
        seed = StubServer.seed("jpshop").getAsJsonObject();
        nextRecno = 1001;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("carts").entrySet()) {
            for (JsonElement diano : e.getValue().getAsJsonArray()) {
                Accounts.jpMembers.get(e.getKey()).cart.add(stockRow(diano.getAsString()));
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("orders").entrySet()) {
            for (JsonElement o : e.getValue().getAsJsonArray()) {
                JsonObject spec = o.getAsJsonObject();
                LocalDate due = LocalDate.now().plusDays(spec.get("days").getAsInt());
                JsonObject order = order(stockRow(spec.get("diano").getAsString()), due.minusDays(TERM), due);
                if (spec.has("paid")) {
                    order.add("payedmoney", order.get("endsaleprice"));
                }
                Accounts.jpMembers.get(e.getKey()).orders.add(order);
            }
        }
    }

    static JsonObject stockRow(String diano) {
        for (JsonObject row : JpStockModule.stock) {
            if (row.get("diano").getAsString().equals(diano)) {
                return row.deepCopy();
            }
        }
        throw new IllegalArgumentException("no stock row " + diano);
    }

    /** An unpaid order of a cart row, at the row's price now. */
    static JsonObject order(JsonObject row, LocalDate date, LocalDate due) {
        JsonObject order = cartRow(row);
        order.add("endsaleprice", order.get("saleprice"));
        order.addProperty("payedmoney", "0");
        order.addProperty("orderdate", date.toString());
        order.addProperty("duedate", due.toString());
        return order;
    }

    static Object banner(StubServer.Req req) {
        if (!req.p("action").equals("getimagefromweb")) {
            return StubServer.jp(0, "未知操作");
        }
        JsonObject out = new JsonObject();
        out.add("msgdata", seed.get("banners"));
        return out;
    }

    static String s(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static String num(double d) {
        return new BigDecimal(d).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The member's cart rows, each given a recno the first time it is seen. */
    static List<JsonObject> cartOf(Accounts.JpMember m) {
        synchronized (m.cart) {
            for (JsonObject row : m.cart) {
                if (!row.has("recno")) {
                    row.addProperty("recno", String.valueOf(nextRecno++));
                }
            }
            return new ArrayList<>(m.cart);
        }
    }

    /** A cart row as the cart screen reads it: the price and back point now asked, and its state. */
    static JsonObject cartRow(JsonObject row) {
        JsonObject out = row.deepCopy();
        out.addProperty("endsaleback", s(row, "endsaleback", s(row, "saleback", "0")));
        out.addProperty("saleprice", s(row, "saleprice", s(row, "saledollorprice", "0")));
        out.addProperty("isokname", row.has("payadvance") ? "预付款" : "可下单");
        return out;
    }

    static JsonObject rows(JsonArray rows, String message) {
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        JsonObject out = StubServer.jp(1, message);
        out.add("msgdata", data);
        return out;
    }

    static Object cart(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : cartOf(m)) {
            rows.add(cartRow(row));
        }
        return rows(rows, "共" + rows.size() + "粒");
    }

    static Object balance(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        JsonObject data = new JsonObject();
        data.addProperty("netmoney", s(m.info, "netmoney", "0"));
        data.addProperty("rechargemoney", s(m.info, "rechargemoney", "0"));
        JsonObject out = StubServer.jp(1, "已登录");
        out.add("msgdata", data);
        return out;
    }

    /**
     * Paying in advance takes one more point off the row's back point, and the price falls with
     * it: price * (100 + back - 1) / (100 + back). Unticked, the row has its stock price again.
     */
    static Object discount(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        for (JsonObject row : cartOf(m)) {
            if (row.get("recno").getAsString().equals(req.p("recnos"))) {
                double back = Double.parseDouble(s(row, "saleback", "0"));
                double price = Double.parseDouble(s(row, "saledollorprice", "0"));
                // a DTB stone (stock discountType 1) takes no further discount
                String type = s(row, "discountType", "").equals("1") ? "1" : "0";
                row.remove("payadvance");
                row.remove("endsaleback");
                row.remove("saleprice");
                if (req.p("ispayadvance").equals("1") && type.equals("0")) {
                    row.addProperty("payadvance", true);
                    row.addProperty("endsaleback", num(back - 1));
                    row.addProperty("saleprice", String.valueOf(Math.round(price * (99 + back) / (100 + back))));
                }
                JsonObject priced = new JsonObject();
                priced.addProperty("discountType", type);
                JsonObject shown = cartRow(row);
                priced.add("endsaleback", shown.get("endsaleback"));
                priced.add("saleprice", shown.get("saleprice"));
                JsonArray rows = new JsonArray();
                rows.add(priced);
                return rows(rows, "查询成功");
            }
        }
        return StubServer.jp(0, "购物车中没有该商品");
    }

    /** Takes the rows with the given recnos out of the cart and returns them. */
    static List<JsonObject> take(Accounts.JpMember m, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<JsonObject> taken = new ArrayList<>();
        cartOf(m);
        synchronized (m.cart) {
            for (Iterator<JsonObject> it = m.cart.iterator(); it.hasNext(); ) {
                JsonObject row = it.next();
                if (wanted.contains(row.get("recno").getAsString())) {
                    taken.add(row);
                    it.remove();
                }
            }
        }
        return taken;
    }

    static Object delete(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        int n = take(m, req.p("ids")).size();
        return n == 0 ? StubServer.jp(0, "购物车中没有这些商品") : StubServer.jp(1, "已删除" + n + "粒");
    }

    /** Each chosen row becomes an unpaid order due in TERM days (ADVANCE_TERM if paid in advance). */
    static Object confirm(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        List<JsonObject> taken = take(m, req.p("ids"));
        if (taken.isEmpty()) {
            return StubServer.jp(0, "购物车中没有这些商品");
        }
        long sum = 0;
        LocalDate today = LocalDate.now();
        for (JsonObject row : taken) {
            JsonObject order = order(row, today, today.plusDays(row.has("payadvance") ? ADVANCE_TERM : TERM));
            synchronized (m.orders) {
                m.orders.add(order);
            }
            sum += Math.round(Double.parseDouble(s(order, "endsaleprice", "0")));
        }
        return StubServer.jp(1, "下单成功: " + taken.size() + "粒, 合计$" + sum);
    }

    static String state(JsonObject order) {
        if (Double.parseDouble(s(order, "payedmoney", "0")) >= Double.parseDouble(s(order, "endsaleprice", "0"))) {
            return "6";
        }
        return LocalDate.parse(s(order, "duedate", "")).isBefore(LocalDate.now()) ? "4" : "10";
    }

    static Object dueCheck(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        int n = 0;
        LocalDate limit = LocalDate.now().plusDays(DUE_SOON);
        synchronized (m.orders) {
            for (JsonObject order : m.orders) {
                if (state(order).equals("10") && !LocalDate.parse(s(order, "duedate", "")).isAfter(limit)) {
                    n++;
                }
            }
        }
        return n == 0 ? StubServer.jp(0, "暂无即将到期的订单")
                : StubServer.jp(1, "您有" + n + "笔订单将在" + DUE_SOON + "天内到期,请及时付款");
    }

    /** The orders of s_state (12: all), newest first, page s_pageindex of s_pagesize rows. */
    static Object orders(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        String want = req.p("s_state");
        List<JsonObject> found = new ArrayList<>();
        synchronized (m.orders) {
            for (JsonObject order : m.orders) {
                String state = state(order);
                if (want.equals("12") || want.equals(state)) {
                    JsonObject out = order.deepCopy();
                    out.addProperty("stateName", state.equals("6") ? "已完成" : state.equals("4") ? "已到期" : "未到期");
                    found.add(out);
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject o) -> s(o, "orderdate", "")).reversed());
        int size = Integer.parseInt(req.p("s_pagesize"));
        int from = (Integer.parseInt(req.p("s_pageindex")) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            rows.add(found.get(i));
        }
        return rows(rows, "共" + found.size() + "笔");
    }

    static Object logout(StubServer.Req req) {
        if (Accounts.jp(req) == null) {
            return Accounts.jpExpired();
        }
        Accounts.jpLogout(req.p("token"));
        return StubServer.jp(1, "已退出登录");
    }
}

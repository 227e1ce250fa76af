package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * JP stock (action=aquerystock: filter, sort, page), adding a stone to the member's JP cart
 * (action=vaddshopcat) and the notice board (action=getsysnotice). Stock rows carry the keys the
 * app reads; a carted stone is a copy of its stock row in Accounts.JpMember.cart.
 */
final class JpStockModule {
    private JpStockModule() {
    }

    /** Form field → stock row key; each field is a comma list the row's value must be in. */
    private static final String[][] FILTERS = {{"s_adr", "address"}, {"s_report", "report"},
            {"s_reportno", "reportno"}, {"s_shape", "shape"}, {"s_color", "color"}, {"s_clarity", "clarity"},
            {"s_cut", "cut"}, {"s_polish", "polish"}, {"s_symmetry", "symmetry"},
            {"s_fluorescence", "fluorescence"}, {"s_milky", "milky"}, {"s_colsh", "colsh"}, {"s_green", "green"},
            {"s_mixedcolor", "mixedcolor"}, {"s_eyeclean", "eyeclean"}, {"s_discountType", "discountType"}};

    static final List<JsonObject> stock = new ArrayList<>();
    static final List<JsonObject> notices = new ArrayList<>();

    static void register() {
        StubServer.route("action=aquerystock", JpStockModule::query);
        StubServer.route("action=vaddshopcat", JpStockModule::addCart);
        StubServer.route("action=getsysnotice", JpStockModule::notices);
    }

    static void reset() throws IOException {
        stock.clear();
        notices.clear();
        JsonObject seed = StubServer.seed("jpstock").getAsJsonObject();
        JsonArray fields = seed.getAsJsonArray("fields");
        for (JsonElement e : seed.getAsJsonArray("stock")) {
            JsonArray values = e.getAsJsonArray();
            JsonObject row = new JsonObject();
            for (int i = 0; i < fields.size(); i++) {
                row.add(fields.get(i).getAsString(), values.get(i));
            }
            // the price of the stone: the list price per carat, times carat, less the saleback
            double price = num(row, "onlineprice") * num(row, "carat") * (100 + num(row, "saleback")) / 100;
            row.addProperty("saledollorprice", String.valueOf(Math.round(price)));
            stock.add(row);
        }
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            notices.add(e.getAsJsonObject());
        }
    }

    static double num(JsonObject row, String key) {
        return Double.parseDouble(row.get(key).getAsString());
    }

    static Object query(StubServer.Req req) {
        if (Accounts.jp(req) == null) {
            return Accounts.jpExpired();
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : stock) {
            if (matches(req, row)) {
                hits.add(row);
            }
        }
        String key = req.p("s_qorder").equals("carat") ? "carat" : "saleback";
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> num(r, key));
        hits.sort(req.p("s_qorderdir").equals("desc") ? order.reversed() : order);
        int size = Math.max(1, parseInt(req.p("size"), 25));
        int page = Math.max(1, parseInt(req.p("page"), 1));
        int from = Math.min(hits.size(), (page - 1) * size);
        JsonObject data = new JsonObject();
        data.addProperty("total", hits.size());
        data.add("rows", Accounts.array(hits.subList(from, Math.min(hits.size(), from + size))));
        JsonObject out = StubServer.jp(1, "查询成功");
        out.add("msgdata", data);
        return out;
    }

    private static boolean matches(StubServer.Req req, JsonObject row) {
        for (String[] f : FILTERS) {
            String wanted = req.p(f[0]);
            if (!wanted.isEmpty() && !Arrays.asList(wanted.split(",")).contains(row.get(f[1]).getAsString())) {
                return false;
            }
        }
        double carat = num(row, "carat");
        String c1 = req.p("s_carat1"), c2 = req.p("s_carat2");
        return (c1.isEmpty() || carat >= Double.parseDouble(c1)) && (c2.isEmpty() || carat <= Double.parseDouble(c2));
    }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static Object addCart(StubServer.Req req) {
        Accounts.JpMember m = Accounts.jp(req);
        if (m == null) {
            return Accounts.jpExpired();
        }
        String diano = req.p("needno");
        for (JsonObject row : m.cart) {
            if (row.get("diano").getAsString().equals(diano)) {
                return StubServer.jp(0, "该钻石已在购物车中");
            }
        }
        for (JsonObject row : stock) {
            if (row.get("diano").getAsString().equals(diano)) {
                m.cart.add(row.deepCopy());
                return StubServer.jp(1, "加入购物车成功");
            }
        }
        return StubServer.jp(0, "该钻石已售出或不存在");
    }

    static Object notices(StubServer.Req req) {
        List<JsonObject> list = new ArrayList<>(notices);
        list.sort(Comparator.comparing((JsonObject n) -> n.get("lasttime").getAsString()).reversed());
        JsonObject out = StubServer.jp(1, "");
        out.add("msgdata", Accounts.array(list));
        return out;
    }
}

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stub backend: one server for every made-up host the app names (the hosts file in stubs/
 * points them at this machine), on port 80 (http) and 443 (https). Each module registers its
 * routes; a route is a path, or "action=NAME" for the JP store's /plugin/apitool?action=NAME.
 * State lives in memory for the run and is loaded again from the seed files by reset().
 */
public final class StubServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Route {
        /** A JsonElement, Map or bean goes out as JSON, a String as text, a byte[] as a file. */
        Object handle(Req req) throws Exception;
    }

    /** One request: its host, path, query and form fields. */
    public static final class Req {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public byte[] body;

        /** A form field, else a query field, else "". */
        public String p(String key) {
            String v = form.get(key);
            if (v == null) v = query.get(key);
            return v == null ? "" : v;
        }
    }

    static final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Files stored at run time (uploads), served before the generated images. */
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every request seen: "METHOD scheme://host path?query form". */
    public static final List<String> seen = java.util.Collections.synchronizedList(new ArrayList<String>());

    private static HttpServer http;
    private static HttpsServer https;

    private StubServer() {
    }

    public static void route(String key, Route route) {
        routes.put(key, route);
    }

    /**
     * Starts the server once per JVM. Under Robolectric it must run after the first test is set
     * up, so that the TLS context comes from the same provider as the client's.
     */
    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        registerAll();
        reset();
        InetAddress address = InetAddress.getByName("api.example");
        String tlsDir = System.getProperty("stub.tls.dir", "target/tls");
        char[] pass = System.getProperty("stub.tls.pass", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(tlsDir + "/server.p12")) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        http.createContext("/", StubServer::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        http.start();
        https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", StubServer::serve);
        https.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        https.start();
    }

    private static void registerAll() {
        Accounts.register();
        ToolsModule.register();
        JpStockModule.register();
        JpShopModule.register();
        ZbDiamondModule.register();
        ZbOrderModule.register();
        ZbRingModule.register();
        ZbMemberModule.register();
    }

    /** Forgets every change of the run: the state is the seed data again, each route its module's. */
    public static synchronized void reset() throws IOException {
        registerAll();
        files.clear();
        seen.clear();
        Accounts.reset();
        ToolsModule.reset();
        JpStockModule.reset();
        JpShopModule.reset();
        ZbDiamondModule.reset();
        ZbOrderModule.reset();
        ZbRingModule.reset();
        ZbMemberModule.reset();
    }

    /** A seed file of stubs/seed, parsed. */
    public static JsonElement seed(String name) throws IOException {
        String dir = System.getProperty("stub.seed.dir", "stubs/seed");
        try (InputStreamReader in = new InputStreamReader(
                Files.newInputStream(Paths.get(dir, name + ".json")), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in);
        }
    }

    static void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            req.host = host == null ? "" : host.replaceAll(":\\d+$", "");
            req.path = ex.getRequestURI().getRawPath();
            parse(ex.getRequestURI().getRawQuery(), req.query);
            req.body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(req.body, StandardCharsets.UTF_8), req.form);
            }
            seen.add(req.method + (ex instanceof HttpsExchange ? " https://" : " http://") + req.host + " "
                    + ex.getRequestURI() + " " + req.form);
            Route route = routes.get(req.path);
            if (route == null && req.path.equals("/plugin/apitool")) {
                route = routes.get("action=" + req.query.get("action"));
            }
            Object out;
            if (route != null) {
                out = route.handle(req);
            } else if (files.containsKey(req.path)) {
                out = files.get(req.path);
            } else if (req.path.matches("(?i).*\\.(jpg|jpeg|png|gif)$")) {
                out = Images.png(req.path);
            } else if (req.path.matches("(?i).*\\.mp4$")) {
                out = new byte[16];
            } else {
                send(ex, 404, "text/plain", ("no route " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (out instanceof byte[]) {
                send(ex, 200, req.path.endsWith(".mp4") ? "video/mp4" : "image/png", (byte[]) out);
            } else if (out instanceof String) {
                send(ex, 200, "text/plain; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parse(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** A ZB reply: {"code":code,"msg":msg} plus the given fields. */
    public static JsonObject zb(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** A JP reply: {"status":status,"message":message} plus the given fields. */
    public static JsonObject jp(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** Request fields "Name[i].Key" grouped by i, in order: Conditions[i].Name/Op/Value[j]. */
    public static Map<Integer, Map<String, List<String>>> indexed(Req req, String name) {
        Map<Integer, Map<String, List<String>>> out = new java.util.TreeMap<>();
        java.util.regex.Pattern pat = java.util.regex.Pattern.compile(
                java.util.regex.Pattern.quote(name) + "\\[(\\d+)\\]\\.(\\w+)(\\[\\d+\\])?");
        for (Map.Entry<String, String> e : req.form.entrySet()) {
            java.util.regex.Matcher m = pat.matcher(e.getKey());
            if (m.matches()) {
                out.computeIfAbsent(Integer.parseInt(m.group(1)), k -> new HashMap<>())
                        .computeIfAbsent(m.group(2), k -> new ArrayList<>()).add(e.getValue());
            }
        }
        return out;
    }
}

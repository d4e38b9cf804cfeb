// Stand-in for the app's server: one POST endpoint /api answering form posts "service=Group.Method"
// with {"msgcode":0,"msg":"...","data":...}, computed from seed.json and from what the app posted.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    /** One service: computes the reply's data from the call, or throws Fail for a non-zero msgcode. */
    public interface Service {
        JsonElement handle(Call call) throws Fail;
    }

    /** A refused call: its msgcode and message. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The posted fields of one call and the store they work on. */
    public static class Call {
        public final Map<String, String> params;
        public final JsonObject db;
        public final String cityId;

        Call(Map<String, String> params, JsonObject db, String cityId) {
            this.params = params;
            this.db = db;
            this.cityId = cityId;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        /** A required field: its absence refuses the call with msgcode 1. */
        public String need(String key, String msg) throws Fail {
            String v = get(key).trim();
            if (v.isEmpty()) throw new Fail(1, msg);
            return v;
        }

        /** The form field city_id, else the city_id header. */
        public String city() {
            return get("city_id", cityId == null ? "" : cityId);
        }
    }

    private final Map<String, Service> services = new HashMap<>();
    private final JsonObject db;
    private HttpServer http;

    public ApiServer() {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        db = new JsonParser().parse(new InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        ConfigServices.register(this);
        AccountServices.register(this);
        WalletServices.register(this);
        ArticleServices.register(this);
        ListingServices.register(this);
        BuildingServices.register(this);
        HouseServices.register(this);
        BrowseServices.register(this);
        HomeServices.register(this);
    }

    /** The array under key in the store, made empty when absent. */
    public static JsonArray list(JsonObject db, String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    /** The first object of arr whose field key holds value, or null. */
    public static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The objects of arr whose field key holds value. */
    public static JsonArray where(JsonArray arr, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    /** One more than the largest numeric id in arr. */
    public static String nextId(JsonArray arr) {
        long max = 0;
        for (JsonElement e : arr) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null) max = Math.max(max, Long.parseLong(id.getAsString()));
        }
        return String.valueOf(max + 1);
    }

    /** Rows (page-1)*size .. page*size-1 of arr; page counts from 1. */
    public static JsonArray page(JsonArray arr, String page, int size) {
        int p = page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(arr.size(), p * size); i++) out.add(arr.get(i));
        return out;
    }

    /** The field's text, "" when the object or the field is missing. */
    public static String text(JsonElement o, String field) {
        JsonElement v = o == null ? null : o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** A copy of the record, to answer with, that the store does not share. */
    public static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** An object of the key/value pairs (texts or JSON). */
    public static JsonObject named(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof JsonElement) o.add((String) pairs[i], (JsonElement) pairs[i + 1]);
            else o.addProperty((String) pairs[i], (String) pairs[i + 1]);
        }
        return o;
    }

    /** The rows of arr, the last first. */
    public static JsonArray newest(JsonArray arr) {
        JsonArray out = new JsonArray();
        for (int i = arr.size() - 1; i >= 0; i--) out.add(arr.get(i));
        return out;
    }

    /** The record, or a refusal with msgcode 1 and msg when there is none. */
    public static JsonObject found(JsonObject o, String msg) throws Fail {
        if (o == null) throw new Fail(1, msg);
        return o;
    }

    /** The time now as the app shows it. */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    public void on(String service, Service handler) {
        services.put(service, handler);
    }

    /** Listens on 127.0.0.1 at the port (0: any free one) and returns the base URL. */
    public String start(int port) throws java.io.IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api", this::answer);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange ex) throws java.io.IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String service = params.get("service");
        JsonObject reply = new JsonObject();
        Service handler = services.get(service);
        try {
            if (handler == null) throw new Fail(404, "未知的服务: " + service);
            JsonElement data;
            synchronized (db) {
                data = handler.handle(new Call(params, db, ex.getRequestHeaders().getFirst("city_id")));
            }
            reply.addProperty("msgcode", 0);
            reply.addProperty("msg", "成功");
            if (data != null) reply.add("data", data);
        } catch (Fail f) {
            reply.addProperty("msgcode", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("msgcode", 500);
            reply.addProperty("msg", "服务器错误");
        }
        byte[] out = new Gson().toJson(reply).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "18080"));
        System.out.println("Server stand-in listening at " + new ApiServer().start(port) + "api");
    }
}

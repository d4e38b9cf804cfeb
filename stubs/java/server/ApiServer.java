// Stand-in for the app's server: one POST endpoint /api answering form posts "service=Group.Method"
// with {"msgcode":0,"msg":"...","data":...}, computed from seed.json and from what the app posted.
// The addresses its replies name are made absolute under its base, and it answers them: the uploaded
// images as posted, the placeholder pictures under server/img, a plain page for each page address,
// and at staticimage a placeholder picture (img/map.png) that stands in for the map renderer, which
// is not rebuilt.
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
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    /** A relative address in a reply's text: an image or a page of PAGES. */
    private static final Pattern ADDRESS = Pattern.compile("\"((img/|activity/|loan/|share/|panorama/|app\\.apk)[^\"]*)\"");
    /** The page addresses by their start, and what the page there is. */
    private static final String[][] PAGES = {{"activity/", "活动"}, {"loan/", "极速房贷"}, {"share/", "分享"}, {"panorama/", "全景"},
            {"app.apk", "新版本下载"}};

    private final Map<String, Service> services = new HashMap<>();
    private final JsonObject db;
    private HttpServer http;
    private String base;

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

    /** Keeps an uploaded image (Base64) under "images" and returns its address (made absolute in the reply). */
    public static String image(Call c, String name, String base64) {
        JsonArray images = list(c.db, "images");
        String path = "img/" + name + "_" + (images.size() + 1) + ".jpg";
        images.add(named("path", path, "data", base64));
        return path;
    }

    /** The addresses of the uploaded images joined by "," (each kept as image() does). */
    public static JsonArray images(Call c, String name, String joined) {
        JsonArray out = new JsonArray();
        for (String data : joined.split(",")) if (!data.trim().isEmpty()) out.add(image(c, name, data.trim()));
        return out;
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
        http.createContext("/", this::serve);
        http.start();
        return base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange ex) throws java.io.IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(read(ex.getRequestBody()), "UTF-8").split("&")) {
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
        String json = ADDRESS.matcher(new Gson().toJson(reply)).replaceAll(Matcher.quoteReplacement("\"" + base) + "$1\"");
        send(ex, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }

    /** GET of an address: an uploaded image, a file under server/ (staticimage: img/map.png), a page of PAGES, else 404. */
    private void serve(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonObject upload;
        synchronized (db) {
            upload = find(list(db, "images"), "path", path);
        }
        InputStream file = upload != null ? null : ApiServer.class.getResourceAsStream(path.equals("staticimage") ? "img/map.png" : path);
        byte[] out = upload != null ? Base64.getMimeDecoder().decode(text(upload, "data")) : file != null ? read(file) : null;
        if (out != null) {
            send(ex, 200, java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(out)), out);
            return;
        }
        for (String[] page : PAGES)
            if (path.startsWith(page[0])) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                        + "</title></head><body><h1>" + page[1] + "</h1><p>服务器替身的" + page[1] + "页：" + path + "</p></body></html>").getBytes("UTF-8"));
                return;
            }
        send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
    }

    /** All of the stream's bytes; the stream is closed. */
    public static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws java.io.IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "18080"));
        System.out.println("Server stand-in listening at " + new ApiServer().start(port) + "api");
    }
}

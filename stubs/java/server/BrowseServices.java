// Stand-in server services: filtered browsing and the map search. The filter groups of each category
// (1 second-hand, 2 new, 3 rental) are the seed's "filters": a request field (key), the record field it
// looks at, and its options, each matching a range (low/high), its id or its name.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiServer.named;
import static server.ApiServer.text;

class BrowseServices {

    static void register(ApiServer s) {
        // city_id: area_list (with business areas), price_list, room_num_list of the second-hand list
        s.on("Classify.SearchAll", c -> searchList(c.db, c.city(), "1"));
        // city_id, cate 2 (new) / 3 (rental): the same, with the "more" groups (label_code = request field) and order_list
        s.on("Building.SearchList", c -> searchList(c.db, c.city(), c.get("cate", "2")));
        // The second-hand list's "more" groups: id "1" order .. "6" floor, each with its options {id, name}
        s.on("Classify.SousuoList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c.db, "1"))
                if (g.has("more")) out.add(named("id", text(g, "more"), "list", options(c.db, g, "name")));
            return out;
        });
        // type 1 districts / 2 business areas / 3 communities with second-hand houses: [{id, name, total_num, average_price, lat, lng}]
        s.on("Index.HouseMapList", c -> places(c, "1"));
        // The same for cate 1 / 2 (new: buildings at type 3) / 3, near lat/lng when km_num is given: {list}
        s.on("Building.MapList", c -> named("list", places(c, c.get("cate", "2"))));
    }

    /**
     * The rows (of key: houses, rentals or buildings) that pass the category's filter groups present in f,
     * in the order of f's order_way. Plugs into the lists' filtering.
     */
    static JsonArray refine(JsonObject db, String key, Map<String, String> f, JsonArray rows) {
        List<JsonObject> gs = groups(db, key.equals("houses") ? "1" : key.equals("rentals") ? "3" : "2");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            boolean ok = true;
            for (JsonObject g : gs) if (g.has("field") && !passes(db, g, f.get(text(g, "key")), e.getAsJsonObject())) ok = false;
            if (ok) out.add(e.getAsJsonObject());
        }
        JsonObject order = ApiServer.find(options(db, group(gs, "order_way"), "name"), "id", f.getOrDefault("order_way", ""));
        if (order != null && order.has("field")) {
            String field = text(order, "field");
            int sign = order.has("desc") ? -1 : 1;
            out.sort((a, b) -> {
                String x = text(a, field), y = text(b, field);
                return sign * (x.matches("[\\d.]+") && y.matches("[\\d.]+") ? Double.compare(Double.parseDouble(x), Double.parseDouble(y)) : x.compareTo(y));
            });
        }
        JsonArray arr = new JsonArray();
        for (JsonObject r : out) arr.add(r);
        return arr;
    }

    /** Whether r passes the group for the value sent: none, "" or "0" pass all; else one of the comma ids, or a custom "low,high" / "low-high". */
    static boolean passes(JsonObject db, JsonObject g, String value, JsonObject r) {
        if (value == null || value.isEmpty() || value.equals("0")) return true;
        JsonArray opts = options(db, g, "name");
        for (String v : values(db, r, text(g, "field"))) {
            if (g.has("custom") && ApiServer.find(opts, "id", value) == null) {
                String[] lh = (value + " ").split("[,-]");
                if (within(v, lh[0].trim(), lh.length > 1 ? lh[1].trim() : "")) return true;
            } else for (String id : value.split(",")) {
                JsonObject o = ApiServer.find(opts, "id", id);
                if (o != null && (o.has("low") || o.has("high") ? within(v, text(o, "low"), text(o, "high")) : v.equals(id) || v.equals(text(o, "name"))))
                    return true;
            }
        }
        return false;
    }

    /** The values of r's field: "list.field" takes each element's, and a field r lacks is its community's. */
    static List<String> values(JsonObject db, JsonObject r, String field) {
        List<String> out = new ArrayList<>();
        String[] path = field.split("\\.");
        if (path.length > 1) {
            for (JsonElement e : r.getAsJsonArray(path[0])) out.add(text(e.getAsJsonObject(), path[1]));
        } else out.add(text(r.has(field) ? r : ApiServer.find(ApiServer.list(db, "communities"), "id", text(r, "community_id")), field));
        return out;
    }

    static boolean within(String v, String low, String high) {
        double x = Double.parseDouble(v);
        return (low.isEmpty() || x >= Double.parseDouble(low)) && (high.isEmpty() || x <= Double.parseDouble(high));
    }

    /** The reply of Classify.SearchAll / Building.SearchList for the city and category. */
    static JsonObject searchList(JsonObject db, String city, String cate) {
        JsonArray areas = new JsonArray();
        areas.add(named("id", "0", "name", "不限", "list", any()));
        for (JsonElement a : ApiServer.where(ApiServer.list(db, "areas"), "city_id", city)) {
            JsonArray business = any();
            business.addAll(a.getAsJsonObject().getAsJsonArray("business"));
            areas.add(named("id", text(a.getAsJsonObject(), "id"), "name", text(a.getAsJsonObject(), "name"), "list", business));
        }
        List<JsonObject> gs = groups(db, cate);
        // The price group comes first in each category.
        JsonObject d = named("area_list", areas, "price_list", options(db, gs.get(0), "name"), "room_num_list", options(db, group(gs, "room_num"), "name"));
        if (cate.equals("1")) return d;
        JsonArray more = new JsonArray();
        for (JsonObject g : gs)
            if (g.has("more")) more.add(named("id", text(g, "more"), "label_name", text(g, "name"), "label_code", text(g, "key"), "list", options(db, g, "label_name")));
        d.add("more_list", more);
        d.add("order_list", options(db, group(gs, "order_way"), "label_name"));
        return d;
    }

    /** The markers of the map: the category's rows of the city grouped by area, business area or community (buildings themselves for new at type 3). */
    static JsonArray places(ApiServer.Call c, String cate) {
        String type = c.get("type", "1"), by = type.equals("1") ? "area" : type.equals("2") ? "business" : cate.equals("2") ? "building" : "community";
        JsonArray rows = cate.equals("1") || cate.equals("3") ? HouseServices.filter(c.db, cate.equals("1") ? "houses" : "rentals", c.city(), HouseServices.filters())
                : buildings(c.db, c.city());
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            groups.computeIfAbsent(text(r, by.equals("building") ? "id" : by + "_id"), k -> new ArrayList<>()).add(r);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
            List<JsonObject> in = g.getValue();
            JsonObject p = by.equals("building") ? ApiServer.copy(in.get(0)) : new JsonObject();
            double lat = 0, lng = 0, price = 0;
            for (JsonObject r : in) {
                lat += Double.parseDouble(text(r, "lat")) / in.size();
                lng += Double.parseDouble(text(r, "lng")) / in.size();
                price += Double.parseDouble(text(r, "average_price")) / in.size();
            }
            p.addProperty("id", g.getKey());
            p.addProperty("name", text(in.get(0), by + "_name"));
            p.addProperty("total_num", String.valueOf(in.size()));
            p.addProperty("average_price", String.valueOf(Math.round(price)));
            p.addProperty("lat", String.format(java.util.Locale.ROOT, "%.4f", lat));
            p.addProperty("lng", String.format(java.util.Locale.ROOT, "%.4f", lng));
            if (c.get("km_num").isEmpty() || km(lat, lng, c.get("lat"), c.get("lng")) <= Double.parseDouble(c.get("km_num"))) out.add(p);
        }
        return out;
    }

    /** The city's buildings with their area and business names and the smallest and largest layout area. */
    static JsonArray buildings(JsonObject db, String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.where(ApiServer.list(db, "buildings"), "city_id", city)) {
            JsonObject b = ApiServer.copy(e.getAsJsonObject());
            JsonObject area = ApiServer.find(ApiServer.list(db, "areas"), "id", text(b, "area_id"));
            b.addProperty("area_name", text(area, "name"));
            b.addProperty("business_name", text(ApiServer.find(area.getAsJsonArray("business"), "id", text(b, "business_id")), "name"));
            List<Double> areas = new ArrayList<>();
            for (String a : values(db, b, "layout.layout_area")) areas.add(Double.parseDouble(a));
            b.addProperty("small_area", String.valueOf(Math.round(java.util.Collections.min(areas))));
            b.addProperty("big_area", String.valueOf(Math.round(java.util.Collections.max(areas))));
            out.add(b);
        }
        return out;
    }

    /** The distance in km from (lat, lng) to the posted point; 0 without one. */
    static double km(double lat, double lng, String lat0, String lng0) {
        if (lat0.isEmpty() || Double.parseDouble(lat0) <= 0) return 0;
        double dy = (lat - Double.parseDouble(lat0)) * 110.6, dx = (lng - Double.parseDouble(lng0)) * 111.3 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    static List<JsonObject> groups(JsonObject db, String cate) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject all = db.getAsJsonObject("filters");
        if (all.has(cate)) for (JsonElement g : all.getAsJsonArray(cate)) out.add(g.getAsJsonObject());
        return out;
    }

    static JsonObject group(List<JsonObject> gs, String key) {
        for (JsonObject g : gs) if (text(g, "key").equals(key)) return g;
        return new JsonObject();
    }

    /** The group's options (inline, or the seed list it names), with their name under nameKey. */
    static JsonArray options(JsonObject db, JsonObject g, String nameKey) {
        JsonElement o = g.get("options");
        JsonArray out = new JsonArray();
        if (o == null) return out;
        for (JsonElement e : o.isJsonArray() ? o.getAsJsonArray() : ApiServer.list(db, o.getAsString())) {
            JsonObject opt = ApiServer.copy(e.getAsJsonObject());
            opt.add(nameKey, opt.remove("name"));
            out.add(opt);
        }
        return out;
    }

    /** [{id "0", name "不限"}]: the "any" entry a pick list starts with. */
    static JsonArray any() {
        JsonArray a = new JsonArray();
        a.add(named("id", "0", "name", "不限"));
        return a;
    }
}

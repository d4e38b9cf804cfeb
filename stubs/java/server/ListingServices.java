// Stand-in server services: buy demands, sale and rental listings, and valuations, with the pick
// lists their forms read (areas, communities, facings, decorations, relationships) and the profile.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ApiServer.find;
import static server.ApiServer.list;
import static server.ApiServer.page;
import static server.ApiServer.where;

class ListingServices {

    static void register(ApiServer s) {
        s.on("Classify.SearchList", c -> {
            JsonArray out = new JsonArray();
            out.add(obj("id", "0", "name", "不限"));
            for (JsonElement a : where(list(c.db, "areas"), "city_id", c.city()))
                out.add(obj("id", str(a, "id"), "name", str(a, "name")));
            return out;
        });
        s.on("Classify.HouseFacingList", c -> list(c.db, "facings"));
        s.on("Classify.HouseStyleList", c -> list(c.db, "styles"));
        s.on("Classify.RelationshipList", c -> list(c.db, "relationships"));
        s.on("Classify.CommunityList", c -> {
            JsonArray out = new JsonArray();
            String area = c.get("area_id");
            for (JsonElement e : where(list(c.db, "communities"), "city_id", c.city())) {
                if ((area.isEmpty() || area.equals("0") || area.equals(str(e, "area_id"))) && str(e, "name").contains(c.get("keyword")))
                    out.add(obj("id", str(e, "id"), "name", str(e, "name"), "area_id", str(e, "area_id"),
                            "area_name", name(c, "areas", str(e, "area_id"))));
            }
            return out;
        });
        s.on("User.GetUserInfo", c -> {
            JsonObject u = find(list(c.db, "users"), "id", c.get("u_id"));
            if (u == null) throw new ApiServer.Fail(1, "用户不存在");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "user_nickname", "user_logo", "user_tel", "id_name", "id_status", "balance",
                    "user_sex", "user_status", "user_pay_status", "id_fail_reason"}) out.addProperty(k, str(u, k));
            return out;
        });

        s.on("Record.HouseIntent", c -> {
            c.need("area_id", "请选择区域");
            c.need("house_price", "请输入预算价格");
            store(c, "demands", "area_id", "room_num", "hall_num", "toilet_num", "house_facing_id", "house_tese",
                    "total_floor_num", "floor_num", "house_price", "id_name", "remark");
            return null;
        });
        s.on("User.BuyDemand", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(c, "demands"))
                out.add(obj("id", str(e, "id"), "city", name(c, "cities", str(e, "city_id")), "area", name(c, "areas", str(e, "area_id")),
                        "create_time", str(e, "create_time"), "room_num", str(e, "room_num"), "hall_num", str(e, "hall_num"),
                        "toilet_num", str(e, "toilet_num"), "intent_price", str(e, "house_price")));
            return page(out, c.get("page"), 10);
        });
        s.on("User.BuyDemandDetail", c -> {
            JsonObject d = one(c, "demands", c.get("tid"));
            return obj("area", name(c, "areas", str(d, "area_id")), "room_num", str(d, "room_num"), "hall_num", str(d, "hall_num"),
                    "toilet_num", str(d, "toilet_num"), "house_facing", name(c, "facings", str(d, "house_facing_id")),
                    "total_floor_num", str(d, "total_floor_num"), "floor_num", str(d, "floor_num"), "house_tese", str(d, "house_tese"),
                    "intent_price", str(d, "house_price"), "id_name", str(d, "id_name"), "user_tel", tel(c), "remark", str(d, "remark"));
        });
        s.on("User.BuyDemandDel", c -> delete(c, "demands", c.get("tid")));

        s.on("Record.HouseSale", c -> {
            JsonObject community = find(list(c.db, "communities"), "id", c.need("community_id", "请选择小区"));
            if (community == null) throw new ApiServer.Fail(1, "小区不存在");
            c.need("house_price", "请输入售价");
            JsonObject l = store(c, "listings", "area_id", "community_id", "room_num", "hall_num", "toilet_num", "house_facing_id",
                    "house_area", "total_floor_num", "floor_num", "house_price", "address_block", "address_unit", "address_number",
                    "id_name", "type", "owner_tel", "relationship", "cate");
            l.addProperty("area_id", str(community, "area_id"));
            l.addProperty("sale_status", "1");
            JsonArray logos = new JsonArray();
            for (String logo : c.get("logos").split(",")) if (!logo.trim().isEmpty()) logos.add(logo.trim());
            l.add("logos", logos);
            return null;
        });
        s.on("Record.SaleList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(c, "listings"))
                if (str(e, "cate").equals(c.get("cate")) && str(e, "type").equals(c.get("type"))) out.add(listing(c, e.getAsJsonObject()));
            return page(out, c.get("page"), 10);
        });
        s.on("Record.SaleInfo", c -> listing(c, one(c, "listings", c.get("id"))));

        s.on("Issue.Assess", c -> {
            JsonObject community = find(list(c.db, "communities"), "id", c.need("community_id", "请选择小区"));
            if (community == null) throw new ApiServer.Fail(1, "小区不存在");
            double area = Double.parseDouble(c.need("house_area", "请填写建筑面积"));
            double price = Double.parseDouble(str(community, "average_price"));
            JsonObject v = store(c, "valuations", "area_id", "community_id", "house_facing_id", "house_address", "floor_num",
                    "total_floor_num", "room_num", "hall_num", "toilet_num", "house_style_id", "house_area");
            v.addProperty("status", "2");
            v.addProperty("small_price", String.valueOf(Math.round(price * 0.95)));
            v.addProperty("big_price", String.valueOf(Math.round(price * 1.05)));
            v.addProperty("house_price", String.format(java.util.Locale.ROOT, "%.2f", price * area / 10000));
            return null;
        });
        s.on("Issue.AssessList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : mine(c, "valuations"))
                rows.add(obj("id", str(e, "id"), "create_time", str(e, "create_time"), "community_name", name(c, "communities", str(e, "community_id")),
                        "house_area", str(e, "house_area"), "name", name(c, "facings", str(e, "house_facing_id")), "status", str(e, "status"),
                        "small_price", str(e, "small_price"), "big_price", str(e, "big_price"), "house_price", str(e, "house_price")));
            JsonObject out = new JsonObject();
            out.addProperty("total_num", String.valueOf(rows.size()));
            out.add("list", page(rows, c.get("page"), 10));
            return out;
        });
        s.on("Issue.AssessDetail", c -> {
            JsonObject v = one(c, "valuations", c.get("eid"));
            return obj("area_name", name(c, "areas", str(v, "area_id")), "community_name", name(c, "communities", str(v, "community_id")),
                    "room_num", str(v, "room_num"), "hall_num", str(v, "hall_num"), "toilet_num", str(v, "toilet_num"),
                    "name", name(c, "facings", str(v, "house_facing_id")), "house_address", str(v, "house_address"),
                    "floor_num", str(v, "floor_num"), "total_floor_num", str(v, "total_floor_num"), "house_area", str(v, "house_area"),
                    "house_style", name(c, "styles", str(v, "house_style_id")), "house_price", str(v, "house_price"));
        });
        s.on("Issue.AssessDelete", c -> delete(c, "valuations", c.get("id")));
    }

    /** A listing as the lists and the detail show it. */
    private static JsonObject listing(ApiServer.Call c, JsonObject l) {
        return obj("id", str(l, "id"), "community_name", name(c, "communities", str(l, "community_id")), "house_price", str(l, "house_price"),
                "city_name", name(c, "cities", str(l, "city_id")), "area_name", name(c, "areas", str(l, "area_id")),
                "create_time", str(l, "create_time"),
                "house_address", str(l, "address_block") + "号楼" + str(l, "address_unit") + "单元" + str(l, "address_number"),
                "house_room", str(l, "room_num") + "室" + str(l, "hall_num") + "厅" + str(l, "toilet_num") + "卫",
                "house_facing", name(c, "facings", str(l, "house_facing_id")), "house_area", str(l, "house_area"),
                "floor_num", str(l, "floor_num"), "total_floor_num", str(l, "total_floor_num"), "id_name", str(l, "id_name"),
                "user_tel", tel(c), "sale_status", str(l, "sale_status"));
    }

    /** Stores a record of the posted fields for the calling user (uid) and the city. */
    private static JsonObject store(ApiServer.Call c, String key, String... fields) throws ApiServer.Fail {
        JsonObject r = obj("id", ApiServer.nextId(list(c.db, key)), "uid", c.need("uid", "请先登录"), "city_id", c.city(),
                "create_time", ApiServer.now());
        for (String f : fields) r.addProperty(f, c.get(f));
        list(c.db, key).add(r);
        return r;
    }

    /** The user's records, newest first. */
    private static JsonArray mine(ApiServer.Call c, String key) {
        JsonArray all = where(list(c.db, key), "uid", c.get("uid")), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) out.add(all.get(i));
        return out;
    }

    /** The user's record with the id, or a refusal. */
    private static JsonObject one(ApiServer.Call c, String key, String id) throws ApiServer.Fail {
        JsonObject r = find(mine(c, key), "id", id);
        if (r == null) throw new ApiServer.Fail(1, "记录不存在");
        return r;
    }

    /** type 1: all the user's records; type 2: the one with the id. */
    private static JsonElement delete(ApiServer.Call c, String key, String id) {
        JsonArray arr = list(c.db, key);
        for (int i = arr.size() - 1; i >= 0; i--)
            if (str(arr.get(i), "uid").equals(c.get("uid")) && ("1".equals(c.get("type")) || str(arr.get(i), "id").equals(id)))
                arr.remove(i);
        return null;
    }

    private static String tel(ApiServer.Call c) {
        JsonObject u = find(list(c.db, "users"), "id", c.get("uid"));
        return u == null ? "" : str(u, "user_tel");
    }

    /** The name of the record with the id in the store's key, or "". */
    private static String name(ApiServer.Call c, String key, String id) {
        JsonObject r = find(list(c.db, key), "id", id);
        return r == null ? "" : str(r, "name");
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}

// Stand-in server services: buy demands, sale and rental listings, and valuations, with the pick
// lists their forms read (areas, communities, facings, decorations, relationships) and the profile.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ApiServer.find;
import static server.ApiServer.list;
import static server.ApiServer.named;
import static server.ApiServer.page;
import static server.ApiServer.text;
import static server.ApiServer.where;

class ListingServices {

    static void register(ApiServer s) {
        s.on("Classify.SearchList", c -> {
            JsonArray out = new JsonArray();
            out.add(named("id", "0", "name", "不限"));
            for (JsonElement a : where(list(c.db, "areas"), "city_id", c.city()))
                out.add(named("id", text(a, "id"), "name", text(a, "name")));
            return out;
        });
        s.on("Classify.HouseFacingList", c -> list(c.db, "facings"));
        s.on("Classify.HouseStyleList", c -> list(c.db, "styles"));
        s.on("Classify.RelationshipList", c -> list(c.db, "relationships"));
        s.on("Classify.CommunityList", c -> {
            JsonArray out = new JsonArray();
            String area = c.get("area_id");
            for (JsonElement e : where(list(c.db, "communities"), "city_id", c.city())) {
                if ((area.isEmpty() || area.equals("0") || area.equals(text(e, "area_id"))) && text(e, "name").contains(c.get("keyword")))
                    out.add(named("id", text(e, "id"), "name", text(e, "name"), "area_id", text(e, "area_id"),
                            "area_name", name(c, "areas", text(e, "area_id"))));
            }
            return out;
        });
        s.on("User.GetUserInfo", c -> {
            JsonObject u = find(list(c.db, "users"), "id", c.get("u_id"));
            if (u == null) throw new ApiServer.Fail(1, "用户不存在");
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "user_nickname", "user_logo", "user_tel", "id_name", "id_status", "balance",
                    "user_sex", "user_status", "user_pay_status", "id_fail_reason"}) out.addProperty(k, text(u, k));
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
                out.add(named("id", text(e, "id"), "city", name(c, "cities", text(e, "city_id")), "area", name(c, "areas", text(e, "area_id")),
                        "create_time", text(e, "create_time"), "room_num", text(e, "room_num"), "hall_num", text(e, "hall_num"),
                        "toilet_num", text(e, "toilet_num"), "intent_price", text(e, "house_price")));
            return page(out, c.get("page"), 10);
        });
        s.on("User.BuyDemandDetail", c -> {
            JsonObject d = one(c, "demands", c.get("tid"));
            return named("area", name(c, "areas", text(d, "area_id")), "room_num", text(d, "room_num"), "hall_num", text(d, "hall_num"),
                    "toilet_num", text(d, "toilet_num"), "house_facing", name(c, "facings", text(d, "house_facing_id")),
                    "total_floor_num", text(d, "total_floor_num"), "floor_num", text(d, "floor_num"), "house_tese", text(d, "house_tese"),
                    "intent_price", text(d, "house_price"), "id_name", text(d, "id_name"), "user_tel", tel(c), "remark", text(d, "remark"));
        });
        s.on("User.BuyDemandDel", c -> delete(c, "demands", c.get("tid")));

        s.on("Record.HouseSale", c -> {
            JsonObject community = find(list(c.db, "communities"), "id", c.need("community_id", "请选择小区"));
            if (community == null) throw new ApiServer.Fail(1, "小区不存在");
            c.need("house_price", "请输入售价");
            JsonObject l = store(c, "listings", "area_id", "community_id", "room_num", "hall_num", "toilet_num", "house_facing_id",
                    "house_area", "total_floor_num", "floor_num", "house_price", "address_block", "address_unit", "address_number",
                    "id_name", "type", "owner_tel", "relationship", "cate");
            l.addProperty("area_id", text(community, "area_id"));
            l.addProperty("sale_status", "1");
            l.add("logos", ApiServer.images(c, "listing_" + text(l, "id"), c.get("logos")));
            return null;
        });
        s.on("Record.SaleList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : mine(c, "listings"))
                if (text(e, "cate").equals(c.get("cate")) && text(e, "type").equals(c.get("type"))) out.add(listing(c, e.getAsJsonObject()));
            return page(out, c.get("page"), 10);
        });
        s.on("Record.SaleInfo", c -> listing(c, one(c, "listings", c.get("id"))));

        s.on("Issue.Assess", c -> {
            JsonObject community = find(list(c.db, "communities"), "id", c.need("community_id", "请选择小区"));
            if (community == null) throw new ApiServer.Fail(1, "小区不存在");
            double area = Double.parseDouble(c.need("house_area", "请填写建筑面积"));
            double price = Double.parseDouble(text(community, "average_price"));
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
                rows.add(named("id", text(e, "id"), "create_time", text(e, "create_time"), "community_name", name(c, "communities", text(e, "community_id")),
                        "house_area", text(e, "house_area"), "name", name(c, "facings", text(e, "house_facing_id")), "status", text(e, "status"),
                        "small_price", text(e, "small_price"), "big_price", text(e, "big_price"), "house_price", text(e, "house_price")));
            JsonObject out = new JsonObject();
            out.addProperty("total_num", String.valueOf(rows.size()));
            out.add("list", page(rows, c.get("page"), 10));
            return out;
        });
        s.on("Issue.AssessDetail", c -> {
            JsonObject v = one(c, "valuations", c.get("eid"));
            return named("area_name", name(c, "areas", text(v, "area_id")), "community_name", name(c, "communities", text(v, "community_id")),
                    "room_num", text(v, "room_num"), "hall_num", text(v, "hall_num"), "toilet_num", text(v, "toilet_num"),
                    "name", name(c, "facings", text(v, "house_facing_id")), "house_address", text(v, "house_address"),
                    "floor_num", text(v, "floor_num"), "total_floor_num", text(v, "total_floor_num"), "house_area", text(v, "house_area"),
                    "house_style", name(c, "styles", text(v, "house_style_id")), "house_price", text(v, "house_price"));
        });
        s.on("Issue.AssessDelete", c -> delete(c, "valuations", c.get("id")));
    }

    /** A listing as the lists and the detail show it. */
    private static JsonObject listing(ApiServer.Call c, JsonObject l) {
        return named("id", text(l, "id"), "community_name", name(c, "communities", text(l, "community_id")), "house_price", text(l, "house_price"),
                "city_name", name(c, "cities", text(l, "city_id")), "area_name", name(c, "areas", text(l, "area_id")),
                "create_time", text(l, "create_time"),
                "house_address", text(l, "address_block") + "号楼" + text(l, "address_unit") + "单元" + text(l, "address_number"),
                "house_room", text(l, "room_num") + "室" + text(l, "hall_num") + "厅" + text(l, "toilet_num") + "卫",
                "house_facing", name(c, "facings", text(l, "house_facing_id")), "house_area", text(l, "house_area"),
                "floor_num", text(l, "floor_num"), "total_floor_num", text(l, "total_floor_num"), "id_name", text(l, "id_name"),
                "user_tel", tel(c), "sale_status", text(l, "sale_status"));
    }

    /** Stores a record of the posted fields for the calling user (uid) and the city. */
    private static JsonObject store(ApiServer.Call c, String key, String... fields) throws ApiServer.Fail {
        JsonObject r = named("id", ApiServer.nextId(list(c.db, key)), "uid", c.need("uid", "请先登录"), "city_id", c.city(),
                "create_time", ApiServer.now());
        for (String f : fields) r.addProperty(f, c.get(f));
        list(c.db, key).add(r);
        return r;
    }

    /** The user's records, newest first. */
    private static JsonArray mine(ApiServer.Call c, String key) {
        return ApiServer.newest(where(list(c.db, key), "uid", c.get("uid")));
    }

    /** The user's record with the id, or a refusal. */
    private static JsonObject one(ApiServer.Call c, String key, String id) throws ApiServer.Fail {
        return ApiServer.found(find(mine(c, key), "id", id), "记录不存在");
    }

    /** type 1: all the user's records; type 2: the one with the id. */
    private static JsonElement delete(ApiServer.Call c, String key, String id) {
        JsonArray arr = list(c.db, key);
        for (int i = arr.size() - 1; i >= 0; i--)
            if (text(arr.get(i), "uid").equals(c.get("uid")) && ("1".equals(c.get("type")) || text(arr.get(i), "id").equals(id)))
                arr.remove(i);
        return null;
    }

    private static String tel(ApiServer.Call c) {
        JsonObject u = find(list(c.db, "users"), "id", c.get("uid"));
        return u == null ? "" : text(u, "user_tel");
    }

    /** The name of the record with the id in the store's key, or "". */
    private static String name(ApiServer.Call c, String key, String id) {
        JsonObject r = find(list(c.db, key), "id", id);
        return r == null ? "" : text(r, "name");
    }
}

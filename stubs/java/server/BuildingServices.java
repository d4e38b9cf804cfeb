// Stand-in server services: new buildings (Building.BuildingList, BuildingInfo, Appointment).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BuildingServices {
    static final int PAGE = 5;
    private static final String[] ROW = {"id", "average_price", "building_logo", "building_name", "room_num_list_string", "building_address", "label_list"};

    static void register(ApiServer s) {
        // city_id, page; filters: is_recommend, sale_status, keyword (name or address), area_id, business_id
        s.on("Building.BuildingList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : BrowseServices.refine(c.db, "buildings", c.params, ApiServer.where(ApiServer.list(c.db, "buildings"), "city_id", c.city()))) {
                JsonObject b = e.getAsJsonObject();
                String words = b.get("building_name").getAsString() + b.get("building_address").getAsString();
                if (matches(c, b, "is_recommend") && matches(c, b, "sale_status") && matches(c, b, "area_id")
                        && matches(c, b, "business_id") && words.contains(c.get("keyword"))) rows.add(row(c.db, b));
            }
            JsonArray page = ApiServer.page(rows, c.get("page"), PAGE);
            if (page.size() == 0) throw new ApiServer.Fail(1, "没有更多楼盘了");
            JsonObject data = new JsonObject();
            data.addProperty("total_page", (rows.size() + PAGE - 1) / PAGE);
            data.add("list", page);
            return data;
        });
        // id, uid: the building with its collect status and other buildings of its city; a uid records the view
        s.on("Building.BuildingInfo", c -> {
            JsonObject b = ApiServer.found(ApiServer.find(ApiServer.list(c.db, "buildings"), "id", c.need("id", "楼盘不存在")), "楼盘不存在");
            JsonObject data = ApiServer.copy(b);
            data.addProperty("area_name", areaName(c.db, b));
            data.addProperty("news_list_num", String.valueOf(b.getAsJsonArray("news_list").size()));
            data.addProperty("collect_status", HouseServices.saved(c.db, "favourites", c.get("uid"), "2").contains(b.get("id")) ? "1" : "0");
            JsonArray others = new JsonArray();
            for (JsonElement e : ApiServer.where(ApiServer.list(c.db, "buildings"), "city_id", b.get("city_id").getAsString()))
                if (e != b && others.size() < 3) others.add(row(c.db, e.getAsJsonObject()));
            data.add("building", others);
            HouseServices.visit(c, "2");
            return data;
        });
        // id (building), uid, user_name, user_tel: books a viewing
        s.on("Building.Appointment", c -> {
            if (ApiServer.find(ApiServer.list(c.db, "buildings"), "id", c.get("id")) == null) throw new ApiServer.Fail(1, "楼盘不存在");
            JsonArray bookings = ApiServer.list(c.db, "bookings");
            JsonObject row = new JsonObject();
            row.addProperty("id", ApiServer.nextId(bookings));
            row.addProperty("building_id", c.get("id"));
            row.addProperty("uid", c.get("uid"));
            row.addProperty("user_name", c.get("user_name"));
            row.addProperty("user_tel", c.need("user_tel", "请输入手机号"));
            row.addProperty("create_time", ApiServer.now());
            bookings.add(row);
            return null;
        });
    }

    private static boolean matches(ApiServer.Call c, JsonObject b, String field) {
        String want = c.get(field);
        return want.isEmpty() || want.equals("0") || want.equals(b.get(field).getAsString());
    }

    /** A building as the lists show it. */
    static JsonObject row(JsonObject db, JsonObject b) {
        JsonObject row = new JsonObject();
        for (String f : ROW) row.add(f, b.get(f));
        row.addProperty("area_name", areaName(db, b));
        return row;
    }

    private static String areaName(JsonObject db, JsonObject b) {
        return ApiServer.find(ApiServer.list(db, "areas"), "id", b.get("area_id").getAsString()).get("name").getAsString();
    }
}

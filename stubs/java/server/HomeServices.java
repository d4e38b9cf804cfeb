// Stand-in server services: the home page, the cities and the location check, the home-loan application.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeServices {

    static void register(ApiServer s) {
        // city_name (the located city, e.g. "洛阳市"): flag "1" with the served city whose name it holds, else flag "0"
        s.on("Classify.CheckCity", c -> {
            String located = c.get("city_name");
            JsonObject data = new JsonObject();
            data.addProperty("flag", "0");
            for (JsonElement e : ApiServer.list(c.db, "cities")) {
                JsonObject city = e.getAsJsonObject();
                if (!located.isEmpty() && located.contains(city.get("name").getAsString())) {
                    data = ApiServer.copy(city);
                    data.addProperty("flag", "1");
                }
            }
            return data;
        });
        // The served cities: [{id, name, lat, lng}]
        s.on("Classify.CityList", c -> ApiServer.list(c.db, "cities"));
        // type 1 second-hand / 2 new / 3 rental, city_id: the page of the type, the news and the city's recommended rows
        s.on("Building.Index", c -> {
            String type = c.get("type", "1");
            JsonObject home = ApiServer.find(ApiServer.list(c.db, "home"), "type", type);
            if (home == null) throw new ApiServer.Fail(1, "未知的类型");
            JsonObject data = ApiServer.copy(home);
            JsonArray news = new JsonArray();
            for (JsonElement e : ApiServer.where(ApiServer.list(c.db, "articles"), "type", "3")) {
                JsonObject a = new JsonObject();
                a.add("id", e.getAsJsonObject().get("id"));
                a.add("title", e.getAsJsonObject().get("title"));
                news.add(a);
            }
            data.add("news", news);
            JsonArray rows = new JsonArray();
            String key = type.equals("1") ? "houses" : type.equals("2") ? "buildings" : "rentals";
            for (JsonElement e : HouseServices.filter(c.db, key, c.city(), HouseServices.filters("is_recommend", "1")))
                rows.add(type.equals("2") ? BuildingServices.row(c.db, e.getAsJsonObject()) : row(type, e.getAsJsonObject()));
            data.add("building", rows);
            return data;
        });
        // The application's fields (see AnJiaDaiActivity), logos: photos joined by ","; kept under "loans"; verify_code: the code sent to user_tel (type 4)
        s.on("Building.Loan", c -> {
            JsonArray loans = ApiServer.list(c.db, "loans");
            JsonObject loan = new JsonObject();
            loan.addProperty("id", ApiServer.nextId(loans));
            loan.addProperty("user_name", c.need("user_name", "请填写姓名"));
            loan.addProperty("user_tel", c.need("user_tel", "请填写电话"));
            AccountServices.checkCode(c, "4", ApiServer.text(loan, "user_tel"));
            loan.addProperty("amount", c.need("amount", "请填写贷款金额"));
            for (String f : new String[]{"community_address", "house_area", "floor_num", "build_year", "house_cert_status", "property_cert_status",
                    "estate_cert_status", "owner_age", "owner_job_status", "property_status", "seal_status", "owner_tel"})
                loan.addProperty(f, c.get(f));
            loan.add("logos", ApiServer.images(c, "loan_" + ApiServer.text(loan, "id"), c.get("logos")));
            loan.addProperty("create_time", ApiServer.now());
            loans.add(loan);
            return null;
        });
    }

    /** A row of the home page's list as HomeM's building reads it, from a full house (type 1) or rental (3). */
    static JsonObject row(String type, JsonObject r) {
        JsonObject row = new JsonObject();
        row.add("id", r.get("id"));
        row.addProperty("average_price", ApiServer.text(r, type.equals("1") ? "house_price_single" : "house_price"));
        row.add("building_logo", r.get("house_logo"));
        row.addProperty("building_name", ApiServer.text(r, type.equals("1") ? "house_title" : "house_name"));
        row.addProperty("room_num_list_string", ApiServer.text(r, "room_num") + "室" + ApiServer.text(r, "hall_num") + "厅");
        row.add("area_name", r.get("area_name"));
        row.add("building_address", r.get("community_name"));
        JsonArray labels = new JsonArray();
        for (JsonElement l : r.getAsJsonArray(type.equals("1") ? "house_label" : "label_list")) {
            JsonObject label = new JsonObject();
            label.add("label_name", l.getAsJsonObject().get(type.equals("1") ? "name" : "label_name"));
            labels.add(label);
        }
        row.add("label_list", labels);
        return row;
    }
}

// Stand-in server services: second-hand houses, rentals, communities, search, favourites and history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class HouseServices {
    static final int HOUSE_PAGE = 10, RENT_PAGE = 5, PREVIEW = 3;
    static final String[] DEVICES = {"床", "衣柜", "空调", "热水器", "洗衣机", "冰箱", "电视", "宽带", "暖气", "燃气"};

    static void register(ApiServer s) {
        // Filters as filter() reads them, page: {total_num, list}
        s.on("Index.HouseList", c -> {
            JsonArray rows = filter(c.db, "houses", c.city(), c.params);
            JsonObject data = new JsonObject();
            data.addProperty("total_num", String.valueOf(rows.size()));
            data.add("list", page(rows, c.get("page"), HOUSE_PAGE));
            return data;
        });
        // Filters as filter() reads them, page: {total_page, list}
        s.on("Building.RentList", c -> paged(filter(c.db, "rentals", c.city(), c.params), c.get("page")));
        // id, uid: the house with its collect status, other houses of its community and recommended ones; a uid records the view
        s.on("Index.HouseInfo", c -> {
            JsonObject h = house(c.db, byId(c.db, "houses", c.get("id")));
            h.addProperty("is_collect", saved(c.db, "favourites", c.get("uid"), "1").contains(h.get("id")) ? "1" : "0");
            preview(h, "community_house", filter(c.db, "houses", "", filters("community_id", h.get("community_id").getAsString(), "house_id", c.get("id"))));
            preview(h, "recommend_house", filter(c.db, "houses", h.get("city_id").getAsString(), filters("is_recommend", "1", "house_id", c.get("id"))));
            visit(c, "1");
            return h;
        });
        // id: the community, a preview of its houses and of the houses nearby, its rental count
        s.on("Index.CommunityInfo", c -> {
            JsonObject cm = byId(c.db, "communities", c.get("id"));
            JsonObject d = ApiServer.copy(cm);
            d.addProperty("community_name", cm.get("name").getAsString());
            d.addProperty("community_address", cm.get("address").getAsString());
            d.add("smeta", urls(cm.getAsJsonArray("smeta"), "url"));
            String city = cm.get("city_id").getAsString();
            preview(d, "community_house", filter(c.db, "houses", city, filters("community_id", c.get("id"))));
            preview(d, "nearby_house", filter(c.db, "houses", city, filters("community_id", c.get("id"), "nearby", "1")));
            d.addProperty("rent_house_num", String.valueOf(filter(c.db, "rentals", city, filters("community_id", c.get("id"))).size()));
            return d;
        });
        // id, uid: the rental with its collect status and other recommended rentals; a uid records the view
        s.on("Building.RentInfo", c -> {
            JsonObject r = rental(c.db, byId(c.db, "rentals", c.get("id")));
            r.addProperty("collect_status", saved(c.db, "favourites", c.get("uid"), "3").contains(r.get("id")) ? "1" : "0");
            JsonArray more = filter(c.db, "rentals", r.get("city_id").getAsString(), filters("is_recommend", "1", "house_id", c.get("id")));
            r.add("recommend_list", page(more, "1", PREVIEW));
            r.addProperty("recommend_list_num", String.valueOf(more.size()));
            visit(c, "3");
            return r;
        });
        // The city's hot words: communities with houses (list_1), buildings (list_2), communities with rentals (list_3)
        s.on("Building.KeywordList", c -> {
            JsonObject data = new JsonObject();
            data.add("list_1", keywords(filter(c.db, "houses", c.city(), filters()), "community_name"));
            data.add("list_2", keywords(ApiServer.where(ApiServer.list(c.db, "buildings"), "city_id", c.city()), "building_name"));
            data.add("list_3", keywords(filter(c.db, "rentals", c.city(), filters()), "community_name"));
            return data;
        });
        // id, uid, type (none or 1 second-hand, 2 new, 3 rental): collects, or un-collects what is collected
        s.on("Index.CollectHouse", c -> {
            String uid = c.need("uid", "请先登录"), cate = c.get("type", "1"), id = c.need("id", "缺少房源");
            boolean had = remove(c.db, "favourites", uid, cate, id) > 0;
            if (!had) ApiServer.list(c.db, "favourites").add(key(uid, cate, id));
            JsonObject data = new JsonObject();
            data.addProperty("collect_status", had ? "0" : "1");
            return data;
        });
        s.on("Index.CollectDelete", c -> delete(c, "favourites"));
        s.on("Index.HistoryDelete", c -> delete(c, "history"));
        // uid, page: the user's collected / viewed second-hand houses, latest first, with house_id
        s.on("Index.CollectList", c -> page(mine(c, "favourites", "1", "houses"), c.get("page"), HOUSE_PAGE));
        s.on("Index.HistoryList", c -> page(mine(c, "history", "1", "houses"), c.get("page"), HOUSE_PAGE));
        // uid, page: the user's viewed rentals / buildings, latest first (the app sends cate 2 for both)
        s.on("Building.RentRecordList", c -> paged(mine(c, "history", "3", "rentals"), c.get("page")));
        s.on("Building.BuildingRecordList", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : mine(c, "history", "2", "buildings")) {
                JsonObject b = ApiServer.copy(e.getAsJsonObject());
                b.addProperty("area_name", ApiServer.text(ApiServer.find(ApiServer.list(c.db, "areas"), "id", ApiServer.text(b, "area_id")), "name"));
                rows.add(b);
            }
            return paged(rows, c.get("page"));
        });
    }

    /**
     * The houses or rentals (key) of the city ("" any) that pass the filters f. A filter absent, "" or "0" lets all
     * through; is_exclusive and is_recommend filter only on "1"; sale_status, area_id, business_id,
     * community_id compare; house_id is left out; nearby "1" takes the other communities within 3 km
     * of community_id instead of it; keyword is looked for in the title, community, area and business names.
     */
    static JsonArray filter(JsonObject db, String key, String city, Map<String, String> f) {
        JsonObject centre = ApiServer.find(ApiServer.list(db, "communities"), "id", f.getOrDefault("community_id", ""));
        JsonArray out = new JsonArray();
        for (JsonElement e : all(db, key)) {
            JsonObject r = e.getAsJsonObject();
            String words = ApiServer.text(r, "house_title") + ApiServer.text(r, "house_name") + ApiServer.text(r, "community_name") + ApiServer.text(r, "area_name") + ApiServer.text(r, "business_name");
            boolean community = "1".equals(f.get("nearby")) ? near(r, centre) : is(f, "community_id", r);
            if ((city.isEmpty() || city.equals(ApiServer.text(r, "city_id"))) && flag(f, "is_exclusive", r) && flag(f, "is_recommend", r)
                    && is(f, "sale_status", r) && is(f, "area_id", r) && is(f, "business_id", r) && community
                    && !ApiServer.text(r, "id").equals(f.get("house_id")) && words.contains(f.getOrDefault("keyword", ""))) out.add(r);
        }
        return BrowseServices.refine(db, key, f, out);
    }

    static boolean is(Map<String, String> f, String key, JsonObject r) {
        String want = f.getOrDefault(key, "");
        return want.isEmpty() || want.equals("0") || want.equals(ApiServer.text(r, key));
    }

    static boolean flag(Map<String, String> f, String key, JsonObject r) {
        return !"1".equals(f.get(key)) || "1".equals(ApiServer.text(r, key));
    }

    /** Whether r lies in a community other than centre within 3 km of it. */
    static boolean near(JsonObject r, JsonObject centre) {
        if (centre == null || ApiServer.text(centre, "id").equals(ApiServer.text(r, "community_id"))) return false;
        double dy = (r.get("lat").getAsDouble() - centre.get("lat").getAsDouble()) * 110.6;
        double dx = (r.get("lng").getAsDouble() - centre.get("lng").getAsDouble()) * 111.3 * Math.cos(Math.toRadians(centre.get("lat").getAsDouble()));
        return Math.sqrt(dx * dx + dy * dy) < 3;
    }

    static Map<String, String> filters(String... pairs) {
        Map<String, String> f = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) f.put(pairs[i], pairs[i + 1]);
        return f;
    }

    /** Every record under key made full: houses and rentals as their screens read them, others as stored. */
    static JsonArray all(JsonObject db, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApiServer.list(db, key))
            out.add(key.equals("houses") ? house(db, e.getAsJsonObject()) : key.equals("rentals") ? rental(db, e.getAsJsonObject()) : e);
        return out;
    }

    /** A second-hand house with its community's data, names, price per ㎡ and a 30-year loan at 4.9% on 70%. */
    static JsonObject house(JsonObject db, JsonObject h) {
        JsonObject d = withCommunity(db, h);
        d.addProperty("house_id", ApiServer.text(h, "id"));
        d.addProperty("house_room", ApiServer.text(h, "room_num") + "室" + ApiServer.text(h, "hall_num") + "厅");
        d.addProperty("house_floor_num", ApiServer.text(h, "floor_num") + "/" + ApiServer.text(h, "total_floor_num"));
        double price = h.get("house_price").getAsDouble(), loan = Math.round(price * 7) / 10.0, r = 0.049 / 12, n = 360;
        long month = Math.round(loan * 10000 * r * Math.pow(1 + r, n) / (Math.pow(1 + r, n) - 1));
        d.addProperty("house_price_single", String.valueOf(Math.round(price * 10000 / h.get("house_area").getAsDouble())));
        d.addProperty("first_pay_amount", String.valueOf(Math.round((price - loan) * 10) / 10.0));
        d.addProperty("loan_amount", String.valueOf(loan));
        d.addProperty("first_pay_rate", "3成");
        d.addProperty("loan_year", "30年");
        d.addProperty("month_pay_amount", String.valueOf(month));
        d.addProperty("total_interest", String.valueOf(Math.round(month * n - loan * 10000)));
        d.addProperty("tax_amount", String.valueOf(Math.round(price * 100)));
        d.add("house_label", urls(h.getAsJsonArray("house_label"), "name"));
        d.add("smeta", urls(h.getAsJsonArray("smeta"), "url"));
        d.add("smeta_water", d.get("smeta"));
        d.addProperty("share_url", "share/house/" + ApiServer.text(h, "id"));
        d.addProperty("service_tel", db.getAsJsonObject("config").get("tel").getAsString());
        return d;
    }

    /** A rental with its community's data and names, its labels, photos and the devices it has. */
    static JsonObject rental(JsonObject db, JsonObject h) {
        JsonObject d = withCommunity(db, h);
        JsonObject cm = ApiServer.find(ApiServer.list(db, "communities"), "id", ApiServer.text(h, "community_id"));
        d.addProperty("rent_type_name", ApiServer.text(h, "rent_type").equals("2") ? "合租" : "整租");
        d.addProperty("sale_status_name", ApiServer.text(h, "sale_status").equals("2") ? "已租" : "待租");
        d.addProperty("property_type", ApiServer.text(cm, "house_type"));
        for (String f : new String[]{"plot_rate", "greening_rate", "property_fee", "property_company", "develop_company"})
            d.addProperty(f, ApiServer.text(cm, f));
        d.addProperty("house_traffic_support", ApiServer.text(cm, "traffic_support"));
        d.addProperty("house_nearby_support", ApiServer.text(cm, "nearby_support"));
        d.addProperty("house_community_content", ApiServer.text(cm, "community_content"));
        d.add("label_list", urls(h.getAsJsonArray("label_list"), "label_name"));
        d.add("smeta", urls(h.getAsJsonArray("smeta"), "url"));
        JsonArray devices = new JsonArray();
        for (int i = 0; i < DEVICES.length; i++) {
            JsonObject dev = new JsonObject();
            dev.addProperty("label_name", DEVICES[i]);
            dev.addProperty("label_logo", "img/tile.png");
            dev.addProperty("status", ("," + ApiServer.text(h, "devices") + ",").contains("," + DEVICES[i] + ",") ? "1" : "2");
            devices.add(dev);
        }
        d.add("device_list", devices);
        d.addProperty("share_url", "share/rent/" + ApiServer.text(h, "id"));
        return d;
    }

    /** A copy of a house or rental with its community's place and data, area and business names, facing and decoration. */
    static JsonObject withCommunity(JsonObject db, JsonObject h) {
        JsonObject d = ApiServer.copy(h);
        JsonObject cm = ApiServer.find(ApiServer.list(db, "communities"), "id", ApiServer.text(h, "community_id"));
        JsonObject area = ApiServer.find(ApiServer.list(db, "areas"), "id", ApiServer.text(cm, "area_id"));
        for (String f : new String[]{"city_id", "area_id", "business_id", "lat", "lng", "average_price", "traffic_support", "nearby_support", "build_year"})
            d.addProperty(f, ApiServer.text(cm, f));
        d.addProperty("community_name", ApiServer.text(cm, "name"));
        d.addProperty("community_address", ApiServer.text(cm, "address"));
        d.addProperty("area_name", ApiServer.text(area, "name"));
        d.addProperty("business_name", ApiServer.text(ApiServer.find(area.getAsJsonArray("business"), "id", ApiServer.text(cm, "business_id")), "name"));
        d.addProperty("house_facing", ApiServer.text(ApiServer.find(ApiServer.list(db, "facings"), "id", ApiServer.text(h, "house_facing_id")), "name"));
        d.addProperty("house_style", ApiServer.text(ApiServer.find(ApiServer.list(db, "styles"), "id", ApiServer.text(h, "house_style_id")), "name"));
        return d;
    }

    /** The record of the store under key with the id, or msgcode 1. */
    static JsonObject byId(JsonObject db, String key, String id) throws ApiServer.Fail {
        return ApiServer.found(ApiServer.find(ApiServer.list(db, key), "id", id), "内容不存在");
    }

    /** Puts the first rows as key and their count as key_num. */
    static void preview(JsonObject d, String key, JsonArray rows) throws ApiServer.Fail {
        d.add(key, page(rows, "1", PREVIEW));
        d.addProperty(key + "_num", String.valueOf(rows.size()));
    }

    /** A page of rows; the first page may be empty, a page past the end is msgcode 1. */
    static JsonArray page(JsonArray rows, String page, int size) throws ApiServer.Fail {
        JsonArray out = ApiServer.page(rows, page, size);
        if (out.size() == 0 && !page.isEmpty() && !page.equals("1")) throw new ApiServer.Fail(1, "没有更多数据");
        return out;
    }

    /** {total_page, list} of a page of rows. */
    static JsonObject paged(JsonArray rows, String page) throws ApiServer.Fail {
        JsonObject data = new JsonObject();
        data.addProperty("total_page", (rows.size() + RENT_PAGE - 1) / RENT_PAGE);
        data.add("list", page(rows, page, RENT_PAGE));
        return data;
    }

    static JsonArray keywords(JsonArray rows, String field) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : rows) seen.add(ApiServer.text(e.getAsJsonObject(), field));
        for (String w : seen) {
            JsonObject k = new JsonObject();
            k.addProperty("keyword", w);
            out.add(k);
        }
        return out;
    }

    /** [{field: value}] of a list of texts. */
    static JsonArray urls(JsonArray values, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement v : values) {
            JsonObject o = new JsonObject();
            o.add(field, v);
            out.add(o);
        }
        return out;
    }

    /** The ids the user keeps under cate in the store (favourites or history), latest first. */
    static JsonArray saved(JsonObject db, String store, String uid, String cate) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : ApiServer.where(ApiServer.where(ApiServer.list(db, store), "uid", uid), "cate", cate))
            ids.add(e.getAsJsonObject().get("id"));
        return ApiServer.newest(ids);
    }

    /** The full records (of key) that the calling user keeps under cate in the store, latest first. */
    static JsonArray mine(ApiServer.Call c, String store, String cate, String key) {
        JsonArray rows = all(c.db, key), out = new JsonArray();
        for (JsonElement id : saved(c.db, store, c.get("uid"), cate)) {
            JsonObject row = ApiServer.find(rows, "id", id.getAsString());
            if (row != null) out.add(row);
        }
        return out;
    }

    /** With a uid, records a view of the item id under cate as the user's latest. */
    static void visit(ApiServer.Call c, String cate) {
        if (c.get("uid").isEmpty()) return;
        remove(c.db, "history", c.get("uid"), cate, c.get("id"));
        ApiServer.list(c.db, "history").add(key(c.get("uid"), cate, c.get("id")));
    }

    /** uid, cate (default 1), type 1 (all of cate) or 2 with id: removes the rows from the store. */
    static JsonElement delete(ApiServer.Call c, String store) throws ApiServer.Fail {
        String uid = c.need("uid", "请先登录");
        remove(c.db, store, uid, c.get("cate", "1"), "1".equals(c.get("type")) ? "" : c.need("id", "缺少房源"));
        return null;
    }

    /** Removes the user's rows of cate with the id ("" any) from the store; returns how many. */
    static int remove(JsonObject db, String store, String uid, String cate, String id) {
        int n = 0;
        for (JsonElement e : ApiServer.where(ApiServer.where(ApiServer.list(db, store), "uid", uid), "cate", cate))
            if ((id.isEmpty() || id.equals(ApiServer.text(e.getAsJsonObject(), "id"))) && ApiServer.list(db, store).remove(e)) n++;
        return n;
    }

    /** The row {uid, cate, id} of favourites and history. */
    static JsonObject key(String uid, String cate, String id) {
        JsonObject k = new JsonObject();
        k.addProperty("uid", uid);
        k.addProperty("cate", cate);
        k.addProperty("id", id);
        return k;
    }
}

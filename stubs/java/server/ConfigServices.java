// Stand-in server services: the app's settings (Config.*) and the guide pages (Index.GuidePage).
package server;

import com.google.gson.JsonObject;

class ConfigServices {

    static void register(ApiServer s) {
        s.on("Config.GetConfig", c -> c.db.getAsJsonObject("config"));
        s.on("Index.GuidePage", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("list_flag", c.db.get("guide_flag").getAsString());
            data.add("list", c.db.get("guide"));
            return data;
        });
    }
}

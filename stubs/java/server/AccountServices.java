// Stand-in server services: the account (User.* log-in, registration, profile, verification codes, passwords, feedback).
package server;

import com.google.gson.JsonObject;

class AccountServices {

    static void register(ApiServer s) {
        s.on("User.Login", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            JsonObject user = ApiServer.find(ApiServer.list(c.db, "users"), "user_tel", mobile);
            if (user == null || !user.get("password").getAsString().equals(c.get("password")))
                throw new ApiServer.Fail(1, "手机号或密码错误");
            return profile(user);
        });
    }

    /** The user's record as the app reads it: everything but the passwords. */
    static JsonObject profile(JsonObject user) {
        JsonObject out = new com.google.gson.JsonParser().parse(user.toString()).getAsJsonObject();
        out.remove("password");
        out.remove("pay_password");
        return out;
    }
}

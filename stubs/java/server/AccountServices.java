// Stand-in server services: the account (User.* log-in, registration, profile, verification codes, passwords, feedback).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AccountServices {

    /** The last code sent per type and phone, as the SMS would carry it. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    static void register(ApiServer s) {
        s.on("User.Login", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            JsonObject user = ApiServer.find(ApiServer.list(c.db, "users"), "user_tel", mobile);
            if (user == null || !user.get("password").getAsString().equals(c.get("password")))
                throw new ApiServer.Fail(1, "手机号或密码错误");
            return profile(user);
        });
        // type 1 (register) wants a new phone, type 2 (password) a registered one, type 4 (loan) any; the code is
        // kept and logged (standing in for the SMS), not returned.
        s.on("Issue.VerifyCode", c -> {
            String tel = c.need("user_tel", "请输入手机号");
            boolean known = user(c, "user_tel", tel) != null;
            if ("1".equals(c.get("type")) && known) throw new ApiServer.Fail(1, "该手机号已经被注册");
            if ("2".equals(c.get("type")) && !known) throw new ApiServer.Fail(1, "该手机号未注册");
            String code = String.format("%06d", new Random().nextInt(1000000));
            codes.put(c.get("type") + ":" + tel, code);
            System.out.println("Issue.VerifyCode " + tel + ": " + code);
            return null;
        });
        s.on("User.Register", c -> {
            String mobile = c.need("mobile", "请输入手机号");
            String password = password(c.get("password"));
            JsonArray users = ApiServer.list(c.db, "users");
            if (ApiServer.find(users, "user_tel", mobile) != null) throw new ApiServer.Fail(2, "该手机号已经被注册");
            checkCode(c, "1", mobile);
            JsonObject user = new JsonObject();
            String[][] fields = {{"id", ApiServer.nextId(users)}, {"user_tel", mobile}, {"password", password}, {"pay_password", ""},
                    {"user_nickname", c.get("nickname", "用户" + mobile.substring(mobile.length() - 4))}, {"user_logo", c.get("pic")},
                    {"user_sex", "0"}, {"user_status", "1"}, {"id_name", ""}, {"id_number", ""}, {"id_status", "3"},
                    {"id_fail_reason", ""}, {"balance", "0.00"}, {"user_pay_status", "2"}};
            for (String[] f : fields) user.addProperty(f[0], f[1]);
            users.add(user);
            return profile(user);
        });
        // type 1: the login password, type 2: the pay password.
        s.on("User.ForgetPassword", c -> {
            JsonObject user = user(c, "user_tel", c.need("user_tel", "请输入手机号"));
            if (user == null) throw new ApiServer.Fail(1, "该手机号未注册");
            checkCode(c, "2", ApiServer.text(user, "user_tel"));
            setPassword(user, c.get("type"), password(c.get("password")));
            return null;
        });
        // Changes the login (type 1) or pay (type 2) password when the old one matches.
        s.on("User.ChangePassword", c -> {
            JsonObject user = byId(c);
            String key = "2".equals(c.get("type")) ? "pay_password" : "password";
            if (!user.get(key).getAsString().equals(c.get("old_password"))) throw new ApiServer.Fail(1, "原密码错误");
            setPassword(user, c.get("type"), password(c.get("password")));
            return null;
        });
        // One or more of user_nickname, user_sex, user_logo (Base64 JPEG, stored as an image path).
        s.on("User.UserEdit", c -> {
            JsonObject user = byId(c);
            if (c.params.containsKey("user_nickname")) user.addProperty("user_nickname", c.need("user_nickname", "请输入昵称"));
            if (c.params.containsKey("user_sex")) user.addProperty("user_sex", c.need("user_sex", "请选择性别"));
            if (c.params.containsKey("user_logo"))
                user.addProperty("user_logo", ApiServer.image(c, "logo_" + user.get("id").getAsString(), c.need("user_logo", "图片上传失败")));
            return profile(user);
        });
        // The ID photos come as data URIs; the check then waits for review (id_status 2).
        s.on("User.UserProve", c -> {
            JsonObject user = byId(c);
            String name = c.need("id_name", "请输入您的姓名"), number = c.need("id_number", "请输入您的身份证号");
            String front = c.get("id_font").replaceFirst("^data:[^,]*,", ""), back = c.get("id_back").replaceFirst("^data:[^,]*,", "");
            if (front.trim().isEmpty() || back.trim().isEmpty()) throw new ApiServer.Fail(1, "请上传身份证照片");
            user.addProperty("id_name", name);
            user.addProperty("id_number", number);
            user.addProperty("id_font", ApiServer.image(c, "id_font_" + user.get("id").getAsString(), front));
            user.addProperty("id_back", ApiServer.image(c, "id_back_" + user.get("id").getAsString(), back));
            user.addProperty("id_status", "2");
            user.addProperty("id_fail_reason", "");
            return profile(user);
        });
        s.on("User.Feedback", c -> {
            JsonArray list = ApiServer.list(c.db, "feedback");
            JsonObject row = new JsonObject();
            row.addProperty("id", ApiServer.nextId(list));
            row.addProperty("uid", byId(c).get("id").getAsString());
            row.addProperty("content", c.need("content", "请输入反馈内容"));
            row.addProperty("create_time", ApiServer.now());
            list.add(row);
            return row;
        });
        s.on("Classify.CheckVersion", c -> c.db.getAsJsonObject("config"));
    }

    /** The user's record as the app reads it: everything but the passwords. */
    static JsonObject profile(JsonObject user) {
        JsonObject out = ApiServer.copy(user);
        out.remove("password");
        out.remove("pay_password");
        return out;
    }

    /** The code last sent to tel for that type (what the user reads in the SMS), or null. */
    public static String sentCode(String tel, String type) {
        return codes.get(type + ":" + tel);
    }

    /** Refuses the call (msgcode 1) unless its verify_code is the code last sent to tel for that type. */
    static void checkCode(ApiServer.Call c, String type, String tel) throws ApiServer.Fail {
        if (!c.get("verify_code").trim().equals(sentCode(tel, type))) throw new ApiServer.Fail(1, "验证码错误");
    }

    private static JsonObject user(ApiServer.Call c, String key, String value) {
        return ApiServer.find(ApiServer.list(c.db, "users"), key, value);
    }

    /** The user named by u_id (or uid). */
    private static JsonObject byId(ApiServer.Call c) throws ApiServer.Fail {
        return ApiServer.found(user(c, "id", c.get("u_id", c.get("uid"))), "请先登录");
    }

    private static String password(String password) throws ApiServer.Fail {
        if (password.length() < 6 || password.length() > 20) throw new ApiServer.Fail(1, "密码长度6~20");
        return password;
    }

    private static void setPassword(JsonObject user, String type, String password) {
        if ("2".equals(type)) {
            user.addProperty("pay_password", password);
            user.addProperty("user_pay_status", "1");
        } else {
            user.addProperty("password", password);
        }
    }
}

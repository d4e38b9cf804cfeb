// Stand-in server services: commission, withdrawal, referrals and transactions.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.ApiServer.copy;
import static server.ApiServer.find;
import static server.ApiServer.found;
import static server.ApiServer.list;
import static server.ApiServer.newest;
import static server.ApiServer.nextId;
import static server.ApiServer.now;
import static server.ApiServer.page;
import static server.ApiServer.text;
import static server.ApiServer.where;

class WalletServices {

    static void register(ApiServer s) {
        s.on("Issue.VerifyTel", c -> {
            checkFriend(c);
            return null;
        });
        s.on("Issue.FriendBuy", c -> {
            checkFriend(c);
            JsonObject r = new JsonObject();
            JsonArray referrals = list(c.db, "referrals");
            r.addProperty("id", nextId(referrals));
            r.addProperty("uid", c.get("uid"));
            r.addProperty("recommend_name", c.need("recommend_name", "请输入推荐人姓名"));
            for (String k : new String[]{"user_tel", "user_sex", "room_num", "hall_num", "toilet_num", "remark"})
                r.addProperty(k, c.get(k));
            r.addProperty("area_id", c.need("area_id", "请选择区域"));
            r.addProperty("status", "1");
            r.addProperty("create_time", now());
            referrals.add(r);
            return null;
        });
        s.on("User.MyIntent", c -> page(newest(where(list(c.db, "referrals"), "uid", c.get("uid"))), c.get("page"), 10));
        s.on("User.IntentDetail", c -> {
            JsonObject r = copy(found(find(list(c.db, "referrals"), "id", c.get("tid")), "推荐记录不存在"));
            JsonObject area = find(list(c.db, "areas"), "id", text(r, "area_id"));
            r.addProperty("area_name", area == null ? "" : text(area, "name"));
            return r;
        });
        s.on("User.Balance", c -> {
            JsonObject u = user(c);
            JsonArray mine = where(list(c.db, "balance_records"), "uid", c.get("uid"));
            JsonObject d = new JsonObject();
            d.addProperty("balance", text(u, "balance"));
            d.addProperty("total_balance", money(sum(mine, "1", false)));
            d.addProperty("moth", money(sum(mine, "1", true)));
            d.addProperty("withdraw", money(sum(mine, "2", true)));
            d.addProperty("id_status", text(u, "id_status"));
            d.addProperty("user_pay_status", text(u, "user_pay_status"));
            return d;
        });
        // type 4 all, else one record type; time "1" this month only, "2" all time.
        s.on("User.BalanceList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : where(list(c.db, "balance_records"), "uid", c.get("uid")))
                if (("4".equals(c.get("type")) || c.get("type").equals(text(e, "type"))) && (!"1".equals(c.get("time")) || thisMonth(e)))
                    out.add(e);
            return page(newest(out), c.get("page"), 10);
        });
        s.on("User.BalanceDetail", c -> {
            JsonObject r = found(find(list(c.db, "balance_records"), "id", c.get("bid")), "记录不存在");
            if (!c.get("uid").equals(text(r, "uid"))) throw new ApiServer.Fail(1, "记录不存在");
            return r;
        });
        s.on("User.Bank", c -> {
            user(c);
            JsonObject limits = copy(c.db.getAsJsonObject("withdraw_limits"));
            limits.add("list", list(c.db, "banks"));
            limits.addProperty("surplus", money(surplus(c)));
            return limits;
        });
        s.on("User.Withdraw", c -> {
            JsonObject u = user(c);
            if (!c.get("pay_pass").equals(text(u, "pay_password"))) throw new ApiServer.Fail(1, "支付密码错误");
            found(find(list(c.db, "banks"), "id", c.get("bank_id")), "请选择收款方式");
            if (!c.get("card_number").matches("\\d{16}|\\d{18}|\\d{19}")) throw new ApiServer.Fail(1, "银行卡号格式错误");
            JsonObject limits = c.db.getAsJsonObject("withdraw_limits");
            double amount = num(c.need("amount", "请输入提现金额")), balance = num(text(u, "balance"));
            if (amount < num(text(limits, "lowest")) || amount > num(text(limits, "highest")))
                throw new ApiServer.Fail(1, "每次提现额度为" + text(limits, "lowest") + "至" + text(limits, "highest") + "元");
            if (amount > balance) throw new ApiServer.Fail(1, "可提现余额不足");
            if (amount > surplus(c)) throw new ApiServer.Fail(1, "超出本月剩余提现额度");
            u.addProperty("balance", money(balance - amount));
            JsonArray withdrawals = list(c.db, "withdrawals"), records = list(c.db, "balance_records");
            String id = nextId(withdrawals), orderid = "TX" + System.currentTimeMillis();
            JsonObject w = new JsonObject();
            w.addProperty("id", id);
            for (String k : new String[]{"uid", "bank_id", "card_number"}) w.addProperty(k, c.get(k));
            w.addProperty("amount", money(amount));
            w.addProperty("orderid", orderid);
            w.addProperty("create_time", now());
            withdrawals.add(w);
            JsonObject r = copy(w);
            r.addProperty("id", nextId(records));
            r.addProperty("type", "2");
            r.addProperty("tid", id);
            r.addProperty("balance", text(u, "balance"));
            records.add(r);
            return null;
        });
        s.on("Record.TransactionList", c -> {
            JsonArray mine = where(where(list(c.db, "transactions"), "uid", c.get("uid")), "type", c.get("type"));
            return page(newest(mine), c.get("page"), 10);
        });
        // The steps up to the transaction's status are done, the next one is under way, the rest wait.
        s.on("Record.TransactionInfo", c -> {
            JsonObject t = copy(found(find(where(list(c.db, "transactions"), "uid", c.get("uid")), "id", c.get("id")), "交易不存在"));
            JsonArray steps = new JsonArray();
            String next = "3";
            for (JsonElement e : list(c.db, "transaction_steps")) {
                JsonObject step = copy(e.getAsJsonObject());
                boolean done = num(text(step, "status")) <= num(text(t, "status"));
                JsonElement time = t.getAsJsonObject("step_times").get(text(step, "status"));
                step.addProperty("create_time", time == null ? "" : time.getAsString());
                step.addProperty("is_finish", done ? "1" : next);
                if (!done) next = "2";
                steps.add(step);
            }
            t.add("list", steps);
            return t;
        });
        s.on("Record.CommentAdd", c -> {
            JsonObject t = found(find(where(list(c.db, "transactions"), "uid", c.get("uid")), "orderid", c.get("orderid")), "交易不存在");
            if (!"14".equals(text(t, "status")) || !"2".equals(text(t, "is_comment"))) throw new ApiServer.Fail(1, "该交易不能评价");
            for (String k : new String[]{"agent_level", "warrant_level"})
                if (!c.get(k).matches("[1-5]")) throw new ApiServer.Fail(1, "请给出星级");
            t.addProperty("agent_content", c.need("agent_content", "请输入您对经纪人的评价"));
            t.addProperty("warrant_content", c.need("warrant_content", "请输入您对权证人的评价"));
            t.addProperty("agent_level", c.get("agent_level"));
            t.addProperty("warrant_level", c.get("warrant_level"));
            t.addProperty("is_comment", "1");
            return null;
        });
    }

    /** A friend can be recommended once, and not by themselves. */
    private static void checkFriend(ApiServer.Call c) throws ApiServer.Fail {
        String tel = c.need("user_tel", "请输入推荐人手机号");
        if (!tel.matches("1[3-9]\\d{9}")) throw new ApiServer.Fail(1, "手机号格式不正确");
        if (tel.equals(text(user(c), "user_tel"))) throw new ApiServer.Fail(1, "不能推荐自己");
        if (find(list(c.db, "referrals"), "user_tel", tel) != null) throw new ApiServer.Fail(1, "该手机号已被推荐过");
    }

    private static JsonObject user(ApiServer.Call c) throws ApiServer.Fail {
        return found(find(list(c.db, "users"), "id", c.get("uid")), "请先登录");
    }

    /** This month's withdrawal quota left. */
    private static double surplus(ApiServer.Call c) {
        return num(text(c.db.getAsJsonObject("withdraw_limits"), "month_highest"))
                - sum(where(list(c.db, "balance_records"), "uid", c.get("uid")), "2", true);
    }

    private static double sum(JsonArray records, String type, boolean thisMonth) {
        double total = 0;
        for (JsonElement e : where(records, "type", type)) if (!thisMonth || thisMonth(e)) total += num(text(e, "amount"));
        return total;
    }

    private static boolean thisMonth(JsonElement e) {
        return text(e, "create_time").startsWith(now().substring(0, 7));
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }
}

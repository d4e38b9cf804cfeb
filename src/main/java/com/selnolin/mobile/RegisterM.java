/*
 * Holds a two-level result: an envelope with an integer msgcode, a text msg and a single DataBean
 * of account-related string fields. Setters store values as given and getters return them as
 * stored, with no parsing or checks, so the DataBean and every string stay null until set.
 */
package com.selnolin.mobile;

public class RegisterM {

    /**
     * A primitive int, so it reads 0 until setMsgcode runs.
     */
    private int msgcode;
    private String msg;
    private DataBean data;

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held DataBean itself, so callers must guard against null before reading its
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Every field here, including balance and the status values, is a String, so numeric
     * comparisons or status checks need the caller to parse or compare text.
     */
    public static class DataBean {

        private String id;
        private String user_logo;
        private String user_nickname;
        private String user_tel;
        private String id_name;
        private String id_number;
        /**
         * id_status and id_fail_reason are stored independently. Nothing here clears
         * id_fail_reason when id_status changes.
         */
        private String id_status;
        /**
         * balance stays text, so arithmetic needs parsing and a plan for null or non-numeric
         * input.
         */
        private String balance;
        private String user_sex;
        private String user_status;
        private String id_fail_reason;
        private String user_pay_status;

        /**
         * Plain assignments with no validation, so a null or empty argument is kept as is.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public void setId_status(String id_status) {
            this.id_status = id_status;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public void setId_fail_reason(String id_fail_reason) {
            this.id_fail_reason = id_fail_reason;
        }

        public void setUser_pay_status(String user_pay_status) {
            this.user_pay_status = user_pay_status;
        }

        public String getId() {
            return id;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getId_name() {
            return id_name;
        }

        public String getId_number() {
            return id_number;
        }

        public String getId_status() {
            return id_status;
        }

        public String getBalance() {
            return balance;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public String getUser_status() {
            return user_status;
        }

        public String getId_fail_reason() {
            return id_fail_reason;
        }

        public String getUser_pay_status() {
            return user_pay_status;
        }
    }
}

/*
 * Models a detail response whose DataBean describes one record with ids, room counts, floors, a
 * price, contact details and a status. Unlike the other wrappers in the package, msgcode and
 * status are ints. Being primitives, they read back as 0 when never set, while every String field
 * reads back as null. Setters store their arguments unchanged and getters return them, so nothing
 * is computed or checked.
 */
package com.selnolin.mobile;

public class MyTuiJianDetailM {

    /**
     * A primitive int, so a missing code and an explicit 0 look the same. Comparisons use ==, not
     * String equality as in HouseDetailM, HouseListM and MessageDetailM.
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

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested and without equals or hashCode, so two instances with matching fields still
     * compare unequal.
     */
    public static class DataBean {

        private String id;
        private String type;
        private String uid;
        private String p_id;
        private String city_id;
        private String area_id;
        /**
         * room_num, hall_num and toilet_num are separate Strings. Any combined layout text must be
         * built by the caller, and each part may be null on its own.
         */
        private String room_num;
        private String hall_num;
        private String toilet_num;
        /**
         * Holds an id rather than a facing name, unlike the house_facing text field in the other
         * beans. Showing it as text therefore needs a lookup outside this class.
         */
        private String house_facing_id;
        private String house_tese;
        /**
         * Text, not a number, so arithmetic needs parsing, which fails on null or on non-numeric
         * values that nothing here rejects.
         */
        private String intent_price;
        /**
         * floor_num and total_floor_num are stored independently, and no check keeps the floor
         * within the total.
         */
        private String floor_num;
        private String total_floor_num;
        private String remark;
        private String create_time;
        private String message_source;
        private String recommend_uid;
        private String user_tel;
        private String recommend_name;
        private String user_sex;
        private String area_name;
        /**
         * The only primitive field in this bean. It defaults to 0, so an unset status cannot be
         * told apart from a status of 0.
         */
        private int status;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public void setHall_num(String hall_num) {
            this.hall_num = hall_num;
        }

        public void setToilet_num(String toilet_num) {
            this.toilet_num = toilet_num;
        }

        public void setHouse_facing_id(String house_facing_id) {
            this.house_facing_id = house_facing_id;
        }

        public void setHouse_tese(String house_tese) {
            this.house_tese = house_tese;
        }

        public void setIntent_price(String intent_price) {
            this.intent_price = intent_price;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public void setTotal_floor_num(String total_floor_num) {
            this.total_floor_num = total_floor_num;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setMessage_source(String message_source) {
            this.message_source = message_source;
        }

        public void setRecommend_uid(String recommend_uid) {
            this.recommend_uid = recommend_uid;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public void setRecommend_name(String recommend_name) {
            this.recommend_name = recommend_name;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        /**
         * Accepts any int without a range check.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getP_id() {
            return p_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getHall_num() {
            return hall_num;
        }

        public String getToilet_num() {
            return toilet_num;
        }

        public String getHouse_facing_id() {
            return house_facing_id;
        }

        public String getHouse_tese() {
            return house_tese;
        }

        public String getIntent_price() {
            return intent_price;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMessage_source() {
            return message_source;
        }

        public String getRecommend_uid() {
            return recommend_uid;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getRecommend_name() {
            return recommend_name;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public String getArea_name() {
            return area_name;
        }

        /**
         * Returns 0 when setStatus was never called. Callers should not treat 0 as proof that a
         * status was sent.
         */
        public int getStatus() {
            return status;
        }
    }
}

/*
 * Holds a three-level nested result: an envelope with an integer msgcode, a text msg and one
 * DataBean, which in turn carries a total_num string and a list of ListBean records, each a flat
 * set of string fields. Values go in only through the setters and come out unchanged through the
 * getters. No method validates, converts or computes anything, so every field reads as null, or 0
 * for msgcode, until something sets it.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Outermost level. getData returns the held DataBean reference itself, so a caller reaching into
 * data must handle a null DataBean when setData was never called.
 */
public class PingLunHistoryM {

    /**
     * Kept as a primitive int, so an unset envelope reports 0 rather than null, and a caller
     * cannot tell "never set" from an explicit 0.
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

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle level, pairing a count with the records. The count is not derived from the list, so
     * total_num and getList().size() can disagree: total_num could read "20" while the list holds
     * 10 entries, since nothing links the two.
     */
    public static class DataBean {

        /**
         * Stored as text, so a caller needing a number must parse it and handle null or
         * non-numeric content itself.
         */
        private String total_num;
        private List<ListBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        /**
         * Returns the stored list object, not a copy, so changes a caller makes to it show up in
         * this DataBean too. It is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record. Every field is a String, including ids, counts, prices and times, so any
         * numeric or date use needs parsing by the caller.
         */
        public static class ListBean {

            private String id;
            private String uid;
            private String city_id;
            private String area_id;
            private String business_id;
            private String community_id;
            private String house_facing_id;
            /**
             * room and room_num are separate fields with no link between them, so setting one
             * leaves the other untouched.
             */
            private String room;
            private String room_num;
            private String hall_num;
            private String toilet_num;
            private String house_address;
            private String floor_num;
            private String total_floor_num;
            private String decor_price;
            private String decor_date;
            private String house_area;
            /**
             * Times are kept as raw strings with no format imposed, so any parsing must accept
             * whatever the setter was given.
             */
            private String create_time;
            private String update_time;
            private String house_price;
            private String status;
            private String community_name;
            private String name;
            /**
             * price, small_price and big_price are three independent strings. Nothing here orders
             * them or checks that small_price is at most big_price.
             */
            private String price;
            private String small_price;
            private String big_price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSmall_price() {
                return small_price;
            }

            public void setSmall_price(String small_price) {
                this.small_price = small_price;
            }

            public String getBig_price() {
                return big_price;
            }

            public void setBig_price(String big_price) {
                this.big_price = big_price;
            }

            /**
             * Setters assign without checks, so a null or empty string is stored as given and
             * later returned unchanged by the matching getter.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public void setBusiness_id(String business_id) {
                this.business_id = business_id;
            }

            public void setCommunity_id(String community_id) {
                this.community_id = community_id;
            }

            public void setHouse_facing_id(String house_facing_id) {
                this.house_facing_id = house_facing_id;
            }

            public void setRoom(String room) {
                this.room = room;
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

            public void setHouse_address(String house_address) {
                this.house_address = house_address;
            }

            public void setFloor_num(String floor_num) {
                this.floor_num = floor_num;
            }

            public void setTotal_floor_num(String total_floor_num) {
                this.total_floor_num = total_floor_num;
            }

            public void setDecor_price(String decor_price) {
                this.decor_price = decor_price;
            }

            public void setDecor_date(String decor_date) {
                this.decor_date = decor_date;
            }

            public void setHouse_area(String house_area) {
                this.house_area = house_area;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setHouse_price(String house_price) {
                this.house_price = house_price;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setCommunity_name(String community_name) {
                this.community_name = community_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Getters hand back the stored reference with no defaulting, so each may return null
             * for a field that was never set.
             */
            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getBusiness_id() {
                return business_id;
            }

            public String getCommunity_id() {
                return community_id;
            }

            public String getHouse_facing_id() {
                return house_facing_id;
            }

            public String getRoom() {
                return room;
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

            public String getHouse_address() {
                return house_address;
            }

            public String getFloor_num() {
                return floor_num;
            }

            public String getTotal_floor_num() {
                return total_floor_num;
            }

            public String getDecor_price() {
                return decor_price;
            }

            public String getDecor_date() {
                return decor_date;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getHouse_price() {
                return house_price;
            }

            public String getStatus() {
                return status;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public String getName() {
                return name;
            }
        }
    }
}

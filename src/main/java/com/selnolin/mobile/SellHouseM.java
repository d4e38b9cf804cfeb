/*
 * Holds a result whose data part is a list of DataBean records. Each record is a flat set of
 * address parts, floor and room counts, area, facing, price, place names, id_name, user_tel and an
 * integer cate. Unlike the other envelopes, msgcode here is a String. Access is purely through
 * setters and getters that store and return values unchanged, and no field is derived from
 * another.
 */
package com.selnolin.mobile;

import java.util.List;

public class SellHouseM {

    /**
     * Kept as a String, so a check for a particular code needs String.equals rather than ==, and
     * an unset value is null.
     */
    private String msgcode;
    private String msg;
    private List<DataBean> data;

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference itself. It is null until setData runs, and null and an
     * empty list are different states that the caller must both handle.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * address_block, address_unit and address_number are kept apart from house_address.
         * Nothing here builds one from the others, so a caller wanting a combined address must
         * join them itself.
         */
        private String total_floor_num;
        private String floor_num;
        private String address_number;
        private String address_unit;
        private String address_block;
        private String house_area;
        private String house_facing;
        private String id_name;
        private String user_tel;

        private String id;
        private String house_price;
        private String community_name;
        private String city_name;
        private String area_name;
        private String create_time;
        private String house_address;
        /**
         * house_room is a separate string from room_num, hall_num and toilet_num declared further
         * down, and setting one never updates the others.
         */
        private String house_room;

        public String getAddress_block() {
            return address_block;
        }

        public void setAddress_block(String address_block) {
            this.address_block = address_block;
        }

        public String getAddress_unit() {
            return address_unit;
        }

        public void setAddress_unit(String address_unit) {
            this.address_unit = address_unit;
        }

        public String getAddress_number() {
            return address_number;
        }

        public void setAddress_number(String address_number) {
            this.address_number = address_number;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public void setTotal_floor_num(String total_floor_num) {
            this.total_floor_num = total_floor_num;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getHall_num() {
            return hall_num;
        }

        public void setHall_num(String hall_num) {
            this.hall_num = hall_num;
        }

        public String getToilet_num() {
            return toilet_num;
        }

        public void setToilet_num(String toilet_num) {
            this.toilet_num = toilet_num;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public String getId_name() {
            return id_name;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public String getHouse_room() {
            return house_room;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        /**
         * Java allows fields to be declared after the methods that use them, so getCate and the
         * room accessors above work on the fields declared below.
         */
        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        /**
         * These counts are strings like the other values, so summing them means parsing each one.
         */
        private String room_num;
        private String hall_num;
        private String toilet_num;

        /**
         * The only primitive in DataBean, so it reads 0 when never set, and a caller cannot tell
         * that from an explicit 0.
         */
        private int cate;

        /**
         * These setters store values with no checks, the same as the accessor pairs above.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCreate_time() {
            return create_time;
        }

    }
}

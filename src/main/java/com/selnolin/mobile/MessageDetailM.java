/*
 * Models a message detail response: an outer wrapper with a code, a message and a DataBean
 * describing one house together with a contact. Each field is plain text that is set and read back
 * unchanged, with nothing derived or checked.
 */
package com.selnolin.mobile;

/**
 * msgcode and msg are separate from data. The code must be checked by the caller, and data stays
 * null if it was never set.
 */
public class MessageDetailM {
    private String msgcode;
    private String msg;
    private DataBean data;

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, with no equals or hashCode, so instances compare by identity.
     */
    public static class DataBean {
        private String id;                      //ID
        private String house_price;             //房子价格
        private String area_name;               //区域名称
        private String community_name;          //小区名称
        private String house_area;              //房子面积
        private String house_facing;            //朝向名称
        /**
         * floor_num and total_floor_num are independent Strings. For example, "5" and "18" become
         * a "5/18" style display only if the caller joins them, and nothing checks that the floor
         * does not exceed the total.
         */
        private String floor_num;               //楼层
        private String total_floor_num;         //总楼层
        /**
         * user_tel and id_name are stored and returned as plain text, with no formatting, masking
         * or validation applied here.
         */
        private String user_tel;                //手机号
        private String id_name;                 //姓名
        private String house_address;           //房屋地址
        /**
         * Unlike HouseDetailM.DataBean, this bean has area_name and house_address but no
         * coordinates or community id. Code that expects those fields cannot read them from this
         * class.
         */
        private String house_room;              //房屋户型
        private String sale_status;             //房源状态

        /**
         * Declared ahead of the other accessors; member order has no effect on behaviour.
         */
        public String getSale_status() {
            return sale_status;
        }

        public void setSale_status(String sale_status) {
            this.sale_status = sale_status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public void setTotal_floor_num(String total_floor_num) {
            this.total_floor_num = total_floor_num;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        public String getId() {
            return id;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getId_name() {
            return id_name;
        }

        public String getHouse_address() {
            return house_address;
        }

        public String getHouse_room() {
            return house_room;
        }
    }
}

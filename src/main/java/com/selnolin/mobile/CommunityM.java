/*
 * Plain holder for a server reply about one community: a String status code, a message, and a
 * DataBean. The DataBean has 19 text fields plus three lists, one of SmetaBean and two of
 * HouseItemM. Accessors only store and return fields; nothing is parsed or validated.
 */
package com.selnolin.mobile;

import java.util.List;

public class CommunityM {

    /**
     * Kept as a String here, unlike the int code in AssessDetailM, so compare with equals and
     * allow for null.
     */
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
     * Static, so it can be created without a CommunityM instance.
     */
    public static class DataBean {

        private String id;
        private String community_name;
        private String average_price;
        private String develop_company;
        private String property_company;
        private String property_fee;
        private String house_type;
        /**
         * build_year is held as a string, not as a number or date.
         */
        private String build_year;
        private String parking_num;
        private String greening_rate;
        private String plot_rate;
        /**
         * community_content and traffic_support are text with no length limit set here.
         */
        private String community_content;
        private String traffic_support;
        /**
         * lng and lat are text. Double.parseDouble throws on null and on empty text, so check
         * before converting.
         */
        private String lng;
        private String lat;
        private String community_address;
        /**
         * community_house_num and nearby_house_num are stored apart from the community_house and
         * nearby_house lists, and nothing ties them to those lists' sizes.
         */
        private String community_house_num;
        private String nearby_house_num;
        private String rent_house_num;
        /**
         * The lists are null until set, so loops over them must check first.
         */
        private List<SmetaBean> smeta;
        /**
         * community_house and nearby_house share an element type but are separate lists.
         */
        private List<HouseItemM> community_house;
        private List<HouseItemM> nearby_house;

        /**
         * rent_house_num has no matching list in this class.
         */
        public String getRent_house_num() {
            return rent_house_num;
        }

        public void setRent_house_num(String rent_house_num) {
            this.rent_house_num = rent_house_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public void setDevelop_company(String develop_company) {
            this.develop_company = develop_company;
        }

        public void setProperty_company(String property_company) {
            this.property_company = property_company;
        }

        public void setProperty_fee(String property_fee) {
            this.property_fee = property_fee;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public void setBuild_year(String build_year) {
            this.build_year = build_year;
        }

        public void setParking_num(String parking_num) {
            this.parking_num = parking_num;
        }

        public void setGreening_rate(String greening_rate) {
            this.greening_rate = greening_rate;
        }

        public void setPlot_rate(String plot_rate) {
            this.plot_rate = plot_rate;
        }

        public void setCommunity_content(String community_content) {
            this.community_content = community_content;
        }

        public void setTraffic_support(String traffic_support) {
            this.traffic_support = traffic_support;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setCommunity_address(String community_address) {
            this.community_address = community_address;
        }

        public void setCommunity_house_num(String community_house_num) {
            this.community_house_num = community_house_num;
        }

        public void setNearby_house_num(String nearby_house_num) {
            this.nearby_house_num = nearby_house_num;
        }

        /**
         * The setters store the caller's list itself, so later changes to that list show through
         * the getters.
         */
        public void setSmeta(List<SmetaBean> smeta) {
            this.smeta = smeta;
        }

        public void setCommunity_house(List<HouseItemM> community_house) {
            this.community_house = community_house;
        }

        public void setNearby_house(List<HouseItemM> nearby_house) {
            this.nearby_house = nearby_house;
        }

        public String getId() {
            return id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getAverage_price() {
            return average_price;
        }

        public String getDevelop_company() {
            return develop_company;
        }

        public String getProperty_company() {
            return property_company;
        }

        public String getProperty_fee() {
            return property_fee;
        }

        public String getHouse_type() {
            return house_type;
        }

        public String getBuild_year() {
            return build_year;
        }

        public String getParking_num() {
            return parking_num;
        }

        public String getGreening_rate() {
            return greening_rate;
        }

        public String getPlot_rate() {
            return plot_rate;
        }

        public String getCommunity_content() {
            return community_content;
        }

        public String getTraffic_support() {
            return traffic_support;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getCommunity_address() {
            return community_address;
        }

        public String getCommunity_house_num() {
            return community_house_num;
        }

        public String getNearby_house_num() {
            return nearby_house_num;
        }

        /**
         * The getters return the stored lists, so changes made through them alter this bean.
         */
        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        public List<HouseItemM> getCommunity_house() {
            return community_house;
        }

        public List<HouseItemM> getNearby_house() {
            return nearby_house;
        }
    }

}

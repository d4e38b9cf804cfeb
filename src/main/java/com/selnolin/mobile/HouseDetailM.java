/*
 * Models the detail response for one property as plain mutable objects. The outer wrapper holds a
 * code, a message and a DataBean, and the DataBean holds the listing's attributes plus nested
 * lists of pictures, labels and other houses. Nothing is computed, checked or converted: each
 * setter stores its argument and each getter returns what was stored. No constructor is declared,
 * so every class here has Java's implicit no-argument one. An instance starts with every field
 * null and must be filled through the setters before its getters return anything else.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * msgcode, msg and data are independent fields with no link between them. A caller must check the
 * code itself before trusting data, which is null whenever setData was never called.
 */
public class HouseDetailM {
    /**
     * Kept as a String here, so codes must be compared as text; MyTuiJianDetailM declares the
     * same-named field as an int instead.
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
     * Static nested, so a DataBean can be created without an enclosing HouseDetailM. No equals or
     * hashCode is declared, so two beans with identical field values still compare unequal, and
     * sets or maps treat each one by identity.
     */
    public static class DataBean {
        private String id;                          //ID
        private String house_title;                 //房子标题
        private String house_number;                //房源编号
        private String sale_status;                 //销售状态
        /**
         * is_exclusive, is_panorama, elevator and is_collect are text, not booleans. Any yes/no
         * test has to compare against whatever strings the data supplies, and a null must be
         * handled as well.
         */
        private String is_exclusive;                //是否为独家或店长推荐
        private String house_logo;                  //封面地址
        private String is_panorama;                 //是否有全景图
        private String panorama_url;                //全景图地址
        /**
         * Prices, areas, counts and coordinates in this class are all Strings. Any arithmetic or
         * sorting needs parsing first, and parsing will fail on null or non-numeric text, which
         * nothing here rejects.
         */
        private String house_price;                 //房子价格
        private String house_area;                  //房子面积
        private String visited_num;                 //带看次数
        private String house_facing;                //朝向名称
        private String community_name;              //小区名称
        private String business_name;               //商圈名称
        private String community_id;                //小区ID
        /**
         * lng and lat are separate Strings. A map position needs both parsed, and either one can
         * be null while the other is set.
         */
        private String lng;                         //经度
        private String lat;                         //纬度
        private String house_price_single;          //房子单价
        private String build_year;                  //建造时间
        private String house_style;                 //房子类型
        private String elevator;                    //是否有电梯
        private String create_time;                 //发布时间
        private String average_price;               //平均价格
        private String content;                     //详细描述
        private String device_support;              //配套设施
        private String traffic_support;             //交通配套
        private String nearby_support;              //周边配套
        private String community_address;           //小区地址
        private String is_collect;                  //当前房源是否被收藏
        private String house_room;                  //房屋户型
        /**
         * The loan figures from here to loan_year are stored exactly as delivered. None is derived
         * from house_price, first_pay_rate or loan_year, so they agree with each other only if the
         * source made them agree. Changing one through its setter leaves the others untouched.
         */
        private String first_pay_amount;            //首付
        private String tax_amount;                  //契税
        private String house_floor_num;             //楼层
        /**
         * These counts are separate from the community_house and recommend_house lists below.
         * Nothing keeps a count equal to its list's size, so a screen that shows both must
         * tolerate a mismatch, for example a count of "12" beside a list of 3 items.
         */
        private String community_house_num;         //小区在售房源总数
        private String recommend_house_num;         //推荐在售房源总数
        private String month_pay_amount;            //每月还款
        private String loan_amount;                 //贷款金额
        private String total_interest;              //总利息
        private String first_pay_rate;              //首付成数
        private String loan_year;                   //贷款期
        /**
         * smeta and smeta_water share one element type, just as house_logo and house_logo_water
         * are both plain Strings. Neither pair is linked, so setting one member leaves its partner
         * as it was.
         */
        private List<SmetaBean> smeta;
        private String house_logo_water;            //封面地址
        private List<SmetaBean> smeta_water;
        /**
         * The element type is this DataBean's own HouseLabelBean. That is a different class from
         * HouseItemM.HouseLabelBean, even though both hold only a name.
         */
        private List<HouseLabelBean> house_label;    //房子标签列表
        /**
         * Elements are the top-level HouseItemM, so each nested house carries
         * HouseItemM.HouseLabelBean labels, not the label type used by house_label above.
         */
        private List<HouseItemM> community_house;    //小区内在售房源列表
        private List<HouseItemM> recommend_house;    //推荐在售房源列表
        private String service_tel;                 //服务电话
        private String share_url;                 //分享网址
        private String loan_url;

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getLoan_url() {
            return loan_url;
        }

        public void setLoan_url(String loan_url) {
            this.loan_url = loan_url;
        }

        /**
         * Any text is accepted, including null or an empty string. Lookups keyed on getId must
         * handle both.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public void setSale_status(String sale_status) {
            this.sale_status = sale_status;
        }

        public void setIs_exclusive(String is_exclusive) {
            this.is_exclusive = is_exclusive;
        }

        public void setHouse_logo(String house_logo) {
            this.house_logo = house_logo;
        }

        public void setIs_panorama(String is_panorama) {
            this.is_panorama = is_panorama;
        }

        public void setPanorama_url(String panorama_url) {
            this.panorama_url = panorama_url;
        }

        /**
         * Stores the text unchanged: no trimming, unit handling or numeric check happens here or
         * in getHouse_price.
         */
        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setHouse_price_single(String house_price_single) {
            this.house_price_single = house_price_single;
        }

        public void setBuild_year(String build_year) {
            this.build_year = build_year;
        }

        public void setHouse_style(String house_style) {
            this.house_style = house_style;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDevice_support(String device_support) {
            this.device_support = device_support;
        }

        public void setTraffic_support(String traffic_support) {
            this.traffic_support = traffic_support;
        }

        public void setNearby_support(String nearby_support) {
            this.nearby_support = nearby_support;
        }

        public void setCommunity_address(String community_address) {
            this.community_address = community_address;
        }

        /**
         * Only this object's field changes. The class does no other work when a value is set.
         */
        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        public void setFirst_pay_amount(String first_pay_amount) {
            this.first_pay_amount = first_pay_amount;
        }

        public void setTax_amount(String tax_amount) {
            this.tax_amount = tax_amount;
        }

        public void setHouse_floor_num(String house_floor_num) {
            this.house_floor_num = house_floor_num;
        }

        public void setCommunity_house_num(String community_house_num) {
            this.community_house_num = community_house_num;
        }

        public void setRecommend_house_num(String recommend_house_num) {
            this.recommend_house_num = recommend_house_num;
        }

        public void setMonth_pay_amount(String month_pay_amount) {
            this.month_pay_amount = month_pay_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public void setTotal_interest(String total_interest) {
            this.total_interest = total_interest;
        }

        public void setFirst_pay_rate(String first_pay_rate) {
            this.first_pay_rate = first_pay_rate;
        }

        public void setLoan_year(String loan_year) {
            this.loan_year = loan_year;
        }

        /**
         * Stores the caller's list reference, not a copy. Later changes to that list show through
         * getSmeta, and null is accepted.
         */
        public void setSmeta(List<SmetaBean> smeta) {
            this.smeta = smeta;
        }

        public void setHouse_label(List<HouseLabelBean> house_label) {
            this.house_label = house_label;
        }

        /**
         * Follows the same reference-keeping rule as setSmeta. Passing null leaves the getter
         * returning null rather than an empty list.
         */
        public void setCommunity_house(List<HouseItemM> community_house) {
            this.community_house = community_house;
        }

        public void setRecommend_house(List<HouseItemM> recommend_house) {
            this.recommend_house = recommend_house;
        }

        public String getId() {
            return id;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getSale_status() {
            return sale_status;
        }

        public String getIs_exclusive() {
            return is_exclusive;
        }

        public String getHouse_logo() {
            return house_logo;
        }

        public String getIs_panorama() {
            return is_panorama;
        }

        public String getPanorama_url() {
            return panorama_url;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getHouse_price_single() {
            return house_price_single;
        }

        public String getBuild_year() {
            return build_year;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getElevator() {
            return elevator;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAverage_price() {
            return average_price;
        }

        public String getContent() {
            return content;
        }

        public String getDevice_support() {
            return device_support;
        }

        public String getTraffic_support() {
            return traffic_support;
        }

        public String getNearby_support() {
            return nearby_support;
        }

        public String getCommunity_address() {
            return community_address;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getHouse_room() {
            return house_room;
        }

        public String getFirst_pay_amount() {
            return first_pay_amount;
        }

        public String getTax_amount() {
            return tax_amount;
        }

        public String getHouse_floor_num() {
            return house_floor_num;
        }

        public String getCommunity_house_num() {
            return community_house_num;
        }

        public String getRecommend_house_num() {
            return recommend_house_num;
        }

        public String getMonth_pay_amount() {
            return month_pay_amount;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public String getTotal_interest() {
            return total_interest;
        }

        public String getFirst_pay_rate() {
            return first_pay_rate;
        }

        public String getLoan_year() {
            return loan_year;
        }

        /**
         * Returns the held list itself. Adding or removing elements through the result changes
         * this bean's contents.
         */
        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        /**
         * Pairs with getHouse_logo, but neither falls back to the other when null. A caller that
         * needs a cover address must choose one and handle a missing value itself.
         */
        public String getHouse_logo_water() {
            return house_logo_water;
        }

        public void setHouse_logo_water(String house_logo_water) {
            this.house_logo_water = house_logo_water;
        }

        /**
         * Returns the stored reference unchanged, with the same sharing behaviour as getSmeta.
         */
        public List<SmetaBean> getSmeta_water() {
            return smeta_water;
        }

        public void setSmeta_water(List<SmetaBean> smeta_water) {
            this.smeta_water = smeta_water;
        }

        /**
         * May be null when the labels were never set, so any loop over the result needs a null
         * guard first.
         */
        public List<HouseLabelBean> getHouse_label() {
            return house_label;
        }

        /**
         * May return null instead of an empty list, so callers must check before iterating or
         * reading its size.
         */
        public List<HouseItemM> getCommunity_house() {
            return community_house;
        }

        public List<HouseItemM> getRecommend_house() {
            return recommend_house;
        }

        /**
         * Holds a single name. Because it is nested here, it cannot be assigned to or from the
         * identically shaped label classes in HouseItemM or HouseListM. Moving a label between
         * them means creating a new instance and copying the value from getName.
         */
        public static class HouseLabelBean {
            private String name;

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Null until setName runs; otherwise it returns the exact text that was stored.
             */
            public String getName() {
                return name;
            }
        }
    }
}

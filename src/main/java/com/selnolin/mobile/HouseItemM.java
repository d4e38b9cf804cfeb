/*
 * Represents one house in a list as a plain bean with text fields and a list of name-only labels.
 * HouseDetailM.DataBean uses it for its community and recommended house lists. Setters store
 * references as given and getters return them, so every field is null until set.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * No equals or hashCode is declared, so instances compare by identity even when every field
 * matches. HouseListM.DataBean.ListBean has the same fields but is a separate type, and neither
 * can be used where the other is expected.
 */
public class HouseItemM {

    private String id;                      //ID
    private String house_title;             //房子标题
    private String sale_status;             //销售状态
    private String is_exclusive;            //是否为独家或店长推荐
    private String house_logo;              //封面地址
    private String house_price;             //房子价格
    private String house_area;              //房子面积
    private String house_facing;            //朝向名称
    private String community_name;          //小区名称
    private String house_price_single;      //房子单价
    private String house_room;              //房屋户型
    /**
     * Uses this class's own nested HouseLabelBean, so these labels cannot be put into a list typed
     * with another class's label bean.
     */
    private List<HouseLabelBean> house_label;//房子标签列表

    public void setId(String id) {
        this.id = id;
    }

    public void setHouse_title(String house_title) {
        this.house_title = house_title;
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

    public void setHouse_price(String house_price) {
        this.house_price = house_price;
    }

    public void setHouse_area(String house_area) {
        this.house_area = house_area;
    }

    public void setHouse_facing(String house_facing) {
        this.house_facing = house_facing;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setHouse_price_single(String house_price_single) {
        this.house_price_single = house_price_single;
    }

    public void setHouse_room(String house_room) {
        this.house_room = house_room;
    }

    /**
     * Keeps the caller's list reference without copying it. Later edits to that list change what
     * getHouse_label returns.
     */
    public void setHouse_label(List<HouseLabelBean> house_label) {
        this.house_label = house_label;
    }

    public String getId() {
        return id;
    }

    public String getHouse_title() {
        return house_title;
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

    public String getHouse_price() {
        return house_price;
    }

    public String getHouse_area() {
        return house_area;
    }

    public String getHouse_facing() {
        return house_facing;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getHouse_price_single() {
        return house_price_single;
    }

    public String getHouse_room() {
        return house_room;
    }

    public List<HouseLabelBean> getHouse_label() {
        return house_label;
    }

    /**
     * A one-field holder for a label name. It is a separate type from the other label classes of
     * the same name, and converting between them means copying the value from getName.
     */
    public static class HouseLabelBean {
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}

/*
 * Models a paged house-list response: an outer wrapper with a code, a message and a DataBean, and
 * the DataBean holding a total, a label pair and a list of ListBean rows. Every value is stored
 * and returned exactly as set, with no parsing, defaults or checks, so anything never set reads
 * back as null. The row and label types are declared inside this file instead of reusing
 * HouseItemM, so the rows cannot be passed to code that expects HouseItemM.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * msgcode is a String, as in HouseDetailM and MessageDetailM. A caller must inspect it before
 * relying on data, which may be null.
 */
public class HouseListM {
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
     * Static nested, so it can be created on its own. Nothing ties its total to the size of its
     * list.
     */
    public static class DataBean {
        /**
         * Text, not a number. For example, total_num "40" beside a list of 10 rows is stored
         * without complaint, and any comparison with list.size() needs parsing first.
         */
        private String total_num;
        /**
         * label and label_name are independent Strings. Setting one does not fill in or check the
         * other.
         */
        private String label;
        private String label_name;
        private List<ListBean> list;

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        /**
         * Stores the given list reference, or null, without copying it.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getTotal_num() {
            return total_num;
        }

        public String getLabel() {
            return label;
        }

        public String getLabel_name() {
            return label_name;
        }

        /**
         * Returns the stored list itself, so changes made through the result alter this bean. It
         * may be null, so check before iterating.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Has the same fields as HouseItemM but is a distinct nested type. Turning a row into a
         * HouseItemM requires copying each field through the getters and setters, including
         * rebuilding its labels as HouseItemM.HouseLabelBean.
         */
        public static class ListBean {
            private String id;
            private String house_title;
            private String sale_status;
            private String is_exclusive;
            private String house_logo;
            private String house_price;
            private String house_area;
            private String house_facing;
            private String community_name;
            private String house_price_single;
            private String house_room;
            /**
             * The element type is the HouseLabelBean nested in this ListBean. It is not
             * interchangeable with the label classes in HouseItemM or HouseDetailM.
             */
            private List<HouseLabelBean> house_label;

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
             * Holds only a name. Its getter returns null until setName has been called.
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
    }
}

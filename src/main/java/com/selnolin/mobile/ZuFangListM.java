/*
 * Gson fills these classes from the reply body. CustomHttpListener calls fromJson with this class
 * when a caller asks for Gson, and the caller then reads the page through the getters. Gson
 * matches JSON keys to field names exactly, so a renamed field silently stays null. There are no
 * setters, so nothing but Gson writes these fields. A key that is missing from the reply leaves
 * its object or String null and leaves total_page at 0.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Building.RentList and Building.RentRecordList: one page of rentals.
 */
public class ZuFangListM {

    /**
     * Null when the reply has no "data" key, so callers reach the page only through a non-null
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Number of pages the server reports; it stays 0 when the key is absent.
         */
        private int total_page;
        /**
         * The rows of this page in server order, or null if the key is absent.
         */
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One rental row. Every value arrives as text, including the price, area and counts, so
         * any arithmetic needs parsing by the caller.
         */
        public static class ListBean {
            private String id;
            private String house_name;
            private String house_price;
            private String house_logo;
            private String room_num;
            private String hall_num;
            private String house_area;
            private String house_facing;
            private String community_name;
            /**
             * Never null: the rows call size() on it.
             */
            private List<LabelListBean> label_list;

            public String getId() {
                return id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getHouse_price() {
                return house_price;
            }

            public String getHouse_logo() {
                return house_logo;
            }

            public String getRoom_num() {
                return room_num;
            }

            public String getHall_num() {
                return hall_num;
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

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }

            /**
             * One tag of a row; only its display name is read.
             */
            public static class LabelListBean {
                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }
        }
    }
}

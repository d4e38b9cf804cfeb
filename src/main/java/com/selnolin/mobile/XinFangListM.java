/*
 * Holds one page of new-home building rows together with the page count the reply reports. Each
 * row is plain text apart from its label list, and every field is filled only by reflective
 * deserialization through getter-only members.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Building.BuildingList and Building.BuildingRecordList: one page of new-home buildings.
 */
public class XinFangListM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so an absent value reads as 0, the same as a reply with no pages.
         */
        private int total_page;
        /**
         * Null if the reply omits it, while an empty page gives an empty list.
         */
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * The average price is text, so sorting by it needs parsing first.
             */
            private String average_price;
            private String building_logo;
            private String building_name;
            /**
             * Room counts arrive already joined into one string, so no formatting from numbers
             * happens here.
             */
            private String room_num_list_string;
            private String area_name;
            private String building_address;
            /**
             * Never null: the rows call size() on it.
             */
            private List<LabelListBean> label_list;

            public String getId() {
                return id;
            }

            public String getAverage_price() {
                return average_price;
            }

            public String getBuilding_logo() {
                return building_logo;
            }

            public String getBuilding_name() {
                return building_name;
            }

            public String getRoom_num_list_string() {
                return room_num_list_string;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getBuilding_address() {
                return building_address;
            }

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }

            /**
             * One label of a row; only its name is carried.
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

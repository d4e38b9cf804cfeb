/*
 * Holds a parsed map-search reply as nested read-only beans: one data object wrapping a list of
 * items, each with a name, count, price and position plus the fields of a building card. Numbers
 * such as total_num and average_price are Strings like the coordinates, so any comparison or sum
 * needs parsing first.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Building.MapList: the map markers (areas, communities or buildings) with their counts and
 * coordinates. lat and lng are text; an empty lat leaves the item without a marker.
 */
public class MapZhaoFangM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Identifies the area, community or building that the marker stands for.
             */
            private String id;
            private String name;
            /**
             * The count shown with the marker, as text.
             */
            private String total_num;
            private String average_price;
            private String lat;
            private String lng;
            private String room_num_list_string;
            private String small_area;
            private String big_area;
            /**
             * A status code string; its values are not interpreted here.
             */
            private String sale_status;
            private String building_logo;
            /**
             * Tags of the item, each holding only a name.
             */
            private List<LabelListBean> label_list;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTotal_num() {
                return total_num;
            }

            public String getAverage_price() {
                return average_price;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getRoom_num_list_string() {
                return room_num_list_string;
            }

            public String getSmall_area() {
                return small_area;
            }

            public String getBig_area() {
                return big_area;
            }

            public String getSale_status() {
                return sale_status;
            }

            public String getBuilding_logo() {
                return building_logo;
            }

            public List<LabelListBean> getLabel_list() {
                return label_list;
            }

            public static class LabelListBean {
                private String label_name;

                public String getLabel_name() {
                    return label_name;
                }
            }
        }
    }
}

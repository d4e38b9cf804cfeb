/*
 * Holds one rental's detail: facts as text, images, labels, devices and a list of recommended
 * rentals. Every field is set only by reflective deserialization through getter-only members, so
 * keys the reply lacks stay null, and nothing here checks values or fills defaults. The label type
 * is shared by the rental and by each recommended rental. Images use the top-level SmetaBean of
 * the same package.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Building.RentInfo: one rental with its community, devices and recommended rentals.
 */
public class ZuFangInfoM {

    /**
     * Null when the reply has no data key, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A text flag, so compare it with equals, not ==, which tests identity.
         */
        private String collect_status;
        private String house_name;
        private String house_price;
        /**
         * Room, hall and toilet counts are separate text fields. A layout text must be built from
         * them, for example "2" rooms and "1" hall. A null one shows as "null" if concatenated.
         */
        private String room_num;
        private String hall_num;
        private String toilet_num;
        private String house_area;
        private String payment_type;
        /**
         * Kept as the reply's text; no date parsing happens here.
         */
        private String create_time;
        private String rent_type_name;
        private String supply_warm;
        private String house_facing;
        private String sale_status_name;
        private String property_type;
        private String house_style;
        /**
         * Floor and total floor are text, so comparing them needs parsing first. For example, "5"
         * against "18" compares wrongly as strings, because "5" sorts after "18".
         */
        private String floor_num;
        private String total_floor_num;
        private String house_number;
        /**
         * Descriptive texts, each null when the reply omits it.
         */
        private String house_outstanding;
        private String house_traffic_support;
        private String house_nearby_support;
        private String house_community_content;
        private String house_rent_reason;
        private String house_style_content;
        /**
         * Rates and fee are text as sent. Parse them before arithmetic, which fails on null.
         */
        private String plot_rate;
        private String greening_rate;
        private String property_fee;
        private String build_year;
        private String property_company;
        private String develop_company;
        /**
         * The community's identifier as text, with community_name beside it.
         */
        private String community_id;
        private String community_name;
        /**
         * Coordinates as text, so parse them before any use as a position. A null one cannot be
         * parsed.
         */
        private String lng;
        private String lat;
        private String share_url;
        /**
         * The simple name SmetaBean here means the top-level class of this package, because this
         * class declares no nested one, unlike XinFangInfoM.
         */
        private List<SmetaBean> smeta;
        private List<LabelListBean> label_list;
        /**
         * A count sent on its own; nothing here ties it to recommend_list.size().
         */
        private String recommend_list_num;
        private List<RecommendListBean> recommend_list;
        /**
         * Each device carries its own status, so present and absent devices share one list.
         */
        private List<DeviceListBean> device_list;

        public String getCollect_status() {
            return collect_status;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_price() {
            return house_price;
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

        public String getHouse_area() {
            return house_area;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRent_type_name() {
            return rent_type_name;
        }

        public String getSupply_warm() {
            return supply_warm;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getSale_status_name() {
            return sale_status_name;
        }

        public String getProperty_type() {
            return property_type;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getHouse_outstanding() {
            return house_outstanding;
        }

        public String getHouse_traffic_support() {
            return house_traffic_support;
        }

        public String getHouse_nearby_support() {
            return house_nearby_support;
        }

        public String getHouse_community_content() {
            return house_community_content;
        }

        public String getHouse_rent_reason() {
            return house_rent_reason;
        }

        public String getHouse_style_content() {
            return house_style_content;
        }

        public String getPlot_rate() {
            return plot_rate;
        }

        public String getGreening_rate() {
            return greening_rate;
        }

        public String getProperty_fee() {
            return property_fee;
        }

        public String getBuild_year() {
            return build_year;
        }

        public String getProperty_company() {
            return property_company;
        }

        public String getDevelop_company() {
            return develop_company;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getShare_url() {
            return share_url;
        }

        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        public List<LabelListBean> getLabel_list() {
            return label_list;
        }

        public String getRecommend_list_num() {
            return recommend_list_num;
        }

        public List<RecommendListBean> getRecommend_list() {
            return recommend_list;
        }

        public List<DeviceListBean> getDevice_list() {
            return device_list;
        }

        /**
         * Shared by the rental's label_list and by each RecommendListBean's label_list, so
         * changing this type changes both.
         */
        public static class LabelListBean {
            private String label_name;

            public String getLabel_name() {
                return label_name;
            }
        }

        /**
         * A recommended rental. label_list must not be null.
         */
        public static class RecommendListBean {
            private String house_name;
            /**
             * Price and area are text, as in the main rental, so parse them before arithmetic.
             */
            private String house_price;
            private String house_logo;
            private String room_num;
            private String hall_num;
            private String house_area;
            private String house_facing;
            private String community_name;
            private List<LabelListBean> label_list;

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

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<LabelListBean> getLabel_list() {
                return label_list;
            }
        }

        /**
         * A device of the rental; status "1" means it is there (must not be null).
         */
        public static class DeviceListBean {
            private String label_name;
            private String label_logo;
            /**
             * Text, so "1" is a string value. Comparing it to the number 1, or with ==, does not
             * test it.
             */
            private String status;

            public String getLabel_name() {
                return label_name;
            }

            public String getLabel_logo() {
                return label_logo;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}

/*
 * Holds the reply of several list services as one list of rows, so a single type serves all of
 * them. Every field is private and has only a getter, with no setter or constructor, so only
 * reflective deserialization keyed by the snake_case names can fill it. Any key a service does not
 * send leaves its field null. Nested label rows follow the same pattern one level down.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of the plain list services: Index.CollectList and Index.HistoryList (houses),
 * Index.HouseMapList (map communities), User.BuyDemand, Record.TransactionList, User.BalanceList,
 * Issue.NewsList and Issue.ArticleList. DataBean holds the union of their fields; each service
 * fills only its own.
 */
public class SimpleListM {

    /**
     * Null when the reply has no data key, while an empty array gives an empty list, so callers
     * check both cases before indexing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One row of any of these services. A field that the calling service does not send reads as
     * null here, not as an empty string.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String title;
        private String type;
        private String status;
        private String create_time;
        private String house_id;
        private String house_title;
        private String house_room;
        private String house_area;
        private String house_facing;
        /**
         * Prices, areas and counts are all text. Any arithmetic or sorting needs parsing first,
         * and a missing value is null rather than zero.
         */
        private String house_price;
        private String house_price_single;
        private String community_name;
        private String house_logo;
        private String sale_status;
        /**
         * Labels are objects with a name rather than plain strings, so showing them means reading
         * getName() from each element.
         */
        private List<HouseLabelBean> house_label;
        private String total_num;
        private String average_price;
        /**
         * Coordinates arrive as text and must be parsed before any use as a position. A null one
         * cannot be parsed.
         */
        private String lat;
        private String lng;
        private String city;
        private String area;
        private String room_num;
        private String hall_num;
        private String toilet_num;
        private String intent_price;
        private String pay_type;
        private String is_comment;
        private String orderid;
        private String agent_name;
        private String warrant_name;
        private String amount;
        private String balance;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getHouse_room() {
            return house_room;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getHouse_price_single() {
            return house_price_single;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getHouse_logo() {
            return house_logo;
        }

        public String getSale_status() {
            return sale_status;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this row.
         */
        public List<HouseLabelBean> getHouse_label() {
            return house_label;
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

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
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

        public String getIntent_price() {
            return intent_price;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getWarrant_name() {
            return warrant_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        /**
         * A single label of a house row; only its name is carried.
         */
        public static class HouseLabelBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}

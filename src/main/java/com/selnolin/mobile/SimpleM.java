/*
 * Holds the reply of several single-object services as one data object whose fields are the union
 * of their keys. Every field has only a getter, so values come only from reflective
 * deserialization by the snake_case key names, and keys that a service does not send stay null.
 * The two list fields share InfoBean, whose own fields are again a union, so each element fills
 * only the fields its list needs.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of the plain single-object services: Config.GetConfig, Classify.CheckVersion,
 * Issue.ArticleDetail, Record.TransactionInfo, User.Balance, User.BalanceDetail and User.Bank.
 * DataBean holds the union of their fields; each service fills only its own.
 */
public class SimpleM {

    /**
     * A single object, not a list. It is null if the reply has no data key, so getData() needs a
     * null check before any field is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One object for every listed service. Reading a field that belongs to another service returns
     * null, not an empty string.
     */
    public static class DataBean {
        private String about;
        private String tel;
        private String email;
        private String wx;
        private String register;
        /**
         * The version number and file size are text, so comparing or formatting them needs parsing
         * first.
         */
        private String version_number;
        private String file_size;
        private String version_url;
        private String title;
        private String content;
        private String create_time;
        private String status;
        private String house_title;
        private String house_room;
        private String house_area;
        private String house_facing;
        private String house_price;
        private String house_price_single;
        private String community_name;
        private String house_logo;
        private String agent_name;
        private String agent_tel;
        private String warrant_name;
        private String warrant_tel;
        private String pay_type;
        /**
         * house_label and list share InfoBean. Each element fills only the fields its own list
         * needs and leaves the rest null.
         */
        private List<InfoBean> house_label;
        private List<InfoBean> list;
        /**
         * Money amounts are text. Summing or comparing them requires parsing, and a missing one is
         * null rather than zero.
         */
        private String balance;
        private String total_balance;
        private String withdraw;
        private String moth;
        /**
         * Status values are text, so compare them with equals rather than ==, which only checks
         * identity.
         */
        private String id_status;
        private String user_pay_status;
        /**
         * tid, type, amount and orderid are plain text like the rest, and each is null when the
         * reply lacks it.
         */
        private String tid;
        private String type;
        private String amount;
        private String orderid;
        private String surplus;
        /**
         * lowest, highest and month_highest are text like the other amounts, so parse them before
         * comparing.
         */
        private String lowest;
        private String highest;
        private String month_highest;

        public String getAbout() {
            return about;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }

        public String getWx() {
            return wx;
        }

        public String getRegister() {
            return register;
        }

        public String getVersion_number() {
            return version_number;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getVersion_url() {
            return version_url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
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

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_tel() {
            return agent_tel;
        }

        public String getWarrant_name() {
            return warrant_name;
        }

        public String getWarrant_tel() {
            return warrant_tel;
        }

        public String getPay_type() {
            return pay_type;
        }

        public List<InfoBean> getHouse_label() {
            return house_label;
        }

        /**
         * Returns the stored list itself, so edits made through it change this object.
         */
        public List<InfoBean> getList() {
            return list;
        }

        public String getBalance() {
            return balance;
        }

        public String getTotal_balance() {
            return total_balance;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getMoth() {
            return moth;
        }

        public String getId_status() {
            return id_status;
        }

        public String getUser_pay_status() {
            return user_pay_status;
        }

        public String getTid() {
            return tid;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getLowest() {
            return lowest;
        }

        public String getHighest() {
            return highest;
        }

        public String getMonth_highest() {
            return month_highest;
        }

        /**
         * A label, a step of a transaction's timeline (is_finish "1" done, "2" pending) or a bank.
         */
        public static class InfoBean {
            private String id;
            private String name;
            private String status;
            private String status_name;
            /**
             * create_time is kept as the reply's text and is not parsed here.
             */
            private String create_time;
            /**
             * Text, so test it with equals("1") rather than comparing it to a number.
             */
            private String is_finish;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_finish() {
                return is_finish;
            }
        }
    }
}

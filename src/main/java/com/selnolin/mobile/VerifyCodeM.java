/*
 * Wraps a numeric reply code, a message and one data object. The data's fields are a union of both
 * services' keys, and any key a service does not send stays null.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Index.GuidePage (list_flag, list) and Classify.CheckCity (flag, id, name, lng, lat).
 */
public class VerifyCodeM {

    /**
     * An int, so an absent code reads as 0 rather than null.
     */
    private int msgcode;
    private String msg;
    private DataBean data;

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String flag;
        private String id;
        private String name;
        private String lng;
        private String lat;
        private String list_flag;
        /**
         * Each InfoBean carries only a logo. The list itself is null when the reply omits it.
         */
        private List<InfoBean> list;

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getList_flag() {
            return list_flag;
        }

        public List<InfoBean> getList() {
            return list;
        }

        public static class InfoBean {
            private String logo;

            public String getLogo() {
                return logo;
            }
        }
    }
}

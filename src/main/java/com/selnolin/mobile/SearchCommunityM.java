/*
 * Holds the community search reply as a list of plain rows, each pairing a community with the area
 * it lies in, with every value kept as text.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Classify.CommunityList: communities matching a keyword, with their area.
 */
public class SearchCommunityM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Each row carries its area's id beside the area's name, both as text.
         */
        private String area_id;
        private String area_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}

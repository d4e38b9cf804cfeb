package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Classify.HouseFacingList (orientations) and Classify.HouseStyleList (decorations): id
 * and name of each option.
 */
public class HouseFacingM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Classify.SearchList: the city's areas. Element 0 is the "all" entry, which most
 * screens drop.
 */
public class SearchM {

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

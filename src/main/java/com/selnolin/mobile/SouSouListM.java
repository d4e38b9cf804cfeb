package com.selnolin.mobile;

import com.dalong.flowlayout.Flow;

import java.util.List;

/**
 * Reply of Classify.SousuoList: the "more" filter groups (id "1" order, "2" facing, "3" area,
 * "4" style, "5" house type, "6" floor), each with its options.
 */
public class SouSouListM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One option of a group: its id is sent as the filter value, its name is the tag text.
         */
        public static class ListBean extends Flow {
            private String id;
            private String name;

            @Override
            public String getFlowId() {
                return id;
            }

            @Override
            public String getFlowName() {
                return name;
            }
        }
    }
}

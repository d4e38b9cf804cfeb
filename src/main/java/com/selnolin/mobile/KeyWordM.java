package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Building.KeywordList: hot keywords for second-hand houses (list_1), new homes (list_2)
 * and rentals (list_3). A null list hides the hot section.
 */
public class KeyWordM {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<List1Bean> list_1;
        private List<List1Bean> list_2;
        private List<List1Bean> list_3;

        public List<List1Bean> getList_1() {
            return list_1;
        }

        public List<List1Bean> getList_2() {
            return list_2;
        }

        public List<List1Bean> getList_3() {
            return list_3;
        }

        public static class List1Bean {
            private String keyword;

            public String getKeyword() {
                return keyword;
            }
        }
    }
}

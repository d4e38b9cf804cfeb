package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Classify.RelationshipList: the seller's relationships to the owner. Only the name is
 * read; it is sent as the relationship.
 */
public class RelationShipM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}

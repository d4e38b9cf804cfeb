/*
 * Holds the category list as a flat list of read-only beans, each with an id, a name, content text
 * and a logo address; data stays null when the reply has none.
 */
package com.selnolin.mobile;

import java.util.List;

/**
 * Reply of Issue.NewsTypeList: the message categories.
 */
public class MessageTypeM {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String content;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
        }
    }
}

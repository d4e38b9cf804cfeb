/*
 * Holds a result envelope of an integer msgcode, a text msg and a list of DataBean records. Each
 * record is a flat set of string fields: ids and uids, a remark, a creation time, type and status
 * values, a name and a phone. Getters return exactly what setters stored, with no conversion, so
 * every field is null, and msgcode 0, until set.
 */
package com.selnolin.mobile;

import java.util.List;

public class TuiJianM {

    /**
     * A primitive int, so it defaults to 0 before setMsgcode runs.
     */
    private int msgcode;
    private String msg;
    private List<DataBean> data;

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself rather than a copy. It is null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id, uid, recommend_uid and agent_uid are separate strings, and nothing here checks
         * whether any two match or differ.
         */
        private String id;
        private String uid;
        private String recommend_uid;
        private String remark;
        private String create_time;
        /**
         * recommend_type and agent_status stay as text, so any branching on them compares strings.
         */
        private String recommend_type;
        private String agent_status;
        private String agent_uid;
        private String recommend_name;
        private String user_tel;

        /**
         * Setters keep whatever they receive, including null.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setRecommend_uid(String recommend_uid) {
            this.recommend_uid = recommend_uid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setRecommend_type(String recommend_type) {
            this.recommend_type = recommend_type;
        }

        public void setAgent_status(String agent_status) {
            this.agent_status = agent_status;
        }

        public void setAgent_uid(String agent_uid) {
            this.agent_uid = agent_uid;
        }

        public void setRecommend_name(String recommend_name) {
            this.recommend_name = recommend_name;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getRecommend_uid() {
            return recommend_uid;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRecommend_type() {
            return recommend_type;
        }

        public String getAgent_status() {
            return agent_status;
        }

        public String getAgent_uid() {
            return agent_uid;
        }

        public String getRecommend_name() {
            return recommend_name;
        }

        public String getUser_tel() {
            return user_tel;
        }
    }
}

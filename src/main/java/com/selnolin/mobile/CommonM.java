/*
 * Server reply holder with an int status code, a message and a data part carrying one
 * collect_status string. The three outer fields are public as well as having accessors, so code
 * may set them without the setters.
 */
package com.selnolin.mobile;

public class CommonM {

    public int msgcode;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String collect_status;

        public String getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(String collect_status) {
            this.collect_status = collect_status;
        }
    }
}

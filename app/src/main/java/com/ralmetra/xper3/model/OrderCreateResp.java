/*
 * Holds code, msg and a data object whose single order_id is a String, not a number.
 */
package com.ralmetra.xper3.model;

public class OrderCreateResp {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}

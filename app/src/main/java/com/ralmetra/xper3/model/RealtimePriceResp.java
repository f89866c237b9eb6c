/*
 * Holds code, msg and a data object whose single total_price is a String, so callers parse it
 * before use.
 */
package com.ralmetra.xper3.model;

public class RealtimePriceResp {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String total_price;

        public String getTotal_price() {
            return total_price;
        }
    }
}

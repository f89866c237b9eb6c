/*
 * Holds a data object of six String values: appid, partnerid, prepayid, noncestr, sign and
 * timestamp. It has no getCode, so code is read as the field.
 */
package com.ralmetra.xper3.model;

public class WpayUniformResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String sign;
        /**
         * timestamp is a String, not a number, so it is passed on as text unless a caller parses
         * it.
         */
        public String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

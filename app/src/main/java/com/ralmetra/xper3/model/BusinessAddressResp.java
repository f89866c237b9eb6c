/*
 * A reply with a code, a message and a data object holding only an id.
 */
package com.ralmetra.xper3.model;

public class BusinessAddressResp {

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

        /**
         * The id the reply hands back.
         */
        public int id;

        public int getId() {
            return id;
        }
    }
}

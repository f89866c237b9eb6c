/*
 * A reply with a message and data holding its own numeric code.
 */
package com.ralmetra.xper3.model;

public class GroupRequestResp {

    public int code;
    public String msg;
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Separate from the outer code; callers check the right one.
         */
        public int code;

        public int getCode() {
            return code;
        }
    }
}

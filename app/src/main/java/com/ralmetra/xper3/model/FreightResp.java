/*
 * A reply whose data holds one freight value.
 */
package com.ralmetra.xper3.model;

public class FreightResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stored as a string; callers parse it if they need a number.
         */
        public String freight;

        public String getFreight() {
            return freight;
        }
    }
}

/*
 * A reply with a code, a message and data holding the id of the cart entry it refers to.
 */
package com.ralmetra.xper3.model;

public class CartAddResp {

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
         * A string, unlike the int ids in the other models.
         */
        public String cart_id;

        public String getCart_id() {
            return cart_id;
        }
    }
}

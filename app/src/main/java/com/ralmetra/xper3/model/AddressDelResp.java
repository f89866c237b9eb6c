/*
 * A reply with a numeric code, a message, and a data value of no fixed type.
 */
package com.ralmetra.xper3.model;

public class AddressDelResp {

    public int code;
    public String msg;
    public Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}

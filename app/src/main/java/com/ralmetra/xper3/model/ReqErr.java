/*
 * Holds code, msg and data, where data is a plain String rather than a nested object.
 */
package com.ralmetra.xper3.model;

public class ReqErr {

    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

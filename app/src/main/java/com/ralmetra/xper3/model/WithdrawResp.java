/*
 * Holds only a code and a message, with no data payload.
 */
package com.ralmetra.xper3.model;

public class WithdrawResp {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * A reply holding only a numeric code and a message, with no payload and no getters.
 */
package com.ralmetra.xper3.model;

public class AppUpdateResp {

    public int code;
    public String msg;
}

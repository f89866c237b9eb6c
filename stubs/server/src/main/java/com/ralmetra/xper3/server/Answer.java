/*
 * Part of the shop server stand-in (see ShopServer): one answer, {code, msg, data}.
 */
package com.ralmetra.xper3.server;

public class Answer {

    public final int code;
    public final String msg;
    public final Object data;

    public Answer(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Answer ok(Object data) {
        return new Answer(1, "ok", data);
    }

    public static Answer ok(String msg, Object data) {
        return new Answer(1, msg, data);
    }

    /** A refusal: code 0 with the reason. */
    public static Answer fail(String msg) {
        return new Answer(0, msg, null);
    }
}

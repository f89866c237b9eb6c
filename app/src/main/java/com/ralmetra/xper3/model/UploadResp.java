/*
 * Holds code, msg and a data object carrying one url String. It has no getCode, so code is read as
 * the field.
 */
package com.ralmetra.xper3.model;

public class UploadResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String url;

        public String getUrl() {
            return url;
        }
    }
}

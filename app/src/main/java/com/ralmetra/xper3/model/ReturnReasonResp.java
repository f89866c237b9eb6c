/*
 * data is a list of entries directly, each an int id with a title, and there is no wrapper object
 * or page flag.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class ReturnReasonResp {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}

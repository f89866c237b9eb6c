/*
 * data is a list directly, not a wrapper object, and each entry pairs an int id with a name. There
 * is no getCode, so code is read as the field.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class PartnerLevelResp {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

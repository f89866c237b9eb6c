/*
 * A reply whose data is a list of entries, each holding an id, a short name and a numeric level;
 * only the list has a getter at the top.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class AddressResp {

    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String shortname;
        public int level;

        public int getId() {
            return id;
        }

        public String getShortname() {
            return shortname;
        }

        public int getLevel() {
            return level;
        }
    }
}

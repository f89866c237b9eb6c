/*
 * Holds a paged notice list. The DataBean1 entries, each an int id and a title, sit at
 * data.list.data, two levels below data.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class NoticeResp {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public boolean nextpage;
        public ListBean list;

        public boolean isNextpage() {
            return nextpage;
        }

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            public List<DataBean1> data;

            public List<DataBean1> getData() {
                return data;
            }

            /**
             * DataBean1 is a separate type from the outer DataBean; its name only keeps the two
             * apart inside this nesting.
             */
            public static class DataBean1 {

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
    }
}

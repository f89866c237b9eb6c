/*
 * A reply whose data wraps a list of short entries, each with an id, a title and a thumbnail.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class ArticleTipResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A wrapper that holds only the list, with no paging flag.
     */
    public static class DataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public int id;
            public String title;
            public String thumbnail;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}

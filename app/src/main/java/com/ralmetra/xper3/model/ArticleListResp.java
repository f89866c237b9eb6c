/*
 * A paged reply of articles: data carries a nextpage flag and a list of entries, each with an id,
 * title, content, creation time, thumbnail and two fabulous counters.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class ArticleListResp {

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

        /**
         * A flag telling the caller whether another page can be requested.
         */
        public boolean nextpage;
        public List<ListBean> list;

        public boolean isNextpage() {
            return nextpage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public int id;
            public String title;
            public String content;
            /**
             * Kept as text; no parsing into a date happens here.
             */
            public String createtime;
            public String thumbnail;
            public int fabulous;
            /**
             * An int, not a boolean, so callers compare it against numbers.
             */
            public int is_fabulous;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getFabulous() {
                return fabulous;
            }

            public int getIs_fabulous() {
                return is_fabulous;
            }
        }
    }
}

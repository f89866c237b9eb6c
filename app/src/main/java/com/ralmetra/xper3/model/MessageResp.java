/*
 * Holds a paged message list. It has code and msg at the top, and a data object with a nextpage
 * flag and a ListBean. The Content items sit two levels below data, at data.list.data, not at
 * data.list. Getters return fields unchanged, so every level is null until set and chained calls
 * need a null check at each step.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class MessageResp {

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

            public List<Content> data;

            public List<Content> getData() {
                return data;
            }

            public static class Content {

                public String title;
                public String content;
                /**
                 * createtime_text is already a String, so it is shown as given rather than parsed
                 * from a time value.
                 */
                public String createtime_text;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatetime_text() {
                    return createtime_text;
                }
            }
        }
    }
}

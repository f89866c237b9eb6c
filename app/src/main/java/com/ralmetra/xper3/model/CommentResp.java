/*
 * A paged reply of comments: each entry has a nickname, time, text, avatar and a list of image
 * strings.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class CommentResp {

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
        public List<ListBean> list;

        public boolean isNextpage() {
            return nextpage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String nickname;
            public String createtime;
            public String content;
            public String avatar;
            /**
             * The images attached to one comment; null unless the reply fills it.
             */
            public List<String> images;

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getContent() {
                return content;
            }

            public String getAvatar() {
                return avatar;
            }

            public List<String> getImages() {
                return images;
            }
        }
    }
}

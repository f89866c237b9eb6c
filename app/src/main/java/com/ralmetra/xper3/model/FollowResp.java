/*
 * A paged reply of followed authors: each entry holds a nickname, an avatar and the author's user
 * id.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class FollowResp {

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
        /**
         * This key is "lists", not the "list" used by the other paged replies.
         */
        public List<ListsBean> lists;

        public boolean isNextpage() {
            return nextpage;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            public String nickname;
            public String avatar;
            public int author_user_id;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getAuthor_user_id() {
                return author_user_id;
            }
        }
    }
}

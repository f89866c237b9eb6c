/*
 * Holds a paged list of team members. data.list is the entry list itself, and each entry has
 * realname, mobile, avatar, createtime and an int grade_id.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class TeamUsersResp {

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

            public String realname;
            public String mobile;
            public String avatar;
            public String createtime;
            /**
             * grade_id is an int and is 0 until set.
             */
            public int grade_id;

            public String getRealname() {
                return realname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getGrade_id() {
                return grade_id;
            }
        }
    }
}

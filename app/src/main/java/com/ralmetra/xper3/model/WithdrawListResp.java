/*
 * Holds a withdrawal list with an int count beside it, and count is not taken from list.size().
 * Each entry has nickname, createtime, status_str, money and status, all Strings.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class WithdrawListResp {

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

        public int count;
        public List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String nickname;
            public String createtime;
            public String status_str;
            public String money;
            /**
             * status is a String here, not an int as in the other list entries, so callers compare
             * it as text.
             */
            public String status;

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getStatus_str() {
                return status_str;
            }

            public String getMoney() {
                return money;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}

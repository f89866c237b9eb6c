/*
 * A paged reply of balance entries: data has a nextpage flag, a total count and a list of entries,
 * each with a memo, a creation time and an amount.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class BalanceIOResp {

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
         * A total that can differ from the size of the current page's list.
         */
        public int count;
        public List<ListBean> list;

        public boolean isNextpage() {
            return nextpage;
        }

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String memo;
            public String createtime;
            /**
             * The amount is kept as a string, so any arithmetic must parse it first.
             */
            public String money;

            public String getMemo() {
                return memo;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}

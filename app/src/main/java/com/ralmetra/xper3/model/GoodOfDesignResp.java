/*
 * A paged reply of goods: each entry has an id, title, price, sales, thumbnail and two status
 * fields.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class GoodOfDesignResp {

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

            public int id;
            public String title;
            public String selling_price;
            public String actual_sales;
            public String thumbnail;
            /**
             * Display text kept apart from the raw status value below.
             */
            public String status_text;
            /**
             * Also a string, so callers compare it as text, not as a number.
             */
            public String status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getActual_sales() {
                return actual_sales;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}

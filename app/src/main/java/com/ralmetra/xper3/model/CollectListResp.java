/*
 * A paged reply of goods: a nextpage flag and entries with an id, title, commission, selling price
 * and thumbnail.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class CollectListResp {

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
            /**
             * A string here, whereas GoodListResp stores commission as a double.
             */
            public String commission;
            public String selling_price;
            public String thumbnail;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCommission() {
                return commission;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}

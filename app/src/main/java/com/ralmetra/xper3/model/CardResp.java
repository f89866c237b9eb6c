/*
 * A reply whose data lists goods entries: id, title, thumbnail, selling price, spec name and
 * quantity.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class CardResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public int id;
            public String title;
            public String thumbnail;
            /**
             * The price is a string, so totals need parsing; the quantity below is an int.
             */
            public String selling_price;
            public String spec_key_name;
            /**
             * A plain int count for this entry.
             */
            public int goods_num;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}

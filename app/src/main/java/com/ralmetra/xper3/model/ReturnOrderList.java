/*
 * Holds one page of return records: a code and msg beside data, where data carries a nextpage flag
 * and a list of per-record entries. Every field is public and also has a getter and setter over
 * that same field, with no checks or computed values. Until assigned, references read as null,
 * ints as 0 and nextpage as false, so a caller that reads false can't tell an explicit false from
 * a missing value.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class ReturnOrderList {
    public int code;
    public DataBean data;

    /**
     * Distinct from ReturnInfo.DataBean despite the shared simple name; refer to it as
     * ReturnOrderList.DataBean when both types are in use.
     */
    public static class DataBean {

        /**
         * A primitive boolean, so it defaults to false; its getter is isNextpage, the JavaBeans
         * naming for boolean properties.
         */
        public boolean nextpage;
        /**
         * Null when unset, and getOrders returns this same reference rather than a copy, so
         * changes made through the result alter this bean.
         */
        public List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public boolean isNextpage() {
            return nextpage;
        }

        public void setNextpage(boolean nextpage) {
            this.nextpage = nextpage;
        }

        /**
         * One return entry that repeats GoodsBean-style fields such as title, thumbnail, spec keys
         * and String prices in flat form instead of nesting a GoodsBean.
         */
        public static class OrdersBean {

            public int id;
            public int business_id;
            public int user_id;
            public int order_id;
            /**
             * A single String, not a list; nothing here splits or parses it, so its internal
             * format is left to the caller.
             */
            public String goods_ids;
            public String goods_thumbnail;
            public String goods_title;
            public String spec_key;
            public String spec_key_name;
            public String selling_price;
            public String total_price;
            public int goods_num;
            /**
             * price, selling_price and total_price are separate Strings and none is derived from
             * another here; compare them numerically with BigDecimal.compareTo, since "9.5" and
             * "9.50" differ as Strings and also under BigDecimal.equals.
             */
            public String price;
            /**
             * aftersale_status, return_type and status are ints with no checked range, and their
             * _text fields are stored separately, so text and code agree only if whatever fills
             * the bean sets both.
             */
            public int aftersale_status;
            public int return_type;
            public String return_type_text;
            public int status;
            public String status_text;
            /**
             * The four *_btn fields are ints, not booleans; the class gives no meaning to any
             * value, so UI code must decide which values show a control.
             */
            public int receiving_btn;
            public int deliver_btn;
            public int logistics_btn;
            public int revoke_btn;
            /**
             * Kept as an int, so it can't exceed 2147483647 and reads 0 when never set.
             */
            public int createtime;
            public String order_sn;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getGoods_ids() {
                return goods_ids;
            }

            public void setGoods_ids(String goods_ids) {
                this.goods_ids = goods_ids;
            }

            public String getGoods_thumbnail() {
                return goods_thumbnail;
            }

            public void setGoods_thumbnail(String goods_thumbnail) {
                this.goods_thumbnail = goods_thumbnail;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public void setSpec_key(String spec_key) {
                this.spec_key = spec_key;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getAftersale_status() {
                return aftersale_status;
            }

            public void setAftersale_status(int aftersale_status) {
                this.aftersale_status = aftersale_status;
            }

            public int getReturn_type() {
                return return_type;
            }

            public void setReturn_type(int return_type) {
                this.return_type = return_type;
            }

            public String getReturn_type_text() {
                return return_type_text;
            }

            public void setReturn_type_text(String return_type_text) {
                this.return_type_text = return_type_text;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public int getReceiving_btn() {
                return receiving_btn;
            }

            public void setReceiving_btn(int receiving_btn) {
                this.receiving_btn = receiving_btn;
            }

            public int getDeliver_btn() {
                return deliver_btn;
            }

            public void setDeliver_btn(int deliver_btn) {
                this.deliver_btn = deliver_btn;
            }

            public int getLogistics_btn() {
                return logistics_btn;
            }

            public void setLogistics_btn(int logistics_btn) {
                this.logistics_btn = logistics_btn;
            }

            public int getRevoke_btn() {
                return revoke_btn;
            }

            public void setRevoke_btn(int revoke_btn) {
                this.revoke_btn = revoke_btn;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }
        }
    }

    public int getCode() {
        return code;
    }

    /**
     * code is public too, so writes made directly to the field bypass this setter.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

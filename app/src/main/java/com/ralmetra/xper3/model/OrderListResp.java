/*
 * Holds one page of an order list as plain data, nested in four levels. An outer wrapper carries
 * an int status code, a message and a DataBean. The DataBean carries a more-pages flag and a list
 * of orders, and each order carries its own list of goods lines. Every member is a public field
 * paired with a getter and a setter that read or write that same field with no checks, conversion
 * or copying, so fields and accessors can be used interchangeably. Nothing is computed here:
 * paging, price arithmetic and any reading of the int flags happen in the caller.
 */
package com.ralmetra.xper3.model;

import java.util.List;

/**
 * A fresh instance has data and msg set to null and code set to 0, so nothing on this object tells
 * an unset code apart from an assigned zero.
 */
public class OrderListResp {

    /**
     * Null until assigned, and no default DataBean is created, so a caller reaching for
     * data.orders must check this reference first or risk a NullPointerException.
     */
    public DataBean data;
    /**
     * Primitive int, so it reads 0 whenever no value was assigned; nothing in this class maps any
     * value to success or failure.
     */
    public int code;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One page of results. nextpage and orders are independent fields: nothing here ties an empty
     * or null orders list to nextpage being false.
     */
    public static class DataBean {

        /**
         * A boolean that defaults to false, so an instance that was never given a value reads as
         * having no further page rather than as unknown.
         */
        public boolean nextpage;
        /**
         * May be null or empty. The getter hands back this same list reference, so adding to or
         * removing from the returned list changes this object.
         */
        public List<OrdersBean> orders;

        public boolean isNextpage() {
            return nextpage;
        }

        public void setNextpage(boolean nextpage) {
            this.nextpage = nextpage;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        /**
         * Stores the caller's list reference itself, not a copy; later changes the caller makes to
         * that list are visible through getOrders.
         */
        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * One order entry. Numbers that may need arithmetic are kept as text and status values as
         * plain ints, so each consumer decides how to parse and read them.
         */
        public static class OrdersBean {

            public int id;
            public int user_id;
            /**
             * goods_price, freight, balance, total_price, reduction and business_coupon are all
             * strings, so no rounding or parsing happens here and an unset one is null rather than
             * zero. For example, "10.00" and "2.50" must each be parsed into a decimal type before
             * a caller can add them to get 12.50.
             */
            public String goods_price;
            public int business_id;
            public String order_sn;
            public String freight;
            public String balance;
            public String total_price;
            public String pay_way;
            /**
             * Held as an int with no unit or time-zone handling here. confirmtime below is a
             * String, so the two time-like fields of one order need different handling.
             */
            public int createtime;
            public String business_coupon;
            public String reduction;
            public String company_name;
            public String status_text;
            public int delivery_way;
            /**
             * confirm_btn, cancel_btn, pay_btn, comment_btn, logistics_btn and delete_btn, like
             * is_reduction, pay_status and order_status, are ints rather than booleans. Nothing
             * here restricts them to 0 and 1, so callers should compare against explicit values.
             */
            public int confirm_btn;
            public int cancel_btn;
            public int pay_btn;
            public int is_reduction;
            public int pay_status;
            public int order_status;
            /**
             * status_text and order_status_text are separate strings, and nothing here derives
             * either of them from order_status, so the text and the number can disagree.
             */
            public String order_status_text;
            public int comment_btn;
            public String confirmtime;
            public String delivery_number;
            public String delivery_logistics;
            public int logistics_btn;
            public int delete_btn;
            /**
             * A String, while id above is an int, so comparing this value to another order's id
             * needs a conversion first.
             */
            public String master_order_id;

            /**
             * Null until assigned. getGoods returns this live list and setGoods stores the given
             * reference, as with orders above.
             */
            public List<GoodsBean> goods;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getPay_way() {
                return pay_way;
            }

            public void setPay_way(String pay_way) {
                this.pay_way = pay_way;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public String getBusiness_coupon() {
                return business_coupon;
            }

            public void setBusiness_coupon(String business_coupon) {
                this.business_coupon = business_coupon;
            }

            public String getReduction() {
                return reduction;
            }

            public void setReduction(String reduction) {
                this.reduction = reduction;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public int getDelivery_way() {
                return delivery_way;
            }

            public void setDelivery_way(int delivery_way) {
                this.delivery_way = delivery_way;
            }

            public int getConfirm_btn() {
                return confirm_btn;
            }

            public void setConfirm_btn(int confirm_btn) {
                this.confirm_btn = confirm_btn;
            }

            public int getCancel_btn() {
                return cancel_btn;
            }

            public void setCancel_btn(int cancel_btn) {
                this.cancel_btn = cancel_btn;
            }

            public int getPay_btn() {
                return pay_btn;
            }

            public void setPay_btn(int pay_btn) {
                this.pay_btn = pay_btn;
            }

            public int getIs_reduction() {
                return is_reduction;
            }

            public void setIs_reduction(int is_reduction) {
                this.is_reduction = is_reduction;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public int getComment_btn() {
                return comment_btn;
            }

            public void setComment_btn(int comment_btn) {
                this.comment_btn = comment_btn;
            }

            public String getConfirmtime() {
                return confirmtime;
            }

            public void setConfirmtime(String confirmtime) {
                this.confirmtime = confirmtime;
            }

            public String getDelivery_number() {
                return delivery_number;
            }

            public void setDelivery_number(String delivery_number) {
                this.delivery_number = delivery_number;
            }

            public String getDelivery_logistics() {
                return delivery_logistics;
            }

            public void setDelivery_logistics(String delivery_logistics) {
                this.delivery_logistics = delivery_logistics;
            }

            public int getLogistics_btn() {
                return logistics_btn;
            }

            public void setLogistics_btn(int logistics_btn) {
                this.logistics_btn = logistics_btn;
            }

            public int getDelete_btn() {
                return delete_btn;
            }

            public void setDelete_btn(int delete_btn) {
                this.delete_btn = delete_btn;
            }

            public String getMaster_order_id() {
                return master_order_id;
            }

            public void setMaster_order_id(String master_order_id) {
                this.master_order_id = master_order_id;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * One goods line inside an order. order_id is a separate int, and nothing here checks
             * that it matches the id of the OrdersBean whose goods list holds this line.
             */
            public static class GoodsBean {
                public int id;
                public int goods_id;
                public String goods_title;
                public String goods_thumbnail;
                /**
                 * selling_price is text while goods_num is an int, so a line total is left to the
                 * caller. For example, "5.00" with a goods_num of 3 gives 15.00 only after the
                 * price is parsed.
                 */
                public String selling_price;
                public int goods_num;
                public int order_id;
                public String spec_key_name;
                /**
                 * A plain int; this class attaches no fixed set of values or meaning to it.
                 */
                public int type;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getGoods_title() {
                    return goods_title;
                }

                public void setGoods_title(String goods_title) {
                    this.goods_title = goods_title;
                }

                public String getGoods_thumbnail() {
                    return goods_thumbnail;
                }

                public void setGoods_thumbnail(String goods_thumbnail) {
                    this.goods_thumbnail = goods_thumbnail;
                }

                public String getSelling_price() {
                    return selling_price;
                }

                public void setSelling_price(String selling_price) {
                    this.selling_price = selling_price;
                }

                public int getGoods_num() {
                    return goods_num;
                }

                public void setGoods_num(int goods_num) {
                    this.goods_num = goods_num;
                }

                public int getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(int order_id) {
                    this.order_id = order_id;
                }

                public String getSpec_key_name() {
                    return spec_key_name;
                }

                public void setSpec_key_name(String spec_key_name) {
                    this.spec_key_name = spec_key_name;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }
}

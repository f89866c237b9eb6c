/*
 * Holds a response made of a message, an integer code and a data payload, where the payload pairs
 * one order record with a list of goods records. Every class here is a plain holder: each field is
 * public and has a getter and setter that only read or assign it, with no checks, conversion or
 * copying. Data goes in through setters or direct field writes and comes out through getters or
 * direct reads. Instances share no state, and no call order is required. Unset fields keep Java
 * defaults, so ints read 0, and strings, the nested objects and the goods list read null until
 * set.
 */
package com.ralmetra.xper3.model;

import java.util.List;

/**
 * Top-level holder. Nothing here checks code against msg or data, so a caller decides what a given
 * code means and must handle data being null.
 */
public class RefundTypeResp {

    /**
     * Message text, null when never set; the public field and its accessors refer to the same
     * value.
     */
    public String msg;
    /**
     * Primitive int, so an absent value and an explicit 0 both read as 0 and cannot be told apart
     * from this field alone.
     */
    public int code;
    /**
     * Nested payload, null until assigned, so getData().getOrder() throws NullPointerException on
     * an object whose data was never set.
     */
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    /**
     * Like every setter in this file, it assigns the argument as given and accepts null without
     * complaint.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing RefundTypeResp and then
     * attached with setData.
     */
    public static class DataBean {

        /**
         * Single order record for the payload; null until set, independent of whether goods is
         * set.
         */
        public OrderBean order;
        /**
         * Goods entries of the payload; null rather than an empty list until set, so a loop over
         * getGoods() needs a null check first.
         */
        public List<GoodsBean> goods;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Stores the caller's list object itself rather than a copy, so later adds or removes on
         * that list show through getGoods, and changes made through getGoods reach the caller's
         * list.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Flat record of one order's status, amounts, coupon, payment, receipt, delivery and
         * selfmention fields. Nothing here relates fields to each other: for instance,
         * order_status_text is not derived from order_status, and setting one leaves the other
         * unchanged.
         */
        public static class OrderBean {

            /**
             * Numeric id; every int field in this class defaults to 0 when unset, which looks the
             * same as an explicit 0.
             */
            public int id;
            public String order_status_text;
            public String order_sn;
            public String pay_sn;
            public int user_id;
            public int business_id;
            public int order_status;
            public int delivery_way;
            /**
             * The three _btn fields are plain ints with no meaning attached in this class;
             * whatever values a caller tests them against are defined outside it.
             */
            public int returngoods_btn;
            public int refund_btn;
            public int exchangegoods_btn;
            /**
             * Amount fields such as freight, goods_price, total_price, balance, reduction and
             * platform_coupon are strings, so any sum or comparison needs parsing first. For
             * example, new BigDecimal(getFreight()) works when the text is a decimal number, while
             * an unset value is null and throws NullPointerException there.
             */
            public String freight;
            public String goods_price;
            public String total_price;
            public String remarks;
            public String balance;
            /**
             * integral is an int, unlike the string amount fields, so it needs no parsing but
             * reads 0 when absent.
             */
            public int integral;
            /**
             * coupon_ids and couponreceive_ids are each a single string; any splitting into
             * separate ids is left to the caller.
             */
            public String coupon_ids;
            public String couponreceive_ids;
            /**
             * receipt_address_id is an int while the platform coupon ids below are strings, so
             * comparing ids across these fields needs a conversion on one side.
             */
            public int receipt_address_id;
            public String platform_couponreceive_id;
            public String platform_coupon_id;
            public String business_coupon;
            /**
             * is_reduction, is_balance, is_settlement and is_subcommission are ints rather than
             * booleans; no boolean view is offered here, so callers compare the int values
             * themselves.
             */
            public int is_reduction;
            public String reduction;
            public String platform_coupon;
            /**
             * Time fields such as paytime, updatetime, canceltime and deletetime are stored as
             * strings with no parsing or format check; createtime, declared below, is the only int
             * among them.
             */
            public String paytime;
            public int is_balance;
            public int is_settlement;
            public int is_subcommission;
            public String pay_way;
            /**
             * The receipt fields keep consignee, mobile, zipcode and each address part separately;
             * nothing here joins them into one address string.
             */
            public String receipt_consignee;
            public String receipt_mobile;
            public String receipt_zipcode;
            public String receipt_province;
            public String receipt_city;
            public String receipt_district;
            public String receipt_address;
            public String expected_delivery_time;
            public String actual_delivery_time;
            public String delivery_number;
            public String delivery_logistics;
            /**
             * master_order_id is a string while id is an int, so comparing this order's
             * master_order_id with another order's id requires converting one side.
             */
            public String master_order_id;
            public String updatetime;
            /**
             * deliveryer_id is a string, unlike the int id fields above, so it may be null as well
             * as empty.
             */
            public String deliveryer_id;
            public String deliveryer_name;
            public String deliveryer_mobile;
            public String deliverytime;
            /**
             * The selfmention fields form a second set of name, region, address and mobile strings
             * beside the receipt set. Both sets can be filled at once, since nothing here makes
             * one exclude the other.
             */
            public String selfmention_name;
            public String selfmention_city;
            public String selfmention_district;
            public String selfmention_address;
            public String selfmention_contacts;
            public String selfmention_contacts_mobile;
            public String selfmention_mobile;
            public String selfmention_province;
            public String trade_no;
            public String canceltime;
            public String confirmtime;
            public String commenttime;
            public String deletetime;
            /**
             * goods_count is stored on its own and is not computed from the goods list in
             * DataBean, so the two can disagree if set separately; with three list entries,
             * goods_count still reads 0 until set.
             */
            public int goods_count;
            /**
             * createtime is an int, unlike the string time fields, so it can be compared or sorted
             * directly without parsing.
             */
            public int createtime;
            /**
             * return_status defaults to 0 when absent, the same value as an explicit 0.
             */
            public int return_status;

            public int getReturn_status() {
                return return_status;
            }

            public void setReturn_status(int return_status) {
                this.return_status = return_status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getPay_sn() {
                return pay_sn;
            }

            public void setPay_sn(String pay_sn) {
                this.pay_sn = pay_sn;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getDelivery_way() {
                return delivery_way;
            }

            public void setDelivery_way(int delivery_way) {
                this.delivery_way = delivery_way;
            }

            public int getReturngoods_btn() {
                return returngoods_btn;
            }

            public void setReturngoods_btn(int returngoods_btn) {
                this.returngoods_btn = returngoods_btn;
            }

            public int getRefund_btn() {
                return refund_btn;
            }

            public void setRefund_btn(int refund_btn) {
                this.refund_btn = refund_btn;
            }

            public int getExchangegoods_btn() {
                return exchangegoods_btn;
            }

            public void setExchangegoods_btn(int exchangegoods_btn) {
                this.exchangegoods_btn = exchangegoods_btn;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getCoupon_ids() {
                return coupon_ids;
            }

            public void setCoupon_ids(String coupon_ids) {
                this.coupon_ids = coupon_ids;
            }

            public String getCouponreceive_ids() {
                return couponreceive_ids;
            }

            public void setCouponreceive_ids(String couponreceive_ids) {
                this.couponreceive_ids = couponreceive_ids;
            }

            public int getReceipt_address_id() {
                return receipt_address_id;
            }

            public void setReceipt_address_id(int receipt_address_id) {
                this.receipt_address_id = receipt_address_id;
            }

            public String getPlatform_couponreceive_id() {
                return platform_couponreceive_id;
            }

            public void setPlatform_couponreceive_id(String platform_couponreceive_id) {
                this.platform_couponreceive_id = platform_couponreceive_id;
            }

            public String getPlatform_coupon_id() {
                return platform_coupon_id;
            }

            public void setPlatform_coupon_id(String platform_coupon_id) {
                this.platform_coupon_id = platform_coupon_id;
            }

            public String getBusiness_coupon() {
                return business_coupon;
            }

            public void setBusiness_coupon(String business_coupon) {
                this.business_coupon = business_coupon;
            }

            public int getIs_reduction() {
                return is_reduction;
            }

            public void setIs_reduction(int is_reduction) {
                this.is_reduction = is_reduction;
            }

            public String getReduction() {
                return reduction;
            }

            public void setReduction(String reduction) {
                this.reduction = reduction;
            }

            public String getPlatform_coupon() {
                return platform_coupon;
            }

            public void setPlatform_coupon(String platform_coupon) {
                this.platform_coupon = platform_coupon;
            }

            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public int getIs_balance() {
                return is_balance;
            }

            public void setIs_balance(int is_balance) {
                this.is_balance = is_balance;
            }

            public int getIs_settlement() {
                return is_settlement;
            }

            public void setIs_settlement(int is_settlement) {
                this.is_settlement = is_settlement;
            }

            public int getIs_subcommission() {
                return is_subcommission;
            }

            public void setIs_subcommission(int is_subcommission) {
                this.is_subcommission = is_subcommission;
            }

            public String getPay_way() {
                return pay_way;
            }

            public void setPay_way(String pay_way) {
                this.pay_way = pay_way;
            }

            public String getReceipt_consignee() {
                return receipt_consignee;
            }

            public void setReceipt_consignee(String receipt_consignee) {
                this.receipt_consignee = receipt_consignee;
            }

            public String getReceipt_mobile() {
                return receipt_mobile;
            }

            public void setReceipt_mobile(String receipt_mobile) {
                this.receipt_mobile = receipt_mobile;
            }

            public String getReceipt_zipcode() {
                return receipt_zipcode;
            }

            public void setReceipt_zipcode(String receipt_zipcode) {
                this.receipt_zipcode = receipt_zipcode;
            }

            public String getReceipt_province() {
                return receipt_province;
            }

            public void setReceipt_province(String receipt_province) {
                this.receipt_province = receipt_province;
            }

            public String getReceipt_city() {
                return receipt_city;
            }

            public void setReceipt_city(String receipt_city) {
                this.receipt_city = receipt_city;
            }

            public String getReceipt_district() {
                return receipt_district;
            }

            public void setReceipt_district(String receipt_district) {
                this.receipt_district = receipt_district;
            }

            public String getReceipt_address() {
                return receipt_address;
            }

            public void setReceipt_address(String receipt_address) {
                this.receipt_address = receipt_address;
            }

            public String getExpected_delivery_time() {
                return expected_delivery_time;
            }

            public void setExpected_delivery_time(String expected_delivery_time) {
                this.expected_delivery_time = expected_delivery_time;
            }

            public String getActual_delivery_time() {
                return actual_delivery_time;
            }

            public void setActual_delivery_time(String actual_delivery_time) {
                this.actual_delivery_time = actual_delivery_time;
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

            public String getMaster_order_id() {
                return master_order_id;
            }

            public void setMaster_order_id(String master_order_id) {
                this.master_order_id = master_order_id;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getDeliveryer_id() {
                return deliveryer_id;
            }

            public void setDeliveryer_id(String deliveryer_id) {
                this.deliveryer_id = deliveryer_id;
            }

            public String getDeliveryer_name() {
                return deliveryer_name;
            }

            public void setDeliveryer_name(String deliveryer_name) {
                this.deliveryer_name = deliveryer_name;
            }

            public String getDeliveryer_mobile() {
                return deliveryer_mobile;
            }

            public void setDeliveryer_mobile(String deliveryer_mobile) {
                this.deliveryer_mobile = deliveryer_mobile;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public String getSelfmention_name() {
                return selfmention_name;
            }

            public void setSelfmention_name(String selfmention_name) {
                this.selfmention_name = selfmention_name;
            }

            public String getSelfmention_city() {
                return selfmention_city;
            }

            public void setSelfmention_city(String selfmention_city) {
                this.selfmention_city = selfmention_city;
            }

            public String getSelfmention_district() {
                return selfmention_district;
            }

            public void setSelfmention_district(String selfmention_district) {
                this.selfmention_district = selfmention_district;
            }

            public String getSelfmention_address() {
                return selfmention_address;
            }

            public void setSelfmention_address(String selfmention_address) {
                this.selfmention_address = selfmention_address;
            }

            public String getSelfmention_contacts() {
                return selfmention_contacts;
            }

            public void setSelfmention_contacts(String selfmention_contacts) {
                this.selfmention_contacts = selfmention_contacts;
            }

            public String getSelfmention_contacts_mobile() {
                return selfmention_contacts_mobile;
            }

            public void setSelfmention_contacts_mobile(String selfmention_contacts_mobile) {
                this.selfmention_contacts_mobile = selfmention_contacts_mobile;
            }

            public String getSelfmention_mobile() {
                return selfmention_mobile;
            }

            public void setSelfmention_mobile(String selfmention_mobile) {
                this.selfmention_mobile = selfmention_mobile;
            }

            public String getSelfmention_province() {
                return selfmention_province;
            }

            public void setSelfmention_province(String selfmention_province) {
                this.selfmention_province = selfmention_province;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public String getCanceltime() {
                return canceltime;
            }

            public void setCanceltime(String canceltime) {
                this.canceltime = canceltime;
            }

            public String getConfirmtime() {
                return confirmtime;
            }

            public void setConfirmtime(String confirmtime) {
                this.confirmtime = confirmtime;
            }

            public String getCommenttime() {
                return commenttime;
            }

            public void setCommenttime(String commenttime) {
                this.commenttime = commenttime;
            }

            public String getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(String deletetime) {
                this.deletetime = deletetime;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }
        }

        /**
         * One goods line of the payload's list. Like OrderBean it is static, so instances exist
         * independently of any DataBean.
         */
        public static class GoodsBean {

            /**
             * goods_thumbnail is kept as plain text; nothing in this class loads or checks it.
             */
            public String goods_thumbnail;
            public String goods_title;
            /**
             * goods_num is an int while the price fields are strings, so multiplying goods_num by
             * selling_price requires parsing selling_price first. Nothing here checks that
             * total_price equals that product: 2 units at "3.50" should give "7.00", but any text
             * can be stored.
             */
            public int goods_num;
            public int id;
            public String selling_price;
            /**
             * spec_key_name is a single string; nothing here splits it into parts.
             */
            public String spec_key_name;
            /**
             * This total_price belongs to one goods line and is separate from OrderBean's
             * total_price; no code here sums the lines into the order total.
             */
            public String total_price;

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

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public String getTotal_price() {
                return total_price;
            }

            /**
             * Assigns the text as given, with no format check, so a malformed amount only shows up
             * where a caller parses it.
             */
            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }
    }
}

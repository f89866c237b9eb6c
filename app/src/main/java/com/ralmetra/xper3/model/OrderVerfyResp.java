/*
 * Holds a single order response as plain data. An outer wrapper carries an int code, a message, a
 * time string and a DataBean. The DataBean carries a second int code and one OrderBean. Every
 * member is a public field with a getter and a setter that read or write that field directly, with
 * no validation or conversion. Many order fields are typed Object, so their runtime type is
 * whatever was assigned, and callers must test and cast before use.
 */
package com.ralmetra.xper3.model;

/**
 * A fresh instance has data, msg and time set to null and code set to 0; no field here is given a
 * non-default starting value.
 */
public class OrderVerfyResp {

    public DataBean data;
    public int code;
    public String msg;
    /**
     * Kept as an unparsed String with no format enforced. createtime inside OrderBean is an int,
     * so times in the same response come in different representations.
     */
    public String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Carries its own code, separate from the outer one. Both default to 0 and nothing here
     * requires them to match, so a caller checking status must choose which code it reads.
     */
    public static class DataBean {

        public int code;
        /**
         * A single order, not a list, and null until assigned; callers should check it before
         * reading any order field.
         */
        public OrderBean order;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * One order with a wider field set than OrdersBean in OrderListResp. pay_way, confirmtime,
         * delivery_number, delivery_logistics and master_order_id are typed Object here but String
         * there, so values cannot be copied between the two classes without checking and
         * converting them.
         */
        public static class OrderBean {

            public int id;
            public String order_sn;
            public int user_id;
            public int business_id;
            /**
             * freight, total_price, goods_price and reduction are strings, so arithmetic needs
             * parsing first, and an unset one is null rather than zero.
             */
            public String freight;
            public String total_price;
            public String goods_price;
            public String reduction;
            /**
             * A plain int count. This class holds no goods list, so nothing here checks the count
             * against actual lines.
             */
            public int goods_count;
            /**
             * Consignee and mobile are stored exactly as given, with no format or length check.
             */
            public String receipt_consignee;
            public String receipt_mobile;
            public int order_status;
            public int pay_status;
            /**
             * Typed Object, so it may be null, a String, a number or any other object that was
             * assigned. Casting it to a specific type throws ClassCastException when the runtime
             * type differs, so callers should test with instanceof first.
             */
            public Object pay_way;
            public String remarks;
            public int createtime;
            /**
             * canceltime, deletetime, pay_sn, trade_no and paytime are all Object and read null
             * when unset. createtime above is an int, so one record mixes time representations.
             */
            public Object canceltime;
            public Object deletetime;
            public Object pay_sn;
            public Object trade_no;
            public Object paytime;
            /**
             * The coupon id fields here and coupon_ids and couponreceive_ids below are Object;
             * nothing here says whether a value is a number, a string or a collection.
             * platform_coupon and business_coupon are Strings instead.
             */
            public Object platform_coupon_id;
            public Object platform_couponreceive_id;
            public String platform_coupon;
            public Object coupon_ids;
            public Object couponreceive_ids;
            public String business_coupon;
            /**
             * Primitive int, so it reads 0 when never assigned and cannot show an absent value.
             */
            public int integral;
            /**
             * balance is text, while is_balance further down is a separate int; nothing here keeps
             * the two consistent.
             */
            public String balance;
            /**
             * An int, while the delivery number, logistics, time and deliveryer fields that follow
             * are all Object, so each of those needs a type check before use.
             */
            public int delivery_way;
            public Object confirmtime;
            public Object delivery_number;
            public Object delivery_logistics;
            public Object expected_delivery_time;
            public Object actual_delivery_time;
            public Object deliveryer_id;
            public Object deliveryer_mobile;
            public Object deliveryer_name;
            public Object commenttime;
            /**
             * A plain int with no fixed set of values in this class; it defaults to 0.
             */
            public int return_status;
            /**
             * Object here, whereas OrdersBean in OrderListResp types the same-named field as a
             * String.
             */
            public Object master_order_id;
            public int is_reduction;
            /**
             * selfmention_name, selfmention_contacts, selfmention_contacts_mobile,
             * selfmention_province, selfmention_city, selfmention_district, selfmention_address
             * and selfmention_mobile are all Object. The receipt_* address parts below are
             * Strings, so code that formats both kinds of address needs separate handling for each
             * group.
             */
            public Object selfmention_name;
            public Object selfmention_contacts;
            public Object selfmention_contacts_mobile;
            public Object selfmention_province;
            public Object selfmention_city;
            public Object selfmention_district;
            public Object selfmention_address;
            public Object selfmention_mobile;
            public Object deliverytime;
            public Object updatetime;
            /**
             * An int id, while the receipt address parts after it are Strings stored as given,
             * with no link checked between them.
             */
            public int receipt_address_id;
            public String receipt_province;
            public String receipt_city;
            public String receipt_district;
            public String receipt_address;
            public String receipt_zipcode;
            /**
             * is_subcommission, is_settlement and is_balance are ints rather than booleans, and
             * nothing here limits them to 0 and 1.
             */
            public int is_subcommission;
            public int is_settlement;
            public int is_balance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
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

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getReduction() {
                return reduction;
            }

            public void setReduction(String reduction) {
                this.reduction = reduction;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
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

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            /**
             * Returns the stored reference unchanged. A caller wanting text can use
             * String.valueOf, which yields "null" for a null field instead of throwing, as calling
             * toString directly would.
             */
            public Object getPay_way() {
                return pay_way;
            }

            /**
             * Accepts any object without a type check. After setPay_way(5), for example, a later
             * cast of getPay_way() to String fails at run time.
             */
            public void setPay_way(Object pay_way) {
                this.pay_way = pay_way;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public Object getCanceltime() {
                return canceltime;
            }

            public void setCanceltime(Object canceltime) {
                this.canceltime = canceltime;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public Object getPay_sn() {
                return pay_sn;
            }

            public void setPay_sn(Object pay_sn) {
                this.pay_sn = pay_sn;
            }

            public Object getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(Object trade_no) {
                this.trade_no = trade_no;
            }

            public Object getPaytime() {
                return paytime;
            }

            public void setPaytime(Object paytime) {
                this.paytime = paytime;
            }

            public Object getPlatform_coupon_id() {
                return platform_coupon_id;
            }

            public void setPlatform_coupon_id(Object platform_coupon_id) {
                this.platform_coupon_id = platform_coupon_id;
            }

            public Object getPlatform_couponreceive_id() {
                return platform_couponreceive_id;
            }

            public void setPlatform_couponreceive_id(Object platform_couponreceive_id) {
                this.platform_couponreceive_id = platform_couponreceive_id;
            }

            public String getPlatform_coupon() {
                return platform_coupon;
            }

            public void setPlatform_coupon(String platform_coupon) {
                this.platform_coupon = platform_coupon;
            }

            public Object getCoupon_ids() {
                return coupon_ids;
            }

            public void setCoupon_ids(Object coupon_ids) {
                this.coupon_ids = coupon_ids;
            }

            public Object getCouponreceive_ids() {
                return couponreceive_ids;
            }

            public void setCouponreceive_ids(Object couponreceive_ids) {
                this.couponreceive_ids = couponreceive_ids;
            }

            public String getBusiness_coupon() {
                return business_coupon;
            }

            public void setBusiness_coupon(String business_coupon) {
                this.business_coupon = business_coupon;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public int getDelivery_way() {
                return delivery_way;
            }

            public void setDelivery_way(int delivery_way) {
                this.delivery_way = delivery_way;
            }

            public Object getConfirmtime() {
                return confirmtime;
            }

            public void setConfirmtime(Object confirmtime) {
                this.confirmtime = confirmtime;
            }

            public Object getDelivery_number() {
                return delivery_number;
            }

            public void setDelivery_number(Object delivery_number) {
                this.delivery_number = delivery_number;
            }

            public Object getDelivery_logistics() {
                return delivery_logistics;
            }

            public void setDelivery_logistics(Object delivery_logistics) {
                this.delivery_logistics = delivery_logistics;
            }

            public Object getExpected_delivery_time() {
                return expected_delivery_time;
            }

            public void setExpected_delivery_time(Object expected_delivery_time) {
                this.expected_delivery_time = expected_delivery_time;
            }

            public Object getActual_delivery_time() {
                return actual_delivery_time;
            }

            public void setActual_delivery_time(Object actual_delivery_time) {
                this.actual_delivery_time = actual_delivery_time;
            }

            public Object getDeliveryer_id() {
                return deliveryer_id;
            }

            public void setDeliveryer_id(Object deliveryer_id) {
                this.deliveryer_id = deliveryer_id;
            }

            public Object getDeliveryer_mobile() {
                return deliveryer_mobile;
            }

            public void setDeliveryer_mobile(Object deliveryer_mobile) {
                this.deliveryer_mobile = deliveryer_mobile;
            }

            public Object getDeliveryer_name() {
                return deliveryer_name;
            }

            public void setDeliveryer_name(Object deliveryer_name) {
                this.deliveryer_name = deliveryer_name;
            }

            public Object getCommenttime() {
                return commenttime;
            }

            public void setCommenttime(Object commenttime) {
                this.commenttime = commenttime;
            }

            public int getReturn_status() {
                return return_status;
            }

            public void setReturn_status(int return_status) {
                this.return_status = return_status;
            }

            public Object getMaster_order_id() {
                return master_order_id;
            }

            public void setMaster_order_id(Object master_order_id) {
                this.master_order_id = master_order_id;
            }

            public int getIs_reduction() {
                return is_reduction;
            }

            public void setIs_reduction(int is_reduction) {
                this.is_reduction = is_reduction;
            }

            public Object getSelfmention_name() {
                return selfmention_name;
            }

            public void setSelfmention_name(Object selfmention_name) {
                this.selfmention_name = selfmention_name;
            }

            public Object getSelfmention_contacts() {
                return selfmention_contacts;
            }

            public void setSelfmention_contacts(Object selfmention_contacts) {
                this.selfmention_contacts = selfmention_contacts;
            }

            public Object getSelfmention_contacts_mobile() {
                return selfmention_contacts_mobile;
            }

            public void setSelfmention_contacts_mobile(Object selfmention_contacts_mobile) {
                this.selfmention_contacts_mobile = selfmention_contacts_mobile;
            }

            public Object getSelfmention_province() {
                return selfmention_province;
            }

            public void setSelfmention_province(Object selfmention_province) {
                this.selfmention_province = selfmention_province;
            }

            public Object getSelfmention_city() {
                return selfmention_city;
            }

            public void setSelfmention_city(Object selfmention_city) {
                this.selfmention_city = selfmention_city;
            }

            public Object getSelfmention_district() {
                return selfmention_district;
            }

            public void setSelfmention_district(Object selfmention_district) {
                this.selfmention_district = selfmention_district;
            }

            public Object getSelfmention_address() {
                return selfmention_address;
            }

            public void setSelfmention_address(Object selfmention_address) {
                this.selfmention_address = selfmention_address;
            }

            public Object getSelfmention_mobile() {
                return selfmention_mobile;
            }

            public void setSelfmention_mobile(Object selfmention_mobile) {
                this.selfmention_mobile = selfmention_mobile;
            }

            public Object getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(Object deliverytime) {
                this.deliverytime = deliverytime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public int getReceipt_address_id() {
                return receipt_address_id;
            }

            public void setReceipt_address_id(int receipt_address_id) {
                this.receipt_address_id = receipt_address_id;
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

            public String getReceipt_zipcode() {
                return receipt_zipcode;
            }

            public void setReceipt_zipcode(String receipt_zipcode) {
                this.receipt_zipcode = receipt_zipcode;
            }

            public int getIs_subcommission() {
                return is_subcommission;
            }

            public void setIs_subcommission(int is_subcommission) {
                this.is_subcommission = is_subcommission;
            }

            public int getIs_settlement() {
                return is_settlement;
            }

            public void setIs_settlement(int is_settlement) {
                this.is_settlement = is_settlement;
            }

            public int getIs_balance() {
                return is_balance;
            }

            public void setIs_balance(int is_balance) {
                this.is_balance = is_balance;
            }
        }
    }
}

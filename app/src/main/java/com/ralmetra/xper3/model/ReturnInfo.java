/*
 * Holds one return record as nested plain objects: a top-level code and msg beside data, where
 * data groups one goods line, its order, a refund amount with its text, and a list of id/title
 * pairs. Nothing here computes or checks values. Each field is public and also has a getter and
 * setter that read or write that same field, so both access paths see the same state. Until
 * assigned, reference fields are null, ints are 0 and the float is 0.0f, so readers must handle
 * those defaults. The nested types are static, so each can be built and filled without an outer
 * instance.
 */
package com.ralmetra.xper3.model;

import java.util.List;

/**
 * Top-level envelope: code, msg and data are independent fields and no method ties them together,
 * so a given code value does not by itself clear or fill data.
 */
public class ReturnInfo {
    /**
     * Left at 0 unless assigned and never checked here, so whether data is usable has to be
     * decided by the caller from this value plus a null check on data.
     */
    public int code;
    /**
     * Null until set; goods, order and cargo_status are all reached through this reference, so
     * check it before chaining calls such as getData().getGoods().
     */
    public DataBean data;

    /**
     * Static nested type written ReturnInfo.DataBean outside this class; ReturnOrderList declares
     * a different DataBean, and the two are not interchangeable even though they share a simple
     * name.
     */
    public static class DataBean {

        /**
         * goods and order are independent references that may each be null; nothing checks that
         * goods.order_id equals order.id, so a mismatch passes through unchanged.
         */
        public GoodsBean goods;
        public OrderBean order;
        /**
         * Free text kept apart from return_amount; nothing keeps the two in agreement, so a screen
         * that shows both takes each as given.
         */
        public String return_amount_info;
        /**
         * A float holds about seven significant digits: assigning 12345.67f actually stores
         * 12345.669921875, so formatting or comparing money from this field needs rounding, unlike
         * the String price fields in GoodsBean and OrderBean.
         */
        public float return_amount;
        /**
         * Null when never assigned rather than an empty list, so code that iterates over it must
         * check for null first.
         */
        public List<CargoStatusBean> cargo_status;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public String getReturn_amount_info() {
            return return_amount_info;
        }

        public void setReturn_amount_info(String return_amount_info) {
            this.return_amount_info = return_amount_info;
        }

        public float getReturn_amount() {
            return return_amount;
        }

        public void setReturn_amount(float return_amount) {
            this.return_amount = return_amount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<CargoStatusBean> getCargo_status() {
            return cargo_status;
        }

        /**
         * Keeps the caller's list reference as is: later changes the caller makes to that list
         * show up here, and passing null clears the field.
         */
        public void setCargo_status(List<CargoStatusBean> cargo_status) {
            this.cargo_status = cargo_status;
        }

        /**
         * One goods line tied to a return, mixing int ids, String money values and Object fields
         * that the class never narrows to a specific type.
         */
        public static class GoodsBean {

            public int id;
            /**
             * These int ids are not linked or validated; one that was never assigned reads as 0,
             * which can't be told apart from a real id of 0.
             */
            public int business_id;
            public int order_id;
            public int goods_id;
            public int add_goods_id;
            public int main_goods_id;
            /**
             * An int rather than a boolean, so any int is accepted; code that treats it as a flag
             * must decide which values count as set, since the class enforces none.
             */
            public int is_comment;
            public String goods_title;
            public String goods_thumbnail;
            public String spec_key;
            public String spec_key_name;
            /**
             * No lower bound is enforced, so setGoods_num stores 0 or a negative count as given.
             */
            public int goods_num;

            /**
             * Money is held as Strings, so it can't be added directly: "1.00" + "2.00" yields
             * "1.002.00". Parse each value first, for example with new BigDecimal, which throws
             * NullPointerException on an unset null field and NumberFormatException on non-numeric
             * text.
             */
            public String selling_price;
            /**
             * Stored independently of selling_price and goods_num; nothing checks that it equals
             * their product, so selling_price "5.00" with goods_num 3 can sit beside any
             * total_price.
             */
            public String total_price;
            public String integral_price;

            /**
             * type, add_type and return_type are bare ints with no allowed set of values defined
             * in this class.
             */
            public int return_type;
            /**
             * A String here, while OrderBean.return_status with the same name is an int; compare
             * this one with equals, since == on Strings tests identity, and don't assume the two
             * fields hold matching values.
             */
            public String return_status;
            public int add_type;
            /**
             * Also a String, so a ratio must be parsed before it is multiplied by a parsed price.
             */
            public String commission_ratio;

            public int type;
            /**
             * Kept as an int, so the largest value it can hold is 2147483647.
             */
            public int createtime;
            /**
             * These four are typed Object, so any value, including null, can be assigned; callers
             * must check instanceof before casting, or a wrong cast throws ClassCastException.
             */
            public Object updatetime;
            public Object deletetime;
            public Object deletemsg;
            public Object groupbuystart_id;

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

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getAdd_goods_id() {
                return add_goods_id;
            }

            public void setAdd_goods_id(int add_goods_id) {
                this.add_goods_id = add_goods_id;
            }

            public int getMain_goods_id() {
                return main_goods_id;
            }

            public void setMain_goods_id(int main_goods_id) {
                this.main_goods_id = main_goods_id;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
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

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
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

            public String getIntegral_price() {
                return integral_price;
            }

            public void setIntegral_price(String integral_price) {
                this.integral_price = integral_price;
            }

            public String getCommission_ratio() {
                return commission_ratio;
            }

            public void setCommission_ratio(String commission_ratio) {
                this.commission_ratio = commission_ratio;
            }

            public int getReturn_type() {
                return return_type;
            }

            public void setReturn_type(int return_type) {
                this.return_type = return_type;
            }

            public String getReturn_status() {
                return return_status;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

            public int getAdd_type() {
                return add_type;
            }

            public void setAdd_type(int add_type) {
                this.add_type = add_type;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public Object getDeletemsg() {
                return deletemsg;
            }

            public void setDeletemsg(Object deletemsg) {
                this.deletemsg = deletemsg;
            }

            public Object getGroupbuystart_id() {
                return groupbuystart_id;
            }

            public void setGroupbuystart_id(Object groupbuystart_id) {
                this.groupbuystart_id = groupbuystart_id;
            }
        }

        /**
         * Order the goods line belongs to: money as Strings, status codes as unchecked ints, and
         * many Object fields that stay null unless something sets them.
         */
        public static class OrderBean {

            public int id;
            public int user_id;
            public int business_id;
            /**
             * Object-typed like most optional fields in this class, so reading it needs an
             * instanceof check before any cast.
             */
            public Object master_order_id;
            public String order_sn;
            public Object pay_sn;
            public Object trade_no;
            /**
             * order_status, pay_status and return_status are plain ints with no checked range;
             * order_status_text at the end is a separate field, so changing one does not update
             * the other.
             */
            public int order_status;
            public int pay_status;
            public int is_settlement;
            public int is_subcommission;
            /**
             * Shares its name with GoodsBean.return_status but is an int, so moving a value
             * between the two needs an explicit conversion.
             */
            public int return_status;
            public Object expected_delivery_time;
            public Object actual_delivery_time;
            public Object pay_way;
            public int goods_count;
            /**
             * goods_price through balance are money Strings like those in GoodsBean: parse before
             * summing, and note that nothing here recomputes total_price from goods_price,
             * freight, reduction or the coupons.
             */
            public String goods_price;
            public String total_price;
            public String freight;
            public String reduction;
            public String business_coupon;
            public String platform_coupon;
            public String balance;
            /**
             * is_balance and is_reduction are ints, not booleans, and nothing ties them to the
             * balance and reduction Strings, so a caller must read both before deciding what to
             * show.
             */
            public int is_balance;
            public int is_reduction;
            /**
             * An int with no defined values here; the receipt_* and selfmention_* groups are both
             * kept, and filling one group never clears the other.
             */
            public int delivery_way;
            public int integral;
            public String receipt_province;
            public String receipt_city;
            public String receipt_district;
            /**
             * A primitive int, so an unset address id reads as 0 rather than null.
             */
            public int receipt_address_id;
            public String receipt_address;
            public String receipt_zipcode;
            public String receipt_consignee;
            public String receipt_mobile;
            /**
             * The selfmention_* fields are Object, unlike the String receipt_* fields, so showing
             * them needs a null check or cast; String.valueOf on a null Object returns the text
             * "null".
             */
            public Object selfmention_province;
            public Object selfmention_city;
            public Object selfmention_district;
            public Object selfmention_address;
            public Object selfmention_mobile;
            public Object selfmention_name;
            public Object selfmention_contacts_mobile;
            public Object selfmention_contacts;
            public String contacts_phone;
            public Object delivery_logistics;
            public String remarks;
            public Object delivery_number;
            /**
             * Of the time fields only createtime is an int; the others are Object and stay null
             * until set, so ordering events by time requires converting each value first.
             */
            public Object canceltime;
            public Object paytime;
            public Object confirmtime;
            public Object deliverytime;
            public Object commenttime;
            /**
             * An int like GoodsBean.createtime, so it is capped at 2147483647 and reads 0 when
             * unset.
             */
            public int createtime;
            public Object updatetime;
            public Object deletetime;
            /**
             * The coupon fields are Object, so the class doesn't define whether each holds one id,
             * several or text; check with instanceof before casting.
             */
            public Object couponreceive_ids;
            public Object coupon_ids;
            public Object platform_couponreceive_id;
            public Object platform_coupon_id;
            public String company_name;
            public String company_address;
            public Object deliveryer_id;
            public Object deliveryer_name;
            public Object deliveryer_mobile;
            public String order_status_text;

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

            public int getBusiness_id() {
                return business_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public Object getMaster_order_id() {
                return master_order_id;
            }

            public void setMaster_order_id(Object master_order_id) {
                this.master_order_id = master_order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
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

            public int getReturn_status() {
                return return_status;
            }

            public void setReturn_status(int return_status) {
                this.return_status = return_status;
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

            public Object getPay_way() {
                return pay_way;
            }

            public void setPay_way(Object pay_way) {
                this.pay_way = pay_way;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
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

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getReduction() {
                return reduction;
            }

            public void setReduction(String reduction) {
                this.reduction = reduction;
            }

            public String getBusiness_coupon() {
                return business_coupon;
            }

            public void setBusiness_coupon(String business_coupon) {
                this.business_coupon = business_coupon;
            }

            public String getPlatform_coupon() {
                return platform_coupon;
            }

            public void setPlatform_coupon(String platform_coupon) {
                this.platform_coupon = platform_coupon;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public int getIs_balance() {
                return is_balance;
            }

            public void setIs_balance(int is_balance) {
                this.is_balance = is_balance;
            }

            public int getIs_reduction() {
                return is_reduction;
            }

            public void setIs_reduction(int is_reduction) {
                this.is_reduction = is_reduction;
            }

            public int getDelivery_way() {
                return delivery_way;
            }

            public void setDelivery_way(int delivery_way) {
                this.delivery_way = delivery_way;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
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

            public int getReceipt_address_id() {
                return receipt_address_id;
            }

            public void setReceipt_address_id(int receipt_address_id) {
                this.receipt_address_id = receipt_address_id;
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

            public Object getSelfmention_name() {
                return selfmention_name;
            }

            public void setSelfmention_name(Object selfmention_name) {
                this.selfmention_name = selfmention_name;
            }

            public Object getSelfmention_contacts_mobile() {
                return selfmention_contacts_mobile;
            }

            public void setSelfmention_contacts_mobile(Object selfmention_contacts_mobile) {
                this.selfmention_contacts_mobile = selfmention_contacts_mobile;
            }

            public Object getSelfmention_contacts() {
                return selfmention_contacts;
            }

            public void setSelfmention_contacts(Object selfmention_contacts) {
                this.selfmention_contacts = selfmention_contacts;
            }

            public String getContacts_phone() {
                return contacts_phone;
            }

            public void setContacts_phone(String contacts_phone) {
                this.contacts_phone = contacts_phone;
            }

            public Object getDelivery_logistics() {
                return delivery_logistics;
            }

            public void setDelivery_logistics(Object delivery_logistics) {
                this.delivery_logistics = delivery_logistics;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public Object getDelivery_number() {
                return delivery_number;
            }

            public void setDelivery_number(Object delivery_number) {
                this.delivery_number = delivery_number;
            }

            public Object getCanceltime() {
                return canceltime;
            }

            public void setCanceltime(Object canceltime) {
                this.canceltime = canceltime;
            }

            public Object getPaytime() {
                return paytime;
            }

            public void setPaytime(Object paytime) {
                this.paytime = paytime;
            }

            public Object getConfirmtime() {
                return confirmtime;
            }

            public void setConfirmtime(Object confirmtime) {
                this.confirmtime = confirmtime;
            }

            public Object getDeliverytime() {
                return deliverytime;
            }

            public void setDeliverytime(Object deliverytime) {
                this.deliverytime = deliverytime;
            }

            public Object getCommenttime() {
                return commenttime;
            }

            public void setCommenttime(Object commenttime) {
                this.commenttime = commenttime;
            }

            public int getCreatetime() {
                return createtime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public Object getCouponreceive_ids() {
                return couponreceive_ids;
            }

            public void setCouponreceive_ids(Object couponreceive_ids) {
                this.couponreceive_ids = couponreceive_ids;
            }

            public Object getCoupon_ids() {
                return coupon_ids;
            }

            public void setCoupon_ids(Object coupon_ids) {
                this.coupon_ids = coupon_ids;
            }

            public Object getPlatform_couponreceive_id() {
                return platform_couponreceive_id;
            }

            public void setPlatform_couponreceive_id(Object platform_couponreceive_id) {
                this.platform_couponreceive_id = platform_couponreceive_id;
            }

            public Object getPlatform_coupon_id() {
                return platform_coupon_id;
            }

            public void setPlatform_coupon_id(Object platform_coupon_id) {
                this.platform_coupon_id = platform_coupon_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public Object getDeliveryer_id() {
                return deliveryer_id;
            }

            public void setDeliveryer_id(Object deliveryer_id) {
                this.deliveryer_id = deliveryer_id;
            }

            public Object getDeliveryer_name() {
                return deliveryer_name;
            }

            public void setDeliveryer_name(Object deliveryer_name) {
                this.deliveryer_name = deliveryer_name;
            }

            public Object getDeliveryer_mobile() {
                return deliveryer_mobile;
            }

            public void setDeliveryer_mobile(Object deliveryer_mobile) {
                this.deliveryer_mobile = deliveryer_mobile;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }
        }

        /**
         * Plain id and title pair; DataBean keeps a list of these with no ordering or uniqueness
         * rule, so duplicate ids are stored as given.
         */
        public static class CargoStatusBean {

            public int id;
            public String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public int getCode() {
        return code;
    }

    /**
     * code is also public, so a direct write to the field skips this setter and any logic later
     * added to it.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Declared after the nested class but an ordinary instance field like code and data; its place
     * in the class body has no effect, and it is null until set.
     */
    public String msg;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying, so later changes made through that DataBean are
     * visible through this envelope.
     */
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

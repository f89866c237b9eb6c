/*
 * Holds an order detail as plain mutable objects: OrderDetailResp carries an int code, a msg
 * string and a DataBean, which holds one OrderBean and a list of GoodsBean entries. No method
 * computes or checks anything; each getter returns its field and each setter overwrites it.
 * Because every field is also public, direct writes and setter calls change the same state.
 * Nothing links the parts: OrderBean.goods_count is never compared with the size of goods, and the
 * price strings are never added up, so keeping them consistent is up to whoever fills the objects.
 */
package com.ralmetra.xper3.model;

import java.util.List;

/**
 * Top level of the structure; code, data and msg start as 0, null and null, so an instance built
 * with the default constructor reports code 0 and has no data until setData is called.
 */
public class OrderDetailResp {

    /**
     * An int, so an absent value and a real 0 both read back as 0 from getCode; callers cannot
     * tell the two apart from this field alone.
     */
    public int code;
    /**
     * Stays null until assigned, so a chain such as getData().getOrder() throws
     * NullPointerException on an instance whose data was never set.
     */
    public DataBean data;
    /**
     * May be null; no default text is supplied here.
     */
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the order header with its line items; both fields start null, so an empty DataBean
     * yields null from getOrder and getGoods rather than an empty order or an empty list.
     */
    public static class DataBean {

        /**
         * Null until set, and getOrder returns it as is, so reading any order field through it
         * needs a null check first.
         */
        public OrderBean order;
        /**
         * Held by reference: setGoods stores the caller's list itself and getGoods hands the same
         * object back, so adding or removing elements through either reference changes what every
         * other holder of this DataBean sees.
         */
        public List<GoodsBean> goods;

        public OrderBean getOrder() {
            return order;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Accepts null and an empty list alike without complaint; code that iterates getGoods must
         * handle the null case itself.
         */
        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Order header with flat, mixed-type fields: money amounts are Strings, flags and states
         * are ints, and many fields are typed Object so they accept any value, including null, a
         * String or a number. No field is derived from another here, so total_price, goods_price,
         * freight and reduction can disagree if the source data does.
         */
        public static class OrderBean {

            /**
             * Primitive ints in this class default to 0 when never set, so an id of 0 may mean
             * unset.
             */
            public int id;
            public int user_id;
            public String order_sn;
            public int business_id;
            /**
             * Money values are kept as text, not numbers; arithmetic on them needs parsing first,
             * and parsing fails on null or on text that is not a number. Keeping text also means
             * formatting such as the trailing 0 in 10.50 survives unchanged.
             */
            public String goods_price;
            public String freight;
            public String reduction;
            public String total_price;
            /**
             * Declared Object, so reading it as a String or number needs an instanceof check or a
             * cast, and a cast to the wrong type throws ClassCastException at the caller.
             */
            public Object trade_no;
            public Object coupon_ids;
            public String platform_coupon;
            public String business_coupon;
            public Object couponreceive_ids;
            public Object platform_couponreceive_id;
            public Object platform_coupon_id;
            /**
             * Text like the other amounts, while is_balance is a separate int; neither is read to
             * decide the other.
             */
            public String balance;
            /**
             * An int rather than a boolean, so any value is accepted; code treating it as a flag
             * must decide what values other than 0 and 1 mean. The same holds for is_reduction,
             * is_subcommission and is_settlement.
             */
            public int is_balance;
            /**
             * An int, so fractional amounts cannot be stored here; GoodsBean.integral_price is a
             * String, so comparing the two needs a conversion.
             */
            public int integral;
            public int is_reduction;
            public String area;
            /**
             * Stored as a raw int with no range check; order_status_text and status_text are
             * separate Strings not derived from it, so changing one does not update the others.
             */
            public int order_status;
            /**
             * These five ints are independent of order_status and of each other here; setting
             * order_status does not change any of them.
             */
            public int pay_btn;
            public int cancel_btn;
            public int logistics_btn;
            public int comment_btn;
            public int confirm_btn;
            public int pay_status;
            /**
             * Time fields use mixed types: paytime, createtime, deliverytime and confirmtime are
             * Strings while deletetime, canceltime, commenttime, updatetime and the two delivery
             * time fields are Object, so code reading times must handle both shapes.
             */
            public String paytime;
            public Object pay_way;
            public Object pay_sn;
            public String createtime;
            public Object deletetime;
            /**
             * A String while delivery_number is Object, so the pair needs different handling when
             * read together.
             */
            public String delivery_logistics;
            public Object delivery_number;
            public String deliverytime;
            public Object canceltime;
            public String confirmtime;
            public Object commenttime;
            public Object updatetime;
            public String order_status_text;
            public String status_text;
            /**
             * The receipt_* Strings hold the address as separate parts; receipt_address is not
             * built from province, city and district here, so changing one part leaves the others
             * as they were.
             */
            public String receipt_consignee;
            public String receipt_mobile;
            public String receipt_address;
            public String receipt_province;
            public String receipt_city;
            public String receipt_district;
            public String receipt_zipcode;
            public String remarks;
            /**
             * An int with no range check; nothing here ties it to which of the receipt_* or
             * selfmention_* fields are filled.
             */
            public int delivery_way;
            public Object expected_delivery_time;
            /**
             * The three deliveryer_* fields are Object and stay null when never set.
             */
            public Object deliveryer_id;
            public Object deliveryer_name;
            public Object deliveryer_mobile;
            public Object actual_delivery_time;
            /**
             * Object, so it may hold a boxed number of any type or a String; comparing it with an
             * int id needs a conversion first.
             */
            public Object master_order_id;
            public int is_subcommission;
            /**
             * All eight selfmention_* fields are Object, unlike the receipt_* Strings, so they
             * need a cast before String use.
             */
            public Object selfmention_name;
            public Object selfmention_mobile;
            public Object selfmention_province;
            public Object selfmention_city;
            public Object selfmention_district;
            public Object selfmention_address;
            public Object selfmention_contacts;
            public Object selfmention_contacts_mobile;
            public int is_settlement;
            /**
             * Not computed from DataBean.goods; it keeps whatever value was set, so it can differ
             * from goods.size(), and stays 0 if never set even when goods has entries.
             */
            public int goods_count;
            public int receipt_address_id;
            public String company_name;
            /**
             * An int here but a String in GoodsBean, so comparing an order's return_status with a
             * line item's needs a conversion.
             */
            public int return_status;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getFreight() {
                return freight;
            }

            public String getReduction() {
                return reduction;
            }

            /**
             * Returns the stored text as is; it is not recomputed from goods_price, freight,
             * reduction or the coupon fields.
             */
            public String getTotal_price() {
                return total_price;
            }

            /**
             * Returns the raw Object; null is possible whenever nothing was assigned.
             */
            public Object getTrade_no() {
                return trade_no;
            }

            public Object getCoupon_ids() {
                return coupon_ids;
            }

            public String getPlatform_coupon() {
                return platform_coupon;
            }

            public String getBusiness_coupon() {
                return business_coupon;
            }

            public Object getCouponreceive_ids() {
                return couponreceive_ids;
            }

            public Object getPlatform_couponreceive_id() {
                return platform_couponreceive_id;
            }

            public Object getPlatform_coupon_id() {
                return platform_coupon_id;
            }

            public String getBalance() {
                return balance;
            }

            public int getIs_balance() {
                return is_balance;
            }

            public int getIntegral() {
                return integral;
            }

            public int getIs_reduction() {
                return is_reduction;
            }

            public String getArea() {
                return area;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getPay_btn() {
                return pay_btn;
            }

            public int getCancel_btn() {
                return cancel_btn;
            }

            public int getLogistics_btn() {
                return logistics_btn;
            }

            public int getComment_btn() {
                return comment_btn;
            }

            public int getConfirm_btn() {
                return confirm_btn;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getPaytime() {
                return paytime;
            }

            public Object getPay_way() {
                return pay_way;
            }

            public Object getPay_sn() {
                return pay_sn;
            }

            public String getCreatetime() {
                return createtime;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public String getDelivery_logistics() {
                return delivery_logistics;
            }

            public Object getDelivery_number() {
                return delivery_number;
            }

            public String getDeliverytime() {
                return deliverytime;
            }

            public Object getCanceltime() {
                return canceltime;
            }

            public String getConfirmtime() {
                return confirmtime;
            }

            public Object getCommenttime() {
                return commenttime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getReceipt_consignee() {
                return receipt_consignee;
            }

            public String getReceipt_mobile() {
                return receipt_mobile;
            }

            public String getReceipt_address() {
                return receipt_address;
            }

            public String getReceipt_province() {
                return receipt_province;
            }

            public String getReceipt_city() {
                return receipt_city;
            }

            public String getReceipt_district() {
                return receipt_district;
            }

            public String getReceipt_zipcode() {
                return receipt_zipcode;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getDelivery_way() {
                return delivery_way;
            }

            public Object getExpected_delivery_time() {
                return expected_delivery_time;
            }

            public Object getDeliveryer_id() {
                return deliveryer_id;
            }

            public Object getDeliveryer_name() {
                return deliveryer_name;
            }

            public Object getDeliveryer_mobile() {
                return deliveryer_mobile;
            }

            public Object getActual_delivery_time() {
                return actual_delivery_time;
            }

            public Object getMaster_order_id() {
                return master_order_id;
            }

            public int getIs_subcommission() {
                return is_subcommission;
            }

            public Object getSelfmention_name() {
                return selfmention_name;
            }

            public Object getSelfmention_mobile() {
                return selfmention_mobile;
            }

            public Object getSelfmention_province() {
                return selfmention_province;
            }

            public Object getSelfmention_city() {
                return selfmention_city;
            }

            public Object getSelfmention_district() {
                return selfmention_district;
            }

            public Object getSelfmention_address() {
                return selfmention_address;
            }

            public Object getSelfmention_contacts() {
                return selfmention_contacts;
            }

            public Object getSelfmention_contacts_mobile() {
                return selfmention_contacts_mobile;
            }

            public int getIs_settlement() {
                return is_settlement;
            }

            public int getGoods_count() {
                return goods_count;
            }

            public int getReceipt_address_id() {
                return receipt_address_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public int getReturn_status() {
                return return_status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public void setReduction(String reduction) {
                this.reduction = reduction;
            }

            /**
             * Overwrites the text without validation; an empty or non-numeric String is kept and
             * only fails later if a caller parses it.
             */
            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public void setTrade_no(Object trade_no) {
                this.trade_no = trade_no;
            }

            public void setCoupon_ids(Object coupon_ids) {
                this.coupon_ids = coupon_ids;
            }

            public void setPlatform_coupon(String platform_coupon) {
                this.platform_coupon = platform_coupon;
            }

            public void setBusiness_coupon(String business_coupon) {
                this.business_coupon = business_coupon;
            }

            public void setCouponreceive_ids(Object couponreceive_ids) {
                this.couponreceive_ids = couponreceive_ids;
            }

            public void setPlatform_couponreceive_id(Object platform_couponreceive_id) {
                this.platform_couponreceive_id = platform_couponreceive_id;
            }

            public void setPlatform_coupon_id(Object platform_coupon_id) {
                this.platform_coupon_id = platform_coupon_id;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setIs_balance(int is_balance) {
                this.is_balance = is_balance;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public void setIs_reduction(int is_reduction) {
                this.is_reduction = is_reduction;
            }

            public void setArea(String area) {
                this.area = area;
            }

            /**
             * Changes only order_status; the two text fields and the five *_btn ints keep their
             * old values.
             */
            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public void setPay_btn(int pay_btn) {
                this.pay_btn = pay_btn;
            }

            public void setCancel_btn(int cancel_btn) {
                this.cancel_btn = cancel_btn;
            }

            public void setLogistics_btn(int logistics_btn) {
                this.logistics_btn = logistics_btn;
            }

            public void setComment_btn(int comment_btn) {
                this.comment_btn = comment_btn;
            }

            public void setConfirm_btn(int confirm_btn) {
                this.confirm_btn = confirm_btn;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public void setPay_way(Object pay_way) {
                this.pay_way = pay_way;
            }

            public void setPay_sn(Object pay_sn) {
                this.pay_sn = pay_sn;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public void setDelivery_logistics(String delivery_logistics) {
                this.delivery_logistics = delivery_logistics;
            }

            public void setDelivery_number(Object delivery_number) {
                this.delivery_number = delivery_number;
            }

            public void setDeliverytime(String deliverytime) {
                this.deliverytime = deliverytime;
            }

            public void setCanceltime(Object canceltime) {
                this.canceltime = canceltime;
            }

            public void setConfirmtime(String confirmtime) {
                this.confirmtime = confirmtime;
            }

            public void setCommenttime(Object commenttime) {
                this.commenttime = commenttime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setReceipt_consignee(String receipt_consignee) {
                this.receipt_consignee = receipt_consignee;
            }

            public void setReceipt_mobile(String receipt_mobile) {
                this.receipt_mobile = receipt_mobile;
            }

            public void setReceipt_address(String receipt_address) {
                this.receipt_address = receipt_address;
            }

            public void setReceipt_province(String receipt_province) {
                this.receipt_province = receipt_province;
            }

            public void setReceipt_city(String receipt_city) {
                this.receipt_city = receipt_city;
            }

            public void setReceipt_district(String receipt_district) {
                this.receipt_district = receipt_district;
            }

            public void setReceipt_zipcode(String receipt_zipcode) {
                this.receipt_zipcode = receipt_zipcode;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setDelivery_way(int delivery_way) {
                this.delivery_way = delivery_way;
            }

            public void setExpected_delivery_time(Object expected_delivery_time) {
                this.expected_delivery_time = expected_delivery_time;
            }

            public void setDeliveryer_id(Object deliveryer_id) {
                this.deliveryer_id = deliveryer_id;
            }

            public void setDeliveryer_name(Object deliveryer_name) {
                this.deliveryer_name = deliveryer_name;
            }

            public void setDeliveryer_mobile(Object deliveryer_mobile) {
                this.deliveryer_mobile = deliveryer_mobile;
            }

            public void setActual_delivery_time(Object actual_delivery_time) {
                this.actual_delivery_time = actual_delivery_time;
            }

            public void setMaster_order_id(Object master_order_id) {
                this.master_order_id = master_order_id;
            }

            public void setIs_subcommission(int is_subcommission) {
                this.is_subcommission = is_subcommission;
            }

            public void setSelfmention_name(Object selfmention_name) {
                this.selfmention_name = selfmention_name;
            }

            public void setSelfmention_mobile(Object selfmention_mobile) {
                this.selfmention_mobile = selfmention_mobile;
            }

            public void setSelfmention_province(Object selfmention_province) {
                this.selfmention_province = selfmention_province;
            }

            public void setSelfmention_city(Object selfmention_city) {
                this.selfmention_city = selfmention_city;
            }

            public void setSelfmention_district(Object selfmention_district) {
                this.selfmention_district = selfmention_district;
            }

            public void setSelfmention_address(Object selfmention_address) {
                this.selfmention_address = selfmention_address;
            }

            public void setSelfmention_contacts(Object selfmention_contacts) {
                this.selfmention_contacts = selfmention_contacts;
            }

            public void setSelfmention_contacts_mobile(Object selfmention_contacts_mobile) {
                this.selfmention_contacts_mobile = selfmention_contacts_mobile;
            }

            public void setIs_settlement(int is_settlement) {
                this.is_settlement = is_settlement;
            }

            /**
             * Plain overwrite; it does not touch DataBean.goods, so the count and the list can
             * drift apart.
             */
            public void setGoods_count(int goods_count) {
                this.goods_count = goods_count;
            }

            public void setReceipt_address_id(int receipt_address_id) {
                this.receipt_address_id = receipt_address_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setReturn_status(int return_status) {
                this.return_status = return_status;
            }
        }

        /**
         * One line item of the order; order_id and business_id are plain ints set by whoever fills
         * the object, not checked against the enclosing OrderBean's id or business_id.
         */
        public static class GoodsBean {

            public int id;
            public int order_id;
            public String spec_key;
            public String goods_title;
            public String goods_thumbnail;
            public int type;
            public String spec_key_name;
            public int goods_id;
            /**
             * Unit and total prices are text, and total_price is not derived from selling_price
             * times goods_num here. For example selling_price "12.50" with goods_num 2 need not
             * give total_price "25.00"; whatever was set is what getTotal_price returns.
             */
            public String selling_price;
            public String integral_price;
            /**
             * An int quantity with no lower bound; 0 or a negative value is stored as given.
             */
            public int goods_num;
            public String total_price;
            public int business_id;
            /**
             * A String here though OrderBean.return_status is an int; it reads null when unset,
             * unlike the int field which reads 0.
             */
            public String return_status;
            public Object deletetime;
            /**
             * An int here while OrderBean.createtime is a String, so the two times cannot be
             * compared without converting one of them.
             */
            public int createtime;
            public Object updatetime;
            public Object deletemsg;
            public Object groupbuystart_id;
            public int return_type;
            /**
             * Held as float, so a ratio such as 0.1 is stored only approximately; multiplying it
             * into a parsed price can show rounding error in the last digits.
             */
            public float commission_ratio;
            /**
             * These ints default to 0 when unset; nothing here links main_goods_id or add_goods_id
             * to goods_id.
             */
            public int main_goods_id;
            public int add_goods_id;
            public int add_type;
            /**
             * is_comment and comment_btn are separate ints, neither derived from the other.
             */
            public int is_comment;
            public int return_btn;
            public int comment_btn;

            public int getId() {
                return id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_thumbnail() {
                return goods_thumbnail;
            }

            public int getType() {
                return type;
            }

            /**
             * spec_key and spec_key_name are separate Strings; neither is derived from the other
             * here.
             */
            public String getSpec_key_name() {
                return spec_key_name;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getIntegral_price() {
                return integral_price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getTotal_price() {
                return total_price;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public String getReturn_status() {
                return return_status;
            }

            public Object getDeletetime() {
                return deletetime;
            }

            public int getCreatetime() {
                return createtime;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            public Object getDeletemsg() {
                return deletemsg;
            }

            public Object getGroupbuystart_id() {
                return groupbuystart_id;
            }

            public int getReturn_type() {
                return return_type;
            }

            public float getCommission_ratio() {
                return commission_ratio;
            }

            public int getMain_goods_id() {
                return main_goods_id;
            }

            public int getAdd_goods_id() {
                return add_goods_id;
            }

            public int getAdd_type() {
                return add_type;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public int getReturn_btn() {
                return return_btn;
            }

            public int getComment_btn() {
                return comment_btn;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setSpec_key(String spec_key) {
                this.spec_key = spec_key;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public void setGoods_thumbnail(String goods_thumbnail) {
                this.goods_thumbnail = goods_thumbnail;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public void setIntegral_price(String integral_price) {
                this.integral_price = integral_price;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            /**
             * Overwrites only this field; selling_price and goods_num are left as they were.
             */
            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public void setReturn_status(String return_status) {
                this.return_status = return_status;
            }

            public void setDeletetime(Object deletetime) {
                this.deletetime = deletetime;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }

            public void setDeletemsg(Object deletemsg) {
                this.deletemsg = deletemsg;
            }

            public void setGroupbuystart_id(Object groupbuystart_id) {
                this.groupbuystart_id = groupbuystart_id;
            }

            public void setReturn_type(int return_type) {
                this.return_type = return_type;
            }

            /**
             * Any float is accepted, including negative values, NaN or infinity; nothing clamps it
             * to a range.
             */
            public void setCommission_ratio(float commission_ratio) {
                this.commission_ratio = commission_ratio;
            }

            public void setMain_goods_id(int main_goods_id) {
                this.main_goods_id = main_goods_id;
            }

            public void setAdd_goods_id(int add_goods_id) {
                this.add_goods_id = add_goods_id;
            }

            public void setAdd_type(int add_type) {
                this.add_type = add_type;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public void setReturn_btn(int return_btn) {
                this.return_btn = return_btn;
            }

            public void setComment_btn(int comment_btn) {
                this.comment_btn = comment_btn;
            }
        }
    }
}

/*
 * A plain value holder for a refund detail reply: a top-level code, message and data object, where
 * data bundles four nested records for the goods line, the after-sale entry, the order's receipt
 * address and a return address. No method computes anything. Each getter returns its field and
 * each setter overwrites it, so the public fields and the accessors are two views of the same
 * state. Nested objects are held by reference, so a bean obtained from getData() and changed later
 * changes what every holder of this response sees.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class RefundDetailResp {

    /**
     * An int cannot be null, so before any assignment this reads as 0 and an unset code looks the
     * same as an explicit 0.
     */
    public int code;
    /**
     * Stays null until assigned; any chain such as getData().getInfo().getStatus() throws
     * NullPointerException unless each link is checked first.
     */
    public DataBean data;
    public String msg;

    /**
     * Accessors mirror the public fields one to one with no checks or copies, so reading resp.code
     * and calling getCode() always give the same value.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Setters store the argument exactly as given; null for data or msg is accepted without
     * complaint.
     */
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
     * Groups four sub-records that hold no reference to one another; any of them can be null while
     * the others are filled.
     */
    public static class DataBean {

        public GoodsBean goods;
        public InfoBean info;
        public OrderBean order;
        /**
         * The field name keeps its underscore, and its accessors below keep the same spelling, so
         * a rename must change the field and both methods together.
         */
        public ReturnAddressBean return_address;

        public GoodsBean getGoods() {
            return goods;
        }

        public InfoBean getInfo() {
            return info;
        }

        public OrderBean getOrder() {
            return order;
        }

        /**
         * Returns the stored bean itself, so setting fields on the result changes this DataBean's
         * return address in place.
         */
        public ReturnAddressBean getReturn_address() {
            return return_address;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public void setReturn_address(ReturnAddressBean return_address) {
            this.return_address = return_address;
        }

        /**
         * One goods line of the refund, with a quantity, two price texts and the spec key and name
         * as separate strings.
         */
        public static class GoodsBean {

            /**
             * Defaults to 0 when unset, so a zero here does not prove the quantity was ever
             * supplied.
             */
            public int goods_num;
            public String goods_thumbnail;
            public String goods_title;
            /**
             * This id is local to the goods record; InfoBean and OrderBean each carry their own id
             * and nothing here links the three.
             */
            public int id;
            /**
             * Prices are kept as text, so they must be parsed before any sum or comparison; as
             * strings, "10.00" and "10" are not equal.
             */
            public String selling_price;
            public String spec_key;
            public String spec_key_name;
            /**
             * Nothing ties this to selling_price times goods_num: with goods_num 2 and
             * selling_price "5.00", total_price keeps whatever was last set, not "10.00".
             */
            public String total_price;

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_thumbnail() {
                return goods_thumbnail;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public int getId() {
                return id;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
            }

            public void setGoods_thumbnail(String goods_thumbnail) {
                this.goods_thumbnail = goods_thumbnail;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public void setSpec_key(String spec_key) {
                this.spec_key = spec_key;
            }

            public void setSpec_key_name(String spec_key_name) {
                this.spec_key_name = spec_key_name;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }
        }

        /**
         * The after-sale record: status codes with their display texts, timestamps, reason, return
         * type, button flags, shipment fields and an image list.
         */
        public static class InfoBean {

            /**
             * Status and status_text are separate fields; setting the int does not update the
             * matching text, so the two can disagree.
             */
            public int aftersale_status;
            public String aftersale_status_text;
            public int business_id;
            /**
             * Each time comes as a raw value plus a _text twin, and the class keeps no link
             * between them; updating one leaves the other stale.
             */
            public String canceltime;
            public String canceltime_text;
            public String completetime;
            /**
             * Unlike the String times above, createtime and updatetime are int, so they cap at
             * 2147483647 and anything larger cannot be stored here.
             */
            public int createtime;
            public String createtime_text;
            /**
             * Plain int, so nothing limits it to 0 or 1; any value set is kept as given.
             */
            public int deliver_btn;
            public String description;
            /**
             * All ids sit in one String rather than a list, so splitting and parsing them is left
             * to whoever reads it.
             */
            public String goods_ids;
            public String hair_logistics;
            public String hair_shipnum;
            public String hairtime;
            public String hairtime_text;
            public int id;
            public String logistics;
            public int logistics_btn;
            /**
             * Held independently of OrderBean.id; no check here makes the two match.
             */
            public int order_id;
            /**
             * Text like the goods prices, so parse it before comparing it with total_price.
             */
            public String price;
            public int reason_id;
            public String reason_title;
            public int receiving_btn;
            /**
             * Stored as String, while OrderBean.receipt_address_id is int, so comparing the two
             * needs a conversion.
             */
            public String return_address_id;
            public int return_type;
            public String return_type_text;
            public String reviewtime;
            public String reviewtime_text;
            public int revoke_btn;
            public String sendtime;
            public String sendtime_text;
            public String shipnum;
            /**
             * Zero by default, the same as any status value that happens to be 0.
             */
            public int status;
            public String status_text;
            public String trade_no;
            public int updatetime;
            public int user_id;
            /**
             * Null until set; an empty list and a null list are different states, and only the
             * first is safe to iterate.
             */
            public List<String> image;

            public int getAftersale_status() {
                return aftersale_status;
            }

            public String getAftersale_status_text() {
                return aftersale_status_text;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public String getCanceltime() {
                return canceltime;
            }

            public String getCanceltime_text() {
                return canceltime_text;
            }

            public String getCompletetime() {
                return completetime;
            }

            public int getCreatetime() {
                return createtime;
            }

            public String getCreatetime_text() {
                return createtime_text;
            }

            public int getDeliver_btn() {
                return deliver_btn;
            }

            public String getDescription() {
                return description;
            }

            public String getGoods_ids() {
                return goods_ids;
            }

            public String getHair_logistics() {
                return hair_logistics;
            }

            public String getHair_shipnum() {
                return hair_shipnum;
            }

            public String getHairtime() {
                return hairtime;
            }

            public String getHairtime_text() {
                return hairtime_text;
            }

            public int getId() {
                return id;
            }

            public String getLogistics() {
                return logistics;
            }

            public int getLogistics_btn() {
                return logistics_btn;
            }

            public int getOrder_id() {
                return order_id;
            }

            public String getPrice() {
                return price;
            }

            public int getReason_id() {
                return reason_id;
            }

            public String getReason_title() {
                return reason_title;
            }

            public int getReceiving_btn() {
                return receiving_btn;
            }

            public String getReturn_address_id() {
                return return_address_id;
            }

            public int getReturn_type() {
                return return_type;
            }

            public String getReturn_type_text() {
                return return_type_text;
            }

            public String getReviewtime() {
                return reviewtime;
            }

            public String getReviewtime_text() {
                return reviewtime_text;
            }

            public int getRevoke_btn() {
                return revoke_btn;
            }

            public String getSendtime() {
                return sendtime;
            }

            public String getSendtime_text() {
                return sendtime_text;
            }

            public String getShipnum() {
                return shipnum;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public int getUser_id() {
                return user_id;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to or clearing the result
             * changes this record.
             */
            public List<String> getImage() {
                return image;
            }

            /**
             * Updates only the code; aftersale_status_text is left as it was.
             */
            public void setAftersale_status(int aftersale_status) {
                this.aftersale_status = aftersale_status;
            }

            public void setAftersale_status_text(String aftersale_status_text) {
                this.aftersale_status_text = aftersale_status_text;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public void setCanceltime(String canceltime) {
                this.canceltime = canceltime;
            }

            public void setCanceltime_text(String canceltime_text) {
                this.canceltime_text = canceltime_text;
            }

            public void setCompletetime(String completetime) {
                this.completetime = completetime;
            }

            /**
             * Takes an int, so a caller holding a long must narrow it and risks overflow past
             * 2147483647.
             */
            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setCreatetime_text(String createtime_text) {
                this.createtime_text = createtime_text;
            }

            public void setDeliver_btn(int deliver_btn) {
                this.deliver_btn = deliver_btn;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setGoods_ids(String goods_ids) {
                this.goods_ids = goods_ids;
            }

            public void setHair_logistics(String hair_logistics) {
                this.hair_logistics = hair_logistics;
            }

            public void setHair_shipnum(String hair_shipnum) {
                this.hair_shipnum = hair_shipnum;
            }

            public void setHairtime(String hairtime) {
                this.hairtime = hairtime;
            }

            public void setHairtime_text(String hairtime_text) {
                this.hairtime_text = hairtime_text;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogistics(String logistics) {
                this.logistics = logistics;
            }

            public void setLogistics_btn(int logistics_btn) {
                this.logistics_btn = logistics_btn;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            /**
             * Stores the text unchanged; no check that it parses as a number.
             */
            public void setPrice(String price) {
                this.price = price;
            }

            public void setReason_id(int reason_id) {
                this.reason_id = reason_id;
            }

            public void setReason_title(String reason_title) {
                this.reason_title = reason_title;
            }

            public void setReceiving_btn(int receiving_btn) {
                this.receiving_btn = receiving_btn;
            }

            public void setReturn_address_id(String return_address_id) {
                this.return_address_id = return_address_id;
            }

            public void setReturn_type(int return_type) {
                this.return_type = return_type;
            }

            public void setReturn_type_text(String return_type_text) {
                this.return_type_text = return_type_text;
            }

            public void setReviewtime(String reviewtime) {
                this.reviewtime = reviewtime;
            }

            public void setReviewtime_text(String reviewtime_text) {
                this.reviewtime_text = reviewtime_text;
            }

            public void setRevoke_btn(int revoke_btn) {
                this.revoke_btn = revoke_btn;
            }

            public void setSendtime(String sendtime) {
                this.sendtime = sendtime;
            }

            public void setSendtime_text(String sendtime_text) {
                this.sendtime_text = sendtime_text;
            }

            public void setShipnum(String shipnum) {
                this.shipnum = shipnum;
            }

            /**
             * Does not touch status_text, so callers setting one usually need to set the other
             * too.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            /**
             * Same int range as createtime; nothing here keeps updatetime at or after createtime.
             */
            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through getImage().
             */
            public void setImage(List<String> image) {
                this.image = image;
            }
        }

        /**
         * The receipt side of the original order: a serial string, an address id and the address
         * split into province, city, district, street text, consignee, mobile and zipcode.
         */
        public static class OrderBean {

            public int id;
            /**
             * A String separate from the int id above; one cannot be derived from the other here.
             */
            public String order_sn;
            public String receipt_address;
            /**
             * An int id, unlike InfoBean.return_address_id, which is a String.
             */
            public int receipt_address_id;
            public String receipt_city;
            public String receipt_consignee;
            public String receipt_district;
            public String receipt_mobile;
            /**
             * Province, city and district are stored apart from receipt_address; building a full
             * display line means joining them in the desired order.
             */
            public String receipt_province;
            /**
             * Text rather than a number, so leading zeros survive as given.
             */
            public String receipt_zipcode;

            public int getId() {
                return id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getReceipt_address() {
                return receipt_address;
            }

            public int getReceipt_address_id() {
                return receipt_address_id;
            }

            public String getReceipt_city() {
                return receipt_city;
            }

            public String getReceipt_consignee() {
                return receipt_consignee;
            }

            public String getReceipt_district() {
                return receipt_district;
            }

            public String getReceipt_mobile() {
                return receipt_mobile;
            }

            public String getReceipt_province() {
                return receipt_province;
            }

            /**
             * Returns null if the zipcode was never set, so guard before calling string methods on
             * it.
             */
            public String getReceipt_zipcode() {
                return receipt_zipcode;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public void setReceipt_address(String receipt_address) {
                this.receipt_address = receipt_address;
            }

            public void setReceipt_address_id(int receipt_address_id) {
                this.receipt_address_id = receipt_address_id;
            }

            public void setReceipt_city(String receipt_city) {
                this.receipt_city = receipt_city;
            }

            public void setReceipt_consignee(String receipt_consignee) {
                this.receipt_consignee = receipt_consignee;
            }

            public void setReceipt_district(String receipt_district) {
                this.receipt_district = receipt_district;
            }

            public void setReceipt_mobile(String receipt_mobile) {
                this.receipt_mobile = receipt_mobile;
            }

            public void setReceipt_province(String receipt_province) {
                this.receipt_province = receipt_province;
            }

            /**
             * Overwrites only this part; the other receipt_* fields keep their old values.
             */
            public void setReceipt_zipcode(String receipt_zipcode) {
                this.receipt_zipcode = receipt_zipcode;
            }
        }

        /**
         * The return address as four strings with no id of its own; matching it to
         * InfoBean.return_address_id is not done in this class.
         */
        public static class ReturnAddressBean {

            public String address;
            public String consignee;
            public String mobile;
            /**
             * Kept as text, so a value such as "01234" keeps its leading zero.
             */
            public String zipcode;

            /**
             * Returns null when unset; callers building a label must guard each of the four fields
             * separately.
             */
            public String getAddress() {
                return address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getZipcode() {
                return zipcode;
            }

            /**
             * Replaces only the street text; consignee, mobile and zipcode are left unchanged.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            /**
             * Stored as given, without any format check.
             */
            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }
        }
    }
}

/*
 * Holds one response as a tree of mutable objects: a top-level holder with a code, a message, a
 * time string and one nested data object, which in turn groups a business record, an info record,
 * and lists of coupon and comment records. Every field in every type is public and also has a
 * getter and setter pair that read or assign it directly, so both paths always see the same value.
 * No method validates, converts, copies or computes anything, and no call order is required.
 * Fields keep Java defaults until assigned: 0 for int, and null for String, lists and nested
 * objects.
 */
package com.ralmetra.xper3.model;

import java.util.List;

/**
 * Outer envelope around the nested data object. getData() on an instance whose data was never set
 * returns null, so a chain such as getData().getInfo() throws NullPointerException unless data is
 * checked first.
 */
public class GoodResp {

    /**
     * code is a primitive int, so an instance that was never assigned reports 0, and that can't be
     * told apart from an explicit setCode(0).
     */
    public int code;
    public String msg;
    /**
     * time is kept as a String; nothing here parses it, so any format is stored exactly as given.
     */
    public String time;
    /**
     * data is a single nested object, not a list; its type is the static nested DataBean, which
     * can be created without any GoodResp instance.
     */
    public DataBean data;

    /**
     * Each getter here returns its field as stored, and each setter below assigns it without
     * checks. Because the fields are also public, a direct write such as resp.code = 7 is returned
     * by getCode() just as if setCode(7) had been called.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * setData stores the reference it is given, so later changes made through that same DataBean
     * object also show up through this response; passing null makes getData() return null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be built with new GoodResp.DataBean() on its own. It holds
     * two single nested records, two lists and a few scalar fields, each set independently of the
     * others.
     */
    public static class DataBean {

        /**
         * state and state_text are separate fields; no code ties the text to the number, so
         * setting one leaves the other unchanged.
         */
        public int state;
        public String state_text;
        public String shareUrl;
        /**
         * is_collection is an int rather than a boolean, and nothing limits it to 0 or 1, so a
         * value such as 2 is stored as is.
         */
        public int is_collection;
        public BusinessBean business;
        /**
         * comment_count is never derived from the comment list below. For example, a count of 12
         * can sit beside a list holding 3 entries, and a count of 0 beside a null list.
         */
        public int comment_count;
        public InfoBean info;
        /**
         * Both lists stay null until assigned. A null list and an empty list are different states
         * here, so code that loops over getCoupon() or getComment() must check for null first.
         */
        public List<CouponBean> coupon;
        public List<CommentBean> comment;

        public int getState() {
            return state;
        }

        public String getState_text() {
            return state_text;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public BusinessBean getBusiness() {
            return business;
        }

        public int getComment_count() {
            return comment_count;
        }

        public InfoBean getInfo() {
            return info;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding to or removing from the
         * returned list changes this DataBean's contents.
         */
        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setState_text(String state_text) {
            this.state_text = state_text;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        public void setBusiness(BusinessBean business) {
            this.business = business;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Keeps the caller's list reference, so if the caller later clears that list, getCoupon()
         * also shows it empty.
         */
        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * Every field of this record is a String, including score and status, so numeric-looking
         * values stay as text. Compared as strings, "10" sorts before "4.5", so ordering by score
         * needs parsing first.
         */
        public static class BusinessBean {

            public String company_name;
            public String contacts_phone;
            public String company_logo_image;
            public String status;
            public String shop_status;
            /**
             * This score is a String, while InfoBean.score is an int, so moving a value between
             * the two needs an explicit conversion.
             */
            public String score;

            public String getCompany_name() {
                return company_name;
            }

            public String getContacts_phone() {
                return contacts_phone;
            }

            public String getCompany_logo_image() {
                return company_logo_image;
            }

            public String getStatus() {
                return status;
            }

            public String getShop_status() {
                return shop_status;
            }

            public String getScore() {
                return score;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setContacts_phone(String contacts_phone) {
                this.contacts_phone = contacts_phone;
            }

            public void setCompany_logo_image(String company_logo_image) {
                this.company_logo_image = company_logo_image;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setShop_status(String shop_status) {
                this.shop_status = shop_status;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        /**
         * Largest record in the tree: it mixes int ids and flags, String prices and counters, and
         * a list of strings. Types differ even among similarly named fields, so check each field's
         * declared type before assigning a value to it.
         */
        public static class InfoBean {

            public int id;
            public int template_id;
            public int business_id;
            public int business_admin_id;
            public String title;
            public String briefintro;
            public int is_specification;
            public int spectype_id;
            public int category1_id;
            public int category2_id;
            public int category3_id;
            /**
             * straight1_id is an int but straight2_id is a String, and wholesale1_id and
             * wholesale2_id are split the same way, so code handling both members of a pair can't
             * treat them as one type.
             */
            public int straight1_id;
            public String straight2_id;
            public int wholesale1_id;
            public String wholesale2_id;
            public String coding;
            public String info;
            /**
             * weight is an int, so it can't hold fractions; a value of 2.5 cast with (int) before
             * setWeight becomes 2.
             */
            public int weight;
            public String unit;
            /**
             * The is_ flags from is_recommend through is_free_shipping are plain ints; nothing
             * here restricts them to 0 and 1 or reads them.
             */
            public int is_recommend;
            public int is_hot;
            public int is_top;
            public int is_new;
            public int is_activity;
            public int is_wholesale;
            public int is_free_shipping;
            public int score;
            /**
             * Price fields are Strings and aren't checked against each other, so a max_price of
             * "5.00" with a min_price of "9.00" is accepted. Any arithmetic on them needs parsing
             * first.
             */
            public String max_price;
            public String min_price;
            public String max_vip_price;
            public String min_vip_price;
            public String selling_price;
            public String vip_price;
            public String vip_commission;
            public String cost_price;
            public String market_price;
            public String volume;
            public String actual_sales;
            public String virtual_sales;
            /**
             * stock and pageview are ints, while actual_sales and virtual_sales above are Strings,
             * so a total that combines stock with sales needs parsing of the string side.
             */
            public int stock;
            public int pageview;
            public String specs_str;
            public String selling_commission;
            public String commission_ratio;
            public int giveaway_integral;
            public String thumbnail;
            public String admin_info;
            /**
             * createtime and updatetime are ints, capped at 2147483647, while deletetime and
             * reviewtime below are Strings, so the time fields of this record don't share one
             * type.
             */
            public int createtime;
            public int updatetime;
            public String deletetime;
            public String review_status;
            public String reviewtime;
            public String status;
            public String admin_id;
            /**
             * altas stays null until assigned, and getAltas() returns the stored list rather than
             * a copy.
             */
            public List<String> altas;

            public int getId() {
                return id;
            }

            public int getTemplate_id() {
                return template_id;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public int getBusiness_admin_id() {
                return business_admin_id;
            }

            public String getTitle() {
                return title;
            }

            public String getBriefintro() {
                return briefintro;
            }

            public int getIs_specification() {
                return is_specification;
            }

            public int getSpectype_id() {
                return spectype_id;
            }

            public int getCategory1_id() {
                return category1_id;
            }

            public int getCategory2_id() {
                return category2_id;
            }

            public int getCategory3_id() {
                return category3_id;
            }

            public int getStraight1_id() {
                return straight1_id;
            }

            public String getStraight2_id() {
                return straight2_id;
            }

            public int getWholesale1_id() {
                return wholesale1_id;
            }

            public String getWholesale2_id() {
                return wholesale2_id;
            }

            public String getCoding() {
                return coding;
            }

            public String getInfo() {
                return info;
            }

            public int getWeight() {
                return weight;
            }

            public String getUnit() {
                return unit;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_new() {
                return is_new;
            }

            public int getIs_activity() {
                return is_activity;
            }

            public int getIs_wholesale() {
                return is_wholesale;
            }

            public int getIs_free_shipping() {
                return is_free_shipping;
            }

            public int getScore() {
                return score;
            }

            public String getMax_price() {
                return max_price;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getMax_vip_price() {
                return max_vip_price;
            }

            public String getMin_vip_price() {
                return min_vip_price;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public String getVip_commission() {
                return vip_commission;
            }

            public String getCost_price() {
                return cost_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getVolume() {
                return volume;
            }

            public String getActual_sales() {
                return actual_sales;
            }

            public String getVirtual_sales() {
                return virtual_sales;
            }

            public int getStock() {
                return stock;
            }

            public int getPageview() {
                return pageview;
            }

            public String getSpecs_str() {
                return specs_str;
            }

            public String getSelling_commission() {
                return selling_commission;
            }

            public String getCommission_ratio() {
                return commission_ratio;
            }

            public int getGiveaway_integral() {
                return giveaway_integral;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getAdmin_info() {
                return admin_info;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public String getDeletetime() {
                return deletetime;
            }

            public String getReview_status() {
                return review_status;
            }

            public String getReviewtime() {
                return reviewtime;
            }

            public String getStatus() {
                return status;
            }

            public String getAdmin_id() {
                return admin_id;
            }

            public List<String> getAltas() {
                return altas;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public void setBusiness_admin_id(int business_admin_id) {
                this.business_admin_id = business_admin_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBriefintro(String briefintro) {
                this.briefintro = briefintro;
            }

            public void setIs_specification(int is_specification) {
                this.is_specification = is_specification;
            }

            public void setSpectype_id(int spectype_id) {
                this.spectype_id = spectype_id;
            }

            public void setCategory1_id(int category1_id) {
                this.category1_id = category1_id;
            }

            public void setCategory2_id(int category2_id) {
                this.category2_id = category2_id;
            }

            public void setCategory3_id(int category3_id) {
                this.category3_id = category3_id;
            }

            public void setStraight1_id(int straight1_id) {
                this.straight1_id = straight1_id;
            }

            public void setStraight2_id(String straight2_id) {
                this.straight2_id = straight2_id;
            }

            public void setWholesale1_id(int wholesale1_id) {
                this.wholesale1_id = wholesale1_id;
            }

            public void setWholesale2_id(String wholesale2_id) {
                this.wholesale2_id = wholesale2_id;
            }

            public void setCoding(String coding) {
                this.coding = coding;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public void setIs_hot(int is_hot) {
                this.is_hot = is_hot;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setIs_activity(int is_activity) {
                this.is_activity = is_activity;
            }

            public void setIs_wholesale(int is_wholesale) {
                this.is_wholesale = is_wholesale;
            }

            public void setIs_free_shipping(int is_free_shipping) {
                this.is_free_shipping = is_free_shipping;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setMax_price(String max_price) {
                this.max_price = max_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public void setMax_vip_price(String max_vip_price) {
                this.max_vip_price = max_vip_price;
            }

            public void setMin_vip_price(String min_vip_price) {
                this.min_vip_price = min_vip_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public void setVip_commission(String vip_commission) {
                this.vip_commission = vip_commission;
            }

            public void setCost_price(String cost_price) {
                this.cost_price = cost_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            public void setActual_sales(String actual_sales) {
                this.actual_sales = actual_sales;
            }

            public void setVirtual_sales(String virtual_sales) {
                this.virtual_sales = virtual_sales;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setPageview(int pageview) {
                this.pageview = pageview;
            }

            public void setSpecs_str(String specs_str) {
                this.specs_str = specs_str;
            }

            public void setSelling_commission(String selling_commission) {
                this.selling_commission = selling_commission;
            }

            public void setCommission_ratio(String commission_ratio) {
                this.commission_ratio = commission_ratio;
            }

            public void setGiveaway_integral(int giveaway_integral) {
                this.giveaway_integral = giveaway_integral;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setAdmin_info(String admin_info) {
                this.admin_info = admin_info;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setDeletetime(String deletetime) {
                this.deletetime = deletetime;
            }

            public void setReview_status(String review_status) {
                this.review_status = review_status;
            }

            public void setReviewtime(String reviewtime) {
                this.reviewtime = reviewtime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setAdmin_id(String admin_id) {
                this.admin_id = admin_id;
            }

            /**
             * Stores the given reference; passing null makes getAltas() return null again, and
             * later edits to the caller's list are visible here.
             */
            public void setAltas(List<String> altas) {
                this.altas = altas;
            }
        }

        /**
         * Coupon record with int counts, ids and type codes, and String time bounds and amounts.
         * No field is derived from another, and nothing here applies the coupon.
         */
        public static class CouponBean {

            public int id;
            public int business_id;
            public int type;
            public String name;
            public int coupon_type;
            /**
             * discount and discount_way are independent ints; no code here combines them or
             * interprets discount_way.
             */
            public int discount;
            public int discount_way;
            public int validday;
            /**
             * No relation among total_num, surplus_num and receive_num is enforced. For example,
             * total 100, receive 30 and surplus 90 are all accepted even though 30 + 90 exceeds
             * 100.
             */
            public int total_num;
            public int surplus_num;
            public int receive_num;
            public String thumbnail;
            public int status;
            public String instruction;
            /**
             * createtime and updatetime are ints, while starttime and endtime are Strings;
             * starttime is never compared with endtime, so any pair of values is kept.
             */
            public int createtime;
            public int updatetime;
            public String deletetime;
            public String starttime;
            public String endtime;
            public int timelimit_type;
            /**
             * enough and decuct are Strings, and no arithmetic is done on them here; a caller
             * needing their numeric values must parse them.
             */
            public String enough;
            public String decuct;
            public String business_company_name;
            /**
             * is_receive is an int like the other flags in these records and isn't range-checked.
             */
            public int is_receive;

            public int getId() {
                return id;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public int getDiscount() {
                return discount;
            }

            public int getDiscount_way() {
                return discount_way;
            }

            public int getValidday() {
                return validday;
            }

            public int getTotal_num() {
                return total_num;
            }

            public int getSurplus_num() {
                return surplus_num;
            }

            public int getReceive_num() {
                return receive_num;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getStatus() {
                return status;
            }

            public String getInstruction() {
                return instruction;
            }

            public int getCreatetime() {
                return createtime;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            public String getDeletetime() {
                return deletetime;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getTimelimit_type() {
                return timelimit_type;
            }

            public String getEnough() {
                return enough;
            }

            public String getDecuct() {
                return decuct;
            }

            public String getBusiness_company_name() {
                return business_company_name;
            }

            public int getIs_receive() {
                return is_receive;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public void setDiscount_way(int discount_way) {
                this.discount_way = discount_way;
            }

            public void setValidday(int validday) {
                this.validday = validday;
            }

            public void setTotal_num(int total_num) {
                this.total_num = total_num;
            }

            public void setSurplus_num(int surplus_num) {
                this.surplus_num = surplus_num;
            }

            public void setReceive_num(int receive_num) {
                this.receive_num = receive_num;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public void setCreatetime(int createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            public void setDeletetime(String deletetime) {
                this.deletetime = deletetime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setTimelimit_type(int timelimit_type) {
                this.timelimit_type = timelimit_type;
            }

            public void setEnough(String enough) {
                this.enough = enough;
            }

            public void setDecuct(String decuct) {
                this.decuct = decuct;
            }

            public void setBusiness_company_name(String business_company_name) {
                this.business_company_name = business_company_name;
            }

            public void setIs_receive(int is_receive) {
                this.is_receive = is_receive;
            }
        }

        /**
         * Comment record with int ids and per-part scores, String text and score fields, and a
         * list of image strings, each field set on its own.
         */
        public static class CommentBean {

            public int id;
            public int user_id;
            public int business_id;
            public int order_id;
            public int goods_id;
            /**
             * goods_score, logistics_score and business_score are ints, but total_score below is a
             * String that is never computed from them, so scores of 5, 4 and 3 can sit beside any
             * total text.
             */
            public int goods_score;
            public int logistics_score;
            public int business_score;
            public String avatar;
            public String nickname;
            public String name;
            public String total_score;
            public String status;
            /**
             * is_anonymous is stored independently; nickname and name keep whatever was set
             * regardless of its value, since nothing here hides them.
             */
            public int is_anonymous;
            public String content;
            /**
             * createtime is a String in this record, while updatetime is an int, and InfoBean and
             * CouponBean declare createtime as int, so the same field name needs different
             * handling per record.
             */
            public String createtime;
            public int updatetime;
            /**
             * images stays null until assigned, so code showing a comment's pictures must allow
             * for null as well as for an empty list.
             */
            public List<String> images;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getBusiness_id() {
                return business_id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getGoods_score() {
                return goods_score;
            }

            public int getLogistics_score() {
                return logistics_score;
            }

            public int getBusiness_score() {
                return business_score;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getName() {
                return name;
            }

            public String getTotal_score() {
                return total_score;
            }

            public String getStatus() {
                return status;
            }

            public int getIs_anonymous() {
                return is_anonymous;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getUpdatetime() {
                return updatetime;
            }

            /**
             * Returns the stored list itself, so changes made through the returned list change
             * this comment's images.
             */
            public List<String> getImages() {
                return images;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_score(int goods_score) {
                this.goods_score = goods_score;
            }

            public void setLogistics_score(int logistics_score) {
                this.logistics_score = logistics_score;
            }

            public void setBusiness_score(int business_score) {
                this.business_score = business_score;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setIs_anonymous(int is_anonymous) {
                this.is_anonymous = is_anonymous;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setUpdatetime(int updatetime) {
                this.updatetime = updatetime;
            }

            /**
             * Keeps the caller's list reference rather than copying it; passing null clears the
             * images again.
             */
            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}

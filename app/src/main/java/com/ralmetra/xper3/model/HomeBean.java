package com.ralmetra.xper3.model;

import java.util.List;

public class HomeBean {

    public int code;
    public String msg;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<AdRotationBean> ad_rotation;
        public AdBannerBean ad_banner;
        public int is_vip;
        public String user_img;
        public String coupon_img;
        public List<Goods3Bean> goods1;
        public List<Goods3Bean> goods2;
        public List<Goods3Bean> goods3;

        public List<AdRotationBean> getAd_rotation() {
            return ad_rotation;
        }

        public void setAd_rotation(List<AdRotationBean> ad_rotation) {
            this.ad_rotation = ad_rotation;
        }

        public AdBannerBean getAd_banner() {
            return ad_banner;
        }

        public void setAd_banner(AdBannerBean ad_banner) {
            this.ad_banner = ad_banner;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }

        public String getCoupon_img() {
            return coupon_img;
        }

        public void setCoupon_img(String coupon_img) {
            this.coupon_img = coupon_img;
        }

        public List<Goods3Bean> getGoods1() {
            return goods1;
        }

        public void setGoods1(List<Goods3Bean> goods1) {
            this.goods1 = goods1;
        }

        public List<Goods3Bean> getGoods2() {
            return goods2;
        }

        public void setGoods2(List<Goods3Bean> goods2) {
            this.goods2 = goods2;
        }

        public List<Goods3Bean> getGoods3() {
            return goods3;
        }

        public void setGoods3(List<Goods3Bean> goods3) {
            this.goods3 = goods3;
        }

        public static class AdRotationBean {

            public String image;
            public String name;
            public int type;
            public int param_id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getParam_id() {
                return param_id;
            }

            public void setParam_id(int param_id) {
                this.param_id = param_id;
            }
        }

        public static class AdBannerBean {

            public int type;
            public int param_id;
            public String image;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getParam_id() {
                return param_id;
            }

            public void setParam_id(int param_id) {
                this.param_id = param_id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class Goods3Bean {

            public int id;
            public String title;
            public String commission;
            public String selling_price;
            public String thumbnail;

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

            public String getCommission() {
                return commission;
            }

            public void setCommission(String commission) {
                this.commission = commission;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(String selling_price) {
                this.selling_price = selling_price;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}

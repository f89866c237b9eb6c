/*
 * A reply for a screen built of parts: a list of rotating ads and one ad banner, an is_vip int,
 * two image strings and three goods lists. Each ad has a type and a param_id beside its image. All
 * three goods lists use the same Goods3Bean entry with an id, title, commission, price and
 * thumbnail.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class HomeBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A list of ads, each with an image, name, type and param_id.
         */
        public List<AdRotationBean> ad_rotation;
        /**
         * One banner with a type, param_id and image, but no name.
         */
        public AdBannerBean ad_banner;
        /**
         * An int, not a boolean, so callers compare it against numbers.
         */
        public int is_vip;
        public String user_img;
        public String coupon_img;
        /**
         * goods1, goods2 and goods3 share one entry type and differ only by key.
         */
        public List<Goods3Bean> goods1;
        public List<Goods3Bean> goods2;
        public List<Goods3Bean> goods3;

        public List<AdRotationBean> getAd_rotation() {
            return ad_rotation;
        }

        public AdBannerBean getAd_banner() {
            return ad_banner;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getCoupon_img() {
            return coupon_img;
        }

        public List<Goods3Bean> getGoods1() {
            return goods1;
        }

        public List<Goods3Bean> getGoods2() {
            return goods2;
        }

        public List<Goods3Bean> getGoods3() {
            return goods3;
        }

        /**
         * type and param_id are plain ints; this class gives them no meaning.
         */
        public static class AdRotationBean {

            public String image;
            public String name;
            public int type;
            public int param_id;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getParam_id() {
                return param_id;
            }
        }

        /**
         * The same fields as a rotation ad except that there is no name.
         */
        public static class AdBannerBean {

            public int type;
            public int param_id;
            public String image;

            public int getType() {
                return type;
            }

            public int getParam_id() {
                return param_id;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Used by all three goods lists; commission and price are strings.
         */
        public static class Goods3Bean {

            public int id;
            public String title;
            public String commission;
            public String selling_price;
            public String thumbnail;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCommission() {
                return commission;
            }

            public String getSelling_price() {
                return selling_price;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}

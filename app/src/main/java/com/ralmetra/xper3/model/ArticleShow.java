/*
 * A reply describing one article in full. It holds the text, thumbnail, time, share link, video
 * and an image list called altas. It also holds the browse and fabulous counts, the is_fabulous
 * and is_follow ints, the author and a list of linked goods.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class ArticleShow {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String title;
        public String content;
        public String thumbnail;
        public String createtime;
        public String share_url;
        public String video;
        /**
         * A list of image strings; it stays null unless the reply fills it.
         */
        public List<String> altas;
        public int browse;
        public int fabulous;
        public int is_fabulous;
        /**
         * An int rather than a boolean, like is_fabulous.
         */
        public int is_follow;
        /**
         * The author, with only a nickname and an avatar.
         */
        public UserBean user;
        /**
         * Goods tied to the article; this element type is the nested class below.
         */
        public List<GoodsBean> goods;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getVideo() {
            return video;
        }

        public List<String> getAltas() {
            return altas;
        }

        public int getBrowse() {
            return browse;
        }

        public int getFabulous() {
            return fabulous;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public UserBean getUser() {
            return user;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * The author's nickname and avatar, both as strings.
         */
        public static class UserBean {

            public String nickname;
            public String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Nested and distinct from the top-level GoodsBean in this package; it holds only an id,
         * title and thumbnail.
         */
        public static class GoodsBean {

            public int id;
            public String title;
            public String thumbnail;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}

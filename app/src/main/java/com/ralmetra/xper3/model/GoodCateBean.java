/*
 * A reply listing entries, each with an id, text and a level list, plus a selected flag that the
 * screen can set.
 */
package com.ralmetra.xper3.model;

import java.util.List;

public class GoodCateBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public int id;
        public String text;
        /**
         * Each level entry has its own id, text and image.
         */
        public List<LevelBean> level;
        /**
         * The only field with a setter, so it is state kept on the client; it starts false.
         */
        public boolean selected;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class LevelBean {

            public int id;
            public String text;
            public String image;

            public int getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getImage() {
                return image;
            }
        }
    }
}

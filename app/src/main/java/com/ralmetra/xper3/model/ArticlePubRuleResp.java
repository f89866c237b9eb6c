/*
 * A reply with three integer rules: img_high, img_low and text_son_number.
 */
package com.ralmetra.xper3.model;

public class ArticlePubRuleResp {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int img_high;
        public int img_low;
        public int text_son_number;

        public int getImg_high() {
            return img_high;
        }

        public int getImg_low() {
            return img_low;
        }

        public int getText_son_number() {
            return text_son_number;
        }
    }
}

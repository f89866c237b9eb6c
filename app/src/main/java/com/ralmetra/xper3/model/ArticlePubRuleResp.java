package com.ralmetra.xper3.model;

public class ArticlePubRuleResp {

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

        public int img_high;
        public int img_low;
        public int text_son_number;

        public int getImg_high() {
            return img_high;
        }

        public void setImg_high(int img_high) {
            this.img_high = img_high;
        }

        public int getImg_low() {
            return img_low;
        }

        public void setImg_low(int img_low) {
            this.img_low = img_low;
        }

        public int getText_son_number() {
            return text_son_number;
        }

        public void setText_son_number(int text_son_number) {
            this.text_son_number = text_son_number;
        }
    }
}

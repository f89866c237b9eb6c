/*
 * Holds one data object with an image, an int stock and a selling_price kept as a String.
 */
package com.ralmetra.xper3.model;

public class SpecInfoResp {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String image;
        /**
         * stock is 0 until set, the same value as a real zero stock.
         */
        public int stock;
        public String selling_price;

        public String getImage() {
            return image;
        }

        public int getStock() {
            return stock;
        }

        public String getSelling_price() {
            return selling_price;
        }
    }
}

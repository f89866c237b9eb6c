package com.ralmetra.xper3.model;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * One goods row of the cart (CartFragment builds it from a cart entry): name, unit price, amount,
 * the spec text and the image. The item id is the cart entry's id.
 */
public class GoodsBean extends CartItemBean {

    public String goods_name;
    public Double goods_price;
    public int goods_amount;
    public String type;
    public String imgUrl;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(Double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_amount() {
        return goods_amount;
    }

    public void setGoods_amount(int goods_amount) {
        this.goods_amount = goods_amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

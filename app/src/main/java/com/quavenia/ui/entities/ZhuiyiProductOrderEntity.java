package com.quavenia.ui.entities;

import java.util.List;

/**
 * An order the bot shows: its shop, products, total and trade status code.
 */
public class ZhuiyiProductOrderEntity {

    public String shopName;
    public List<ZhuiyiProductEntity> productList;
    public String orderTotalPay;
    public String orderStatus;

    public String getShopName() {
        return shopName;
    }

    public List<ZhuiyiProductEntity> getProductList() {
        return productList;
    }

    public String getOrderTotalPay() {
        return orderTotalPay;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}

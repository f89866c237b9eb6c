/*
 * Plain holder of an order's id, store logo URL, creation time and paid price, all kept as strings
 * and read through getters.
 */
package com.quavenia.ui.entities;

public class JXOrderInfo {

    public String orderId;
    public String storeLogoUrl;
    public String orderCreatTime;
    public String orderPayPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getStoreLogoUrl() {
        return storeLogoUrl;
    }

    public String getOrderCreatTime() {
        return orderCreatTime;
    }

    public String getOrderPayPrice() {
        return orderPayPrice;
    }
}

/*
 * Plain holder of one product: name, description, price, quantity and image URL, all strings kept
 * as given, with getters only.
 */
package com.quavenia.ui.entities;

public class ZhuiyiProductEntity {

    public String productName;
    public String productdescription;
    public String productPrice;
    /**
     * A string, so no number is parsed or checked.
     */
    public String productNum;
    public String productImgUrl;

    public String getProductName() {
        return productName;
    }

    public String getProductdescription() {
        return productdescription;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }
}

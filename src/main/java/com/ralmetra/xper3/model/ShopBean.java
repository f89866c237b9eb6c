package com.ralmetra.xper3.model;

import d.m.a.b.c_2;

/**
 * Adds only shop_name; everything else is inherited from c_2.
 */
public class ShopBean extends c_2 {
    public String shop_name;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}

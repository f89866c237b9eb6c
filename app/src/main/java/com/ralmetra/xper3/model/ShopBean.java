package com.ralmetra.xper3.model;

import com.ocnyang.cartlayout.bean.GroupItemBean;

/**
 * Adds only shop_name; everything else is inherited from GroupItemBean.
 */
public class ShopBean extends GroupItemBean {
    public String shop_name;

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}

package com.ralmetra.xper3.model;

import android.view.View;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

/**
 * Holder of a cart row outside any shop group (item type 0); GoodsAdapter hides such rows.
 */
public class NormalViewHolder extends CartViewHolder {

    public NormalViewHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
    }
}

/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: a cart row's
 * holder, with the row it shows and the check box CartAdapter drives.
 */
package com.ocnyang.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {

    /** the row bound to this holder */
    public ICartItem mICartItem;
    /** the row's check box (null when the layout has none) */
    public final CheckBox checkBox;

    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        checkBox = itemView.findViewById(checkBoxId);
    }
}

package lib.label;

import android.view.View;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

/**
 * Holder of a label row in the cart list (a shop header), with the check box the cart adapter
 * drives.
 */
public class BaseLabelHolder extends CartViewHolder {

    public BaseLabelHolder(View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
    }
}

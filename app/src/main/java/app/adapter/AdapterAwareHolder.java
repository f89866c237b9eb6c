/*
 * Row holder for cart goods that passes the row view and checkbox id to CartItemHolder and keeps
 * the GoodsAdapter that made it.
 */
package app.adapter;

import android.view.View;

public class AdapterAwareHolder extends CartItemHolder {

    public final GoodsAdapter adapter;

    public AdapterAwareHolder(GoodsAdapter adapter, View itemView, int checkBoxId) {
        super(itemView, checkBoxId);
        this.adapter = adapter;
    }
}

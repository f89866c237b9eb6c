/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: keeps group
 * and child check states in step; the app works out its totals in onCalculateChanged.
 */
package com.ocnyang.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.List;

public abstract class CartOnCheckChangeListener {

    public final RecyclerView recyclerView;
    public final CartAdapter<?> adapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter<?> adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    /**
     * The row at position is now checked or not: a group passes that to all its children; a child's
     * group is checked exactly when all the group's children are.
     */
    public void onCheckedChanged(List<ICartItem> beans, int position, boolean isChecked, int itemType) {
        beans.get(position).setChecked(isChecked);
        int group = position;
        if (itemType == ICartItem.TYPE_CHILD) {
            while (group >= 0 && beans.get(group).getItemType() != ICartItem.TYPE_GROUP) {
                group--;
            }
        } else if (itemType != ICartItem.TYPE_GROUP) {
            group = -1;
        }
        if (group >= 0) {
            boolean allChecked = true;
            for (int i = group + 1; i < beans.size() && beans.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                if (itemType == ICartItem.TYPE_GROUP) {
                    beans.get(i).setChecked(isChecked);
                } else {
                    allChecked &= beans.get(i).isChecked();
                }
            }
            if (itemType == ICartItem.TYPE_CHILD) {
                beans.get(group).setChecked(allChecked);
            }
        }
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(adapter::notifyDataSetChanged);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A check state or an amount changed: the app recalculates what depends on it (the item may be
     * null).
     */
    public abstract void onCalculateChanged(ICartItem cartItemBean);
}

/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: the cart
 * list's adapter; a tap on a row's check box goes through the CartOnCheckChangeListener. The app's
 * subclass makes the holders.
 */
package com.ocnyang.cartlayout;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.List;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {

    public List<ICartItem> data;
    public Context context;
    public CartOnCheckChangeListener onCheckChangeListener;

    public CartAdapter(Context context, List<ICartItem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ICartItem item = data.get(position);
        holder.mICartItem = item;
        if (holder.checkBox != null) {
            holder.checkBox.setChecked(item.isChecked());
            holder.checkBox.setOnClickListener(v -> onCheckBoxClick(holder));
        }
    }

    private void onCheckBoxClick(VH holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ICartItem item = data.get(position);
        boolean checked = holder.checkBox.isChecked();
        if (onCheckChangeListener == null) {
            item.setChecked(checked);
            return;
        }
        onCheckChangeListener.onCheckedChanged(data, position, checked, item.getItemType());
        onCheckChangeListener.onCalculateChanged(item);
    }
}

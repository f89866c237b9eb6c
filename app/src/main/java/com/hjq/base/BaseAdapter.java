/*
 * RecyclerView adapter base that keeps its context and the RecyclerView it is attached to, and
 * routes binding and item clicks through its own BaseViewHolder. onBindViewHolder hands each
 * position to the holder's onBindView. Each holder listens for clicks on its item view and
 * forwards them, with the layout position, to the one OnItemClickListener set on the adapter.
 * Attaching to a list that has no layout manager also installs a vertical LinearLayoutManager.
 */
package com.hjq.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : RecyclerView 适配器技术基类
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    /**
     * Every holder that a subclass creates must be a BaseViewHolder, because any other type fails
     * this cast.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).onBindView(position);
    }

    /**
     * 条目点击交给这个监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so that holders can inflate against the list and pass it to the click listener; it
        // goes back to null after detaching.
        mRecyclerView = recyclerView;
        // 没有设置布局管理器时用默认的
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(generateDefaultLayoutManager(mContext));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * 生成默认的布局管理器
     */
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public String getString(int id) {
        return mContext.getString(id);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * 条目的 ViewHolder：由布局 id 生成条目，绑定交给 onBindView
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BaseViewHolder(int id) {
            // Inflating with the RecyclerView as parent, but not attached to it, gives the item
            // view layout params from its XML root.
            this(LayoutInflater.from(mContext).inflate(id, mRecyclerView, false));
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        public View getItemView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            return (V) itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            // A negative position, such as NO_POSITION (-1), means the holder has no place in the
            // current layout, so that click is dropped, as is any click when no listener is set.
            if (mItemClickListener != null && position >= 0) {
                mItemClickListener.onItemClick(mRecyclerView, v, position);
            }
        }
    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}

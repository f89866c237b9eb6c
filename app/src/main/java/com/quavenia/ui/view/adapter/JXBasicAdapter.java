/*
 * Fills in a BaseAdapter's count, items and ids from a list that it holds by reference, and leaves
 * getView to subclasses.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over list; V is the view that shows it.
 */
public abstract class JXBasicAdapter<T, V> extends BaseAdapter {

    public Context context;
    public List<T> list;

    public JXBasicAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids don't follow items when the list is refilled.
        return position;
    }
}

/*
 * Stand-in for jdsjlzx's LRecyclerView (com.github.jdsjlzx:LRecyclerView), which no registry
 * serves: the list view the app's works page uses, showing an LRecyclerViewAdapter.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: a
 * RecyclerView whose context menu tells the adapter position of the row it was opened on.
 */
package com.ocnyang.cartlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithContextMenu extends RecyclerView {

    private final RecyclerViewContextInfo contextInfo = new RecyclerViewContextInfo();

    public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        rememberPosition(originalView);
        return super.showContextMenuForChild(originalView);
    }

    @Override
    public boolean showContextMenuForChild(View originalView, float x, float y) {
        rememberPosition(originalView);
        return super.showContextMenuForChild(originalView, x, y);
    }

    private void rememberPosition(View view) {
        View item = findContainingItemView(view);
        contextInfo.position = item == null ? NO_POSITION : getChildAdapterPosition(item);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return contextInfo;
    }

    public static class RecyclerViewContextInfo implements ContextMenu.ContextMenuInfo {
        /** the row's adapter position, -1 for none */
        public int position = NO_POSITION;
    }
}

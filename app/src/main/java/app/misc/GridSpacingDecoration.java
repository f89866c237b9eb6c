/*
 * Adds spacing around grid items: every item gets left and bottom spacing, items in the first row
 * also get top spacing, and items in the last column also get right spacing.
 */
package app.misc;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacingDecoration(final int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        // Requires a GridLayoutManager; any other layout manager fails this cast.
        final int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // 最右侧item加入right
        if ((position + 1) % spanCount == 0) {
            outRect.right = spacing;
        }
        // 第一排item都加上top
        if (position < spanCount) {
            outRect.top = spacing;
        }
        // 其余方向都添加
        outRect.left = outRect.bottom = spacing;
    }

    /**
     * Only offsets are set, so nothing is drawn.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

}

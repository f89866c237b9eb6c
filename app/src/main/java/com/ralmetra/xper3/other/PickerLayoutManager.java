/*
 * Lays out a RecyclerView as a picker wheel showing maxItem items, with a LinearSnapHelper that
 * stops scrolling with one item at the centre. onMeasure sizes the view from item 0 and pads both
 * ends so the first and last items can reach the centre. Every layout and scroll pass calls
 * transformChildren, which shrinks each child by its distance from the centre. When scrolling goes
 * idle, the listener gets the snapped position. The recyclerView reference is set on attach and
 * cleared on detach, and both onMeasure and the listener call rely on it.
 */
package com.ralmetra.xper3.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : 滚轮选择器的布局管理器：显示 maxItem 项，停下时中间一项对齐为选中项，离中间越远越小越淡
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Number of items visible at once. Odd values put one item exactly at the centre.
     */
    public final int maxItem;
    /**
     * Smallest scale factor, reached at the view's edge. 1 means no shrinking.
     */
    public final float scale;
    /**
     * When true, each child's alpha follows the same factor as its scale.
     */
    public final boolean alpha;
    /**
     * The same snap helper both snaps and finds the picked item, so getPickedPosition depends on
     * it being attached.
     */
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();

    /**
     * Set only while attached. onMeasure falls back to the default measure while it is null.
     */
    public RecyclerView recyclerView;
    public OnPickerListener pickerListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout,
                               int maxItem, float scale, boolean alpha, OnPickerListener listener) {
        super(context, orientation, reverseLayout);
        this.maxItem = maxItem;
        this.scale = scale;
        this.alpha = alpha;
        pickerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // Run super first, then keep the view for padding and the listener call.
        super.onAttachedToWindow(view);
        recyclerView = view;
        // 首尾两项也能滚到中间
        view.setClipToPadding(false);
        // Attaching makes flings end with a child centred.
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Detaching the helper removes its listeners from the old view. Clearing the field stops
        // onMeasure from padding a view that is gone.
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure off, RecyclerView calls onMeasure below, which sizes the view to
        // maxItem items.
        return false;
    }

    /**
     * 按第一项的大小量出 maxItem 项的高度（横向时为宽度），两端各留出 (maxItem - 1) / 2 项的内边距
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // With no items, maxItem below 1 or no attached view, the default measure is used and no
        // padding is set.
        if (getItemCount() == 0 || maxItem < 1 || recyclerView == null) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Only item 0 is measured, so every item is taken to be the same size as the first.
        View item = recycler.getViewForPosition(0);
        ViewGroup.LayoutParams params = item.getLayoutParams();
        item.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, params.width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, params.height));
        int itemWidth = item.getMeasuredWidth();
        int itemHeight = item.getMeasuredHeight();
        // The scratch view goes back to the recycler so it can be reused in the real layout pass.
        recycler.recycleView(item);

        // Integer division gives the empty slots on each side. maxItem 5 gives side 2, and maxItem
        // 4 gives side 1.
        int side = (maxItem - 1) / 2;
        if (getOrientation() == VERTICAL) {
            // Example: itemHeight 40 and maxItem 5 give padding 80 top and bottom and a height of
            // 200. Item 0 then sits at 80..120, which is the centre band.
            recyclerView.setPadding(0, itemHeight * side, 0, itemHeight * side);
            setMeasuredDimension(chooseSize(widthSpec, itemWidth, 0), itemHeight * maxItem);
        } else {
            // Horizontal case mirrors the vertical one: width is itemWidth times maxItem, and
            // padding goes left and right.
            recyclerView.setPadding(itemWidth * side, 0, itemWidth * side, 0);
            setMeasuredDimension(itemWidth * maxItem, chooseSize(heightSpec, itemHeight, 0));
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scales are reapplied after every layout, so newly bound children don't keep a stale
        // scale.
        transformChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Transforms after super has moved the children, so the distances use the new positions.
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Fires on every change to idle, including after the snap settles, so it can fire more
        // than once for one gesture.
        if (state == RecyclerView.SCROLL_STATE_IDLE && pickerListener != null) {
            pickerListener.onPicked(recyclerView, getPickedPosition());
        }
    }

    /**
     * 离中间越远缩得越小（最小为 scale 倍），开启 alpha 时也越透明
     */
    private void transformChildren() {
        boolean vertical = getOrientation() == VERTICAL;
        // Middle is half the view's own height or width, regardless of padding.
        float middle = (vertical ? getHeight() : getWidth()) / 2f;
        // Before the first layout the size is 0; returning here avoids a divide by zero below.
        if (middle <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float center = vertical ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // Distance is normalised to 0..1 and capped at 1, so children far off screen get the
            // edge value.
            float distance = Math.min(1, Math.abs(middle - center) / middle);
            // Example: scale 0.6 and middle 100. A child 50 px off centre gets distance 0.5 and
            // factor 0.8, and a centred child gets 1.
            float factor = 1 - (1 - scale) * distance;
            child.setScaleX(factor);
            child.setScaleY(factor);
            if (alpha) {
                child.setAlpha(factor);
            }
        }
    }

    /**
     * 获取中间选中项的位置
     */
    public int getPickedPosition() {
        View view = snapHelper.findSnapView(this);
        // With no children the snap view is null and 0 is returned, the same as when item 0 is
        // picked.
        return view == null ? 0 : getPosition(view);
    }

    /**
     * 选中监听器
     */
    public interface OnPickerListener {

        /**
         * 滚动停下后选中了第 position 项
         */
        default void onPicked(RecyclerView recyclerView, int position) {
        }
    }
}

/*
 * A ViewPager that ignores touch input, so the user cannot swipe. Pages change only through
 * setCurrentItem, which jumps without animation.
 */
package com.hjq.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 *    desc   : 禁用手势滑动的 ViewPager，只能由代码切换页面
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means touches are never taken away from the child pages.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false keeps swipe gestures from reaching ViewPager's paging logic.
        return false;
    }

    /**
     * Only the one-argument form is overridden; setCurrentItem(item, true) still animates.
     */
    @Override
    public void setCurrentItem(int item) {
        // 不要平滑滚动，直接切换
        super.setCurrentItem(item, false);
    }
}

/*
 * Pager adapter that serves fragments from a list in the order they were added, and lets only the
 * current page's fragment reach the resumed state. It also records the ViewPager it draws into,
 * which stays null until the pager first starts an update.
 */
package com.hjq.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : FragmentPagerAdapter 封装：按添加顺序显示 Fragment
 */
public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {

    public final List<F> fragments = new ArrayList<>();

    /** 当前显示这些 Fragment 的 ViewPager（第一次更新页面时得到） */
    public ViewPager viewPager;

    public BaseFragmentAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(F fragment) {
        fragments.add(fragment);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public F getItem(int position) {
        // A page's position is its list index; the pager asks here only for positions that have no
        // fragment yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (container instanceof ViewPager) {
            viewPager = (ViewPager) container;
        }
    }
}

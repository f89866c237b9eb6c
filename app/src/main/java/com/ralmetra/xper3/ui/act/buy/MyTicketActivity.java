/*
 * Shows the user's tickets as three swipeable pages under a tab strip. initView builds three
 * TicketListFragment pages and hands them, with matching titles, to TabPagerAdapter. It then links
 * the TabLayout to the ViewPager and widens the gap around each tab. initData and onCreate add
 * nothing beyond the base class.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import app.adapter.TabPagerAdapter;
import app.ui.fragment.TicketListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 我的礼劵
 */
public class MyTicketActivity extends MyActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;

    public TicketListFragment allFragment;
    public TicketListFragment unusedFragment;
    public TicketListFragment usedFragment;

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Each fragment gets its own page index as its argument, so position n is built with n.
        // The titles array below must keep the same order.
        allFragment = new TicketListFragment(0);
        unusedFragment = new TicketListFragment(1);
        usedFragment = new TicketListFragment(2);
        fragments.add(allFragment);
        fragments.add(unusedFragment);
        fragments.add(usedFragment);
        String[] titles = {"全部","未使用","已使用"};
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // The first child of TabLayout holds one view per tab, and setMargins takes pixels, so
        // each tab gets 25 px on its left and right. This must run after setupWithViewPager,
        // because that call creates the tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(25, 0, 25, 0);
            view.requestLayout();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

/*
 * Lists the user's orders on five tabbed pages, one OrderListFragment per page, and can open on a
 * chosen page. initView builds the fragments and wires them through TabPagerAdapter into the
 * ViewPager and TabLayout. It then reads the "order_status" extra to pick the starting tab and
 * makes the title bar's title open OrderDetailActivity.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import app.adapter.TabPagerAdapter;
import app.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends MyActivity{

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;

    public OrderListFragment allFragment;
    public OrderListFragment unpaidFragment;
    public OrderListFragment unshippedFragment;
    public OrderListFragment receivingFragment;
    public OrderListFragment commentFragment;

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Starting page index, taken from the launching intent; 0 keeps the first page.
     */
    public int orderStatus = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_center;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Each fragment is built with its own page index, 0 to 4, in the same order as the titles
        // array.
        allFragment = new OrderListFragment(0);
        unpaidFragment = new OrderListFragment(1);
        unshippedFragment = new OrderListFragment(2);
        receivingFragment = new OrderListFragment(3);
        commentFragment = new OrderListFragment(4);
        fragments.add(allFragment);
        fragments.add(unpaidFragment);
        fragments.add(unshippedFragment);
        fragments.add(receivingFragment);
        fragments.add(commentFragment);
        String[] titles = {"全部","待付款","待发货","待收货","待评价"};
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // With five pages, a limit of 5 keeps every other page in memory, so switching tabs never
        // rebuilds a fragment.
        viewPager.setOffscreenPageLimit(5);

        // The extra is a page index. For example, 3 moves to the fourth page and selects its tab.
        // Only 1 to 4 map to tabs here, since getTabAt returns null past the last tab.
        orderStatus = getIntent().getIntExtra("order_status", 0);
        if(orderStatus > 0){
            viewPager.setCurrentItem(orderStatus);
            tabLayout.getTabAt(orderStatus).select();
        }


        getTitleBar().getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderDetailActivity.class);

            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

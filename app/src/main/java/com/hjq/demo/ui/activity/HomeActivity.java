/*
 * Every path, whether a tab click or the "home" extra, ends in switchTab. switchTab turns a tab
 * index into a fragment slot, swaps fragments in one transaction and marks the matching tab view
 * as selected. A clicked view's index is its position in the tab bar, so the bar's child order
 * must match createFragment's cases 0 to 4.
 */
package com.hjq.demo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

import app.ui.fragment.CartFragment;
import app.ui.fragment.CateFragment;
import app.ui.fragment.FinderFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.MineFragment;

/**
 *    desc   : 主页：首页、分类、发现、购物车、我的五个标签。
 *             The int extra "home" picks the tab, also when the open screen is started again
 *             (singleTask: login, logout and payment come back here).
 *             A tab's fragment is added when first shown; only the shown one is resumed.
 */
public final class HomeActivity extends MyActivity {

    public ViewGroup tabBar;
    public final Fragment[] fragments = new Fragment[5];
    /**
     * -1 until the first switchTab, so that first call has nothing to hide.
     */
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initView() {
        tabBar = findViewById(R.id.ll_home_tabs);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        switchTab(getIntent().getIntExtra("home", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls see the new extras.
        setIntent(intent);
        switchTab(intent.getIntExtra("home", 0));
    }

    @Override
    public void onClick(View v) {
        // indexOfChild gives -1 for a view outside the bar, and switchTab turns that into tab 0.
        switchTab(tabBar.indexOfChild(v));
    }

    public Fragment createFragment(int tab) {
        switch (tab) {
            case 1:
                return new CateFragment();
            case 2:
                return new FinderFragment();
            case 3:
                return new CartFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    public void switchTab(int tab) {
        // Any index outside 0..4 falls back to the home tab.
        if (tab < 0 || tab >= fragments.length) {
            tab = 0;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && currentTab != tab) {
            transaction.hide(fragments[currentTab]);
            transaction.setMaxLifecycle(fragments[currentTab], Lifecycle.State.STARTED);
        }
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            transaction.add(R.id.fl_home_container, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        transaction.setMaxLifecycle(fragments[tab], Lifecycle.State.RESUMED);
        // commitNow applies the change before currentTab is updated, so the next switch hides the
        // right fragment; for example, going from tab 0 to tab 3 hides fragment 0, caps it at
        // STARTED, creates and adds the cart fragment and resumes it.
        transaction.commitNow();
        currentTab = tab;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == tab);
        }
    }
}

/*
 * Shows a user's works in two tabs. The first tab is always a WorksFragment with second argument
 * 1. The second tab depends on the type extra: another WorksFragment with argument 2 for types 1
 * and 3, or a GoodFragment for type 2. When no user_id is given, the title bar's right button
 * opens PublishActivity with the type as return_type, or sends the user to login when there is no
 * token.
 */
package com.ralmetra.xper3.ui.act.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.widget.layout.NoScrollViewPager;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;

import app.adapter.TabPagerAdapter;
import app.main.core.manager.AccountManager;
import app.ui.fragment.GoodFragment;
import app.ui.fragment.WorksFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *     desc   : 作品页面
 */
public class WorksActivity extends MyActivity {

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;

    public List<Fragment> fragments = new ArrayList<>();

    /**
     * A value of 0, meaning no user_id extra, shows the publish button.
     */
    public int userId = 0;
    public int worksType = 0;

    public WorksFragment publishedWorksFragment;
    public WorksFragment secondWorksFragment;
    public GoodFragment otherWorksFragment;
    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_works;
    }

    @Override
    public void initView() {
        worksType = getIntent().getIntExtra("type", 0);
        userId = getIntent().getIntExtra("user_id", 0);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        publishedWorksFragment = new WorksFragment(userId, 1, worksType);
        if (userId > 0) {
            // The button is made invisible rather than gone, so it still takes its space in the
            // title bar.
            getTitleBar().getRightView().setVisibility(View.INVISIBLE);
        } else {
            getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty token, every activity except HomeActivity is closed and the
                    // fast login screen opens.
                    if (!MyApplication.getToken().equals("")) {
                        Intent intent = new Intent(getActivity(), PublishActivity.class);
                        // PublishActivity closes itself when this value is below 1.
                        intent.putExtra("return_type", worksType);
                        startActivity(intent);
                    } else {
                        AccountManager.getInstance().finishAllActivities(new Class[]{HomeActivity.class});
                        startActivity(LoginFastActivity.class);
                    }
                }
            });
        }

        fragments.add(publishedWorksFragment);
        String[] titles = new String[2];
        switch (worksType) {
            case 1:
            case 3:
                setTitle("");
                secondWorksFragment = new WorksFragment(userId, 2, worksType);
                fragments.add(secondWorksFragment);
                titles[0] = "";
                titles[1] = "";
                break;
            case 2:
                setTitle("");
                otherWorksFragment = new GoodFragment();
                fragments.add(otherWorksFragment);
                titles[0] = "";
                titles[1] = "";
                break;
            default:
                break;

        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        /**
         * 设置tab间隔
         */
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The first child of the TabLayout holds the tab views. Each one gets 40-pixel left
            // and right margins and is then laid out again.
            View view = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(40, 0, 40, 0);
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

/*
 * Builds a discovery screen from a ViewPager holding two VlogListFragment pages, a TabLayout bound
 * to that pager, and an add button. initView creates the pages, pairs them with tab titles in one
 * TabPagerAdapter and ties the tabs to the pages, while initData does nothing. A click on the add
 * button goes to onClick, which picks publishing or login by whether MyApplication holds a token.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ui.act.community.PublishActivity;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;

import app.adapter.TabPagerAdapter;
import app.base.BaseFragment;
import app.main.core.manager.AccountManager;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs: type 1 on the first page and type 2 on the second.
 */
public class FinderFragment extends BaseFragment<HomeActivity> {

    public TabLayout tabLayout;

    public ViewPager viewPager;
    public ImageView addButton;

    public TabPagerAdapter pagerAdapter;
    /**
     * initView fills this list and nothing clears it, so its order is the order the pager and tabs
     * show, and a second initView call would append two more pages.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public VlogListFragment imageFragment;
    public VlogListFragment videoFragment;

    @Override
    public int getLayoutId() {
        return R.layout.frag_finder;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        addButton = (ImageView) findViewById(R.id.add_btn);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // Clicks land in onClick below, which acts only on the add_btn id.
        addButton.setOnClickListener(this);
        imageFragment = new VlogListFragment(1);
        videoFragment = new VlogListFragment(2);
        new VlogListFragment(3);
        fragments.add(imageFragment);
        fragments.add(videoFragment);
        // Titles pair with fragments by index: the first title labels imageFragment and the second
        // labels videoFragment.
        String[] tabTitles = {"图片专区", "视频专区"};
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Once bound, a tab tap switches the page and a swipe selects the matching tab.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is more than the two pages, so both tab fragments stay alive while
        // switching.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 2) {
                    ToastUtils.show("开发中");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData() {
    }


    /**
     * A non-empty token opens PublishActivity with return_type 1. Otherwise finishAllActivities
     * runs with HomeActivity and the login screen opens.
     */
    @Override
    public void onClick(View v) {
        // Clicks on any other view fall through with no effect.
        if (v.getId() == R.id.add_btn) {
            // getToken must not return null here, since calling equals on null throws
            // NullPointerException.
            if (!MyApplication.getToken().equals("")) {
                Intent intent = new Intent(getActivity(), PublishActivity.class);
                intent.putExtra("return_type",1);
                startActivity(intent);
            } else {
                AccountManager.getInstance().finishAllActivities(new Class[]{HomeActivity.class});
                startActivity(LoginFastActivity.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the base class's view unchanged; all setup happens in initView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}

/*
 * Builds the home screen: a rounded banner, an ad image, coupon and membership images and three
 * horizontal recommendation rows. Each resume and each pull-down calls loadHome, which fires two
 * independent requests. The Openmembership config callback stores vipGoodId on this fragment. The
 * getHome callback fills homeData, the banner and the three goods lists, and hands each list to
 * its adapter. Clicks are routed by view id in onClick and by RecyclerView id in onItemClick; both
 * read the fields these callbacks wrote, so what a tap opens depends on the last reply that
 * arrived.
 */
package app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.HomeBean;
import com.ralmetra.xper3.ui.act.SearchActivity;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.ralmetra.xper3.ui.act.buy.GoodListActivity;
import com.ralmetra.xper3.ui.act.buy.TicketActivity;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.youth.banner.Banner;

import app.adapter.BannerRecommendAdapter;
import app.adapter.RecommendAdapter;
import app.api.CommonApi;
import app.api.UserApi;
import app.base.BaseFragment;
import app.misc.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<MyActivity> implements BaseAdapter.OnItemClickListener {
    /**
     * banner
     */
    public Banner banner;

    /**
     * 搜索栏
     */
    public LinearLayout searchEnterLayout;

    /**
     * Written by OpenMembershipCallback when the config request returns code 1; it stays null
     * until then and is sent as the good_id extra of the membership tap.
     */
    public String vipGoodId ;
    /**
     * 本周热卖
     */
    public WrapRecyclerView goodWeeklyRecycler;


    /**
     * 分类 1
     */
    public WrapRecyclerView gaibianRecycler;


    /**
     * 分类 2
     */

    public WrapRecyclerView zuojiRecycler;

    /**
     * 优惠券
     */
    public ImageView couponImage;

    /**
     * One RecommendAdapter per row; all three share this fragment as item click listener, so
     * onItemClick tells them apart by RecyclerView id.
     */
    public RecommendAdapter weeklyAdapter, zuojiAdapter, gaibianAdapter;

    public ImageView vipImage;


    /**
     * 浏览更多
     */
    public TextView friendsMoreText;
    public TextView changeMoreText;
    public TextView makeselfMoreText;
    /**
     * Kept so the banner adapter and BannerClickListener index the same list.
     */
    public List<HomeBean.DataBean.AdRotationBean> bannerList;


    /**
     * 首页各列表数据
     */
    public HomeBean.DataBean homeData;
    /**
     * Each list is the one last handed to the matching adapter, so a cell position indexes it
     * directly: goods1 feeds weeklyGoods, goods2 feeds gaibianGoods and goods3 feeds goods3List.
     */
    public List<HomeBean.DataBean.Goods3Bean> goods3List;
    public List<HomeBean.DataBean.Goods3Bean> weeklyGoods;
    public List<HomeBean.DataBean.Goods3Bean> gaibianGoods;

    public ImageView adGoodImage;


    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void initView() {

        // Shown once here; both request callbacks call hideLoading, so whichever returns first
        // clears it.
        this.showLoading();

        banner = findViewById(R.id.banner);
        searchEnterLayout = findViewById(R.id.search_enter);
        WrapRecyclerView buyRecycler = findViewById(R.id.buy_0);
        adGoodImage = findViewById(R.id.ad_good_iv);
        zuojiRecycler = findViewById(R.id.rv_zuoziji);
        couponImage = findViewById(R.id.coupon_iv);
        vipImage = findViewById(R.id.vipenter_iv);
        gaibianRecycler = findViewById(R.id.rv_gaibian);
        friendsMoreText = findViewById(R.id.friends_more);
        changeMoreText = findViewById(R.id.change_more);
        makeselfMoreText = findViewById(R.id.makeself_more);
        titleRoot = findViewById(R.id.web_title_root);
        // The title root is padded by the status bar height so its content starts below the status
        // bar.
        titleRoot.setPadding(0,ApiClient.getStatusBarHeight(getActivity()),0,0);
        goodWeeklyRecycler = findViewById(R.id.rv_good_weekly);
        // All three rows scroll horizontally, and each layout manager is built on the application
        // context.
        goodWeeklyRecycler.setLayoutManager(new LinearLayoutManager
                (attachActivity.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        weeklyAdapter = new RecommendAdapter(attachActivity);
        weeklyAdapter.setOnItemClickListener(this);
        goodWeeklyRecycler.setAdapter(weeklyAdapter);
        zuojiRecycler.setLayoutManager(new LinearLayoutManager
                (attachActivity.getApplication(), LinearLayoutManager.HORIZONTAL, false));
        gaibianRecycler.setLayoutManager(new LinearLayoutManager
                (attachActivity.getApplication(), LinearLayoutManager.HORIZONTAL, false));

        gaibianAdapter = new RecommendAdapter(attachActivity);
        gaibianAdapter.setOnItemClickListener(this);


        zuojiAdapter = new RecommendAdapter(attachActivity);
        zuojiAdapter.setOnItemClickListener(this);

        zuojiRecycler.setAdapter(zuojiAdapter);
        gaibianRecycler.setAdapter(gaibianAdapter);


        // Registers this fragment's onClick for these views; a getHome reply with ad type 2 later
        // replaces the ad image's listener with its own.
        setOnClickListener(couponImage, vipImage, searchEnterLayout, makeselfMoreText, changeMoreText, friendsMoreText,adGoodImage);

        // Looked up in the host activity rather than in this fragment's view.
        RefreshLayout refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // 内容不满一页时禁止上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> {
            loadHome();

            // The indicator closes 600 ms after the pull, whenever loadHome's replies arrive.
            layout.finishRefresh(600);

        });
        refreshLayout.setOnLoadMoreListener(layout -> {

            // Nothing is paged on this screen, so a pull-up is ended at once.
            layout.finishLoadMore(0);

        });


    }

    @Override
    public void initData() {


    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.coupon_iv://优惠券
                Class targetClass = TicketActivity.class;
                // A token equal to the empty string sends the tap to LoginFastActivity instead of
                // TicketActivity.
                if (MyApplication.getToken().equals("")) {
                    targetClass = LoginFastActivity.class;
                }
                startActivity(targetClass);
                break;
            // The three more links all open GoodListActivity and differ only in the goodlist
            // extra: 0, 1 or 2.
            case R.id.friends_more:
                intent = new Intent(getActivity(), GoodListActivity.class);
                intent.putExtra("goodlist", 0);
                startActivity(intent);
                break;
            case R.id.change_more:
                intent = new Intent(getActivity(), GoodListActivity.class);
                intent.putExtra("goodlist", 1);
                startActivity(intent);
                break;
            case R.id.makeself_more:
                intent = new Intent(getActivity(), GoodListActivity.class);
                intent.putExtra("goodlist", 2);
                startActivity(intent);
                break;
            case R.id.search_enter:
                startActivity(SearchActivity.class);
                break;
            case R.id.vipenter_iv:
                //会员礼包商品详情
                intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("good_id",vipGoodId);
                intent.putExtra("IsVipGood",1);
                getContext().startActivity(intent);

                break;
            case R.id.ad_good_iv:
                //广告位商品详情
                if(homeData != null && homeData.getAd_banner().getType()==2 && homeData.getAd_banner().getParam_id()>0){
                    intent = new Intent(getContext(), GoodDetailActivity.class);
                    intent.putExtra("good_id",""+homeData.getAd_banner().getParam_id());
                    getContext().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent;
        // The RecyclerView id picks the list, and position then indexes it; for example, the third
        // cell of rv_gaibian opens gaibianGoods.get(2).
        int id = recyclerView.getId();
        switch (id) {
            case R.id.rv_good_weekly:
                intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("good_id",""+weeklyGoods.get(position).getId());
                getContext().startActivity(intent);

                break;
            case R.id.rv_gaibian:
                intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("good_id",""+gaibianGoods.get(position).getId());
                getContext().startActivity(intent);

                break;
            case R.id.rv_zuoziji:
                intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("good_id",""+goods3List.get(position).getId());
                getContext().startActivity(intent);

                break;

            default:
                break;
        }
    }
    /**
     * Reloads on every resume, so returning from a detail or login screen refreshes the page.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadHome();
    }
    public final void loadHome(){
        // The two requests are independent, and their callbacks may arrive in either order.
        ApiClient.create(getActivity().getApplication(), CommonApi.class)
                .getSystemConfig("Openmembership").enqueue(new OpenMembershipCallback(this));
        ApiClient.create(getActivity().getApplication(), UserApi.class).getHome(MyApplication.getToken()).enqueue(new Callback<HomeBean>() {

            @Override
            public void onResponse(Call<HomeBean> call, Response<HomeBean> response) {
                // Hidden before the null check, so a failed status still clears the indicator. A
                // null body, or an answer that comes after the page was left, keeps the current
                // content.
                hideLoading();
                HomeBean homeBean = response.body();
                // Past this point the code reads getData() and getAd_banner() directly, so both
                // must be present in the reply.
                if (homeBean == null || getActivity() == null) return;
                homeData = homeBean.getData();
                bannerList = homeBean.getData().getAd_rotation();
                List<String> images = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (HomeBean.DataBean.AdRotationBean adRotation : bannerList) {
                    images.add(adRotation.getImage());
                    titles.add(adRotation.getName());
                }
                banner.setBannerRound(10);
                // The adapter and the click listener get the same bannerList, so a banner position
                // maps to one item in both.
                BannerRecommendAdapter bannerRecommendAdapter = new BannerRecommendAdapter(bannerList);
                banner.setAdapter(bannerRecommendAdapter);

                //添加点击事件
                banner.setOnBannerListener(new BannerClickListener(HomeFragment.this,bannerList));
                Glide.with(MyApplication.getApplication()).load(homeData.getAd_banner().getImage()).into(adGoodImage);
                // For ad type 2 the image gets its own listener, replacing the fragment's; goodid
                // is copied into a local so the anonymous class can capture it.
                if(homeData.getAd_banner().getType() == 2){
                    int goodid = homeData.getAd_banner().getParam_id();
                    if(homeData.getAd_banner().getType()==2) {
                        adGoodImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击跳转到商品详情
                                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                                intent.putExtra("good_id","" + goodid);
                                getContext().startActivity(intent);
                                }
                        });
                    }
                }
                // Is_vip 1 shows the membership image loaded from user_img; any other value hides
                // it.
                if (homeData.getIs_vip() == 1) {
                    vipImage.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(homeData.getUser_img()).into(vipImage);
                }else {
                    vipImage.setVisibility(View.GONE);
                }

                Glide.with(getActivity()).load(homeData.getCoupon_img())
                        .placeholder(new ColorDrawable(Color.WHITE)).into(couponImage);
                //各商品数据列表
                if (homeData.getGoods1() != null) weeklyGoods = homeData.getGoods1();
                if (homeData.getGoods2() != null) gaibianGoods = homeData.getGoods2();
                if (homeData.getGoods3() != null) goods3List = homeData.getGoods3();

                // A null list leaves that adapter's current items, and the list kept for it, in
                // place.
                if (weeklyGoods != null) {
                    weeklyAdapter.setData(weeklyGoods);
                }
                if (gaibianGoods != null) {
                    gaibianAdapter.setData(gaibianGoods);
                }
                if (goods3List != null) {
                    zuojiAdapter.setData(goods3List);
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<HomeBean> call, Throwable t) {
                hideLoading();
                // The toast text comes from the request_fail string resource rather than from the
                // exception.
                ToastUtils.show(getResources().getString(R.string.request_fail));
                hideLoading();
            }
        });

    }

}

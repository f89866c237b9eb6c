/*
 * Handles taps on the home banner: the tapped position is looked up in the list this listener was
 * built with, and only items of type 2 open GoodDetailActivity, with the item's param_id passed as
 * the good_id string extra.
 */
package app.ui.fragment;

import android.content.Intent;

import com.ralmetra.xper3.model.HomeBean;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class BannerClickListener implements OnBannerListener {

    public final HomeFragment homeFragment;
    public final List banners;
    public BannerClickListener(HomeFragment home, List bannerList){
        homeFragment = home;
        banners = bannerList;
    }
    @Override
    public void OnBannerClick(Object data, int position) {
        // position must index the same list the banner adapter shows; HomeFragment passes one
        // bannerList to both.
        HomeBean.DataBean.AdRotationBean item = (HomeBean.DataBean.AdRotationBean) banners.get(position);

        int goodid = item.getParam_id();
        if(item.getType()==2) {
            //点击跳转到商品详情
            Intent intent = new Intent(homeFragment.getContext(), GoodDetailActivity.class);
            intent.putExtra("good_id","" + goodid);
            homeFragment.getContext().startActivity(intent);
        }

    }
}

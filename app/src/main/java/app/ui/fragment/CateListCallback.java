/*
 * Handles the category response for CateFragment. Any non-null body fills the tabs. Only code 1
 * marks the first category as selected, stores the categories, and builds the pager with one
 * CateChildFragment per category. hideLoading runs after every response and after a failure.
 */
package app.ui.fragment;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;

import com.hjq.base.BaseFragmentAdapter;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CateListCallback implements Callback<GoodCateBean> {
    public final CateFragment category;

    public CateListCallback(CateFragment category) {
        this.category = category;
    }

    @Override
    public void onResponse(Call<GoodCateBean> call, Response<GoodCateBean> response) {
        GoodCateBean cateResp = response.body();
        if (cateResp != null) {
            //构造分类列表对象
            category.tabAdapter.setData(cateResp.getData());
            if (cateResp.getCode() == 1) {
                //默认选中
                if (cateResp.getData().size() > 0) cateResp.getData().get(0).setSelected(true);
                category.pagerAdapter = new BaseFragmentAdapter<>(category.attachActivity);
                for (int i = 0, n = cateResp.getData().size(); i < n; i++) {
                    category.categories = cateResp.getData();
                    GoodCateBean.DataBean data = cateResp.getData().get(i);
                    // One CateChildFragment is added per category in list order, so tab index i
                    // and pager page i show the same category.
                    category.pagerAdapter.addFragment(new CateChildFragment(data.getId()));
                }
                //适配器更新
                category.pager.setAdapter(category.pagerAdapter);
                // The offscreen limit equals the page count, so every child page stays loaded;
                // with 5 categories the limit is 5.
                category.pager.setOffscreenPageLimit(category.pagerAdapter.getCount());
            }
        }
        category.hideLoading();
    }

    @Override
    public void onFailure(Call<GoodCateBean> call, Throwable t) {
        ToastUtils.show(category.getResources().getString(R.string.request_fail));
        category.hideLoading();
    }
}

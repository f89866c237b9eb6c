/*
 * Receives the child-category reply that CateChildFragment.initData requests for its cateId and
 * pushes it into the fragment's list and adapter. A failed request only shows the request_fail
 * toast.
 */
package app.ui.fragment;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the categories on the fragment and hands them to cateAdapter. A null body leaves both
 * unchanged.
 */
public class CateChildCallback implements Callback<GoodCateBean> {
    public final CateChildFragment fragment;

    public CateChildCallback(CateChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<GoodCateBean> call, Response<GoodCateBean> response) {
        GoodCateBean cate = response.body();
        if (cate != null) {
            // No response code is checked here, so any non-null body replaces categories with
            // whatever getData returns, null included.
            fragment.categories = cate.getData();
            fragment.cateAdapter.setData(fragment.categories);
        }
    }

    @Override
    public void onFailure(Call<GoodCateBean> call, Throwable t) {
        ToastUtils.show(fragment.getResources().getString(R.string.request_fail));
    }
}

/*
 * Shows the top-level categories as a vertical tab list beside a NoScrollViewPager. initData shows
 * loading and requests the categories; CateListCallback fills the tabs and builds one
 * CateChildFragment page per category. Clicking a tab moves the pager to the same index and marks
 * only that category as selected, so tab i and page i stay in step.
 */
package app.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.NoScrollViewPager;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;

import app.adapter.GoodCateTopAdapter;
import app.api.GoodsApi;
import app.base.BaseFragment;
import app.misc.ApiClient;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseFragmentAdapter;

import java.util.List;

public class CateFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    public RecyclerView tabList;
    /**
     * Only used as the second argument of the category request, so the top level is requested with
     * 0 unless this is changed before initData.
     */
    public int selectedIndex = 0;
    public NoScrollViewPager pager;
    public GoodCateTopAdapter tabAdapter;
    public List<GoodCateBean.DataBean> categories;
    public BaseFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_cate;
    }

    @Override
    public void initView() {
        pager = (NoScrollViewPager) findViewById(R.id.vp_cate_pager);
        tabList = (RecyclerView) findViewById(R.id.rv_cate_list);

        tabAdapter = new GoodCateTopAdapter(getContext());
        tabAdapter.setOnItemClickListener(this);

        // 设置布局管理器
        tabList.setLayoutManager(new LinearLayoutManager(getContext()));

        // 设置适配器
        tabList.setAdapter(tabAdapter);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * pagerAdapter and categories stay null until CateListCallback gets code 1, so tabs shown for
     * another code do nothing when clicked.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        if (recyclerView == tabList && pagerAdapter != null) {
            if (pagerAdapter.getViewPager() != null) {
                pagerAdapter.getViewPager().setCurrentItem(position);
            }
            // Marks only the clicked category as selected and redraws the tabs; for position 2 of
            // 4, index 2 becomes true and indexes 0, 1 and 3 become false.
            for (int i = 0, n = categories.size(); i < n; i++) {
                GoodCateBean.DataBean data = categories.get(i);
                if (position == i) {
                    data.setSelected(true);
                } else {
                    data.setSelected(false);
                }
            }
            tabAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initData() {
        // The loading view stays on screen until CateListCallback calls hideLoading, on either a
        // response or a failure.
        showLoading();
        ApiClient.create(getActivity().getApplication(), GoodsApi.class).getGoodsCategory(2, selectedIndex).enqueue(new CateListCallback(this));
    }

}

/*
 * Lists the subcategories of one category. The cateId given at construction is stored in the
 * fragment arguments and read back in onCreate, so a recreated fragment keeps it. initView
 * attaches a GoodCateAdapter with this fragment as its click listener, and initData requests
 * getGoodsCategory with cateId and hands the result to CateChildCallback. A click on any item
 * resets three stored entries in the "tyn" preferences.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodCateBean;

import app.adapter.GoodCateAdapter;
import app.api.GoodsApi;
import app.base.BaseFragment;
import app.misc.ApiClient;

import com.hjq.base.BaseAdapter;

import java.util.List;

public class CateChildFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    /**
     * Category whose children are requested; it is kept in the arguments so that it survives
     * recreation.
     */
    public int cateId;
    public GoodCateAdapter cateAdapter;
    public List<GoodCateBean.DataBean> categories;

    @Override
    public int getLayoutId() {
        return R.layout.frag_cate_child;
    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Every click resets three entries: shop_id_callback to 0, and sort and page to empty
        // strings. The resets below run whatever value shop_id_callback held.
        SharedPreferences sharedPreferences_shop_id = this.attachActivity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences_shop_id.edit();
        if (sharedPreferences_shop_id.getInt("shop_id_callback", 0) > 0) {

            SharedPreferences sharedPreferences_sort = this.attachActivity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_sort = sharedPreferences_sort.edit();
            sharedPreferences_sort.getString("sort", "");

            SharedPreferences sharedPreferences_page = this.attachActivity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_page = sharedPreferences_page.edit();
            sharedPreferences_page.getString("page", "");
        }//清除选择的商铺记录
        editor.putInt("shop_id_callback", 0);
        // Each editor is committed on its own, so the three entries are written in three separate
        // synchronous commits.
        editor.commit();
        // 清除排序记录
        SharedPreferences sharedPreferences_sort = this.attachActivity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_sort = sharedPreferences_sort.edit();
        editor_sort.putString("sort", "");
        editor_sort.commit();

        // 清除页码记录
        SharedPreferences sharedPreferences_page = this.attachActivity.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_page = sharedPreferences_page.edit();
        editor_page.putString("page", "");
        editor_page.commit();
    }

    /**
     * Android recreates fragments through this no-argument constructor; cateId then comes from the
     * arguments in onCreate.
     */
    public CateChildFragment() {
    }

    public CateChildFragment(int cateId) {
        this.cateId = cateId;
        Bundle arguments = new Bundle();
        arguments.putInt("cateId", cateId);
        setArguments(arguments);
    }

    /** A fragment the system recreates gets its cateId back from the arguments. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, as happens
        // when the no-argument constructor is used directly.
        cateId = requireArguments().getInt("cateId");
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_cate_child_list);

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 设置适配器
        cateAdapter = new GoodCateAdapter(getContext());
        cateAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(cateAdapter);
    }


    @Override
    public void initData() {
        // Requests the children of cateId with 2 as the first argument, the same value
        // CateFragment passes for its top level.
        ApiClient.create(getActivity().getApplication(), GoodsApi.class).getGoodsCategory(2, cateId).enqueue(new CateChildCallback(this));
    }


}

/*
 * Shows the designer's goods in a two-column grid and pages through them with the host activity's
 * pull-to-refresh layout. Every resume and every pull-down sets page to 1 and empties goodList
 * before calling loadGoods, while a pull-up raises page by one. loadGoods asks
 * PartnerApi.getDesignerGoods for one page. When the reply code is 1, it either takes the returned
 * list as goodList or appends it, then hands goodList to the adapter. A tap reads the tapped item
 * back from the adapter and opens its detail screen.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.base.BaseAdapter;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.GoodOfDesignResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.ralmetra.xper3.ui.act.community.WorksActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.GoodAdapter;
import app.api.PartnerApi;
import app.base.BaseFragment;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通商品
 */
public class GoodFragment extends BaseFragment<WorksActivity> implements  BaseAdapter.OnItemClickListener {

    public WrapRecyclerView goodRecycler;
    public GoodAdapter goodAdapter;
    /**
     * Holds the items of every page loaded since the last reset; a fresh empty list replaces it on
     * resume and on refresh.
     */
    public List<GoodOfDesignResp.DataBean.ListBean> goodList ;
    @Override
    public int getLayoutId() {
        return R.layout.frag_good;
    }

    @Override
    public void initView() {

        goodList = new ArrayList<>();
        goodRecycler = findViewById(R.id.wrapRecyclerView);
        goodRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodAdapter = new GoodAdapter(getActivity(), 2);
        goodAdapter.setOnItemClickListener(this);
        goodRecycler.setAdapter(goodAdapter);

        // The refresh layout is looked up in the host activity, not in this fragment's view, so
        // these header, footer and listener settings apply to that activity's layout.
        RefreshLayout refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // 内容不满一页时禁止上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> {
            // 这里要注意的是，只有在刷新的时候才将页码归1，此时加载数据会清空被添加的所有内容，加载后换成新的。
            page = 1;
            goodList = new ArrayList<>();
            loadGoods();
            // The indicator closes after a fixed 1000 ms delay, whether or not the request has
            // answered by then.
            layout.finishRefresh(1000);

        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // page is raised before the request is made, so loadGoods asks for the next page
            // number.
            page = page + 1;
            loadGoods();
            layout.finishLoadMore(1000);

        });


    }

    @Override
    public void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        goodList = new ArrayList<>();
        loadGoods();
    }
    public final void loadGoods(){
        this.showLoading();
        if(page==1&&goodList==null){
            goodList = new ArrayList<>();
        }
        ApiClient.create(getActivity().getApplication(), PartnerApi.class).getDesignerGoods(page, pageSize).enqueue(new Callback<GoodOfDesignResp>() {
            @Override
            public void onResponse(Call<GoodOfDesignResp> call, Response<GoodOfDesignResp> response) {

                if (response.body() != null) {
                    if(response.body().getCode()==1){

                        List<GoodOfDesignResp.DataBean.ListBean> temp = response.body().getData().getList();
                        // An empty list means a fresh start, so the reply's list is taken over as
                        // goodList; otherwise it is appended. Example: page 1 brings 10 items into
                        // an emptied list, so goodList becomes that list; page 2 brings 10 more,
                        // and goodList grows to 20.
                        if(goodList!=null&&goodList.size()>0){
                            goodList.addAll(temp);
                        }else {
                            goodList=temp;
                        }
                        // Stored from the reply; a body with a code other than 1 leaves it,
                        // goodList and the adapter unchanged.
                        hasNextPage = response.body().getData().isNextpage();
                        goodAdapter.setData(goodList);
                    }
                } else {
                    // A null body here means an unsuccessful HTTP status. The error body is read
                    // once; if it parses, it is logged raw and its msg is shown.
                    try {
                        String json = response.errorBody().string();
                        Gson gson = new Gson();
                        ReqErr reqErr = gson.fromJson(json, ReqErr.class);
                        ErrorReporter.getInstance().logErrorBody(json);
                        if (reqErr != null) {

                            ToastUtils.show(reqErr.getMsg());
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<GoodOfDesignResp> call, Throwable t) {
                hideLoading();
                ToastUtils.show(t.getLocalizedMessage());
                // String concatenation turns a null message into the text null before it is
                // reported.
                ErrorReporter.getInstance().report(getContext(), t.getMessage() + "");
            }
        });

    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        //点击跳转到商品详情
        Intent intent = new Intent(getContext(), GoodDetailActivity.class);
        // position indexes the adapter's own list, which still holds the tapped cell while a
        // reload has emptied goodList.
        intent.putExtra("good_id",""+((GoodOfDesignResp.DataBean.ListBean) goodAdapter.getItem(position)).getId());
        getContext().startActivity(intent);
    }
}

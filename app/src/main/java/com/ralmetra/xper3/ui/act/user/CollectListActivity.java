/*
 * Lists the user's favorited goods page by page and opens the goods detail screen for a tapped
 * item. onResume and pull-to-refresh reset page to 1 and collectList to an empty list before
 * calling loadCollects. Load-more increments page only when the last response set nextPage.
 * loadCollects requests that page, appends the returned rows or adopts the returned list, updates
 * nextPage, passes collectList to the adapter and hides the progress dialog in both callbacks.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CollectListResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.GoodDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.FavoriteAdapter;
import app.api.GoodsApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helper.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

// 收藏列表
public class CollectListActivity extends MyActivity implements BaseAdapter.OnItemClickListener {
    public WrapRecyclerView recyclerView;
    public FavoriteAdapter collectAdapter;
    /**
     * Rows gathered across pages; this is the list the adapter receives.
     */
    public List<CollectListResp.DataBean.ListBean> collectList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_list;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.wrapRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        collectAdapter = new FavoriteAdapter(this);
        collectAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(collectAdapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays disabled until the rows fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> {
                page = 1;
                collectList = new ArrayList<>();
                loadCollects();
                // The refresh indicator closes after 1000 ms, independent of the request.
                layout.finishRefresh(1000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            // Without a next page, page stays unchanged and no request is sent.
            if (nextPage) {
                page++;
                loadCollects();
            } else {
                ToastUtils.show("");
            }
            layout.finishLoadMore(1000);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 into a new list.
        page = 1;
        collectList = new ArrayList<>();
        loadCollects();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getContext(), GoodDetailActivity.class);
        // The goods id travels as a string extra under "good_id".
        intent.putExtra("good_id", ((CollectListResp.DataBean.ListBean) collectAdapter.getItem(position)).getId() + "");
        getContext().startActivity(intent);
    }

    /**
     * 请求收藏列表
     */
    public final void loadCollects() {
        showDialog();
        // Covers a first-page load while collectList is null; onResume and refresh already supply
        // a new list.
        if (1 == page && null == collectList) {
            collectList = new ArrayList<>();
        }
        ApiClient.create(getActivity().getApplication(), GoodsApi.class)
                .getCollectedGoods(page)
                .enqueue(new Callback<CollectListResp>() {
                    @Override
                    public void onResponse(Call<CollectListResp> call, Response<CollectListResp> response) {
                        if (null != response.body()) {
                            if (1 == response.body().getCode()) {
                                List<CollectListResp.DataBean.ListBean> newCollects
                                        = response.body().getData().getList();
                                // With existing rows the page is appended; otherwise the response
                                // list is used directly. For example, page 1 becomes collectList
                                // itself and page 2 is then added to it.
                                if (null != collectList && 0 < collectList.size()) {
                                    collectList.addAll(newCollects);
                                } else {
                                    collectList = newCollects;
                                }
                                // Updated only when the response code is 1, so any other code
                                // keeps the previous value.
                                nextPage = response.body().getData().isNextpage();
                                collectAdapter.setData(collectList);
                            }
                        } else {
                            // The error body is parsed as ReqErr so its message can be shown; read
                            // or parse errors are only printed.
                            try {
                                String strJson = response.errorBody().string();
                                ReqErr reqErr = new Gson().fromJson(strJson, ReqErr.class);
                                ErrorReporter.getInstance().report(strJson);
                                if (null != reqErr) ToastUtils.show(reqErr.getMsg());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        hideDialog();
                    }

                    @Override
                    public void onFailure(Call<CollectListResp> call, Throwable t) {
                        // Hidden first so the dialog closes even though the rest of this callback
                        // only reports the error.
                        hideDialog();
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) page--;
                        ToastUtils.show(t.getLocalizedMessage());
                        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}

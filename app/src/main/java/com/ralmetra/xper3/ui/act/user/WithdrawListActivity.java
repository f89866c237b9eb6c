/*
 * Lists withdrawal records one page at a time. loadList asks for currPage and, on success, appends
 * that page to dataList, which the adapter shows. onResume and pull-to-refresh start again at page
 * 1, and load-more moves to the next page. A failed request steps the page back, so the same page
 * is asked for next time.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.WithdrawListResp;

import app.adapter.WithdrawAdapter;
import app.api.WithdrawApi;
import app.misc.ApiClient;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;

public class WithdrawListActivity extends MyActivity {

    public WrapRecyclerView recyclerView;

    public WithdrawAdapter adapter;

    public List<WithdrawListResp.DataBean.ListBean> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_w_ithdraw_list;
    }

    @Override
    public void initView() {

        recyclerView = findViewById(R.id.wrapRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WithdrawAdapter(WithdrawListActivity.this);
        recyclerView.setAdapter(adapter);


        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh starts again at page 1; load-more asks for the next page.
        refreshLayout.setOnLoadMoreListener(layout ->  {
            currPage++;
            loadList();
            // This is called right after the request is queued, so it does not wait for the
            // response; the same holds for finishRefresh below.
            layout.finishLoadMore(2000);
        } );

        refreshLayout.setOnRefreshListener(layout ->  {
            currPage = 1;
            loadList();
            layout.finishRefresh(2000);
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, including the first time it is
        // shown.
        currPage = 1;
        loadList();
    }

    public final void loadList() {
        // Page 1 or a missing list starts a new list and drops earlier pages. Later pages add to
        // the existing list.
        if (currPage == 1 || dataList == null) {
            dataList = new ArrayList<>();
        }

        ApiClient.create(getActivity().getApplication(), WithdrawApi.class).
                getWithdrawLog(currPage).enqueue(new Callback<WithdrawListResp>() {
            @Override
            public void onResponse(Call<WithdrawListResp> call, Response<WithdrawListResp> dataApiResponse) {
                WithdrawListResp data = dataApiResponse.body();
                // A missing body or a code other than 1 leaves both the list and the page number
                // as they are.
                if (data == null || data.getCode() != 1) {
                    return;
                }

                // A count below 1 empties the list and stops here.
                if (data.getData().getCount() < 1) {
                    dataList.clear();
                    return;
                }

                List<WithdrawListResp.DataBean.ListBean> list = data.getData().getList();
                dataList.addAll(list);


                // This is reached only when the count was at least 1 but the pages loaded so far
                // hold no entries. The list is then cleared and the adapter redrawn.
                if (dataList.size() == 0) {
                    toast("数据长度突然为0  处理布局");
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                // On page 1 the adapter receives dataList, which later pages add to.
                if (currPage == 1) {
                    adapter.setData(dataList);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<WithdrawListResp> call, Throwable t) {
                // A failed load-more asks for the same page again next time.
                if (currPage > 1) currPage--;
                toast(getResources().getString(R.string.request_fail));
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

/*
 * Shows a balance value passed in by the caller and a paged history of balance changes, with links
 * to withdrawing and to the withdrawal list. initView reads the "return_type" and "Money" extras,
 * shows return_type as the balance text and wires pull-to-refresh. onResume and refresh reset
 * currPage to 1 before calling loadBalanceList, and load-more advances currPage only while
 * hasNextPage is true. loadBalanceList starts a new balanceList for page 1, appends each returned
 * page to it and passes the list to the adapter.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.BalanceIOResp;

import app.adapter.BalanceIoAdapter;
import app.api.WithdrawApi;
import app.misc.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

// 零钱明细
public class BeanActivity extends MyActivity {
    public TextView withdrawEnterText;
    public TextView withdrawListText;
    public TextView beanNumText;
    public RecyclerView historyRecycler;
    public BalanceIoAdapter historyAdapter;
    /**
     * Read from the "return_type" extra, shown as the balance text and forwarded to
     * WithdrawalActivity.
     */
    public String returnType;
    /**
     * Read from the "Money" extra and only forwarded to WithdrawalActivity.
     */
    public String money;
    /**
     * Updated from each non-null response body; when false, load-more sends no request.
     */
    public boolean hasNextPage;
    /**
     * Entries gathered across pages; recreated whenever a page-1 load starts.
     */
    public List<BalanceIOResp.DataBean.ListBean> balanceList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bean;
    }

    @Override
    public void initView() {
        returnType = getIntent().getStringExtra("return_type");
        money = getIntent().getStringExtra("Money");
        withdrawEnterText = findViewById(R.id.with_enter);
        withdrawEnterText.setOnClickListener(this);
        withdrawListText = findViewById(R.id.with_list);
        beanNumText = findViewById(R.id.bean_num_tv);
        historyRecycler = findViewById(R.id.rv_bean_history);
        beanNumText.setText("" + returnType);
        withdrawListText.setOnClickListener(this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        historyAdapter = new BalanceIoAdapter(this);
        historyRecycler.setAdapter(historyAdapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (hasNextPage) {
                currPage++;
                loadBalanceList();
            }
            // The load-more indicator closes after 3000 ms whether or not a request was sent.
            refreshLayout.finishLoadMore(3000);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
                currPage = 1;
                loadBalanceList();
                // The refresh indicator closes after a fixed 2000 ms, independent of the request.
                refreshLayout.finishRefresh(2000);

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1.
        currPage = 1;
        loadBalanceList();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.with_enter:
                Intent intent=new Intent(getActivity(), WithdrawalActivity.class);
                intent.putExtra("return_type",returnType);
                intent.putExtra("Money",money);
                startActivity(intent);
                // This screen finishes when withdrawal opens, so backing out of WithdrawalActivity
                // does not return here.
                finish();
                break;
            case R.id.with_list:
                startActivity(WithdrawListActivity.class);
                break;
        }
    }

    public final void loadBalanceList() {
        // Page 1 always starts from an empty list, so a refresh drops old rows; the null check
        // covers a later page requested before any list exists.
        if (1 == currPage || null == balanceList) {
            balanceList = new ArrayList<>();
        }
        ApiClient.create(getActivity().getApplication(), WithdrawApi.class)
                .getBalanceLog(currPage)
                .enqueue(new Callback<BalanceIOResp>() {
                    @Override
                    public void onResponse(Call<BalanceIOResp> call, Response<BalanceIOResp> response) {
                        BalanceIOResp reqResult = response.body();
                        if (null != reqResult) {
                            // Read before the code check, so any non-null body updates the
                            // load-more flag.
                            hasNextPage = reqResult.getData().isNextpage();
                            int errCode = reqResult.getCode();
                            if (1 == errCode) {
                                int count = reqResult.getData().getCount();
                                // A count below 1 means this request has no entries, so the
                                // gathered list is emptied.
                                if (count < 1) {
                                    balanceList.clear();
                                } else {
                                    List<BalanceIOResp.DataBean.ListBean> newEntries
                                            = reqResult.getData().getList();
                                    balanceList.addAll(newEntries);
                                    // Reached only when count was at least 1 yet the list is still
                                    // empty. The adapter is notified and the method returns before
                                    // setData.
                                    if (0 == balanceList.size()) {
                                        toast("数据长度突然为0  处理布局");
                                        balanceList.clear();
                                        historyAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                    historyAdapter.setData(balanceList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BalanceIOResp> call, Throwable t) {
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

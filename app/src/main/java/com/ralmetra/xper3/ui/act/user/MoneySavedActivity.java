/*
 * Shows a paged list of saving-log entries fetched with UserApi.getSavingLog. onResume and
 * pull-to-refresh reset page to 1 with an empty list and then call loadData. Load-more raises page
 * only while nextPage is true. Each response with code 1 extends list, or replaces it when list is
 * empty, and hands the whole list to orderAdapter. page, nextPage and refreshLayout come from
 * MyActivity, and the listeners and the callback share them.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MoneySavedResp;
import com.ralmetra.xper3.model.ReqErr;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.adapter.BalanceIoAdapter;
import app.api.UserApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import com.hjq.toast.ToastUtils;

public class MoneySavedActivity extends MyActivity {


    public WrapRecyclerView orderRecyclerView;

    public BalanceIoAdapter orderAdapter;
    /**
     * Holds the entries of every page loaded since the last reset. After the first page it is the
     * list object taken from the response itself, and later pages are added to that object.
     */
    public List<MoneySavedResp.DataBean.ListBean> list;
    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1, so pages loaded earlier are dropped.
        page = 1;
        list = new ArrayList<>();
        loadData();
    }
    public final void loadData() {
        showDialog();
        // This only has an effect when list is still null on page 1. onResume and refresh already
        // assign a fresh list before calling.
        if(page==1&&list==null)list = new ArrayList<>();
        ApiClient.create(getActivity().getApplication(), UserApi.class).getSavingLog(page).enqueue(new Callback<MoneySavedResp>() {
            @Override
            public void onResponse(Call<MoneySavedResp> call, Response<MoneySavedResp> response) {
                if(response.body()!=null) {
                    if(response.body().getCode()==1){
                        List<MoneySavedResp.DataBean.ListBean> data = response.body().getData().getList();
                        // An empty list is replaced by data rather than extended, so page 1 holds
                        // exactly the server's entries. Example: page 1 returns 10 items and list
                        // becomes that list; page 2 returns 10 more and list grows to 20.
                        if(list!=null&&list.size()>0) {
                            list.addAll(data);
                        }
                        else {
                            list = data;
                        }
                        // The load-more listener reads this to decide whether page may advance.
                        nextPage = response.body().getData().isNextpage();
                        orderAdapter.setData(list);
                    }
                }
                else {
                    // With no body, the error body is parsed as ReqErr to get a message to show. A
                    // read or JSON failure is only printed.
                    try {
                        String error = response.errorBody().string();
                        ReqErr lastError = new Gson().fromJson(error, ReqErr.class);
                        ErrorReporter.getInstance().log(error);
                        if(lastError!=null) {
                            ToastUtils.show(lastError.getMsg());
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                // Runs when body() is present or absent. A code other than 1 shows no message
                // and leaves list unchanged.
                hideDialog();

            }

            @Override
            public void onFailure(Call<MoneySavedResp> call, Throwable t) {
                hideDialog();
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                ToastUtils.show(t.getLocalizedMessage());
                ErrorReporter.getInstance().report(getContext(), t.getMessage() + "");
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_money_saved;
    }

    @Override
    public void initView() {
        orderRecyclerView = findViewById(R.id.rv_order);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BalanceIoAdapter(this, 2);
        orderRecyclerView.setAdapter(orderAdapter);


        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays disabled until the items fill the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            list = new ArrayList<>();
            loadData();
            // The refresh indicator closes after 1000 ms, whenever the request itself completes.
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When nextPage is false, page stays the same and a fixed toast is shown instead of
            // sending a request.
            if(nextPage) {
                page++;
                loadData();
            }
            else
                ToastUtils.show("没有更多了");
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}

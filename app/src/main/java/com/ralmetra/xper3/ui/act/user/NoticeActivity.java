/*
 * Lists notices fetched by ArticleApi.getNotices for a type string taken from the "sizetype"
 * intent extra, falling back to "wdgg" when the extra is absent. The type also picks the title and
 * is passed on when an item is opened. onResume and pull-to-refresh restart at page 1 with a fresh
 * list. Load-more advances only while nextPage is true. Each code-1 response is added to list and
 * pushed to the adapter. Tapping an item opens NoticeShowActivity for that notice.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.NoticeResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.NoticeShowActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.base.BaseAdapter;
import app.adapter.NoticeAdapter;
import app.api.ArticleApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import com.hjq.toast.ToastUtils;

public class NoticeActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    public WrapRecyclerView recyclerView;

    public NoticeAdapter adapter;
    /**
     * Holds every notice loaded since the last reset, in load order.
     */
    public List<NoticeResp.DataBean.ListBean.DataBean1> list;
    /**
     * initView replaces this value with the intent extra, or with the same literal when the extra
     * is null.
     */
    public String type = "wdgg";
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so returning from NoticeShowActivity fetches
        // the notices again.
        page = 1;
        list = new ArrayList<>();
        loadData();
    }
    public final void loadData() {
        showDialog();
        if(page==1&&list==null)list = new ArrayList<>();
        // type is read when the request is built, so a later change to it affects only later
        // pages.
        ApiClient.create(getActivity().getApplication(), ArticleApi.class).getNotices(type, page).enqueue(new Callback<NoticeResp>() {
            @Override
            public void onResponse(Call<NoticeResp> call, Response<NoticeResp> response) {
                if(response.body()!=null) {
                    // Only code 1 updates the list and nextPage.
                    if(response.body().getCode()==1){
                        List<NoticeResp.DataBean.ListBean.DataBean1> data = response.body().getData().getList().getData();
                        // When list is empty, the response's own list becomes list; otherwise the
                        // new notices are appended after the existing ones.
                        if(list!=null&&list.size()>0) {
                            list.addAll(data);
                        }
                        else {
                            list = data;
                        }
                        nextPage = response.body().getData().isNextpage();
                        adapter.setData(list);
                    }
                }
                else {
                    // A response without a body is treated as an HTTP error whose body may hold a
                    // ReqErr message. Read or parse failures are only printed.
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

                // This runs for every response, so the dialog closes even when code is not 1 and
                // nothing changes.
                hideDialog();

            }

            @Override
            public void onFailure(Call<NoticeResp> call, Throwable t) {
                hideDialog();
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                // The network error is both shown and reported. The appended "" keeps a null
                // message from breaking the string.
                ToastUtils.show(t.getLocalizedMessage());
                ErrorReporter.getInstance().report(getContext(), t.getMessage() + "");
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initView() {
        // Any value other than "wdgg" selects the second title, yet it is still sent to getNotices
        // unchanged.
        type = getIntent().getStringExtra("sizetype");
        if(type==null)type = "wdgg";
        // Only the exact string "wdgg" gives the first title. Every other type, including an empty
        // one, gives the second.
        setTitle(type.equals("wdgg")?"我的公告":"使用帮助");
        recyclerView = findViewById(R.id.wrapRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this);
        // Item clicks come back to onItemClick below through the BaseAdapter.OnItemClickListener interface.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);


        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays off while the items do not fill the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            list = new ArrayList<>();
            loadData();
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page+1 is requested only when the last code-1 response reported a next page.
            // Otherwise a fixed toast is shown and page is left unchanged.
            if(nextPage) {
                page++;
                loadData();
            }
            else
                ToastUtils.show("没有更多了");
            // The footer closes after 1000 ms in both branches, whether or not a request was sent.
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

    /**
     * position indexes the adapter's items, the list last given to adapter.setData. The item id and
     * the current type are passed on as the "id" and "type" extras.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent = new Intent(getActivity(), NoticeShowActivity.class);
        // The cast holds because the adapter is only given lists of DataBean1 items in onResponse.
        intent.putExtra("id", ((NoticeResp.DataBean.ListBean.DataBean1) adapter.getItem(position)).getId());
        intent.putExtra("type", type);
        startActivity(intent);
    }
}

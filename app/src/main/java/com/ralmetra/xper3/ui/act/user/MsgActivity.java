/*
 * Lists the user's messages one page at a time from UserApi.getMessages, called with page and two
 * zero arguments. onResume and pull-to-refresh start over at page 1 with a new list. Load-more
 * asks for the next page only while nextPage is true. A code-1 response appends its nested Content
 * items to list, or takes them as list when it is empty, and then passes the full list to
 * MessageAdapter. On an HTTP error the body is read as ReqErr and its message is shown. On a
 * network failure page steps back by one.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MessageResp;
import com.ralmetra.xper3.model.ReqErr;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.adapter.MessageAdapter;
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

public class MsgActivity extends MyActivity {


    public WrapRecyclerView orderRecyclerView;

    public MessageAdapter adapter;
    /**
     * Holds all pages loaded since the last reset. The adapter always receives this whole list,
     * not a single page.
     */
    public List<MessageResp.DataBean.ListBean.Content> list;
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        list = new ArrayList<>();
        loadData();
    }
    public final void loadData() {
        showDialog();
        if(page==1&&list==null)list = new ArrayList<>();
        ApiClient.create(getActivity().getApplication(), UserApi.class).getMessages(page,0,0).enqueue(new Callback<MessageResp>() {
            @Override
            public void onResponse(Call<MessageResp> call, Response<MessageResp> response) {
                if(response.body()!=null) {
                    if(response.body().getCode()==1){
                        // The items sit three levels deep in the response: data, then list, then
                        // its data.
                        List<MessageResp.DataBean.ListBean.Content> data = response.body().getData().getList().getData();
                        // Example: page 1 with 15 messages and then page 2 with 15 leave list
                        // holding 30, and the adapter is given all 30.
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
                    // With no body, the error body may carry a ReqErr whose message is shown. An
                    // IOException or bad JSON is only printed.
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

                // This runs on every response, so the dialog opened by loadData closes even when
                // code is not 1.
                hideDialog();

            }

            @Override
            public void onFailure(Call<MessageResp> call, Throwable t) {
                hideDialog();
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                // The toast shows the throwable's localized message, and the report appends "" so
                // a null message still forms a string.
                ToastUtils.show(t.getLocalizedMessage());
                ErrorReporter.getInstance().report(getContext(), t.getMessage() + "");
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {
        orderRecyclerView = findViewById(R.id.rv_order);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this);
        orderRecyclerView.setAdapter(adapter);


        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more cannot fire while the items do not fill the view.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            list = new ArrayList<>();
            loadData();
            // The indicator closes after 1000 ms, whether or not loadData has finished.
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // nextPage is set by the last code-1 response, so a page is skipped neither forward
            // nor back here.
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

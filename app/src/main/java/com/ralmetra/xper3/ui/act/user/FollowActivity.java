/*
 * Fetches follow entries page by page from UserApi.getFollowList and shows them in a list with
 * pull-to-refresh and load-more. onResume and a pull-to-refresh both reset page to 1 and start a
 * fresh list. Load-more advances page only while the last response said a next page exists. Every
 * path goes through loadFollows, which appends each successful page to followList, stores the
 * next-page flag and hands the whole list to the adapter again. Tapping a row opens that entry's
 * author works.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.FollowResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.WorksActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.FollowAdapter;
import app.api.UserApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import common.helper.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    public WrapRecyclerView wrapRecyclerView;

    public FollowAdapter adapter;

    /**
     * Holds the rows of every page loaded so far. Each reset replaces it with a new empty list,
     * and it is passed whole to the adapter after each page arrives.
     */
    public List<FollowResp.DataBean.ListsBean> followList;
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public void initView() {
        wrapRecyclerView=findViewById(R.id.wrapRecyclerView);
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new FollowAdapter(this);
        adapter.setOnItemClickListener(this);
        wrapRecyclerView.setAdapter(adapter);

        refreshLayout=findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more cannot fire while the rows don't fill the screen, so a short first page never
        // triggers a second request by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            followList=new ArrayList<>();
            loadFollows();
            // The refresh animation closes after a 1000 ms delay without waiting for the request;
            // the progress dialog from loadFollows covers the network wait.
            refreshLayout.finishRefresh(1000);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // nextPage comes from the last successful response. When it is false, page stays as it
            // is and only the no-more toast is shown, though the footer is still closed below.
            if(nextPage){
                page++;
                loadFollows();
            }
            else{
                ToastUtils.show("没有更多了");
            }
            refreshLayout.finishLoadMore(1000);

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the list restarts at page 1, so pages
        // loaded earlier are dropped and requested again.
        page=1;
        followList=new ArrayList<>();
        loadFollows();
    }

    public final void loadFollows(){
        showDialog();
        // Guards the first page against a null list. Both reset paths already set it, so this only
        // matters if loadFollows runs before either of them.
        if(page==1&&followList==null)
            followList=new ArrayList<>();
        ApiClient.create(getActivity().getApplication(), UserApi.class).getFollowList(
                page
        ).enqueue(new Callback<FollowResp>() {
            @Override
            public void onResponse(Call<FollowResp> call, Response<FollowResp> response) {
                if(response.body()!=null){
                    // A body whose code is not 1 changes neither the list nor nextPage, but the
                    // dialog is still closed below.
                    if(response.body().getCode()==1){
                        List<FollowResp.DataBean.ListsBean> newFollows=response.body().getData().getLists();
                        // Appends when rows already exist, otherwise adopts the returned list
                        // itself. For example, page 1 with 10 rows sets followList to that list,
                        // and a page 2 with 10 more grows it to 20.
                        if(followList!=null&&followList.size()>0){
                            followList.addAll(newFollows);
                        }else{
                            followList=newFollows;
                        }
                        // Stored for the load-more listener, which uses it to decide whether to
                        // ask for page + 1.
                        nextPage=response.body().getData().isNextpage();
                        adapter.setData(followList);
                    }
                }
                else{
                    // A null body here means the call got a non-success status. The error body is
                    // read as text, reported raw and parsed as ReqErr so its message can be
                    // toasted; a read failure or malformed JSON is only printed.
                    try {
                        String errStr=response.errorBody().string();
                        ReqErr err=new Gson().fromJson(errStr,ReqErr.class);
                        ErrorReporter.getInstance().report(errStr);
                        if(err!=null){
                            ToastUtils.show(err.getMsg());
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }
                hideDialog();
            }

            @Override
            public void onFailure(Call<FollowResp> call, Throwable throwable) {
                hideDialog();
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                ToastUtils.show(throwable.getLocalizedMessage());
                ErrorLogger.log(throwable, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());

            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Casts the adapter item at the tapped position to the list bean and passes its author
        // user id to WorksActivity together with type 1.
        final FollowResp.DataBean.ListsBean item=(FollowResp.DataBean.ListsBean) adapter.getItem(position);
        Intent intent=new Intent(getActivity(), WorksActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("user_id",item.getAuthor_user_id());
        startActivity(intent);
    }
}

/*
 * Shows articles of one category in a two-column staggered grid, opening a detail screen on tap.
 * initData and pull-to-refresh call refreshArticles, which sets page 1 and a new empty list before
 * loadArticles; load-more raises the page only while the last reply said a next page exists.
 * loadArticles shows the loading indicator, requests the page for this type, appends the results
 * or takes the reply's list as the list, and hands it to the adapter. An error body is parsed for
 * a message to show, and a failed call steps the page back.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleListResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.ArticleActivity;
import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.ArticleListAdapter;
import app.api.FindApi;
import app.base.BaseFragment;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import common.helper.ErrorLogger;
import com.hjq.base.BaseAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import com.hjq.toast.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 *  vlog分类管理list
 */
public class VlogListFragment extends BaseFragment<HomeActivity> implements BaseAdapter.OnItemClickListener,
        ArticleListAdapter.ArticleListListener {

    /**
     * The list given to the adapter; after the first page it is the reply's own list, to which
     * later pages are appended.
     */
    public List<ArticleListResp.DataBean.ListBean> articles;
    public WrapRecyclerView recyclerView;
    public ArticleListAdapter adapter;
    /**
     * Category sent with each request; it also chooses which screen a tap opens.
     */
    public int type;

    public RefreshLayout refreshLayout;


    /**
     * Saves the type in the arguments under "type" so onCreate can restore it after re-creation.
     */
    public VlogListFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /** 系统重建片段时用的无参构造函数；type 由 onCreate 从 arguments 取回。 */
    public VlogListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments.
        type = requireArguments().getInt("type");
    }



    @Override
    public int getLayoutId() {
        return R.layout.frag_vlog;
    }


    @Override
    public void initView() {
        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_order);
        //RecyclerView 设置瀑布流效果，
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Throws if called while the RecyclerView is laying out or scrolling.
        manager.assertNotInLayoutOrScroll(null);
        if (manager.getGapStrategy() != manager.GAP_HANDLING_NONE) {
            // With no gap handling, the manager does not move items between the two columns to
            // fill gaps.
            manager.setGapStrategy(manager.GAP_HANDLING_NONE);
        }
        // Clears any view animation set on the grid.
        recyclerView.setAnimation(null);
        recyclerView.setLayoutManager(manager);
        adapter = new ArticleListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Load-more stays off while the items do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshArticles();
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // hasNextPage comes from the last successful reply, so a failed or unanswered page
            // keeps its old value.
            if(hasNextPage){
                page++;
                loadArticles();
            }else{
               ToastUtils.show("没有更多了");
            }
            // The indicator closes after 1000 ms, whatever the request is doing.
            refreshLayout.finishLoadMore(1000);
        });






    }

    //获取当前页文章list
    public final void loadArticles() {
        // Each path through the callbacks below ends with hideLoading.
        showLoading();
        //初始化
        if (page == 1 && articles == null) {
            articles = new ArrayList<>();
        }
        //获取登录用户信息
        SharedPreferences sp = getActivity().getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        String userId = sp.getString("user_id","");
        ApiClient.create(getActivity().getApplication(), FindApi.class).getArticleList(type,page,pageSize,"0").enqueue(new Callback<ArticleListResp>() {
            @Override
            public void onResponse(Call<ArticleListResp> call, Response<ArticleListResp> response) {
                ArticleListResp body = response.body();
                if (body != null) {
                    if (body.getCode()==1) {
                        List<ArticleListResp.DataBean.ListBean> articleList = response.body().getData().getList();
                        // Example: after refresh the list is empty, so page 1's 10 items become
                        // the list; page 2's 10 items are appended, giving 20.
                        if(articles != null && articles.size()>0){
                            articles.addAll(articleList);
                        }else{
                            articles=articleList;
                        }
                        // Controls whether the next load-more requests a page or only shows the
                        // no-more toast.
                        hasNextPage = response.body().getData().isNextpage();
                        // The adapter receives the full list each time, not just the new page.
                        adapter.setData(articles);
                    }
                } else {
                    // A null body means an error reply; its body is read once as text and parsed
                    // as a ReqErr.
                    ResponseBody errorInfo = response.errorBody();
                    if (errorInfo != null) {
                        try {
                            String err = errorInfo.string();
                            Gson gson = new Gson();
                            ReqErr reqErr = gson.fromJson(err, ReqErr.class);
                            if (reqErr != null) {
                                // Reported only when the text parses to a ReqErr.
                                ErrorReporter.getInstance().report(err);
                                String msg = reqErr.getMsg();
                                ToastUtils.show(msg);
                            }
                        } catch (IOException | JsonSyntaxException exception) {
                            // Read and parse errors are only printed; no toast is shown for them.
                            exception.printStackTrace();
                        }
                    }
                }
                // Runs for every reply, including a code other than 1, which leaves the list
                // unchanged.
                hideLoading();
            }

            @Override
            public void onFailure(Call<ArticleListResp> call, Throwable t) {
                hideLoading();
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                ToastUtils.show(t.getLocalizedMessage());
                ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
            }
        });;

    }



    @Override
    public void initData() {
        // First load of the fragment's data.
        refreshArticles();
    }
    //初始化获取数据
    public final void refreshArticles() {
        //初始化
        page = 1;
        // A new empty list makes the next reply replace the contents instead of appending.
        articles = new ArrayList<>();
        loadArticles();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent;
        // Types other than 1 and 2 open nothing on tap.
        switch (type){
            case 1:
                intent = new Intent(getActivity(), ArticleActivity.class);
                // position indexes the adapter's items, so clicks map to the items shown, also
                // while articles was reset for a reload.
                intent.putExtra("id", ((ArticleListResp.DataBean.ListBean) adapter.getItem(position)).getId());
                // Only the article screen also receives the type.
                intent.putExtra("type", type);
                getActivity().startActivity(intent);
                break;
            case 2:
                intent = new Intent(getActivity(), VideoWorkActivity.class);
                // Same item lookup as in case 1, by the adapter's position.
                intent.putExtra("id", ((ArticleListResp.DataBean.ListBean) adapter.getItem(position)).getId());
                getActivity().startActivity(intent);
                break;
        }

    }

}

/*
 * Shows a paged list of works in one of several sources chosen by mode. Modes 1 and 3 request
 * getFindList when type is 0 and getArticleList filtered by type otherwise; mode 2 requests
 * getDesignerWorks; any other mode loads nothing. Replies fill myArticles or articles, which are
 * passed to listAdapter, itself wrapped by an LRecyclerViewAdapter for the RecyclerView. onResume
 * and pull-to-refresh reset to page 1 with new empty lists before loadWorks, load-more raises the
 * page while hasNextPage holds, and the delete callbacks remove rows from listAdapter and
 * myArticles by the same index.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleListResp;
import com.ralmetra.xper3.model.MyArticleResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.WorksActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.GoodsListAdapter;
import app.api.FindApi;
import app.base.BaseFragment;
import app.misc.ApiClient;
import app.callback.EmptyMarker;
import app.util.ErrorReporter;
import common.helper.ErrorLogger;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
 *  用户作品
 */
public class WorksFragment extends BaseFragment<WorksActivity> implements EmptyMarker {

    /**
     * Rows from getFindList or getDesignerWorks; DeleteArticleCallback removes from it at the
     * adapter row's index, so its order must match the adapter's items.
     */
    public List<MyArticleResp.DataBean.ListBean> myArticles;
    /**
     * Rows from getArticleList, used when mode is 1 or 3 and type is not 0.
     */
    public List<ArticleListResp.DataBean.ListBean> articles;
    public LRecyclerView recyclerView;
    /**
     * Holds the shown items; every load passes it the whole list through setItems.
     */
    public GoodsListAdapter listAdapter;
    /**
     * The adapter actually set on the RecyclerView, built around listAdapter.
     */
    public LRecyclerViewAdapter adapter;
    /**
     * 0 picks the getFindList request; any other value is sent to getArticleList as text.
     */
    public int type = 0;
    /**
     * Sent with both mode 1 and mode 3 requests; mode 2 does not use it.
     */
    public int userId;

    //数据来源模式：1、3 与 2 使用不同接口
    public int mode;


    /**
     * The row listeners' callback: hands them this fragment.
     */
    public interface ListCallback extends GoodsListAdapter.Callback {
        /**
         * Lets the row listeners reach this fragment, for example to build delete callbacks.
         */
        WorksFragment getFragment();
    }

    /**
     * Packs the values into one array in the order type, userId, mode; onCreate reads them back by
     * the same indexes.
     */
    public WorksFragment(int type, int userId,  int mode) {
        this.type = type;
        this.userId = userId;
        this.mode = mode;
        Bundle arguments = new Bundle();
        arguments.putIntArray("works", new int[]{type, userId, mode});
        setArguments(arguments);
    }

    /** 系统重建片段时用的无参构造函数；type、userId、mode 由 onCreate 从 arguments 取回。 */
    public WorksFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, and a missing "works" array
        // gives null here.
        int[] works = requireArguments().getIntArray("works");
        type = works[0];
        userId = works[1];
        mode = works[2];
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_myticket;
    }

    @Override
    public void initView() {
        recyclerView = (LRecyclerView) findViewById(R.id.rv_users_article);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Tells the adapter whether type is 0.
        listAdapter = new GoodsListAdapter(getContext(), type == 0);
        listAdapter.callback = new ListCallback() {
            @Override
            public WorksFragment getFragment() {
                // Returns the enclosing fragment, not a copy.
                return WorksFragment.this;
            }
        };
        // recyclerView is given an LRecyclerViewAdapter built around listAdapter, while data
        // updates still go to listAdapter through setItems.
        adapter = new LRecyclerViewAdapter(listAdapter);
        // The fragment is the adapter's listener through its EmptyMarker interface.
        listAdapter.listener = this;
        recyclerView.setAdapter(adapter);

        RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Load-more is off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            // New empty lists make the next reply replace the rows rather than append to them.
            myArticles = new ArrayList<>();
            articles = new ArrayList<>();
            loadWorks();
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // hasNextPage is set only by successful replies, so after a failure it keeps its old
            // value.
            if (hasNextPage) {
                page++;
                loadWorks();
            } else {
                ToastUtils.show("没有更多了");
            }
            // The indicator closes after 1000 ms, however long the request takes.
            layout.finishLoadMore(1000);
        });
    }

    //只在于返回时候重新加载
    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment resumes, including the first time it is shown,
        // since initData does no loading.
        super.onResume();
        page = 1;
        myArticles = new ArrayList<>();
        articles = new ArrayList<>();
        loadWorks();

    }

    @Override
    public void initData() {
    }

    public final void loadWorks() {
        showLoading();
        //初始化
        if (page == 1 && myArticles == null) {
            myArticles = new ArrayList<>();
            articles = new ArrayList<>();
        }
        // Raw types let one enqueue call below serve the requests with different reply types.
        Call call;
        Callback callback;
        switch (mode){
            case 1:
            case 3:
                // The break inside this branch leaves the switch; other types fall through to the
                // getArticleList request.
                if (type == 0) {
                    call = ApiClient.create(getActivity().getApplication(), FindApi.class).getFindList(userId, page, pageSize);
                    callback = new Callback<MyArticleResp>() {
                        @Override
                        public void onResponse(Call<MyArticleResp> call, Response<MyArticleResp> response) {
                            MyArticleResp body = response.body();
                            if (body != null) {
                                if (body.getCode() == 1) {
                                    List<MyArticleResp.DataBean.ListBean> articleList = response.body().getData().getList();
                                    // An empty or null list is replaced by the reply's list; a
                                    // non-empty one gets the new page appended.
                                    if (myArticles != null && myArticles.size() > 0) {
                                        myArticles.addAll(articleList);
                                    } else {
                                        myArticles = articleList;
                                    }
                                    hasNextPage = response.body().getData().isNextpage();
                                    // The adapter gets the whole list, so it always matches
                                    // myArticles row for row.
                                    listAdapter.setItems(myArticles);
                                }
                            } else {
                                // A null body is read as an error reply and parsed into a ReqErr
                                // for its message.
                                ResponseBody errorInfo = response.errorBody();
                                if (errorInfo != null) {
                                    try {
                                        String err = errorInfo.string();
                                        Gson gson = new Gson();
                                        ReqErr reqErr = gson.fromJson(err, ReqErr.class);
                                        // The raw error text is reported before checking whether
                                        // it parsed.
                                        ErrorReporter.getInstance().report(err);
                                        if (reqErr != null) {
                                            String msg = reqErr.getMsg();
                                            ToastUtils.show(msg);
                                        }
                                    } catch (IOException | JsonSyntaxException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFailure(Call<MyArticleResp> call, Throwable t) {
                            hideLoading();
                            // A failed load-more asks for the same page again next time.
                            if (page > 1) page--;
                            ToastUtils.show(t.getLocalizedMessage());
                            ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                        }
                    };
                    break;
                }
                // Example: type 3 is sent as "3".
                call = ApiClient.create(getActivity().getApplication(), FindApi.class).getArticleList(userId, page, pageSize, type + "");
                callback = new Callback<ArticleListResp>() {
                    @Override
                    public void onResponse(Call<ArticleListResp> call, Response<ArticleListResp> response) {
                        ArticleListResp body = response.body();
                        // A null body here hides the loading indicator without reading the error
                        // body.
                        if (body != null) {
                            if (body.getCode() == 1) {
                                List<ArticleListResp.DataBean.ListBean> articleList = response.body().getData().getList();
                                if (articles != null && articles.size() > 0) {
                                    articles.addAll(articleList);
                                } else {
                                    articles = articleList;
                                }
                                hasNextPage = response.body().getData().isNextpage();
                                // Passes the articles list, replacing whatever list the adapter
                                // showed before.
                                listAdapter.setItems(articles);
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<ArticleListResp> call, Throwable t) {
                        hideLoading();
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) page--;
                        ToastUtils.show(t.getLocalizedMessage());
                        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                    }
                };
                break;
            case 2:
                // This request takes only paging values, not the user id or type.
                call = ApiClient.create(getActivity().getApplication(), FindApi.class).getDesignerWorks( page, pageSize);
                callback = new Callback<MyArticleResp>() {
                    @Override
                    public void onResponse(Call<MyArticleResp> call, Response<MyArticleResp> response) {
                        MyArticleResp body = response.body();
                        if (body != null) {
                            if (body.getCode() == 1) {
                                List<MyArticleResp.DataBean.ListBean> articleList = response.body().getData().getList();
                                if (myArticles != null && myArticles.size() > 0) {
                                    myArticles.addAll(articleList);
                                } else {
                                    myArticles = articleList;
                                }
                                hasNextPage = response.body().getData().isNextpage();
                                listAdapter.setItems(myArticles);
                            }
                        } else {
                            ResponseBody errorInfo = response.errorBody();
                            if (errorInfo != null) {
                                try {
                                    String err = errorInfo.string();
                                    Gson gson = new Gson();
                                    ReqErr reqErr = gson.fromJson(err, ReqErr.class);
                                    ErrorReporter.getInstance().report(err);
                                    if (reqErr != null) {
                                        String msg = reqErr.getMsg();
                                        ToastUtils.show(msg);
                                    }
                                } catch (IOException | JsonSyntaxException exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFailure(Call<MyArticleResp> call, Throwable t) {
                        hideLoading();
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) page--;
                        ToastUtils.show(t.getLocalizedMessage());
                        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                    }
                };
                break;

            default:
                // Returns before any request, leaving the lists and page unchanged.
                return;
        }


        // Sends whichever request the switch chose, with its matching callback.
        call.enqueue(callback);
    }




}

/*
 * Lists a good's reviews in pages of pageSize. initData loads page 1. Pull-to-refresh resets page
 * to 1 and reloads, and load-more advances page only while nextPage is set. loadComments sets
 * comments to null on page 1 before requesting. It then passes the response to
 * CommentsLoadCallback together with this activity.
 */
package com.ralmetra.xper3.ui.act.buy;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.CommentResp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.CommentAdapter;
import app.api.GoodsApi;
import app.buy.callback.CommentsLoadCallback;
import app.misc.ApiClient;

import java.util.List;

/**
 * All reviews of one good ("good_id" String), a page at a time: pull to refresh starts over,
 * load-more appends the next page while the server reports one (CommentsLoadCallback).
 */
public class CommentsActivity extends MyActivity {

    public String goodId;
    public WrapRecyclerView commentList;
    public CommentAdapter adapter;
    public List<CommentResp.DataBean.ListBean> comments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    public void initView() {
        // The id arrives as a String here, unlike the int "good_id" the review form reads.
        goodId = getIntent().getStringExtra("good_id");
        commentList = findViewById(R.id.rv_comments);
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommentAdapter(getContext(), 2);
        commentList.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting page first is what makes loadComments drop the old list.
            page = 1;
            loadComments();
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With no next page nothing is requested; the footer just closes after a second.
            if (nextPage) {
                page++;
                loadComments();
            }
            layout.finishLoadMore(1000);
        });
    }

    @Override
    public void initData() {
        loadComments();
    }

    /** Page 1 starts the list over; CommentsLoadCallback appends later pages. */
    public final void loadComments() {
        if (page == 1) {
            // Nulling the list on page 1 marks a fresh start before the first page's response is
            // handled.
            comments = null;
        }
        showDialog();
        ApiClient.create(getApplication(), GoodsApi.class)
                .getGoodsComments(goodId, page, pageSize)
                .enqueue(new CommentsLoadCallback(this));
    }
}

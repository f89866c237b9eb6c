/*
 * Shows the user's after-sale cases page by page and keeps them current. Every full reload goes
 * through onFinished, which resets page to 1 and calls loadOrders. onResume, pull-to-refresh and
 * the adapter all trigger it; the adapter can do so because it holds this activity. Load-more
 * raises page only while nextPage is set. loadOrders shows the progress dialog and hands the
 * response to ReturnListCallback along with this activity.
 */
package com.ralmetra.xper3.ui.act.buy;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.demo.common.MyActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReturnOrderList;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.ReturnOrderAdapter;
import app.api.OrderApi;
import app.buy.callback.ReturnListCallback;
import app.callback.FinishCallback;
import app.misc.ApiClient;

import java.util.List;

/**
 * The user's after-sale cases, a page at a time (ReturnListCallback); a row opens its detail.
 * The list reloads when the screen shows again and when a case is revoked (onFinished).
 */
public class AfterSaleActivity extends MyActivity implements FinishCallback {

    public WrapRecyclerView orderList;
    public ReturnOrderAdapter adapter;
    public List<ReturnOrderList.DataBean.OrdersBean> orders;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initView() {
        orderList = findViewById(R.id.rv_return_orders);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReturnOrderAdapter(getContext());
        // presenter gets this activity, the FinishCallback whose onFinished restarts the list from
        // page 1.
        adapter.presenter = this;
        orderList.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(layout -> {
            onFinished();
            // The pull animation ends after a fixed 1000 ms, not when the response arrives.
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With no next page the page number stays put and only the footer closes.
            if (nextPage) {
                page++;
                loadOrders();
            }
            layout.finishLoadMore(1000);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also makes the first load, since initData loads nothing.
        onFinished();
    }

    /** Starts the list over from page 1. */
    @Override
    public void onFinished() {
        page = 1;
        loadOrders();
    }

    public final void loadOrders() {
        showDialog();
        ApiClient.create(getApplication(), OrderApi.class)
                .getReturnList(page)
                .enqueue(new ReturnListCallback(this));
    }
}

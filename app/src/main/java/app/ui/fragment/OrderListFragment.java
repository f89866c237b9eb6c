/*
 * Shows one tab of the order center as a paged list. Each instance is fixed to one order type,
 * which picks its layout, its refresh layout in the host activity and the type sent to
 * OrderApi.getOrders. loadOrders fetches the current page and appends later pages to orders.
 * reloadOrders resets to page 1 with a new list and runs on pull-to-refresh and whenever the tab
 * becomes visible. Pull-up loads the next page only while the last answer reported one, and a
 * tapped row opens that order's detail screen by id.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderListResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.OrderCenterActivity;
import com.ralmetra.xper3.ui.act.buy.OrderDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import common.helper.ErrorLogger;
import com.hjq.base.BaseAdapter;
import app.adapter.OrderListAdapter;
import app.api.OrderApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import app.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import com.hjq.toast.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * OrderListFragment 用于显示订单列表的片段。
 * 实现了 BaseAdapter.OnItemClickListener 接口以处理项目点击事件。
 * 实现了 OrderListAdapter.OrderActionListener 接口以处理订单操作事件。
 */
public class OrderListFragment extends BaseFragment<OrderCenterActivity> implements BaseAdapter.OnItemClickListener, OrderListAdapter.OrderActionListener {
    // 定义订单类型常量
    public static final int ORDER_TYPE_ALL = 0;
    /**
     * orderType must be one of these five values, since getLayoutId and initView have a case only
     * for each of them.
     */
    public static final int ORDER_TYPE_PENDING = 1;
    public static final int ORDER_TYPE_PAID = 2;
    public static final int ORDER_TYPE_SHIPPED = 3;
    public static final int ORDER_TYPE_COMPLETED = 4;

    // 定义布局文件ID
    public static final int LAYOUT_ALL = R.layout.frag_order_list;
    public static final int LAYOUT_PENDING = R.layout.frag_order_list1;
    public static final int LAYOUT_PAID = R.layout.frag_order_list2;
    public static final int LAYOUT_SHIPPED = R.layout.frag_order_list3;
    public static final int LAYOUT_COMPLETED = R.layout.frag_order_list4;

    // 定义订单类型变量
    public int orderType;

    // 定义展示订单列表的视图
    public WrapRecyclerView orderRecycler;

    //刷新布局
    public RefreshLayout refreshLayout;
    // 定义订单适配器
    public OrderListAdapter orderAdapter;

    // 定义订单列表
    public List<OrderListResp.DataBean.OrdersBean> orders;

    /**
     * OrderListFragment 构造函数。
     * 根据传入的订单类型初始化片段。
     * @param orderType 订单类型
     */
    public OrderListFragment(int orderType) {
        // The type is stored both in the field and in the arguments, so an instance rebuilt
        // through the no-argument constructor gets it back in onCreate.
        this.orderType = orderType;
        Bundle arguments = new Bundle();
        arguments.putInt("orderType", orderType);
        setArguments(arguments);
    }

    /** 系统重建片段时用的无参构造函数；订单类型由 onCreate 从 arguments 取回。 */
    public OrderListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before getLayoutId and initView read orderType. requireArguments throws if the
        // fragment has no arguments.
        orderType = requireArguments().getInt("orderType");
    }

    /**
     * 获取布局的ID。
     * 根据订单类型返回相应的布局文件ID。
     * @return 布局文件ID
     */
    @Override
    public int getLayoutId() {
        // 如果orderType和各个常量相等，返回对应的布局ID
        if (this.orderType == ORDER_TYPE_ALL) return LAYOUT_ALL;
        else if (this.orderType == ORDER_TYPE_PENDING) return LAYOUT_PENDING;
        else if (this.orderType == ORDER_TYPE_PAID) return LAYOUT_PAID;
        else if (this.orderType == ORDER_TYPE_SHIPPED) return LAYOUT_SHIPPED;
        else if (this.orderType == ORDER_TYPE_COMPLETED) return LAYOUT_COMPLETED;
        // Returned for a type that has no layout.
        return 0;
    }

    /**
     * 初始化视图。
     * 注册订单适配器，并设置刷新布局的监听器。
     */
    @Override
    public void initView() {
        // 初始化视图
        orderRecycler = (WrapRecyclerView) findViewById(R.id.rv_order);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new OrderListAdapter(getContext());
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.listener = this;
        orderRecycler.setAdapter(orderAdapter);
        // 根据订单类型设置刷新布局
        if (this.orderType == ORDER_TYPE_ALL) refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout);
        else if (this.orderType == ORDER_TYPE_PAID) refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout2);
        else if (this.orderType == ORDER_TYPE_SHIPPED) refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout3);
        else if (this.orderType == ORDER_TYPE_COMPLETED) refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout4);
        else if (this.orderType == ORDER_TYPE_PENDING) refreshLayout = (RefreshLayout) getActivity().findViewById(R.id.refreshLayout1);

        // 设置刷新布局的监听器
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // The refresh layout chosen above belongs to the host activity's views, not this
        // fragment's, so each tab looks up its own id there.
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // While the list does not fill the screen, pull-up loading is switched off.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(1000) closes the header after 1000 ms, whether or not the reload has
            // answered.
            reloadOrders();
            refreshLayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // page moves up before loadOrders reads it; without a next page, no request is made.
            if (hasNextPage) {
                page++;
                loadOrders();
            } else ToastUtils.show("没有更多了");
            refreshLayout.finishLoadMore(1000);
        });
    }

    /**
     * 初始化数据。
     * 加载订单列表数据。
     */
    @Override
    public void initData() {
        loadOrders();
    }

    /**
     * 重新加载订单列表数据。
     * 重置页码和订单列表，然后调用loadOrders方法加载数据。
     */
    public final void reloadOrders() {
        // Replacing orders with a new list, rather than clearing it, lets loadOrders drop answers
        // to requests made against the old list.
        page = 1;
        orders = new ArrayList<>();
        loadOrders();
    }

    /**
     * 加载订单列表数据。
     * 表示加载中的状态，调用OrderApi获取订单数据，并更新订单列表和适配器。
     */
    public final void loadOrders() {
        // 显示加载中的状态
        showLoading();
        // A first page with no list yet starts one, so requested is never null for page 1.
        if (this.page == 1 && orders == null) orders = new ArrayList<>();
        // requested records which list this request belongs to; onResponse compares it to the
        // current list by identity, not by content.
        List<OrderListResp.DataBean.OrdersBean> requested = orders;
        ApiClient.create(getActivity().getApplication(), OrderApi.class)
                .getOrders(orderType, this.page)
                .enqueue(new Callback<OrderListResp>() {
                    @Override
                    public void onResponse(Call<OrderListResp> call, Response<OrderListResp> response) {
                        // A null parsed body means the error body in errorBody() is parsed as
                        // ReqErr, reported, and its message shown. A parsed body whose code is not
                        // 1, or an answer to a request made before a reload replaced the list,
                        // changes nothing, but loading is still hidden.
                        if (response.body() != null) {
                            // Example: page 2 is in flight when the user pulls to refresh.
                            // reloadOrders swaps in a new list, so the page-2 answer finds that
                            // requested differs and is dropped, while the new page-1 answer
                            // matches and is applied.
                            if (response.body().getCode() == 1 && requested == OrderListFragment.this.orders) {
                                // 更新订单列表
                                List<OrderListResp.DataBean.OrdersBean> orders = response.body().getData().getOrders();
                                // An empty list is replaced by the answer's list instead of being
                                // filled. This changes the identity of orders, so any other answer
                                // still pending against the empty list is then dropped.
                                if (OrderListFragment.this.orders != null && OrderListFragment.this.orders.size() > 0) OrderListFragment.this.orders.addAll(orders);
                                else OrderListFragment.this.orders = orders;
                                // 更新是否还有下一页
                                hasNextPage = response.body().getData().isNextpage();
                                // 更新UI
                                orderAdapter.setData(OrderListFragment.this.orders);
                            }
                        } else {
                            try {
                                String json = response.errorBody().string();
                                ReqErr reqErr = new Gson().fromJson(json, ReqErr.class);
                                // 收集错误日志
                                ErrorReporter.getInstance().report(json);
                                // 告知错误（空的错误体解析为 null）
                                if (reqErr != null) ToastUtils.show(reqErr.getMsg());
                            } catch (IOException | JsonSyntaxException e) {
                                // A failure while reading or parsing the error body is only
                                // printed, and hideLoading still runs after it.
                                e.printStackTrace();
                            }
                        }
                        // 隐藏加载中的状态
                        hideLoading();
                    }

                    // On network failure, loading is hidden first, a load-more's page is taken
                    // back, then the message is shown and logged.
                    @Override
                    public void onFailure(Call<OrderListResp> call, Throwable t) {
                        // 隐藏加载中的状态
                        hideLoading();
                        // A failed load-more asks for the same page again next time.
                        if(page>1)page--;
                        ToastUtils.show(t.getLocalizedMessage());
                        // 收集错误日志
                        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                    }
                });
    }

    /**
     * 处理项目点击事件。
     * 打开订单详情Activity，并传递订单ID。
     * @param recyclerView 触发点击事件的RecyclerView
     * @param view 触发点击事件的View
     * @param position 点击的项目位置
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        Intent detailIntent = new Intent(getActivity(), OrderDetailActivity.class);
        // Row positions index orders, which is the only list handed to the adapter here. The id is
        // sent as a string under "orderid".
        detailIntent.putExtra("orderid", "" + orders.get(position).getId());
        startActivity(detailIntent);
    }

    /**
     * 设置用户可见性。
     * 对用户可见时重新加载订单列表。
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Each time the tab becomes visible, the list is reloaded from page 1, even if it was
            // already loaded.
            if (getUserVisibleHint()==true) {
                reloadOrders();
            }
        } catch (Exception e) {
            // An exception during the reload is only printed, so the visibility change itself
            // still completes.
            e.printStackTrace();
        }
    }
}

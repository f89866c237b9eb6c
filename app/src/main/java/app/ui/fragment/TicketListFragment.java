/*
 * Shows one type of coupon ticket in a paged list. onResume and pull-to-refresh set the page
 * counter to 1 before calling loadTickets, while load-more raises it by one first. loadTickets
 * starts a fresh tickets list on page 1, asks the server for that page and type, and on a code 1
 * reply either clears the list, hands it to the adapter (page 1) or appends to it and notifies the
 * adapter. A failed request steps the page counter back so the same page is asked for again.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.TicketResp;
import com.ralmetra.xper3.ui.act.buy.MyTicketActivity;

import app.adapter.TicketAdapter;
import app.api.GoodsApi;
import app.base.BaseFragment;
import app.misc.ApiClient;
import com.hjq.base.BaseAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;

public class TicketListFragment extends BaseFragment<MyTicketActivity> {

    /**
     * Holds every page loaded since the last page-1 load, and is the list the adapter shows.
     */
    public List<TicketResp.DataBean.ListBean> tickets;
    public WrapRecyclerView recyclerView;
    public TicketAdapter adapter;

    /**
     * Sent with each request and kept in the arguments so it survives re-creation.
     */
    public int ticketType = 0;  //优惠券类型

    //只在于返回时候重新加载
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        loadTickets();
    }

    /**
     * Puts the type in the arguments bundle under "ticketType", where onCreate reads it back for
     * both constructors.
     */
    public TicketListFragment(int ticketType) {
        this.ticketType = ticketType;
        Bundle arguments = new Bundle();
        arguments.putInt("ticketType", ticketType);
        setArguments(arguments);
    }

    //系统重建片段时用的无参构造，优惠券类型由 onCreate 从 arguments 取回
    public TicketListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was made without arguments.
        ticketType = requireArguments().getInt("ticketType");
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_ticket;
    }

    @Override
    public void initView() {
        recyclerView = (WrapRecyclerView) findViewById(R.id.rv_tickets);
        pageRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The second argument is passed through as 2 unchanged.
        adapter = new TicketAdapter(getActivity(), 2);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
        // Load-more asks for the next page, which is added to the list; refresh restarts from
        // page 1 and replaces the list.
        pageRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadTickets();
            // The indicator is closed after 2000 ms whether or not the request has answered by
            // then.
            refreshLayout.finishLoadMore(2000);
        });
        pageRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            loadTickets();
            refreshLayout.finishRefresh(2000);
        });

    }

    @Override
    public void initData() {
    }

    public final void loadTickets() {
        //初始化
        if (page == 1 || tickets == null) {
            tickets = new ArrayList<>();
        }
        ApiClient.create(getActivity().getApplication(), GoodsApi.class).getCoupons(page + "", ticketType).enqueue(new Callback<TicketResp>() {
            @Override
            public void onResponse(Call<TicketResp> call, Response<TicketResp> response) {
                TicketResp ticketResp = response.body();
                if (ticketResp != null && ticketResp.getCode() == 1) {

                    // A count below 1 means no tickets: the list is emptied and given to the
                    // adapter.
                    if (ticketResp.getData().getCount() < 1) {
                        tickets.clear();
                        adapter.setData(tickets);
                    } else {
                        List<TicketResp.DataBean.ListBean> list = ticketResp.getData().getList();
                        tickets.addAll(list);

                        // This only holds when the list was empty before and the page brought no
                        // items.
                        if (tickets.size() == 0) {
                            toast("数据长度突然为0  处理布局");
                            tickets.clear();
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        // On page 1 the adapter is given the new tickets list; later pages are
                        // added to that list, so it only gets a change notification.
                        if (page == 1) adapter.setData(tickets);
                        else adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onFailure(Call<TicketResp> call, Throwable t) {
                // A failed load-more asks for the same page again next time.
                if(page>1)page--;
                // Only failed calls show a toast; a reply with a code other than 1 changes
                // nothing.
                toast(getResources().getString(R.string.request_fail));

            }
        });
    }
}

/*
 * Shows a paged list of coupons that can be claimed. onResume and pull-to-refresh reload from page
 * 1, load-more advances the inherited currPage, and loadTickets appends each page's items to
 * tickets before handing them to the adapter. Tapping an item asks for confirmation, then sends a
 * claim request with that coupon's id. The static helpers let other callbacks clear or reload the
 * list through an activity reference.
 */
package com.ralmetra.xper3.ui.act.buy;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.dialog.MessageDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.TicketResp;

import com.hjq.base.BaseAdapter;
import app.adapter.TicketAdapter;
import app.api.GoodsApi;
import app.buy.callback.TicketResponseCallback;
import app.misc.ApiClient;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import com.hjq.base.BaseDialog;

public
class TicketActivity

        extends MyActivity

{

    public WrapRecyclerView ticketList;
    public TicketAdapter ticketAdapter ;

    @Override

    public
    int getLayoutId()
    {
        return R.layout.activity_ticket;
    }

    /**
     * Backing list for the adapter, replaced by a new list whenever page 1 loads.
     */
    public List<TicketResp.DataBean.ListBean> tickets;

    @Override

    public
    void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override

    public
    void initView()
    {
        refreshLayout = findViewById(R.id.refreshLayout);

        ticketList = findViewById(R.id.rv_tickets);

        ticketList.setLayoutManager(new LinearLayoutManager(this));


        ticketAdapter = new TicketAdapter(getActivity());

        ticketAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

                (new MessageDialog.Builder(TicketActivity.this)).setTitle("").setMessage("")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                 // position comes from the click, so the id sent is that of
                                 // whatever item is at that index in the adapter's data when
                                 // Confirm is pressed.
                                 ApiClient.create(getActivity().getApplication(),GoodsApi.class).receiveCoupon("" + ((TicketResp.DataBean.ListBean) ticketAdapter.getData().get(position)).getId()).enqueue(new TicketResponseCallback(TicketActivity.this));
                            }  @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();

            }
        });
        ticketList.setAdapter(ticketAdapter);

        // Load more: next page
        refreshLayout.setOnLoadMoreListener(layout -> {

                // currPage rises before the request so loadTickets asks for the next page.
                // finishLoadMore is called right away with a fixed argument, not when the response
                // arrives.
                currPage++ ;

                loadTickets();

                layout.finishLoadMore(2000);

            } );
        // Pull to refresh: back to the first page
        refreshLayout.setOnRefreshListener(layout -> {
                // Refresh resets to page 1, so loadTickets starts a fresh list.
                currPage = 1 ;

                loadTickets();

                layout.finishRefresh(2000);

            } );

    }

    @Override

    public
    void initData()
    {

    }

    @Override

    public
    void onResume()
    {
        super.onResume();

        // Each resume restarts from page 1, dropping any pages loaded before.
        currPage = 1 ;
        loadTickets();
    }


    public static void resetTicketList(TicketActivity activity){

        // Empties the adapter and tickets, then hands the now-empty tickets back to the adapter.
        activity.ticketAdapter.clearData();
        activity.tickets.clear();
        activity.ticketAdapter.notifyDataSetChanged();
        activity.ticketAdapter.setData(activity.tickets);
    }


    /**
     * Same reset as onResume, for callbacks that only hold the activity.
     */
    public static void reloadTickets(TicketActivity activity){
        activity.currPage = 1 ;
        activity.loadTickets();
    }


    public final void loadTickets(){

        // Page 1 always starts a fresh list, while later pages append to the existing one; for
        // example, page 2 adds its items after page 1's.
        if (currPage == 1 || tickets == null) {
            tickets = new ArrayList<TicketResp.DataBean.ListBean>();
        }


        ApiClient.create(getActivity().getApplication(),GoodsApi.class).getCouponList(""+currPage).enqueue(new Callback<TicketResp>() {
            @Override
            public void onResponse(Call<TicketResp> call, Response<TicketResp> response) {

                TicketResp resp = response.body() ;

                if(resp != null){
                    // A code other than 1 leaves both the list and the page unchanged.
                    if(resp.getCode() != 1){
                        return ;
                    }

                    // A count of 0 or less clears the list and falls through to resetTicketList,
                    // which is also where a null body ends up.
                    if(resp.getData().getCount() >= 1){

                        List<TicketResp.DataBean.ListBean> list = resp.getData().getList();

                        tickets.addAll(list);

                        if(tickets.size() == 0){

                            resetTicketList(TicketActivity.this);

                            toast("数据长度突然为0  处理布局");
                            tickets.clear();
                            ticketAdapter.notifyDataSetChanged();

                        }else {

                            // Page 1 hands the new list to the adapter, while later pages only
                            // notify, since their items were appended to tickets.
                            if (currPage == 1) {
                                ticketAdapter.setData(tickets) ;
                            } else {
                                ticketAdapter.notifyDataSetChanged();
                            }

                        }
                        return ;
                    }else{

                        tickets.clear();

                    }
                }
                resetTicketList(TicketActivity.this);
            }

            @Override
            public void onFailure(Call<TicketResp> call, Throwable t) {
                // A failed load-more asks for the same page again next time.
                if (currPage > 1) currPage-- ;
                toast(getResources().getString(R.string.request_fail)) ;
            }
        });

    }


}

package app.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderConfirm;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import app.adapter.CouponAdapter;
import app.buy.callback.TicketSelectHandler;

import java.util.List;

/**
 *    desc   : 优惠券选择对话框
 *    group  : 订单
 */
public final class TicketDialog extends BaseDialog.Builder<Object> implements BaseAdapter.OnItemClickListener, CouponAdapter.CouponListener {

    // 优惠券选择监听
    public TicketSelectListener listener;
    public WrapRecyclerView ticketList;
    public Button          confirmButton;
    public ImageView       closeButton;
    public CouponAdapter adapter;
    /**
     * This index is read from both the adapter rows and orderActivity.couponList, so both lists must
     * share order. It is -1 until a coupon is picked.
     */
    public int           selectedIndex = -1;

    public TicketDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_ticket);
        // 点击外部不能取消
        setCancelable(false);

        ticketList = (WrapRecyclerView) findViewById(R.id.rv_tickets);
        confirmButton = (Button) findViewById(R.id.login_btn);
        closeButton = (ImageView) findViewById(R.id.close_iv);

        ticketList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CouponAdapter(this.getActivity());
        adapter.setOnItemClickListener(this);
        adapter.listener = this;
        ticketList.setAdapter(adapter);

        setOnClickListener(new View[]{confirmButton, closeButton});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                if (isShowing()) {
                    dismiss();
                }
                break;

            case R.id.login_btn:
                // 将选中的优惠券写入订单页面
                TicketSelectHandler handler = (TicketSelectHandler) listener;
                OrderCreateActivity orderActivity = handler.callback.activity;
                // A tap on a coupon's check marks it without onItemClick, so the pick is read from
                // the sel flags. With no coupon picked nothing is written.
                for (int i = 0; i < orderActivity.couponList.size(); i++) {
                    if (orderActivity.couponList.get(i).isSel()) {
                        selectedIndex = i;
                    }
                }
                if (selectedIndex < 0) {
                    break;
                }
                // Writes the coupon id and value text, then calls refreshPrice. The dialog stays
                // open after confirm.
                orderActivity.couponId = orderActivity.couponList.get(selectedIndex).getId();
                orderActivity.beanValueView.setText("- ￥" + orderActivity.couponList.get(selectedIndex).getValue());
                OrderCreateActivity.refreshPrice(orderActivity);
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        List<OrderConfirm.DataBean.ListBean.CouponBean.CouponListBean> data = adapter.getData();
        // 单选
        int size = data.size();
        // Single choice: only the tapped row is marked, and all others are cleared.
        for (int i = 0; i < size; i++) {
            data.get(i).setSel(position == i);
        }
        selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}

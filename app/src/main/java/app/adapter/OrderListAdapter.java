/*
 * Shows a list of orders, each row holding its order number, its status, a nested list of its
 * goods and action buttons enabled per order by server flags. Binding hides all five buttons, then
 * shows each one whose flag equals 1 and attaches its handler. Cancel asks for confirmation before
 * calling the API. Delete and confirm-receipt call the API at once, pay opens PaymentActivity, and
 * logistics opens a dialog that copies the tracking number. Cancel and delete replies reload the
 * list through the listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.dialog.MessageDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderListResp;
import com.ralmetra.xper3.ui.act.buy.PaymentActivity;

import app.api.OrderApi;
import app.base.BaseRecyclerAdapter;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import java.util.List;
import com.hjq.toast.ToastUtils;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.hjq.base.action.AnimAction;

public final class OrderListAdapter extends BaseRecyclerAdapter {
    /**
     * Kept so click handlers can start activities and build dialogs from it.
     */
    public Context context;
    /**
     * The cancel and delete callbacks cast this to OrderListFragment to reload orders.
     */
    public OrderActionListener listener;
    /**
     * These adapter-wide fields are overwritten by every row bind, so they reflect only the row
     * bound most recently.
     */
    public WrapRecyclerView goodsRecycler;
    public OrderListAdapter2 goodsAdapter;
    public OrderListResp.DataBean.OrdersBean selectedOrder;

    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        super.onBindViewHolder((BaseAdapter.BaseViewHolder) holder, position, payloads);
    }

    /**
     * Has no methods; the callbacks use the listener only through a cast to OrderListFragment.
     */
    public interface OrderActionListener {
    }

    public final class OrderViewHolder extends BaseAdapter.BaseViewHolder {
        /**
         * Lets the reply callbacks reach the adapter's resources, context and listener from the
         * holder.
         */
        public final OrderListAdapter adapter;
        public TextView orderNumView;
        public TextView statusView;

        public Button cancelButton;
        public Button deleteButton;
        public Button deliveryButton;
        public Button payButton;
        public Button confirmButton;

        public OrderViewHolder() {
            super(R.layout.item_order);

            //get views
            adapter = OrderListAdapter.this;
            orderNumView = findViewById(R.id.ordernum_tv);
            statusView = findViewById(R.id.status_tv);
            // This assigns the adapter-level field, which other rows may overwrite; the bind looks
            // the view up again before using it.
            goodsRecycler = findViewById(R.id.rv_order_goods);//inner recycler
            goodsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            cancelButton = findViewById(R.id.btn_cancel);
            deleteButton = findViewById(R.id.btn_del);
            deliveryButton = findViewById(R.id.btn_delivery);
            payButton = findViewById(R.id.btn_paynow);
            confirmButton = findViewById(R.id.btn_received);
        }

        /**
         * Every read of the item casts getItem to OrdersBean, so the adapter's data must hold only
         * that type.
         */
        @Override
        public void onBindView(int position) {
            //store data
            itemView.setTag(getItem(position));

            // The fixed prefix is joined to the trimmed order_sn, so " A123 " shows as the prefix
            // followed by "A123".
            orderNumView.setText(String.valueOf("订单号：").concat(((OrderListResp.DataBean.OrdersBean) getItem(position)).getOrder_sn().trim()));
            statusView.setText(((OrderListResp.DataBean.OrdersBean) getItem(position)).getStatus_text().trim());

            //goodsData
            goodsAdapter = new OrderListAdapter2(getContext());
            // Looked up again because the shared field may point at another row's view after later
            // binds.
            goodsRecycler = findViewById(R.id.rv_order_goods);
            goodsRecycler.setAdapter(goodsAdapter);
            // A new goods adapter per bind keeps a recycled row from showing the previous order's
            // goods.
            goodsAdapter.setData(((OrderListResp.DataBean.OrdersBean) getItem(position)).getGoods());

            //buttons
            selectedOrder = (OrderListResp.DataBean.OrdersBean) getItem(position);
            // A recycled row shows only the buttons of the order it is bound to now.
            for (View button : new View[]{cancelButton, deleteButton, payButton, confirmButton, deliveryButton}) {
                button.setVisibility(View.GONE);
            }

            //cancel
            if (selectedOrder.getCancel_btn() == 1) {
                cancelButton.setVisibility(View.VISIBLE);
                // The position is fixed at bind time and is used later to look up the order when
                // the user confirms.
                cancelButton.setOnClickListener(new CancelClickListener(this, position));
            }

            //delete
            if (selectedOrder.getDelete_btn() == 1) {
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(view -> {

                    // The order is read at click time by the position captured at bind, not from
                    // selectedOrder, which may belong to another row.
                    OrderListResp.DataBean.OrdersBean orderItem = (OrderListResp.DataBean.OrdersBean) OrderListAdapter.this.getItem(position);

                    // Delete is sent immediately with no confirmation dialog, unlike cancel.
                    ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                            .deleteOrder(orderItem.getId())
                            .enqueue(new DeleteOrderCallback(this));
                });
            }

            //pay
            if (selectedOrder.getPay_btn() == 1) {
                payButton.setVisibility(View.VISIBLE);
                payButton.setOnClickListener(v -> {
                    Intent paymentIntent = new Intent(context, PaymentActivity.class);
                    // The order id is passed as a string extra under "orderid".
                    paymentIntent.putExtra("orderid", String.valueOf(((OrderListResp.DataBean.OrdersBean) getItem(position)).getId()));
                    context.startActivity(paymentIntent);
                });
            }

            //confirm
            if (selectedOrder.getConfirm_btn() == 1) {
                confirmButton.setVisibility(View.VISIBLE);
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderListResp.DataBean.OrdersBean orderItem = (OrderListResp.DataBean.OrdersBean) adapter.getItem(position);

                        // Unlike cancel and delete, the reply handler here gets the adapter rather
                        // than this holder.
                        ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                                .confirmReceipt(orderItem.getId())
                                .enqueue(new MessageCallback(adapter));
                    }
                });
            }

            //logistics
            if (selectedOrder.getLogistics_btn() == 1) {
                deliveryButton.setVisibility(View.VISIBLE);
                // The listener keeps the order object itself, so the dialog shows the order that
                // was bound when the listener was set.
                deliveryButton.setOnClickListener(new CopyLogisticsClickListener(this, selectedOrder));
            }
        }

        /**
         * Stores the holder and the bound position so the confirm handler can find the order and
         * give the holder to CancelOrderCallback.
         */
        public class CancelClickListener implements View.OnClickListener {
            private final OrderViewHolder holder;
            private final int position;

            public CancelClickListener(OrderViewHolder holder, int position) {
                this.holder = holder;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms; cancelling the dialog leaves the order
                // unchanged.
                new MessageDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("取消订单吗")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new CancelDialogListener(this))
                        .show();
            }

            private class CancelDialogListener implements MessageDialog.OnListener {
                private CancelClickListener clickListener;

                public CancelDialogListener(CancelClickListener clickListener) {
                    this.clickListener = clickListener;
                }

                @Override
                public void onConfirm(BaseDialog dialog) {
                    OrderViewHolder holder = clickListener.holder;
                    // The order is looked up by position only after confirmation, so it is
                    // whatever item sits at that position at that moment.
                    OrderListResp.DataBean.OrdersBean orderItem = (OrderListResp.DataBean.OrdersBean) adapter.getItem(clickListener.position);

                    ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                            .cancelOrder(orderItem.getId())
                            .enqueue(new CancelOrderCallback(holder));
                }

            }
        }

        private class CopyLogisticsClickListener implements View.OnClickListener {
            private final OrderViewHolder holder;
            private final OrderListResp.DataBean.OrdersBean order;

            public CopyLogisticsClickListener(OrderViewHolder holder, OrderListResp.DataBean.OrdersBean order) {
                this.holder = holder;
                this.order = order;
            }

            @Override
            public void onClick(View v) {
                // The dialog text puts the carrier on the first line and the tracking number on
                // the second.
                new BaseDialog.Builder<>(context)
                        .setContentView(R.layout.custom_dialog)
                        .setAnimStyle(AnimAction.ANIM_SCALE)
                        .setText(R.id.text, order.getDelivery_logistics() + "\n" + order.getDelivery_number())
                        .setText(R.id.btn_dialog_custom_ok, "复制单号")
                        .setOnClickListener(R.id.btn_dialog_custom_ok, (dialog, button) -> dialog.dismiss())
                        .setOnKeyListener((dialog, event) -> {
                            // Key events are only logged; returning false leaves them to the
                            // dialog's normal handling.
                            ErrorReporter.getInstance().log("按键代码：" + event.getKeyCode());
                            return false;
                        })
                        .setOnClickListener(R.id.btn_dialog_custom_ok, (BaseDialog.OnClickListener<Button>) (dialog, button) -> {
                            // Joining with an empty string turns the tracking number into text
                            // before it is copied.
                            ToastUtils.show("已复制");
                            //copy
                            ApiClient.copyToClipboard(getContext(), "" + order.getDelivery_number());

                            dialog.dismiss();
                        })
                        .show();
            }
        }
    }


}

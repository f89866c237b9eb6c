/*
 * Handles the server reply to a cancel-order request started from an order row. A failed request
 * shows a request-failed toast and passes the throwable to ErrorLogger along with the error
 * reporter and the adapter's context. A reply that has a body and a message shows that message. If
 * the reply code is 1, the row's cancel button is hidden and the owning OrderListFragment is asked
 * to reload the orders.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import app.ui.fragment.OrderListFragment;
import app.util.ErrorReporter;

import common.helper.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;

public class CancelOrderCallback implements Callback<ReqErr> {

    public final OrderListAdapter.OrderViewHolder holder;

    public CancelOrderCallback(OrderListAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(holder.adapter.getResources().getString(R.string.request_fail));
        ErrorReporter reporter = ErrorReporter.getInstance();
        Context context = holder.adapter.getContext();
        ErrorLogger.log(t, new StringBuilder(), "", reporter, context);
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // A missing response, body or message ends handling quietly, with no toast and no reload.
        if (response == null || response.body() == null || response.body().getMsg() == null) {
            return;
        }

        ToastUtils.show(response.body().getMsg());

        // Only code 1 counts as success; any other code just shows the message.
        if (response.body().getCode() == 1) {
            // The reload below casts the adapter's listener, so that listener must be an
            // OrderListFragment.
            holder.cancelButton.setVisibility(View.GONE);

            //refresh order
            ((OrderListFragment) holder.adapter.listener).reloadOrders();
        }
    }
}

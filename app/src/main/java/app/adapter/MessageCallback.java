/*
 * Reports the result of an order action to the user. It shows the server's message as a toast, and
 * when the code is 1 it asks the owning adapter's listener, cast to OrderListFragment, to reload
 * its orders. A failure shows the request_fail string and sends the throwable's text to
 * ErrorReporter.
 */
package app.adapter;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import com.hjq.toast.ToastUtils;
import app.ui.fragment.OrderListFragment;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the response message and reloads the orders when the request succeeded.
 */
public class MessageCallback implements Callback<ReqErr> {
    public final OrderListAdapter owner;

    public MessageCallback(OrderListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // A missing message returns here, so a code of 1 without a message triggers no toast and
        // no reload.
        if (response == null || response.body() == null || response.body().getMsg() == null) return;
        ToastUtils.show(response.body().getMsg());
        if (response.body().getCode() == 1) {
            ((OrderListFragment)owner.listener).reloadOrders();
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(owner.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().report(owner.getContext(), t.toString());
    }
}

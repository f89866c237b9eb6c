package app.adapter;

import android.content.Context;
import android.view.View;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import app.ui.fragment.OrderListFragment;
import app.util.ErrorReporter;

import common.support.OutlineSupport;

import h.b;
import h.d_2;
import h.n;

/**
 * Handles the delete-order response for a single row holder.
 */
public class DeleteOrderCallback implements d_2<ReqErr> {
    public final OrderListAdapter.OrderViewHolder holder;

    public DeleteOrderCallback(OrderListAdapter.OrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        d.j.f.i.a(holder.adapter.getResources().getString(R.string.request_fail));
        ErrorReporter reporter = ErrorReporter.getInstance();
        Context context = holder.adapter.getContext();
        OutlineSupport.logThrowable(t, new StringBuilder(), "", reporter, context);
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        // Returns with no message and no reload when the response or its fields are null.
        if (response == null || response.b == null || response.b.getMsg() == null) {
            return;
        }

        d.j.f.i.a(response.b.getMsg());

        // Code 1 hides the button, then reloads. The cast requires listener to be an
        // OrderListFragment.
        if (response.b.getCode() == 1) {
            holder.deleteButton.setVisibility(View.GONE);

            //refresh order
            ((OrderListFragment) holder.adapter.listener).reloadOrders();
        }
    }
}

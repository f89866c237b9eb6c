package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.OrderCreateActivity;

import d.j.f.i;

import h.b;
import h.d_2;
import h.n;

/**
 * Handles the order create result. Only failure messages are passed on here.
 */
public class OrderCreateCallback implements d_2<ReqErr> {

    public final OrderCreateActivity activity;

    public OrderCreateCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        ReqErr reqErr = response.b;
        if (reqErr != null) {
            // Code 1 does nothing here. Any other code passes its message to i.a.
            if (reqErr.getCode() != 1) {
                i.a(reqErr.getMsg());
            }
        }
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        // Only the failure text goes out. Nothing is reported.
        i.a(activity.getResources().getString(R.string.request_fail));
    }
}

package app.buy.callback;

import android.content.Context;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReturnReasonResp;
import com.ralmetra.xper3.ui.act.buy.RefundStepActivity;

import app.util.ErrorReporter;

import d.c.a.a.a;
import d.j.f.i;

import h.b;
import h.d_2;
import h.n;

/**
 * Loads the return reasons into the refund step page.
 */
public class ReturnReasonCallback implements d_2<ReturnReasonResp> {

    public final RefundStepActivity activity;

    public ReturnReasonCallback(RefundStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ReturnReasonResp> call, n<ReturnReasonResp> response) {
        ReturnReasonResp returnReasonResp = response.b;
        if (returnReasonResp != null) {
            // The list is replaced only when code is 1 and data is not null. Otherwise the
            // previous list stays and the user sees nothing.
            if (returnReasonResp.getCode() == 1) {
                if (returnReasonResp.getData() != null) {
                    activity.reasonList = returnReasonResp.getData();
                }
            }
        }
    }

    @Override
    public void onFailure(b<ReturnReasonResp> call, Throwable t) {
        i.a(activity.getResources().getString(R.string.request_fail));
        ErrorReporter reporter = ErrorReporter.getInstance();
        Context context = activity.getContext();
        a.b(t, new StringBuilder(), "", reporter, context);
    }
}

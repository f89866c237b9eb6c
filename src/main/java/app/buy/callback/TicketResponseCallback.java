package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.TicketActivity;

import d.j.f.i;

import h.b;
import h.d_2;
import h.n;

public class TicketResponseCallback implements d_2<ReqErr> {

    public final TicketActivity activity;

    public TicketResponseCallback(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        ReqErr reqErr = response.b;
        if (reqErr != null) {
            if (reqErr.getMsg() != null) {
                i.a(reqErr.getMsg());
                // 刷新
                TicketActivity.reloadTickets(activity);
            }
        }
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        // Only shows the failure text. Nothing is reported.
        activity.toast(activity.getResources().getString(R.string.request_fail));
    }
}

/*
 * Handles a ticket request result: any body with a non-null message shows that message and reloads
 * the tickets through TicketActivity.reloadTickets, while a network failure only shows the
 * request-fail text.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.buy.TicketActivity;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketResponseCallback implements Callback<ReqErr> {

    public final TicketActivity activity;

    public TicketResponseCallback(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr reqErr = response.body();
        if (reqErr != null) {
            // The code field is never checked, so any message triggers the reload, while a null
            // body or null message skips both.
            if (reqErr.getMsg() != null) {
                ToastUtils.show(reqErr.getMsg());
                // 刷新
                TicketActivity.reloadTickets(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        // Only shows the failure text. Nothing is reported.
        activity.toast(activity.getResources().getString(R.string.request_fail));
    }
}

package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import d.j.f.i;

import h.b;
import h.d_2;
import h.n;

/**
 * Callback for the registration code request, which drives countdownView.
 */
public class RegCallback implements d_2<ReqErr> {
    public final RegActivity activity;

    public RegCallback(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        activity.hideDialog();
        ReqErr reqErr = response.b;
        if (reqErr == null) {
            // A null response.b only hides the dialog and leaves the countdown untouched.
            return;
        }
        i.a(reqErr.getMsg());
        if (reqErr.getCode() == 1) {
            // Only code 1 calls countdownView.d(); a failed request calls e() instead.
            activity.countdownView.d();
        }
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        i.a(activity.getResources().getString(R.string.request_fail));
        activity.countdownView.e();
        activity.hideDialog();
    }
}

package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.ForgetPassActivity;

import d.j.f.i;

import h.b;
import h.d_2;
import h.n;

public class ForgetPassResetCallback implements d_2<ReqErr> {
    public final ForgetPassActivity activity;

    public ForgetPassResetCallback(ForgetPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        i.a(activity.getResources().getString(R.string.request_fail));
        activity.countdownView.stop();
        activity.hideDialog();
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        // The dialog is hidden before the body check, so it closes even when the reply has no
        // body.
        activity.hideDialog();
        ReqErr result = response.b;
        if (result == null) {
            return;
        }
        i.a(result.getMsg());
        // Only code 1 starts the countdown. onFailure instead stops it and also hides the dialog.
        if (result.getCode() == 1) {
            activity.countdownView.start();
        }
    }
}

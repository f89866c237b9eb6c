package app.user.callback;

import com.hjq.demo.ui.activity.HomeActivity;
import com.ralmetra.xper3.model.RegResp;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import app.misc.ApiClient;
import d.j.f.i;

import h.b;
import h.d_2;
import h.n;

/**
 * Handles the registration response. Code 1 stores the returned session the same way the login
 * callback does, then opens the home screen.
 */
public class RegCallback2 implements d_2<RegResp> {
    public final RegActivity activity;

    public RegCallback2(RegActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<RegResp> call, n<RegResp> response) {
        // Hidden first, so both null exits still clear the progress dialog.
        activity.hideDialog();
        if (response == null) {
            return;
        }
        RegResp resp = response.b;
        if (resp == null) {
            return;
        }
        i.a(resp.getMsg());
        if (resp.getCode() == 1) {
            ApiClient.saveLoginInfo(resp.getData().getUserinfo().getMobile(),
                    "" + resp.getData().getUserinfo().getUser_id(),
                    "" + resp.getData().getUserinfo().getToken(),
                    "" + resp.getData().getUserinfo().getUnionid(),
                    1, 1);

            activity.openActivity(HomeActivity.class);
        }
    }

    @Override
    public void onFailure(b<RegResp> call, Throwable t) {
        activity.hideDialog();
    }
}

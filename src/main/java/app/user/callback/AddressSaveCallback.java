package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;

import common.helper.ErrorLogger;
import d.j.f.i;
import app.util.ErrorReporter;

import h.b;
import h.d_2;
import h.n;

/**
 * Result of saving an address. Every message is toasted, and only code 1 closes the edit screen.
 */
public class AddressSaveCallback implements d_2<ReqErr> {
    public final AddressAddActivity activity;

    public AddressSaveCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<ReqErr> call, n<ReqErr> response) {
        // A null response or body returns silently, leaving the screen open with no toast.
        if (response == null) {
            return;
        }
        ReqErr resp = response.b;
        if (resp == null) {
            return;
        }
        i.a(resp.getMsg());
        if (response.b.getCode() == 1) {
            activity.finish();
        }
    }

    @Override
    public void onFailure(b<ReqErr> call, Throwable t) {
        i.a(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.logThrowable(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}

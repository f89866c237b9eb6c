package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AddressDelResp;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;

import common.helper.ErrorLogger;
import d.j.f.i;
import app.util.ErrorReporter;

import h.b;
import h.d_2;
import h.n;

/**
 * Result of deleting an address from the address edit screen. The message is always toasted, and
 * code 1 closes that screen.
 */
public class AddressDeleteCallback implements d_2<AddressDelResp> {
    public final AddressAddActivity activity;

    public AddressDeleteCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<AddressDelResp> call, n<AddressDelResp> response) {
        response.b.getData();
        i.a(response.b.getMsg());
        if(response.b.getCode() == 1){
            activity.finish();
        }
    }

    @Override
    public void onFailure(b<AddressDelResp> call, Throwable t) {
        i.a(activity.getResources().getString(R.string.request_fail));
        // The generic failure toast is followed by a report of the throwable with an empty prefix.
        ErrorLogger.logThrowable(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}

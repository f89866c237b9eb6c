/*
 * Handles the reply to a cancel-return request started from ReturnOrderAdapter. When a body is
 * present, it calls the adapter's presenter onFinished, whatever the body contains. A network
 * failure shows the request_fail toast and reports the throwable's text.
 */
package app.adapter;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for order cancellation (revocation)
 */
public class RevokeCallback implements Callback<ReqErr> {
    public final ReturnOrderAdapter owner;

    public RevokeCallback(ReturnOrderAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        // A reply without a body produces no toast and no onFinished call.
        if (response.body() != null) {
            owner.presenter.onFinished();
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(owner.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().report(owner.getContext(), t.toString());
    }
}

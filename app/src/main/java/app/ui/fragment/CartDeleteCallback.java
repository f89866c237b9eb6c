/*
 * Handles the reply to the delete request that CartFragment sends from its pay button in manage
 * mode. It reports the outcome in a toast and refreshes the cart through the fragment's page field
 * and loadCartData.
 */
package app.ui.fragment;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the server message. Code 1 reloads the cart from page 1; a null body changes nothing.
 */
public class CartDeleteCallback implements Callback<ReqErr> {
    public final CartFragment fragment;

    public CartDeleteCallback(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        ReqErr errResp = response.body();
        if (errResp != null) {
            ToastUtils.show(errResp.getMsg());
            if (errResp.getCode() == 1) {
                // Resetting page first makes loadCartData start listData over instead of appending
                // to the pages already loaded.
                fragment.page = 1;
                fragment.loadCartData();
            }
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ToastUtils.show(fragment.getResources().getString(R.string.request_fail));
    }
}

/*
 * Handles one page of the after-sale list and writes the result into the activity's orders,
 * nextPage and adapter. It reads activity.page to choose between replacing and appending the rows,
 * and steps that page back when the request fails.
 */
package app.buy.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReturnOrderList;
import com.ralmetra.xper3.ui.act.buy.AfterSaleActivity;

import app.util.ErrorReporter;

import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * One page of the after-sale list: page 1 replaces the rows, later pages are appended.
 */
public class ReturnListCallback implements Callback<ReturnOrderList> {

    public final AfterSaleActivity activity;

    public ReturnListCallback(AfterSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnOrderList> call, Response<ReturnOrderList> response) {
        // Hidden first, so every exit below closes the dialog.
        activity.hideDialog();
        ReturnOrderList resp = response.body();
        // A code other than 1 or a missing body leaves the rows, nextPage and page unchanged.
        if (resp == null || resp.code != 1 || resp.data == null) {
            return;
        }
        // Example: on page 3 with 20 rows kept, 10 new orders give 30 rows; on page 1 the old rows
        // are dropped.
        if (activity.page == 1 || activity.orders == null) {
            activity.orders = new ArrayList<>();
        }
        if (resp.data.getOrders() != null) {
            activity.orders.addAll(resp.data.getOrders());
        }
        activity.nextPage = resp.data.isNextpage();
        // The same list object is handed to the adapter, which keeps it rather than copying it.
        activity.adapter.setData(activity.orders);
    }

    @Override
    public void onFailure(Call<ReturnOrderList> call, Throwable t) {
        activity.hideDialog();
        // A failed load-more asks for the same page again next time.
        if (activity.page > 1) activity.page--;
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().report(activity.getContext(), t.toString());
    }
}

/*
 * Retrofit callback for a spec-info request made from SizeActivity. On a body with code 1 and
 * data, it shows the spec's image, price and stock on the activity and makes the image open a
 * one-picture preview. The activity's loading dialog is hidden on every response and on failure. A
 * failure also shows a toast and logs the message.
 */
package app.dialog2;

import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.ui.activity.ImagePreviewActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.SpecInfoResp;
import com.ralmetra.xper3.ui.dialog.SizeActivity;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

public class SpecInfoCallback implements Callback<SpecInfoResp> {
    public final SizeActivity activity;

    public SpecInfoCallback(SizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SpecInfoResp> call, Response<SpecInfoResp> response) {
        SpecInfoResp result = response.body();
        // Any other code, a null body or null data leaves the screen as it was, apart from hiding
        // the dialog below.
        if (result != null && result.getCode() == 1 && result.getData() != null) {
            SpecInfoResp.DataBean data = result.getData();
            GlideApp.with(activity.getContext())
                    .load(data.getImage().trim())
                    .into(activity.realtimeImage);
            // goodStock is stored on the activity as well as shown, e.g. a stock of 12 puts 12
            // into the stock text.
            activity.goodStock = data.getStock();
            activity.realPriceText.setText("￥ " + data.getSelling_price());
            activity.stockText.setText("库存 " + activity.goodStock + "件");
            activity.realtimeImage.setOnClickListener(v -> {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(data.getImage().trim());
                // With a single URL, the start index urls.size() - 1 is 0.
                ImagePreviewActivity.start(activity, urls, urls.size() - 1);
            });
        }
        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<SpecInfoResp> call, Throwable t) {
        activity.hideDialog();
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        // The empty-string prefix turns a null message into the text null, so null is never passed
        // on.
        ErrorReporter.getInstance().log("" + t.getMessage(), activity.getContext());
    }
}

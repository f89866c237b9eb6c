/*
 * Fills PublishActivity's tips dialog with the tip list from the server. A missing body or an
 * empty list leaves the dialog untouched. Otherwise the dialog's selected position is set to 1,
 * and its adapter gets the new list and is refreshed. A failed call shows the request_fail string
 * as a toast and logs the failure message.
 */
package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticleTipResp;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.dialog2.TipsDialog;
import app.util.ErrorReporter;

import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;

public class ArticleTipCallback implements Callback<ArticleTipResp> {
    public final PublishActivity activity;

    public ArticleTipCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArticleTipResp> call, Response<ArticleTipResp> response) {
                ArticleTipResp resp = response.body();
                if (resp == null) {
                    return;
                }
                // Only a null body is guarded above; getData is assumed to return non-null here.
                List<ArticleTipResp.DataBean.ListBean> list = resp.getData().getList();
                if(list == null || list.size() <= 0){
                    return;
                }
                // tipsDialog must already exist when this response arrives; its mode is set
                // before the adapter data is replaced.
                TipsDialog dialog = activity.tipsDialog;
                dialog.selectedPosition = 1;
                dialog.adapter.setData(list);
                dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<ArticleTipResp> call, Throwable t) {
        ToastUtils.show(this.activity.getResources().getString(R.string.request_fail));
        // Appending an empty string turns a null failure message into the text "null" rather than
        // passing null to the logger.
        ErrorReporter.getInstance().log(activity.getContext(), t.getMessage() + "");
    }
}

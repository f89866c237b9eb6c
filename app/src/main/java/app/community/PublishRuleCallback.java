/*
 * Copies the server's publishing limits into PublishActivity: the maximum and minimum image counts
 * and the maximum content length.
 */
package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArticlePubRuleResp;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;

public class PublishRuleCallback implements Callback<ArticlePubRuleResp> {
    public final PublishActivity activity;

    public PublishRuleCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ArticlePubRuleResp> call, Response<ArticlePubRuleResp> response) {
        ArticlePubRuleResp ruleResp = response.body();
        // A missing body or missing data keeps whatever limits the activity already holds, and so
        // does a failed call.
        if(ruleResp == null || ruleResp.getData() == null){
            return;
        }
        // ImageUploadListener checks this maximum after each description image upload.
        activity.maxImageCount = ruleResp.getData().getImg_high();
        activity.minImages = ruleResp.getData().getImg_low();
        activity.maxContentLength = ruleResp.getData().getText_son_number();

    }

    @Override
    public void onFailure(Call<ArticlePubRuleResp> call, Throwable t) {
        ToastUtils.show(this.activity.getResources().getString(R.string.request_fail));
        ErrorReporter.getInstance().log(activity.getContext(), t.getMessage() + "");
    }
}

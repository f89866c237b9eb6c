/*
 * Takes the upload reply for a video thumbnail and stores the returned server path as
 * PublishActivity's coverUrl. The path is loaded into choosePicIv with a white placeholder and an
 * error drawable. VideoSelectListener enqueues this callback.
 */
package app.community;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.UploadResp;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.hjq.toast.ToastUtils;
import com.bumptech.glide.Glide;

/**
 * Receives the uploaded video thumbnail and shows it as the cover in choosePicIv.
 */
public class UploadCallback implements Callback<UploadResp> {
    public final PublishActivity activity;

    @Override
    public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
        UploadResp result = response.body();
        // A null body or null data shows a short toast and returns before the image is loaded or
        // the dialog is closed.
        if (result == null) {
            ToastUtils.show("111");
            return;
        }
        UploadResp.DataBean dataBean = result.getData();
        if (dataBean == null) {
            ToastUtils.show("222");
            return;
        }
        String imgPath = dataBean.getUrl();
        activity.coverUrl = imgPath;
        // coverUrl keeps the bare server path, and only the image load adds the fixed media host
        // prefix.
        Glide.with(MyApplication.getApplication()).load(("http://media.example" + imgPath)).error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE)).into(activity.choosePicIv);

        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<UploadResp> call, Throwable t) {
        activity.hideDialog();
        // On failure the dialog is closed and the message is logged through the application
        // context; coverUrl keeps its earlier value.
        ErrorReporter.getInstance().log(MyApplication.getApplication(), t.getMessage());
    }

    public UploadCallback(PublishActivity activity) {
        this.activity = activity;
    }
}

/*
 * Uploads each picked feedback image in its own request and adds every returned URL to the
 * activity's shared imagePaths list, which the image grid displays. Answers are handled in
 * whatever order they arrive, each one appending, checking the list against maxImages and then
 * refreshing the grid. The first success builds the grid and its adapter around the same list, so
 * later successes only need to notify it. A failed upload hides the dialog and reports the
 * throwable's message.
 */
package app.user.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.model.UploadResp;
import com.ralmetra.xper3.ui.act.user.FeedBackActivity;

import app.adapter.DescImageAdapter;
import app.api.CommonApi;
import app.misc.ApiClient;
import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 反馈图片选择回调
 */
public class FeedbackImagePickListener implements ImageSelectActivity.OnPhotoSelectListener {
    public final FeedBackActivity activity;

    public FeedbackImagePickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(final List<String> data) {
        activity.hideDialog();
        ErrorReporter.getInstance().report(ErrorLogger.newBuilder("选择了")
                .append(data.toString())
                .toString());

        // One upload is started for each selected path; an empty selection starts none and leaves
        // only the dialog hidden and the selection reported.
        for (int i = 0; i < data.size(); i++) {
            String imgUrl = data.get(i);

            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imgUrl));
            ApiClient.create(activity.getApplication(), CommonApi.class)
                    .uploadFile(photo)
                    .enqueue(new Callback<UploadResp>() {
                        @Override
                        public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                            UploadResp resp = response.body();
                            // This local imgUrl shadows the loop's path, and it ends up holding
                            // either a fixed failure text or the server URL.
                            String imgUrl = "111";
                            if (resp == null) {
                                //上传失败
                                ToastUtils.show(imgUrl);
                            } else {
                                UploadResp.DataBean data = resp.getData();
                                if (data == null)
                                {
                                    //上传失败
                                    imgUrl = "222";
                                    ToastUtils.show(imgUrl);
                                }
                                else {
                                    //上传成功
                                    imgUrl = data.getUrl();

                                    // The URL is added before the limit check. With maxImages 3,
                                    // the fourth success is taken off again, then the limit toast
                                    // shows and the method returns before the list is refreshed.
                                    activity.imagePaths.add(imgUrl);
                                    // The HTTP status message of the successful answer is reported
                                    // for each uploaded image.
                                    ErrorReporter.getInstance().report(response.message());


                                    if (null != activity.imagePaths && activity.imagePaths.size() > activity.maxImages) {
                                        // List.remove(Object) takes out the first element equal to
                                        // this URL, undoing the add made just above.
                                        activity.imagePaths.remove(imgUrl);
                                        ToastUtils.show(ErrorLogger.newBuilder("限制上传")
                                                .append(activity.maxImages)
                                                .append("张")
                                                .toString());
                                        return;
                                    }

                                    // The adapter is created lazily on the first successful
                                    // upload, in a three-column grid; for example, four images
                                    // fill one full row and start a second.
                                    if (null == activity.imageAdapter) {
                                        activity.imageRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
                                        activity.imageAdapter = new DescImageAdapter(activity);
                                        activity.imageRecycler.setAdapter(activity.imageAdapter);

                                        // The adapter is given the activity's own list rather than
                                        // a copy, so each later add shows after
                                        // notifyDataSetChanged().
                                        activity.imageAdapter.setData(activity.imagePaths);
                                    } else {
                                        //notifyDataSetChanged()是全局刷新所有的View
                                        activity.imageAdapter.notifyDataSetChanged();
                                    }
                                    // The dialog is hidden only after a success that fits within
                                    // the limit; the limit branch returns before reaching this
                                    // line.
                                    activity.hideDialog();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<UploadResp> call, Throwable t) {
                            activity.hideDialog();
                            ErrorReporter.getInstance().report(activity.getApplicationContext(), t.getMessage());
                        }
                    });
        }
    }

    @Override
    public void onCancel() {
    }
}

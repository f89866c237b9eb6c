/*
 * Uploads each photo chosen in the image picker and adds the returned URLs to the comment screen's
 * image grid. onSelected sends one upload call per path. Each reply appends its URL to
 * activity.images, then either shows the grid or, if the list is now over activity.maxImageCount,
 * takes the URL back out and shows a limit message. The activity's images list, imageAdapter and
 * imageRecycler are shared state that every reply changes.
 */
package app.buy.callback;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.model.UploadResp;
import com.ralmetra.xper3.ui.act.buy.CommentActivity;

import app.adapter.DescImageAdapter;
import app.api.CommonApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import common.helper.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.hjq.toast.ToastUtils;

public class CommentImageSelectListener implements ImageSelectActivity.OnPhotoSelectListener {

    public final CommentActivity activity;

    public CommentImageSelectListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<String> data) {
        // The activity's dialog is hidden as soon as the picker returns, and this method shows
        // none while the uploads run.
        activity.hideDialog();
        ErrorReporter.getInstance().log(ErrorLogger.newBuilder("选择了").append(data.toString()).toString());
        // 上传图片
        String filePath;
        // One request is enqueued per path, so replies can arrive in any order and the URLs land
        // in the list in reply order rather than selection order.
        for (int i = 0, size = data.size(); i < size; i++) {
            filePath = data.get(i);
            // 上传图片
            final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));
            ApiClient.create(activity.getApplication(), CommonApi.class).uploadFile(requestFile)
            .enqueue(new Callback<UploadResp>() {
                @Override
                public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                    final String back;
                    // A null body or null data skips the list and passes a fixed code string to
                    // ToastUtils.show.
                    UploadResp resp = response.body();
                    if (resp == null) {
                        back = "111";
                    } else {
                        UploadResp.DataBean data = resp.getData();
                        if (data == null) {
                            back = "222";
                        } else {
                            String imgUrl = data.getUrl();
                            // The URL is added first and the count checked after, so an upload
                            // that pushes the list past the limit is rolled back below.
                            activity.images.add(imgUrl);
                            ErrorReporter.getInstance().log(response.message());

                            // 显示图片
                            if (activity.images != null && activity.images.size() <= activity.maxImageCount) {
                                // The adapter is built once, on the first accepted upload, with a
                                // three-column grid and the activity as item click listener; later
                                // uploads only call notifyDataSetChanged without passing the list
                                // again.
                                if (activity.imageAdapter == null) {
                                    activity.imageRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
                                    activity.imageAdapter = new DescImageAdapter(activity);
                                    activity.imageAdapter.setOnItemClickListener(activity);
                                    activity.imageRecycler.setAdapter(activity.imageAdapter);
                                    activity.imageAdapter.setData(activity.images);
                                } else {
                                    activity.imageAdapter.notifyDataSetChanged();
                                }
                                activity.hideDialog();
                                // Returning here skips the ToastUtils.show call meant for failure text.
                                return;
                            }
                            // Example: with maxImageCount 3 and three images already listed, the
                            // fourth URL makes the size 4, so it is removed and the message reads
                            // 限制上传3张.
                            activity.images.remove(imgUrl);
                            back = ErrorLogger.newBuilder("限制上传").append(activity.maxImageCount).append("张").toString();
                        }
                    }
                    ToastUtils.show(back);
                }

                @Override
                public void onFailure(Call<UploadResp> call, Throwable t) {
                    activity.hideDialog();
                    // A failed upload hides the dialog and reports the message with the
                    // application context; nothing is added to the list.
                    ErrorReporter.getInstance().report(activity.getApplicationContext(), t.getMessage());
                }
            });

        }
    }

    /**
     * Cancelling the picker does nothing.
     */
    @Override
    public void onCancel() {

    }
}

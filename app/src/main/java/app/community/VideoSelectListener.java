/*
 * Handles a chosen video. The first selected file goes to PublishActivity.uploadFile. A micro-size
 * thumbnail is then made from it, saved to the gallery as activity.mediaFile, and uploaded through
 * CommonApi. UploadCallback then sets that upload as the cover.
 */
package app.community;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.hjq.demo.ui.activity.VideoSelectActivity;
import com.ralmetra.xper3.ui.act.community.PublishActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.misc.ApiClient;
import app.api.CommonApi;
import app.util.ErrorReporter;
import app.util.ImageSaver;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoSelectListener implements VideoSelectActivity.OnVideoSelectListener {
    public final PublishActivity activity;

    public VideoSelectListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<VideoSelectActivity.VideoBean> data) {
        // Only the first entry is used, and the list must hold at least one entry, or get(0)
        // throws.
        String videoPath = data.get(0).getVideoPath();
        File file = new File(videoPath);
        PublishActivity.uploadFile(activity, file);
        // MICRO_KIND requests the smallest thumbnail size the platform offers.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getPath(), MediaStore.Images.Thumbnails.MICRO_KIND);
        // An IOException while saving is only printed; the thumbnail is then not uploaded, but the
        // selection is still logged below.
        try {
            activity.mediaFile = ImageSaver.saveBitmapToGallery(activity.getApplicationContext(), bitmap);
            RequestBody requestBody =  RequestBody.create(MediaType.parse("multipart/form-data"), activity.mediaFile);
            CommonApi api = ApiClient.create(activity.getApplication(), CommonApi.class);
            api.uploadFile(requestBody).enqueue(new UploadCallback(activity));
        } catch (IOException e) {
            e.printStackTrace();
        }
        ErrorReporter.getInstance().log(file.getName()+"选择了"+data.toString());
    }

    @Override
    public void onCancel() {

    }
}

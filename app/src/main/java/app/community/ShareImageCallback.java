/*
 * Receives a downloaded image file and shares it to the timeline through ApiClient.share, together
 * with the share URL, title and content of the activity's articleData.
 */
package app.community;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmetra.xper3.ui.act.community.VideoWorkActivity;

import app.callback.FileCallback;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import java.io.File;

public class ShareImageCallback implements FileCallback {
    public final VideoWorkActivity activity;

    public ShareImageCallback(VideoWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileReady(File file) {
        // decodeFile returns null if the file cannot be decoded, and that null bitmap is passed on
        // to share unchanged.
        Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
        ErrorReporter.getInstance().log(file.getAbsolutePath());
        ApiClient.share(activity.getActivity(), ApiClient.SHARE_TIMELINE, activity.articleData.getShare_url(), activity.articleData.getTitle(),
                activity.articleData.getContent(), myBitmap);
    }
}

/*
 * Shares a poster image through ApiClient.shareImage with the argument 1, taking the host activity
 * from PopularizesActivity. A non-null file is decoded into a bitmap and its path is logged. A
 * null file still calls shareImage, but with a null bitmap.
 */
package app.user.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ui.act.user.PopularizesActivity;

import app.callback.FileCallback;
import app.misc.ApiClient;
import app.util.ErrorReporter;

import java.io.File;

public class PosterImageCallback implements FileCallback {
    public final PopularizesActivity activity;
    public final String text;

    public PosterImageCallback(PopularizesActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onFileReady(File file) {
        if (file != null) {
            // decodeFile returns null if the file cannot be decoded, and that null goes on to
            // shareImage.
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getPath());
            ErrorReporter.getInstance().log(file.getAbsolutePath());
            Activity hostActivity = activity.getActivity();
            activity.getString(R.string.app_name);
            ApiClient.shareImage(hostActivity, 1, myBitmap);
        }
        else {
            Activity hostActivity = activity.getActivity();
            activity.getString(R.string.app_name);
            ApiClient.shareImage(hostActivity, 1, null);
        }
    }
}

/*
 * Once the share image file is ready, decodes it into a bitmap and passes it to ApiClient.share,
 * together with the share type and the article's share URL, title and content. The file's absolute
 * path is logged first.
 */
package app.community;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmetra.xper3.ui.act.community.ArticleActivity;

import java.io.File;

import app.misc.ApiClient;
import app.callback.FileCallback;
import app.util.ErrorReporter;

public class ArticleShareListener implements FileCallback {
    public final ArticleActivity activity;
    public final int shareType;

    @Override
    public void onFileReady(File file) {
        // BitmapFactory.decodeFile returns null for a file it can't decode, and that null is then
        // passed on as the share image.
        Bitmap shareImage = BitmapFactory.decodeFile(file.getPath());
        ErrorReporter.getInstance().log(file.getAbsolutePath());
        ApiClient.share(activity.getActivity(),this.shareType,activity.article.getShare_url(), activity.article.getTitle(),activity.article.getContent(),shareImage);
    }
    public ArticleShareListener(ArticleActivity activity, int shareType) {
        this.activity = activity;
        this.shareType = shareType;
    }


}

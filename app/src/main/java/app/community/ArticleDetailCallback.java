/*
 * Handles the article-detail reply for ArticleActivity. The loading dialog is closed first. Then
 * the returned article is stored on the activity, and its title, content, image banner, author
 * nickname and creation time are written into the activity's views. A missing body sends the error
 * body text to ErrorReporter instead, and a body without data leaves the views as they were.
 */
package app.community;

import com.ralmetra.xper3.model.DesignerArticleResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.ArticleActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.adapter.BannerImageAdapter;
import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class ArticleDetailCallback implements Callback<DesignerArticleResp> {
    public final ArticleActivity activity;

    public ArticleDetailCallback(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DesignerArticleResp> call, Response<DesignerArticleResp> response) {
        // This runs before any check, so the dialog closes on error replies too.
        activity.hideDialog();
        DesignerArticleResp resp = response.body();
        if(resp == null){
            try {
                // The error text is parsed as JSON before it is logged, so text that isn't valid
                // JSON throws here and is only printed, not logged.
                String err = response.errorBody().string();
                ReqErr reqErr = new Gson().fromJson(err,ReqErr.class);
                ErrorReporter.getInstance().log(err);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
            return;
        }

        // The article is assigned before the null check, so a reply without data replaces any
        // earlier article on the activity with null.
        activity.designerArticle = resp.getData();
        if(activity.designerArticle == null){
            return;
        }
        activity.titleView.setText(activity.designerArticle.getTitle());
        activity.contentView.setText(activity.designerArticle.getContent());
        activity.imageUrls = activity.designerArticle.getAltas();
        ArrayList<String> images = new ArrayList<String>();
        ArrayList<String> texts = new ArrayList<String>();
        for (String img:activity.imageUrls ) {
            images.add(img);
            texts.add("");
        }
        // The banner adapter is given the same list that getAltas returned and that was stored in
        // activity.imageUrls.
        activity.banner.setAdapter(new BannerImageAdapter(activity.imageUrls));
        // The nickname comes from activity.author, which is set outside this callback and must be
        // non-null when the reply arrives.
        activity.webTitleView.setText(activity.author.getNickname());
        activity.timeView.setText(activity.designerArticle.getCreatetime());
    }

    @Override
    public void onFailure(Call<DesignerArticleResp> call, Throwable t) {
        ErrorReporter.getInstance().log(activity.getContext(), "1");
        activity.hideDialog();
    }
}

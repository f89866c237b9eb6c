/*
 * Applies the pin-state reply for ArticleActivity. It closes the dialog, asks ArticleActivity to
 * reload the article, and then sets fabIcon from the data. The value "1" selects the toping1
 * image, and any other non-null value selects toping_article. A missing body logs the error body
 * text instead.
 */
package app.community;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.ArticleActivity;

import java.io.IOException;

import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class TopCallback implements Callback<ReqErr> {
    public final ArticleActivity activity;

    public TopCallback(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        activity.hideDialog();
        // The reload runs before the body is checked, so it also happens for error replies and for
        // replies without data.
        ArticleActivity.refreshArticle(activity);
        ReqErr resp = response.body();
        if(resp == null){
            try {
                String err = response.errorBody().string();
                ReqErr reqErr = new Gson().fromJson(err,ReqErr.class);
                ErrorReporter.getInstance().log(err);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
            return;
        }
        String data = resp.getData();
        if(data == null){
            return;
        }

        // The comparison is exact, so every string other than "1" selects the toping_article
        // image.
        if(data.equals("1")){
            activity.fabIcon.setImageDrawable(activity.getDrawable(R.drawable.toping1));
        }else{
            activity.fabIcon.setImageDrawable(activity.getDrawable(R.drawable.toping_article));
        }
        return;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ErrorReporter.getInstance().log(activity.getContext(), "1");
        activity.hideDialog();
    }
}

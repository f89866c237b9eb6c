/*
 * Loads a notice for NoticeShowActivity after closing the loading dialog. The returned notice is
 * stored on the activity, its title is set, and its content is rendered as HTML in the web view. A
 * missing body logs the error body text, and a null notice stops before any view is touched.
 */
package app.community;

import com.ralmetra.xper3.model.ArtDetailResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.community.NoticeShowActivity;

import java.io.IOException;

import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class NoticeDetailCallback implements Callback<ArtDetailResp> {
    public final NoticeShowActivity activity;

    @Override
    public void onResponse(Call<ArtDetailResp> call, Response<ArtDetailResp> response) {

        activity.hideDialog();
        ArtDetailResp resp = response.body();
        if(resp == null){
            try {
                // Parsing happens before logging, so an error body that isn't valid JSON is
                // printed but not logged.
                String err = response.errorBody().string();
                ReqErr reqErr = new Gson().fromJson(err,ReqErr.class);
                ErrorReporter.getInstance().log(err);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
            return;
        }

        // The notice is assigned before the null check, so a reply without data resets
        // activity.notice to null.
        activity.notice = resp.getData();
        if(activity.notice == null){
            return;
        }
        activity.titleView.setText(activity.notice.getTitle());
        // The content is treated as a complete HTML string in UTF-8, with an empty base URL and no
        // history URL.
        activity.webView.loadDataWithBaseURL("", activity.notice.getContent(), "text/html", "utf-8", null);
        return;
    }

    @Override
    public void onFailure(Call<ArtDetailResp> call, Throwable t) {
        ErrorReporter.getInstance().log(activity.getContext(), "1");
        activity.hideDialog();
    }

    public NoticeDetailCallback(NoticeShowActivity activity) {
        this.activity = activity;
    }
}

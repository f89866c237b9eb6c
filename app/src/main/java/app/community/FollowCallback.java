/*
 * Applies the follow-state reply for ArticleActivity after closing the loading dialog. A data
 * value of "1" gives webMenuView the followed label and the gray background. Any other non-null
 * value gives it the follow label and the normal background. A missing body logs the error body
 * text, and null data changes nothing.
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

public class FollowCallback implements Callback<ReqErr> {
    public final ArticleActivity activity;

    public FollowCallback(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        activity.hideDialog();
        ReqErr resp = response.body();
        if(resp == null){
            try {
                // The error body is parsed before it is logged, so a JSON syntax error skips the
                // log call and only prints the stack trace.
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
        // The comparison is exact: only the string "1" counts as followed, and every other string
        // shows the follow state.
        if(data.equals("1")){
            activity.webMenuView.setText("已关注");
            activity.webMenuView.setBackground(activity.getDrawable(R.drawable.shape_xufei_btn_gray));
        }else{
            activity.webMenuView.setText("关注");
            activity.webMenuView.setBackground(activity.getDrawable(R.drawable.shape_xufei_btn));
        }
        return;
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        // The failure path also closes the dialog, matching the first step of onResponse.
        ErrorReporter.getInstance().log(activity.getContext(), "1");
        activity.hideDialog();
    }
}

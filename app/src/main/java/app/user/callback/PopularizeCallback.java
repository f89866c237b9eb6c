/*
 * Loads the promotion image for PopularizesActivity: the reply is kept as lastError, its data is
 * stored as link, and Glide loads that link into imageView. The dialog is hidden before any
 * branch. A reply with no body has its raw error body parsed and logged without touching the
 * screen, and a transport failure reports through ErrorReporter.
 */
package app.user.callback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.PopularizesActivity;

import app.util.ErrorReporter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class PopularizeCallback implements Callback<ReqErr> {
    public final PopularizesActivity activity;

    public PopularizeCallback(PopularizesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
        activity.hideDialog();
        ReqErr reqErr = response.body();
        if (reqErr == null) {
            try {
                String json = response.errorBody().string();
                reqErr = new Gson().fromJson(json, ReqErr.class);
                ErrorReporter.getInstance().log(json);
            }
            catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        else {
            // The code is not checked, so any parsed reply, whatever its code, replaces lastError
            // and link.
            activity.lastError = reqErr;
            activity.link = reqErr.getData();
            Glide.with(MyApplication.getApplication()).load(activity.link)
                    .error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE)).into(activity.imageView);
        }
    }

    @Override
    public void onFailure(Call<ReqErr> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }
}

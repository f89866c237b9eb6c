/*
 * Loads an article's detail into Group2Activity: its title bar, abstract, HTML content and banner
 * image. On a reply with no body, the raw error body is parsed and logged. The dialog is hidden
 * after either branch, and a transport failure reports through ErrorReporter before hiding it.
 */
package app.user.callback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ArtDetailResp;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.Group2Activity;

import app.util.ErrorReporter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ArtDetailCallback implements Callback<ArtDetailResp> {

  public final Group2Activity activity;

  public ArtDetailCallback(Group2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ArtDetailResp> call, Response<ArtDetailResp> response) {
    ArtDetailResp artDetailResp = response.body();
    if (artDetailResp == null) {
      try {
        String json = response.errorBody().string();
        ReqErr reqErr = new Gson().fromJson(json, ReqErr.class);
        ErrorReporter.getInstance().log(json);
      }
      catch (IOException | JsonSyntaxException e) {
        e.printStackTrace();
      }
    }
    else {
      ArtDetailResp.DataBean data = artDetailResp.getData();
      if (data != null) {
        // When returnType is "setprivacy" or "partnerintroduce", the title bar keeps its existing
        // title; any other value, including null, takes the article title. The constants sit on
        // the left so that a null returnType compares false rather than throwing.
        if(!"setprivacy".equals(activity.returnType) && !"partnerintroduce".equals(activity.returnType)){
          activity.getTitleBar().setTitle(data.getTitle());
        }
        activity.titleView.setText(data.getAbstractX());
        activity.descView.loadDataWithBaseURL("",data.getContent(),"text/html","utf-8",null);
        // Glide is bound to the application rather than the activity, so white shows while the
        // image loads and launcher_ic shows on error.
        Glide.with(MyApplication.getApplication()).load(data.getImage())
                .error(R.mipmap.launcher_ic).placeholder(new ColorDrawable(Color.WHITE)).into(activity.bannerView);
      }
    }
    activity.hideDialog();
  }

  @Override
  public void onFailure(Call<ArtDetailResp> call, Throwable t) {
    ErrorReporter.getInstance().reportError(activity.getContext(), "1");
    activity.hideDialog();
  }
}

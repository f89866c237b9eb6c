/*
 * Fills the VIP center screen once the reply parses with code 1. The nickname and circular avatar
 * come from the "tyn" shared preferences, while goodId, the three benefit banners and the card and
 * pay-button state come from the reply's data. The banners read entries 0, 1 and 2 of getPower(),
 * so that list must hold at least three items. The dialog is hidden after every reply, and a
 * failure toasts the throwable's message and logs it through ErrorLogger.
 */
package app.user.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.http.glide.GlideRequests;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.VipCenterResp;
import com.ralmetra.xper3.ui.act.user.Group39Activity;

import app.util.ErrorReporter;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helper.ErrorLogger;

public class VipCenterCallback implements Callback<VipCenterResp> {
    public final Group39Activity activity;

    public VipCenterCallback(Group39Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<VipCenterResp> call, Response<VipCenterResp> response) {
        VipCenterResp vipResp = response.body();
        // A null body, or any code other than 1, skips all UI updates and falls through to
        // hideDialog.
        if (vipResp != null && vipResp.getCode() == 1) {
            SharedPreferences preferences = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
            preferences.edit();
            // A missing key yields the default "", which clears nickView.
            activity.nickView.setText(preferences.getString("nickname", ""));
            GlideRequests requests = GlideApp.with(activity.getContext());
            SharedPreferences avatarPreferences = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
            avatarPreferences.edit();
            requests.load(avatarPreferences.getString("avatar", ""))
                    .error(R.mipmap.launcher_ic).circleCrop().into(activity.avatarView);
            // goodId takes the openmembership value from the same data that the banners read
            // below.
            activity.goodId = response.body().getData().getOpenmembership();

            VipCenterResp.DataBean data = response.body().getData();
            activity.banner1Title.setText(data.getPower().get(0).getTitle());
            activity.banner1Subtitle.setText(data.getPower().get(0).getAbstractX());
            activity.banner2Title.setText(data.getPower().get(1).getTitle());
            activity.banner2Subtitle.setText(data.getPower().get(1).getAbstractX());
            activity.banner3Title.setText(data.getPower().get(2).getTitle());
            activity.banner3Subtitle.setText(data.getPower().get(2).getAbstractX());
            Glide.with(MyApplication.getApplication()).load(data.getPower().get(0).getImage())
                    .error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE)).into(activity.banner1Icon);
            Glide.with(MyApplication.getApplication()).load(data.getPower().get(1).getImage())
                    .error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE)).into(activity.banner2Icon);
            Glide.with(MyApplication.getApplication()).load(data.getPower().get(2).getImage())
                    .error(R.drawable.shape_home_good).placeholder(new ColorDrawable(Color.WHITE)).into(activity.banner3Icon);

            // Grade 1 shows the pay button and vipCard1 with the savings, and any other grade
            // shows vipCard with the expiry time. Each branch sets the visibility of both cards,
            // so a later reply with a different grade leaves only one card shown.
            if (data.getGrade_id() == 1) {
                activity.vipCard.setVisibility(View.GONE);
                activity.payButton.setVisibility(View.VISIBLE);
                activity.vipCard1.setVisibility(View.VISIBLE);
                activity.savemoneyView.setText(data.getSave());
            }
            else {
                String tmp = data.getVip_end_time();
                // getVip_end_time must be non-null, since equals is called on it; an empty value
                // is shown as "-" after the label.
                tmp = tmp.equals("") ? "-" : tmp;
                activity.timeView.setText("到期时间：" + tmp);
                activity.savedView.setText(data.getSave());
                activity.payButton.setVisibility(View.GONE);
                activity.vipCard1.setVisibility(View.GONE);
                activity.vipCard.setVisibility(View.VISIBLE);
            }
        }

        activity.hideDialog();
    }

    @Override
    public void onFailure(Call<VipCenterResp> call, Throwable t) {
        activity.hideDialog();
        ToastUtils.show(t.getLocalizedMessage());
        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), activity.getContext());
    }
}

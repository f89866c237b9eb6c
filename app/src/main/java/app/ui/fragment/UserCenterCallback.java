/*
 * Fills MineFragment's user center screen from the user-center reply. A reply without a body has
 * its error body logged, and the order entries are left to MineFragment.setOrderEntries, the same
 * call the failure path makes. A reply with a body is stored as userInfo and drives the invite
 * code, five order shortcuts, nickname, avatar, counts, grade labels and unread badge. It also
 * writes avatar, grade id and nickname to the tyn preferences.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.UserCenterResp;

import app.util.ErrorReporter;
import app.util.UrlUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UserCenterCallback implements Callback<UserCenterResp> {
    public final MineFragment userCenter;

    public UserCenterCallback(MineFragment mine){
        userCenter = mine;
    }
    @Override
    public void onResponse(Call<UserCenterResp> call, Response<UserCenterResp> response) {
        // Hidden first, so every response path, with or without a body, clears the indicator.
        userCenter.hideLoading();
        UserCenterResp userCenterResp = response.body();
        if (userCenterResp == null) {
            try {
                String body = response.errorBody().string();

                Gson gson = new Gson();
                ReqErr err = gson.fromJson(body, ReqErr.class);
                ErrorReporter.getInstance().logErrorBody(body);
            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }

            MineFragment.setOrderEntries(userCenter);

        } else {

            userCenter.userInfo = userCenterResp.getData();
            String inviteCode = userCenter.userInfo.getUser().getTuiguangma();
            // A null invite code is treated as no code; whitespace is trimmed before the code is
            // appended to the label.
            if (inviteCode == null) inviteCode = "";
            inviteCode = inviteCode.trim();
            userCenter.inviteText.setText(userCenter.getString(R.string.tuiguangma)+inviteCode);
            // Five shortcuts in fixed order: status1 to status5 pair with the to-pay,
            // to-be-delivered, to-be-received, evaluated and after-sale labels and icons.
            List<OrderEnter> orderEnters = new ArrayList<>();
            orderEnters.add(new OrderEnter(R.drawable.me_icon_dfk, userCenter.userInfo.getOrder_count().getStatus1(), userCenter.getString(R.string.toPay)));
            orderEnters.add(new OrderEnter(R.drawable.me_icon_dfh, userCenter.userInfo.getOrder_count().getStatus2(), userCenter.getString(R.string.tobedelivered)));
            orderEnters.add(new OrderEnter(R.drawable.me_icon_dsh, userCenter.userInfo.getOrder_count().getStatus3(), userCenter.getString(R.string.tobereceived)));
            orderEnters.add(new OrderEnter(R.drawable.me_icon_pj, userCenter.userInfo.getOrder_count().getStatus4(), userCenter.getString(R.string.evaluated)));
            orderEnters.add(new OrderEnter(R.drawable.me_icon_sh, userCenter.userInfo.getOrder_count().getStatus5(), userCenter.getString(R.string.Aftersale)));
            userCenter.orderAdapter.setData(orderEnters);

            userCenter.nickText.setText(userCenter.userInfo.getUser().getNickname());

            String url = userCenter.userInfo.getUser().getAvatar();
            // The avatar path is expanded by UrlUtil.toFullUrl, and that expanded URL is both
            // stored and loaded.
            url = UrlUtil.toFullUrl(url);

            // Each editor commits synchronously before the next one opens, so the three values are
            // written one at a time to the same tyn file.
            SharedPreferences.Editor editor = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            editor.putString("avatar", url);
            editor.commit();

            SharedPreferences.Editor edit = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            edit.putInt("IsVip", userCenter.userInfo.getUser().getGrade_id());
            edit.commit();
            SharedPreferences.Editor nicknameEditor = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit();
            // The nickname is read back from the view set above, so it is stored exactly as the
            // TextView holds it.
            nicknameEditor.putString("nickname", userCenter.nickText.getText().toString());
            nicknameEditor.commit();

            userCenter.ticketCountText.setText("" + userCenter.userInfo.getCoupon_count());
            userCenter.beanCountText.setText("" + userCenter.userInfo.getUser().getBalance());
            userCenter.vipLabel.setText(userCenter.userInfo.getUser().getGrade().getInfo());
            // The partner and designer labels are only made visible here, for a grade id above 0;
            // this callback never hides them.
            if (userCenter.userInfo.getUser().getPartner_grade_id() > 0) {
                userCenter.partnerLabel.setVisibility(View.VISIBLE);
            }
            if (userCenter.userInfo.getUser().getDesigner_grade_id() > 0) {
                userCenter.designerLabel.setVisibility(View.VISIBLE);
            }
            // The unread badge shows the count when it is above 0 and is removed from layout
            // otherwise.
            if (userCenter.userInfo.getMessage_count() > 0) {
                userCenter.unreadText.setText("" + userCenter.userInfo.getMessage_count());
                userCenter.unreadText.setVisibility(View.VISIBLE);

            } else {
                userCenter.unreadText.setVisibility(View.GONE);
            }
            // The default avatar serves as both placeholder and error image, and the result is
            // cropped to a circle.
            GlideApp.with(userCenter.getContext())
                    .load(url)
                    .error(userCenter.getDrawable(R.drawable.default_avatar))
                    .placeholder(userCenter.getDrawable(R.drawable.default_avatar))
                    .circleCrop()
                    .into(userCenter.avatarView);



            userCenter.money = userCenter.userInfo.getUser().getMoney();

        }

    }

    @Override
    public void onFailure(Call<UserCenterResp> call, Throwable t) {
        userCenter.hideLoading();
        // Reports a fixed message rather than the exception's text.
        ErrorReporter.getInstance().report(userCenter.getActivity(), "1");
        MineFragment.setOrderEntries(userCenter);
    }
}

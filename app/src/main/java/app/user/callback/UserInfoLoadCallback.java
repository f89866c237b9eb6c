/*
 * Fills the profile screen from the user-center answer, copying nickname, birthday, gender, email,
 * profession, height, measurements, colour and the parent grade id into their text views. The
 * activity keeps the data block as userInfo. The avatar URL is adjusted by host before it is
 * loaded circle-cropped. When there is no parsed body, the error body is read and reported
 * instead; a failed request reports a fixed text and hides the dialog.
 */
package app.user.callback;

import com.hjq.demo.http.glide.GlideApp;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.UserCenterResp;
import com.ralmetra.xper3.ui.act.user.UserInfoActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

/**
 * 加载用户信息回调
 */
public class UserInfoLoadCallback implements Callback<UserCenterResp> {

    public final UserInfoActivity activity;

    public UserInfoLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserCenterResp> call, Response<UserCenterResp> response) {
        activity.hideDialog();
        // With no parsed body, the error body in errorBody() is read as text and reported instead
        // of filling the form.
        UserCenterResp resp = response.body();
        if (resp == null) {
            try {
                // errorBody().string() reads the whole error body and can throw IOException, which
                // is caught below.
                String txt = response.errorBody().string();
                Gson gson = new Gson();
                // If the error text is not valid JSON, fromJson throws JsonSyntaxException, so the
                // report on the next line is skipped and only a stack trace is printed.
                ReqErr myErr = gson.fromJson(txt, ReqErr.class);
                ErrorReporter.getInstance().report(txt);

            } catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            activity.userInfo = resp.getData();

            //昵称
            activity.nickTv.setText(activity.userInfo.getUser().getNickname());
            //生日
            activity.bioTv.setText(activity.userInfo.getUser().getBirthday());
            //性别
            activity.genderTv.setText(activity.userInfo.getUser().getGender());

            //邮箱
            activity.emailTv.setText(activity.userInfo.getUser().getEmail());
            //职业
            activity.work = activity.userInfo.getUser().getProfession();
            // The profession view is set only for a non-empty value, so an empty or null
            // profession leaves whatever the view already showed.
            if (null != activity.work && !activity.work.equals("")) {
                activity.workTv.setText(activity.work);
            }
            //身高
            activity.heightTv.setText(activity.userInfo.getUser().getBody_height());
            //三围
            activity.sizeTv.setText(activity.userInfo.getUser().getBody_measurements());
            //颜色
            activity.colorTv.setText(activity.userInfo.getUser().getLike_color());

            //上级
            activity.parentUserTv.setText(activity.userInfo.getUser().getPartner_grade_id() + "");

            //设置头像和头像地址
            String avatar = activity.userInfo.getUser().getAvatar();

            // An avatar hosted on the third-party avatar host is served over http: its https host
            // prefix is swapped for the http one.
            if (null != activity.userInfo.getUser().getAvatar() && activity.userInfo.getUser().getAvatar().contains("thirdwx.qlogo.cn")) {
                avatar = activity.userInfo.getUser().getAvatar().replace("https://thirdwx.qlogo.cn", "http://wx.qlogo.cn");
            } else {
                // A null avatar (none set) is left null, and the load shows the error image.
                if (avatar != null && !avatar.contains("http://media.example")) {
                    // Any other non-null avatar not containing the media host gets the body's msg
                    // prepended; with msg "M" and avatar "/a.png" the load uses "M/a.png".
                    avatar = response.body().getMsg() + activity.userInfo.getUser().getAvatar();
                }
            }

            GlideApp.with(activity.getContext())
                    .load(avatar)
                    .error(R.mipmap.launcher_ic)
                    .circleCrop()
                    .into(activity.avatarIv);
        }
    }

    @Override
    public void onFailure(Call<UserCenterResp> call, Throwable t) {
        ErrorReporter.getInstance().report(activity.getContext(), "1");
        activity.hideDialog();
    }
}

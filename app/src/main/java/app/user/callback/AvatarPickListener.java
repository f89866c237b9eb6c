/*
 * Uploads the chosen avatar image and shows it on the profile screen once the server returns its
 * URL. On success the returned URL is kept on the activity, a displayable form is loaded
 * circle-cropped into the avatar view, and updateUserInfo() then sends the profile change. A
 * failed request hides the dialog and reports the throwable's message.
 */
package app.user.callback;

import com.hjq.demo.common.MyApplication;
import com.hjq.demo.http.glide.GlideApp;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.UploadResp;
import com.ralmetra.xper3.ui.act.user.UserInfoActivity;

import app.api.CommonApi;
import app.misc.ApiClient;
import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 头像选择回调
 */
public class AvatarPickListener implements ImageSelectActivity.OnPhotoSelectListener {
    public final UserInfoActivity activity;

    public AvatarPickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The picker result is taken only from its first entry; an empty list throws
     * IndexOutOfBoundsException when that entry is read.
     */
    @Override
    public void onSelected(final List<String> data) {
        activity.hideDialog();
        ErrorReporter.getInstance().report(ErrorLogger.newBuilder("选择了")
                .append(data.toString())
                .toString());

        data.size();
        //头像只选择一张
        String imgUrl = data.get(0);

        // The local path from the picker becomes a request body typed multipart/form-data and goes
        // to CommonApi.uploadFile.
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imgUrl));
        ApiClient.create(activity.getApplication(), CommonApi.class)
                .uploadFile(photo)
                .enqueue(new Callback<UploadResp>() {
                    @Override
                    public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                        UploadResp resp = response.body();
                        // A fixed text is toasted when there is no body, and a second fixed text
                        // when the body has no data block.
                        String avatar = "111";
                        if (resp == null) {
                            //上传失败
                            ToastUtils.show(avatar);
                        } else {
                            UploadResp.DataBean data = resp.getData();
                            if (data == null) {
                                //上传失败
                                avatar = "222";
                                ToastUtils.show(avatar);
                            } else {
                                avatar = data.getUrl();
                                // avatarUrl keeps the URL exactly as the server returned it,
                                // before any host is joined on, so updateUserInfo() receives that
                                // raw value.
                                activity.avatarUrl = avatar;
                                if (!avatar.startsWith("http")){
                                    avatar = ErrorLogger.joinUrl("http://media.example", avatar);
                                }
                                // If the image fails to load, the launcher icon is shown in its
                                // place, still circle-cropped.
                                GlideApp.with(activity.getContext())
                                        .load(avatar)
                                        .error(R.mipmap.launcher_ic)
                                        .circleCrop()
                                        .into(activity.avatarIv);

                                //上传成功，修改用户信息
                                activity.updateUserInfo();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadResp> call, Throwable t) {
                        activity.hideDialog();
                        ErrorReporter.getInstance().report(MyApplication.getApplication(), t.getMessage());
                    }
                });
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Handles a password-change reply by hiding the dialog and toasting the server message. Code 1
 * clears the stored login, calls AccountManager.finishAllActivities and opens LoginFastActivity.
 * Error replies are parsed from the raw body as a PassChangeResp, logged, and their message is
 * toasted. A transport failure is reported through ErrorReporter.
 */
package app.user.callback;

import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.model.PassChangeResp;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;
import com.ralmetra.xper3.ui.act.user.PassWordUpdateActivity;

import app.main.core.manager.AccountManager;
import app.util.ErrorReporter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import com.hjq.toast.ToastUtils;

public class PasswordChangeCallback implements Callback<PassChangeResp> {
    public final PassWordUpdateActivity activity;

    public PasswordChangeCallback(PassWordUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PassChangeResp> call, Response<PassChangeResp> response) {
        activity.hideDialog();
        PassChangeResp passChangeResp = response.body();
        // On this path the raw body is parsed and logged, and its message is shown.
        if (passChangeResp == null) {
            try {
                String json = response.errorBody().string();
                passChangeResp = new Gson().fromJson(json, PassChangeResp.class);
                ErrorReporter.getInstance().log(json);
                // Gson's fromJson returns null for empty input, so this check guards the toast.
                if (passChangeResp != null) {
                    ToastUtils.show(passChangeResp.getMsg());
                }
            }
            catch (IOException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        else {
            ToastUtils.show(passChangeResp.getMsg());
            // This reads the code from response.body() again, which here is the same object as
            // passChangeResp.
            if (response.body().getCode() == 1) {
                MyApplication.clearLoginInfo();
                AccountManager.getInstance().finishAllActivities();
                activity.startActivity(LoginFastActivity.class);
            }
        }
    }

    @Override
    public void onFailure(Call<PassChangeResp> call, Throwable t) {
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
        activity.hideDialog();
    }
}

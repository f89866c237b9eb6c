/*
 * Fills the identity screen with the current user's profile. After hiding the dialog, a non-null
 * body stores the user in activity.user and copies the nickname, birthday, gender, email,
 * profession and ID number into their views. A null body leaves the fields as they were, and a
 * transport failure hides the dialog and reports through ErrorReporter.
 */
package app.user.callback;

import com.ralmetra.xper3.model.UserCenterResp;
import com.ralmetra.xper3.ui.act.user.IdentityActivity;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoCallback implements Callback<UserCenterResp> {
    public final IdentityActivity activity;

    public UserInfoCallback(IdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<UserCenterResp> call, Response<UserCenterResp> response) {
        activity.hideDialog();
        if (response.body() != null) {
            // getData() and getUser() must be non-null; only body() is checked.
            activity.user = response.body().getData().getUser();
            activity.nickView.setText(activity.user.getNickname());
            // bioView shows the birthday value.
            activity.bioView.setText(activity.user.getBirthday());
            activity.genderView.setText(activity.user.getGender());
            activity.emailView.setText(activity.user.getEmail());
            activity.professionView.setText(activity.user.getProfession());
            activity.idcardView.setText(activity.user.getId_number());
        }
    }

    @Override
    public void onFailure(Call<UserCenterResp> call, Throwable t) {
        activity.hideDialog();
        ErrorReporter.getInstance().reportError(activity.getContext(), "1");
    }
}

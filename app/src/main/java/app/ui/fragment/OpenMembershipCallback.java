/*
 * Receives the Openmembership config reply for HomeFragment: a body with code 1 stores its
 * openmembership value in vipGoodId, and other replies leave it as it was. Both outcomes clear the
 * loading indicator; a failure also shows the exception text and reports it.
 */
package app.ui.fragment;

import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.model.SystemConfigResp;

import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenMembershipCallback implements Callback<SystemConfigResp> {
    public final HomeFragment homeFragment;

    public OpenMembershipCallback(HomeFragment home){
        homeFragment = home;
    }
    @Override
    public void onResponse(Call<SystemConfigResp> call, Response<SystemConfigResp> response) {
        if(response.body()!=null){
            if(response.body().getCode()==1){
                homeFragment.vipGoodId = response.body().getData().getOpenmembership();
            }
        }
        // Runs for every response, including those without a body.
        homeFragment.hideLoading();
    }

    @Override
    public void onFailure(Call<SystemConfigResp> call, Throwable t) {
        homeFragment.hideLoading();
        ToastUtils.show(t.getLocalizedMessage());
        ErrorReporter.getInstance().report(homeFragment.getContext(), t.getMessage() + "");
    }
}

/*
 * Loads one saved address into the address edit screen, filling its text fields and keeping the
 * region ids and area name on the activity next to the form. A failed request toasts a fixed
 * message and passes the throwable to ErrorLogger with the activity's context.
 */
package app.user.callback;

import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MyAddressDetailResp;
import com.ralmetra.xper3.ui.act.user.AddressAddActivity;

import common.helper.ErrorLogger;
import com.hjq.toast.ToastUtils;
import app.util.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressDetailCallback implements Callback<MyAddressDetailResp> {
    public final AddressAddActivity activity;

    public AddressDetailCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MyAddressDetailResp> call, Response<MyAddressDetailResp> response) {
        // addressData is replaced on every answer, so an error status or a body without data
        // leaves it null even though the fields keep their earlier text.
        activity.addressData = response.body() == null ? null : response.body().getData();
        // An error answer or a null data block changes nothing, so the form keeps whatever it already held.
        if(null != activity.addressData){
            activity.receiverEdit.setText(activity.addressData.getConsignee().trim());
            activity.phoneEdit.setText(activity.addressData.getMobile().trim());
            activity.regionText.setText(activity.addressData.getArea().trim());
            activity.addressEdit.setText(activity.addressData.getAddress().trim());

            // The district, city and province ids are held apart from the visible region text,
            // which shows only the trimmed area name.
            activity.districtId = activity.addressData.getDistrict();
            activity.cityId = activity.addressData.getCity();
            activity.provinceId = activity.addressData.getProvince();
            activity.regionName = activity.addressData.getArea();
        }
    }

    @Override
    public void onFailure(Call<MyAddressDetailResp> call, Throwable t) {
        ToastUtils.show(activity.getResources().getString(R.string.request_fail));
        ErrorLogger.log(t, new StringBuilder(), "",
                ErrorReporter.getInstance(), activity.getContext());
    }
}

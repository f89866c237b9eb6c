/*
 * Edits an existing shipping address or creates a new one. An "AddressId" extra above 0 switches
 * the screen into edit mode: it fetches the stored address and wires a confirm-then-delete action
 * in the title bar, while 0 hides that action. Regions are picked as a three-level cascade.
 * loadRegions asks the server for the children of parentId and fills the AddressDialog, and each
 * pick through onRegionPicked stores the province, city or district id, moves parentId down and
 * loads the next level, until level 3 closes the dialog. onClick checks the form and sends it,
 * with the three ids and the default flag, to saveAddress.
 */
package com.ralmetra.xper3.ui.act.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.base.BaseDialog;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.dialog.MessageDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.SwitchButton;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.AddressResp;
import com.ralmetra.xper3.model.MyAddressDetailResp;

import app.dialog.AddressDialog;
import app.api.OrderApi;
import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.AddressDeleteCallback;
import app.user.callback.AddressDetailCallback;
import app.user.callback.AddressSaveCallback;
import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helper.ErrorLogger;

import java.util.List;

public class AddressAddActivity extends MyActivity implements AddressDialog.OnAddressPickListener {
    /**
     * Created in initView and shared with loadRegions, which refills its adapter, and with
     * onRegionPicked, which dismisses it after a third-level pick.
     */
    public AddressDialog regionDialog;
    /**
     * Region whose children loadRegions requests: 0 for the first request, then each picked id, so
     * the next request lists that region's children.
     */
    public int parentId = 0;
    /**
     * Depth of the current region list, taken from the first returned region and from each pick; a
     * value below 3 means another level is still loaded.
     */
    public int level;
    /**
     * Set by level 1 and level 2 picks and sent as strings to saveAddress.
     */
    public int provinceId;
    public int cityId;
    /**
     * Stays 0 until a third-level pick, and onClick refuses to save while it is below 1.
     */
    public int districtId;

    public EditText receiverEdit, phoneEdit, addressEdit;
    /**
     * 0 means a new address; a positive value comes from the extra and is sent to saveAddress and
     * deleteAddress.
     */
    public int addressId;
    /**
     * Display text of the picked region, set by onAddressChanged and required to be non-empty
     * before saving.
     */
    public String regionName;
    public TextView regionText;
    public String receiver, phone, detail;
    public SwitchButton defaultSwitch;
    public Button confirmButton;
    /**
     * Mirrors the switch through its listener and is sent to the server as "1" when on and "2"
     * when off.
     */
    public boolean isDefault; // 是否默认

    public MyAddressDetailResp.DataBean addressData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initView() {
        // A missing extra yields 0, which selects add mode below.
        addressId = getIntent().getIntExtra("AddressId", 0);
        regionDialog = new AddressDialog(this);
        // The listener is set before the first load so picks reach onRegionPicked; that first load
        // uses parentId 0.
        regionDialog.listener = this;
        loadRegions();

        // Edit mode: load the stored address and let the title bar's right view ask for
        // confirmation before deleting.
        if (0 < addressId) {
            ApiClient.create(MyApplication.getApplication(), UserApi.class)
                    .getAddressDetail(addressId)
                    .enqueue(new AddressDetailCallback(this));
            getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new MessageDialog.Builder(getActivity())
                            .setTitle(getResources().getString(R.string.app_name))
                            .setMessage("")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // Only a confirmed dialog reaches the delete request;
                                    // cancelling does nothing.
                                    deleteAddress();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
            });
        } else {
            // Add mode has nothing to delete, so the right view is hidden.
            getTitleBar().getRightView().setVisibility(View.GONE);
        }
        receiverEdit = findViewById(R.id.receiver_v);
        regionText = findViewById(R.id.rec_region_v);
        phoneEdit = findViewById(R.id.rec_tel_v);
        addressEdit = findViewById(R.id.rec_add_v);
        confirmButton = findViewById(R.id.login_btn);
        defaultSwitch = findViewById(R.id.isdefault_switch);
        // The save button and the region text both route to onClick.
        setOnClickListener(confirmButton, regionText);
        defaultSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
                isDefault = checked;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {
            receiver = receiverEdit.getText().toString().trim();
            phone = phoneEdit.getText().toString().trim();
            detail = addressEdit.getText().toString().trim();
            String msg;
            // District, region text, detail, receiver and phone must all be filled; a district id
            // of 0 also fails this check.
            if (districtId >= 1 && !regionName.equals("") && !detail.equals("")
                    && !receiver.equals("") && !phone.equals("")) {
                // Only the length is capped, not the characters; for example a 12-character number
                // skips the request and shows the length message.
                if (phone.length() <= 11) {
                    // Ids travel as strings, so a new address sends addressId as "0". The return
                    // skips the toast after the request is queued.
                    ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                            .saveAddress(addressId + "", receiver, provinceId + "", cityId + "", districtId + "",
                                    detail, phone, isDefault ? "1" : "2")
                            .enqueue(new AddressSaveCallback(this));
                    return;
                }
                msg = "联系电话不可超过11位";
            } else {
                msg = "";
            }
            ToastUtils.show(msg);
        } else if (v.getId() == R.id.rec_region_v) {
            if (null != regionDialog) {
                regionDialog.show();
            }
        }
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        // Deletes by addressId, which is positive here because the delete action is only wired in
        // edit mode.
        ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                .deleteAddress(addressId + "")
                .enqueue(new AddressDeleteCallback(this));
    }

    /**
     * {@link AddressDialog.OnAddressPickListener}
     */

    @Override
    public void onRegionPicked(int level, int id) {
        // The picked id becomes the parent for the next level's query.
        parentId = id;
        this.level = level;
        if (level == 1) {
            provinceId = id;
        } else if (level == 2) {
            cityId = id;
        } else if (level == 3) {
            districtId = id;
        }
        // For example, picking a province (level 1) loads its cities, while picking a district
        // (level 3) reports the three ids and closes the dialog instead of loading.
        if (this.level < 3) {
            loadRegions();
        } else {
            ErrorReporter.getInstance().report(provinceId + "," + cityId + "," + districtId);
            regionDialog.dismiss();
        }
    }

    @Override
    public void onAddressChanged(String region) {
        // Kept for the check in onClick and shown in the row that opens the picker.
        regionName = region;
        regionText.setText(region);
        ErrorReporter.getInstance().report(region);
    }

    public final void loadRegions() {
        ApiClient.create(MyApplication.getApplication(), OrderApi.class)
                .getAddresses(parentId + "")
                .enqueue(new Callback<AddressResp>() {
                    @Override
                    public void onResponse(Call<AddressResp> call, Response<AddressResp> response) {
                        // A null body gives no list; like an empty list, it leaves the dialog's
                        // current entries unchanged.
                        List<AddressResp.DataBean> regionList = response.body() == null ? null : response.body().getData();
                        if (null != regionList && 0 < regionList.size()) {
                            // The level is taken from the server's data rather than from the pick,
                            // and the dialog gets the same value so both agree on the depth.
                            level = regionList.get(0).getLevel();
                            regionDialog.level = level;
                            regionDialog.adapter.setData(regionList);
                            regionDialog.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<AddressResp> call, Throwable t) {
                        // A failed request only toasts and logs; the dialog keeps its previous
                        // list.
                        ToastUtils.show(getResources().getString(R.string.request_fail));
                        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

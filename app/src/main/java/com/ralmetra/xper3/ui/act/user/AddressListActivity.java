/*
 * Shows the user's saved addresses as a pageable list and returns the tapped one to the caller as
 * the activity result. Every resume, pull-to-refresh and load-more goes through loadAddresses. It
 * requests the page held in the page field, appends the rows to addresses or adopts the returned
 * list, hands the list to the adapter and stores in nextPage whether another page exists. Resume
 * and refresh reset page to 1 and start a new list first, so coming back from AddressAddActivity
 * reloads from the start. Both the bottom button and the title bar's right view open
 * AddressAddActivity.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.base.BaseAdapter;
import com.hjq.demo.common.MyActivity;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.MyAddressListResp;
import com.ralmetra.xper3.model.ReqErr;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import app.adapter.AddressManageAdapter;
import app.api.UserApi;
import app.misc.ApiClient;
import app.util.ErrorReporter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import common.helper.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AddressListActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    public WrapRecyclerView recyclerView;
    public AddressManageAdapter adapter;
    public Button addButton;

    /**
     * Rows gathered across pages; reset to an empty list before each first-page load, and replaced
     * by the response list when a page arrives while it is empty.
     */
    public List<MyAddressListResp.DataBean.ListBean.AddressBean> addresses;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back after adding, editing or deleting in AddressAddActivity reloads page 1 so
        // the list reflects the change.
        page = 1;
        addresses = new ArrayList<>();
        loadAddresses();
    }

    public final void loadAddresses() {
        // The dialog shown here is hidden in both onResponse and onFailure.
        showDialog();
        if (1 == page && null == addresses) {
            addresses = new ArrayList<>();
        }
        ApiClient.create(getActivity().getApplication(), UserApi.class)
                .getAddressList(page)
                .enqueue(new Callback<MyAddressListResp>() {
                    @Override
                    public void onResponse(Call<MyAddressListResp> call, Response<MyAddressListResp> response) {
                        if (null != response.body()) {
                            if (1 == response.body().getCode()) {
                                List<MyAddressListResp.DataBean.ListBean.AddressBean> newAddresses
                                        = response.body().getData().getList().getData();
                                // Rows are appended only when some already exist; with an empty
                                // list the response's list itself becomes addresses.
                                if (null != addresses && 0 < addresses.size()) {
                                    addresses.addAll(newAddresses);
                                } else {
                                    addresses = newAddresses;
                                }
                                // The load-more listener reads this; false makes it skip the
                                // request.
                                nextPage = response.body().getData().isNextpage();
                                adapter.setData(addresses);
                            }
                        } else {
                            // A null body is handled as an error response. Its error body is
                            // parsed as ReqErr to show the server's message, and read or parse
                            // failures are only printed.
                            try {
                                String strJson = response.errorBody().string();
                                ReqErr reqErr = new Gson().fromJson(strJson, ReqErr.class);
                                ErrorReporter.getInstance().report(strJson);
                                if (null != reqErr) ToastUtils.show(reqErr.getMsg());
                            } catch (IOException | JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after both the success path and the error-body path.
                        hideDialog();
                    }

                    @Override
                    public void onFailure(Call<MyAddressListResp> call, Throwable t) {
                        hideDialog();
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) page--;
                        ToastUtils.show(t.getLocalizedMessage());
                        ErrorLogger.log(t, new StringBuilder(), "", ErrorReporter.getInstance(), getContext());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv_address);
        addButton = findViewById(R.id.login_btn);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressManageAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        setOnClickListener(addButton);

        RefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays off while the rows don't fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(layout -> {
                page = 1;
                addresses = new ArrayList<>();
                loadAddresses();
                // The refresh animation ends after a fixed 1000 ms, independent of when the
                // request returns.
                layout.finishRefresh(1000);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            // For example, once page 2 reports no next page, another pull leaves page at 2 and
            // sends no request.
            if (nextPage) {
                page++;
                loadAddresses();
            } else {
                ToastUtils.show("");
            }
            layout.finishLoadMore(1000);
        });

        getTitleBar().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddressAddActivity.class);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_btn) {
            startActivity(AddressAddActivity.class);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The launching intent is reused, so the caller gets its own extras back along with the
        // picked address fields.
        Intent intent = getIntent();
        MyAddressListResp.DataBean.ListBean.AddressBean addressBean = (MyAddressListResp.DataBean.ListBean.AddressBean) adapter.getItem(position);
        intent.putExtra("area", addressBean.getArea());
        intent.putExtra("address", addressBean.getAddress());
        intent.putExtra("nick_name", addressBean.getConsignee());
        intent.putExtra("mobile", addressBean.getMobile());
        intent.putExtra("", addressBean.getId());
        // RESULT_OK together with the intent delivers the selection to the activity that started
        // this one for a result.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

}

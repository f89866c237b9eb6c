/*
 * One settings list screen serves three pages, chosen by the int extra "pageType": 0, 1 or 2.
 * initView reads the page type and wires the logout button and the RecyclerView. initData then
 * builds the rows for that page and hands them to SetupAdapter, so it relies on the views and
 * adapter set in initView. A tap looks up the row's getIndexClick() value and opens the matching
 * screen. Two rows reopen this same activity with pageType 1 or 2, so pages stack on the back
 * stack. Logout clears login data after a confirmation dialog.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.demo.common.MyActivity;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.dialog.MessageDialog;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.OrderEnter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import app.adapter.SetupAdapter;
import app.misc.ApiClient;
import app.main.core.manager.AccountManager;

import java.util.ArrayList;

public class SetListActivity extends MyActivity implements BaseAdapter.OnItemClickListener {

    /**
     * Rows are built in initData and the same list is given to the adapter, so a tapped position
     * indexes both.
     */
    public SetupAdapter adapter;
    public ArrayList<OrderEnter> items;
    public WrapRecyclerView recyclerView;
    public int pageType = 0;
    public Button logoutButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_list;
    }

    @Override
    public void initView() {
        // A missing extra defaults to 0, the page that shows the logout button.
        pageType = getIntent().getIntExtra("pageType", 0);
        logoutButton = findViewById(R.id.login_btn);
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {

                                // Login data is cleared first, then the tracked activities are
                                // finished, and only afterwards is HomeActivity started with home
                                // = 0.
                                MyApplication.clearLoginInfo();
                                AccountManager.getInstance().finishAllActivities();
                                Intent intentStartMain = new Intent(SetListActivity.this, HomeActivity.class);
                                intentStartMain.putExtra("home", 0);
                                startActivity(intentStartMain);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
            }
        });
        recyclerView = findViewById(R.id.set_rv);
        NestedScrollView scrollView = findViewById(R.id.scroll);
        // The layout manager and the adapter both take the application context rather than this
        // activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getApplication()));
        adapter = new SetupAdapter(MyApplication.getApplication());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // A fresh list is built on each call. A pageType other than 0, 1 or 2 leaves it empty and
        // the logout button's visibility unchanged.
        items = new ArrayList<>();
        if (pageType == 0) {
            logoutButton.setVisibility(View.VISIBLE);
            // The second argument runs from 0 to 11 across the three pages, matching the case
            // values in onItemClick.
            items.add(new OrderEnter(0, 0, ""));
            items.add(new OrderEnter(0, 1, ""));
            items.add(new OrderEnter(0, 2, ""));
            items.add(new OrderEnter(0, 3, ""));
            items.add(new OrderEnter(0, 4, ""));
        } else if (pageType == 1) {
            logoutButton.setVisibility(View.GONE);
            // Two stored values, "mobile" and "unionid", decide the descriptions on the rows at
            // indexes 6 and 7. Each description is chosen by whether its value is empty.
            SharedPreferences spe = getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor ec = spe.edit();
            String mobile = spe.getString("mobile", "");
            SharedPreferences speUnion = getApplication().getSharedPreferences("", Context.MODE_PRIVATE);
            SharedPreferences.Editor ecUnion = speUnion.edit();
            String unionid = speUnion.getString("unionid", "");
            String mobileDesc = "";
            String unionDesc = "";
            if (mobile.equals("")) {
                mobileDesc = "";
            } else {
                mobileDesc = "";
            }
            if (unionid.equals("")) {
                unionDesc = "";
            } else {
                unionDesc = "";
            }
            // Index 5 opens the password screen, 6 the phone binding screen, and 7 starts WeChat
            // authorisation; only 6 and 7 carry a description.
            items.add(new OrderEnter(0, 5, ""));
            items.add(new OrderEnter(0, 6, "", mobileDesc));
            items.add(new OrderEnter(0, 7, "", unionDesc));
            setTitle("");
        } else if (pageType == 2) {
            logoutButton.setVisibility(View.GONE);
            setTitle("");
            // Index 8 has no case in onItemClick, so tapping this row does nothing.
            items.add(new OrderEnter(0, 8, "",""));
            items.add(new OrderEnter(0, 9, ""));
            items.add(new OrderEnter(0, 10, "\u7528\u6237\u4f7f\u7528\u534f\u8bae"));
            items.add(new OrderEnter(0, 11, ""));
        }


        // Replaces the adapter's data with the rows of the current page.
        adapter.setData(items);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Intent intent ;
        // The action follows the row's index value, not its position, so a row keeps its action on
        // whichever page it appears.
        switch (items.get(position).getIndexClick()) {
            case 0: {
                startActivity(UserInfoActivity.class);
                break;
            }
            case 1: {
                // Reopens this activity on page 1; index 3 below opens page 2 the same way.
                intent = new Intent(this, SetListActivity.class);
                intent.putExtra("pageType", 1);
                startActivity(intent);
                break;
            }
            case 2: {
                startActivity(AddressListActivity.class);
                break;
            }
            case 3: {
                intent = new Intent(this, SetListActivity.class);
                intent.putExtra("pageType", 2);
                startActivity(intent);
                break;
            }
            case 4: {
                startActivity(FeedBackActivity.class);
                break;
            }
            case 5: {
                startActivity(PassWordUpdateActivity.class);
                break;
            }
            case 6: {
                startActivity(TelBindActivity.class);
                break;
            }
            case 7: {
                // The WeChat API is set up before the request is sent. SendAuth.Req is the WeChat
                // OpenSDK authorisation request, and the snsapi_userinfo scope asks for the user's
                // basic profile.
                ApiClient.initWxApi(this);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "hello  hacker ,you son of bitch";
                ApiClient.WxAppRegistrar.sendReq(req);
                break;
            }

            case 9: {
                intent = new Intent(this, NoticeActivity.class);
                intent.putExtra("sizetype", "");
                startActivity(intent);
                break;
            }
            case 10: {
                // Both agreement rows open Group2Activity and differ only in the return_type
                // extra, "setagreement" or "setprivacy".
                intent = new Intent(getActivity(), Group2Activity.class);
                intent.putExtra("return_type", "setagreement");
                startActivity(intent);
                break;
            }
            case 11: {
                intent = new Intent(getActivity(), Group2Activity.class);
                intent.putExtra("return_type", "setprivacy");
                startActivity(intent);
                break;
            }
        }
    }


}

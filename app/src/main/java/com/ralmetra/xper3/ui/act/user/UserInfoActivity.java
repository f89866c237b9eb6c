/*
 * Shows the user's profile and lets each row be edited. initData requests the profile once, and a
 * load callback handles the result. Text rows open InputActivity with their current text and a
 * request code from 2000 to 2005. Avatar, gender and birthday instead use a picker or dialog whose
 * listener is built with this activity. Each accepted text edit is stored in its field and shown
 * in its row, and then updateUserInfo sends the whole profile.
 */
package com.ralmetra.xper3.ui.act.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.hjq.bar.TitleBar;
import com.hjq.demo.common.MyActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.demo.ui.dialog.MenuDialog;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.UserCenterResp;
import com.ralmetra.xper3.ui.act.InputActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import app.api.UserApi;
import app.misc.ApiClient;
import app.user.callback.AvatarPickListener;
import app.user.callback.BirthdayPickerListener;
import app.user.callback.GenderDialogListener;
import app.user.callback.UserInfoLoadCallback;
import app.dialog2.DatePickerDialog;
import app.util.ErrorReporter;

import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import retrofit2.Call;
import com.hjq.toast.ToastUtils;

public class UserInfoActivity extends MyActivity {

    public TitleBar titleBar;
    public NestedScrollView scrollView;
    public AppCompatImageView avatarIv;
    public AppCompatTextView nickTv,
            bioTv,genderTv,emailTv,workTv,heightTv,sizeTv,colorTv,parentUserTv;

    /**
     * The profile as loaded. It stays null until something assigns it, and the birthday picker
     * checks for that.
     */
    public UserCenterResp.DataBean userInfo;

    /**
     * Values sent by updateUserInfo. Each one changes only when something sets it, so every
     * request carries whatever the fields last held.
     */
    public String avatarUrl,nickname,bio,
            email,work,height,
            size,color;

    public int gender;
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        scrollView = findViewById(R.id.scroll);
        avatarIv = findViewById(R.id.avatar_iv);
        nickTv = findViewById(R.id.tv_nick);
        bioTv = findViewById(R.id.bio_tv);
        genderTv = findViewById(R.id.gender_tv);
        emailTv = findViewById(R.id.email_tv);
        workTv = findViewById(R.id.work_tv);
        heightTv = findViewById(R.id.height_tv);
        sizeTv = findViewById(R.id.size_tv);
        colorTv = findViewById(R.id.color_tv);
        parentUserTv = findViewById(R.id.parentuser_tv);

        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so this layout code runs only on the first
                // layout pass.
                titleBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ApiClient.setupStatusBar(getActivity());
                int titleHeight = titleBar.getHeight();
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.MATCH_PARENT);
                // Places the scroll view just below the title bar plus a small gap: a 100 px bar
                // gives a top margin of 100 - 1 + 10 = 109.
                params.topMargin = titleHeight-1+10;
                scrollView.setLayoutParams(params);
            }
        });

        setOnClickListener(avatarIv, nickTv,
        bioTv,genderTv,emailTv,workTv,heightTv,sizeTv,colorTv,parentUserTv);
    }

    @Override
    public void initData() {
        ApiClient.create(getActivity().getApplication(), UserApi.class).getUserCenter().enqueue(new UserInfoLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {

        Intent intent;
        switch (view.getId()){
            case R.id.avatar_iv:
                // The chosen image is handled by AvatarPickListener.
                ImageSelectActivity.start(this, 1, new AvatarPickListener(this));
                break;
            case R.id.tv_nick:
                intent = new Intent(this, InputActivity.class);
                // InputActivity receives the row's current text under the key "position" and
                // returns the new text under the same key. Request code 2000 tells
                // onActivityResult which field to fill.
                intent.putExtra("position", nickTv.getText());
                startActivityForResult( intent, 2000);
                break;
            case R.id.email_tv:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra("position", emailTv.getText());
                startActivityForResult( intent, 2001);
                break;
            case R.id.work_tv:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra("position", workTv.getText());
                startActivityForResult( intent, 2002);
                break;
            case R.id.gender_tv:
                ArrayList<String> list = new ArrayList<>();
                // The dialog lists these two options in this order, and GenderDialogListener
                // receives the choice.
                list.add("男");
                list.add("女");
                new MenuDialog.Builder(this)
                        .setList(list)
                        .setListener(new GenderDialogListener(this))
                        .show();
                break;
            case R.id.height_tv:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra("position", heightTv.getText());
                startActivityForResult( intent, 2003);
                break;
            case R.id.size_tv:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra("position", sizeTv.getText());
                startActivityForResult( intent, 2004);
                break;
            case R.id.color_tv:
                intent = new Intent(this, InputActivity.class);
                intent.putExtra("position", colorTv.getText());
                startActivityForResult( intent, 2005);
                break;
            // The bio row opens a birthday picker, not a text editor. Before the profile has loaded,
            // or with no birthday set, the picker opens at its own date.
            case R.id.bio_tv:
                DatePickerDialog dialog = new DatePickerDialog(this)
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel));
                // A missing profile or birthday becomes the empty string, which matches neither
                // pattern below.
                String birthday = userInfo == null || userInfo.getUser().getBirthday() == null ? "" : userInfo.getUser().getBirthday();
                // 生日可能是 yyyyMMdd 或 yyyy-MM-dd 格式
                if (birthday.matches("\\d{8}")) {
                    // For "19900512" this selects year 1990, month 5 and day 12; parseInt drops
                    // the leading zero.
                    dialog.selectYear(Integer.parseInt(birthday.substring(0, 4)));
                    dialog.selectMonth(Integer.parseInt(birthday.substring(4, 6)));
                    dialog.selectDay(Integer.parseInt(birthday.substring(6, 8)));
                } else if (birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    // For "1990-05-12" the substrings skip the dashes at index 4 and 7, which
                    // gives the same 1990, 5 and 12.
                    dialog.selectYear(Integer.parseInt(birthday.substring(0, 4)));
                    dialog.selectMonth(Integer.parseInt(birthday.substring(5, 7)));
                    dialog.selectDay(Integer.parseInt(birthday.substring(8, 10)));
                }
                dialog.listener = new BirthdayPickerListener(this);
                dialog.show();
                break;
            default:
        }
    }

    /**
     * Sends every profile field in one request, so a single edit also resends all the others as
     * held; the eighth argument is always null. A successful reply shows its message, an error
     * body is read and reported, and a network failure is reported with "1". Every path hides the
     * loading dialog.
     */
    public final void updateUserInfo(){
        ApiClient.create(getActivity().getApplication(), UserApi.class).updateProfile(
                avatarUrl,
                nickname,
                bio,
                gender,
                email,
                work,
                height,
                null,
                size,
                color
        ).enqueue(new Callback<ReqErr>() {
            @Override
            public void onResponse(Call<ReqErr> call, Response<ReqErr> response) {
                hideDialog();
                // Retrofit's body() is null when the HTTP status is not successful, so the error
                // body is read instead.
                ReqErr data = response.body();
                if(data == null){
                    try {
                        String errData = response.errorBody().string();
                        // Parsing throws JsonSyntaxException on malformed JSON; the raw text is
                        // what gets reported.
                        ReqErr errs = new Gson().fromJson(errData, ReqErr.class);
                        ErrorReporter.getInstance().report(errData);
                    } catch (IOException | JsonSyntaxException e) {
                        // A failed read or an unreadable body only prints the stack trace. No
                        // message is shown.
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ReqErr> call, Throwable e) {
                ErrorReporter.getInstance().report(getContext(),"1");
                hideDialog();
            }
        } );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is reported, including cancelled ones, before any check.
        ErrorReporter.getInstance().report(requestCode + "," + resultCode +","+data);
        // Only an OK result with data is used, so a cancelled edit leaves both the field and the
        // server unchanged.
        if(resultCode == RESULT_OK && data != null){
            String value = data.getStringExtra("position");
            // A request code outside 2000 to 2005 changes no field but still triggers the update
            // below.
            switch (requestCode) {
                case 2000:
                    nickname = value;
                    nickTv.setText(value);
                    break;
                case 2001:
                    email = value;
                    emailTv.setText(value);
                    break;
                case 2002:
                    work = value;
                    workTv.setText(value);
                    break;
                case 2003:
                    height = value;
                    heightTv.setText(value);
                    break;
                case 2004:
                    size = value;
                    sizeTv.setText(value);
                    break;
                case 2005:
                    color = value;
                    colorTv.setText(value);
                    break;
            }

            // Sends the update after any accepted result, whether or not the value changed.
            updateUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

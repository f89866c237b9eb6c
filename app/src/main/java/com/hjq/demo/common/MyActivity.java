/*
 * Base activity that gives subclasses a shared title bar, an immersive status bar, slide
 * transitions and a loading dialog. The title bar and the status-bar config are built lazily and
 * cached in fields. onStart and onEnd drive showDialog and hideDialog, which count requests.
 * Overlapping requests therefore share one dialog, which appears after a delay and closes when the
 * count reaches zero.
 */
package com.hjq.demo.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.demo.action.SwipeAction;
import com.hjq.demo.action.TitleBarAction;
import com.hjq.demo.action.ToastAction;
import com.hjq.demo.ui.dialog.WaitDialog;
import com.ralmetra.xper3.R;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

/**
 *    desc   : Activity基类
 */
public abstract class MyActivity extends BaseActivity
        implements ToastAction, TitleBarAction, SwipeAction {

    public int page = 1;
    public int pageSize = 10;
    public boolean nextPage = false;
    public int currPage = 1;
    public RefreshLayout refreshLayout;


    /**
     * 标题栏对象
     * */
    public TitleBar mTitleBar;
    /**
     * 状态栏沉浸
     */
    public ImmersionBar mImmersionBar;

    /**
     * 是否需要使用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 返回当前布局是否需要黑色的状态栏字体图标，默认为黑色
     */
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 初始化沉浸式状态栏
     */
    public ImmersionBar createStatusBarConfig() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        // 状态栏字体深色模式（默认：深色）
        statusBarConfig.statusBarDarkFont(isStatusBarDarkFont(), 0.2f);
        return statusBarConfig;
    }

    public MyActivity() {
        super();
    }

    /**
     * 对话框
     */
    public BaseDialog mDialog;

    /**
     * 对话框数量
     */
    public int mDialogTotal;

    public LinearLayout web_title_root;

    @Override
    public void initLayout() {
        super.initLayout();
        if (getTitleBar() != null) {
            // This activity receives title bar clicks, and onLeftClick below turns the left button
            // into back.
            getTitleBar().setOnTitleBarListener(this);
            getTitleBar().setLeftIcon(getTitleBar().getContext().getDrawable(R.drawable.arrows_left_ic));
        }

        if (isStatusBarEnabled()) {
            // 初始化沉浸式状态栏
            getStatusBarConfig().init();

            // 设置标题栏沉浸
            if (getTitleBar() != null) {
                // Lets ImmersionBar offset the title bar so it is not drawn under the translucent
                // status bar.
                ImmersionBar.setTitleBar(this, new View[]{getTitleBar()});
            }
        }
    }

    @Override
    public void setTitle(int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            TitleBar titleBar = getTitleBar();
            titleBar.getTitleView().setText(title);
            // Posts the title bar itself as a Runnable to its message queue after the text has
            // changed.
            titleBar.post(titleBar);
        }
    }

    @SuppressWarnings("all")
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            mImmersionBar = createStatusBarConfig();
        }
        return mImmersionBar;
    }

    @Override
    public TitleBar getTitleBar() {
        if (mTitleBar == null) {
            // If obtainTitleBar finds none, the field stays null and the lookup repeats on the
            // next call.
            mTitleBar = obtainTitleBar(getContentView());
        }
        return mTitleBar;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }


    /***
     * {@link android.app.Activity#startActivityForResult(Intent, int, Bundle)}
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }


    /**
     * {@link BaseActivity#onDestroy()}
     */
    @Override
    public void onDestroy() {
        // 如果之前显示了加载框就取消掉
        if (isShowDialog()) {
            // A pending delayed dismiss checks mDialog for null, so clearing it just below makes
            // that callback do nothing.
            hideDialog();
        }
        mDialog = null;
        super.onDestroy();
    }

    /**
     * 请求成功回调
     */
    public void onSucceed(Object data) {
    }

    /**
     * 请求失败回调
     */
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    public void onStart(Call call) {
        // Every onStart must be paired with an onEnd, because each one raises the dialog counter
        // by one and only hideDialog lowers it.
        showDialog();
    }

    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    /**
     * 展示进度框
     */
    public void showDialog() {
        // 增加等待框数量
        mDialogTotal++;

        // Waits 300 ms and then rechecks the counter, so a request that ends sooner never flashes
        // the dialog. For example, showDialog followed by hideDialog at 100 ms leaves the count at
        // 0, and the posted task returns.
        postDelayed(() -> {
            if (mDialogTotal <= 0 || isFinishing()) {
                return;
            }
            if (mDialog == null) {
                mDialog = new WaitDialog.Builder(this)
                        .setCancelable(true)
                        .create();
            }
            if (mDialog.isShowing()) {
                return;
            }
            mDialog.show();
        }, 300);
    }

    /**
     * 隐藏进度框
     */
    public void hideDialog() {
        // 减少等待框数量
        if (mDialogTotal > 0) {
            // The count is floored at zero, so an unmatched hide leaves it at 0.
            mDialogTotal--;
        }
        // Only the last outstanding request dismisses the dialog: after two shows, the first hide
        // leaves the count at 1 and returns here.
        if (mDialogTotal != 0 || mDialog == null || !mDialog.isShowing() || isFinishing()) {
            return;
        }

        // Waits 600 ms before dismissing, so the dialog stays up briefly after the last request
        // ends.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (mDialog != null) {
                    // 隐藏进度条
                    mDialog.dismiss();
                }
            }
        }, 600);

    }

    /**
     * 判断是否已经显示了
     */
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

}

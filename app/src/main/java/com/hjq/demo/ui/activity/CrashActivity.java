/*
 * Crash screen. start launches it from the Application with the Throwable as an extra, and
 * initData shows the exception's class name and stack trace. The restart button relaunches the
 * app's launcher screen in a fresh task and closes this one.
 */
package com.hjq.demo.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

/**
 *    desc   : 崩溃捕捉界面
 */
public final class CrashActivity extends MyActivity {

    public static void start(Application application, Throwable throwable) {
        Intent intent = new Intent(application, CrashActivity.class);
        intent.putExtra("throwable", throwable);
        // NEW_TASK is needed to start an activity from an Application context, and CLEAR_TASK
        // removes the activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.crash_activity;
    }

    @Override
    public void initView() {
        setOnClickListener(findViewById(R.id.btn_crash_restart));
    }

    @Override
    public void initData() {
        Throwable throwable = (Throwable) getIntent().getSerializableExtra("throwable");
        if (throwable == null) {
            // Without a throwable, the layout's default texts stay.
            return;
        }
        TextView titleView = findViewById(R.id.tv_crash_title);
        TextView messageView = findViewById(R.id.tv_crash_message);
        titleView.setText(throwable.getClass().getSimpleName());
        messageView.setText(Log.getStackTraceString(throwable));
    }

    @Override
    public void onClick(android.view.View v) {
        // 重新启动应用
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // The launch intent is null when the package has no launcher activity; in that case the
        // screen just closes.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}

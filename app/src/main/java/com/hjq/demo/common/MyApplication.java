/*
 * Application subclass that keeps a static reference to itself, acts as its own LifecycleOwner,
 * and reads or clears login values in the "tyn" preferences file. On creation it marks its
 * lifecycle as created and runs initSdk. That sets global defaults for title bars, toasts, crash
 * handling, Bugly, pull-to-refresh, account tracking, HTTP and swipe-back. It then stores itself
 * in app and starts the IM manager. The static helpers depend on app being set.
 */
package com.hjq.demo.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.bar.TitleBar;
import com.hjq.demo.action.SwipeAction;
import com.ralmetra.xper3.R;
import com.quavenia.im.chat.manager.JXImManager;
import com.billy.android.swipe.SmartSwipeBack;
import com.hjq.bar.style.TitleBarLightStyle;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastInterceptor;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.Bugly;

import ui.sizing.BaseDimens;
import ui.sizing.DefaultDimens;
import app.main.core.manager.AccountManager;
import app.main.core.http.server.ApiHost;
import app.main.core.http.handler.HttpBusinessProcessor;
import app.misc.CrashHandler;

import okhttp3.OkHttpClient;

/**
 *    desc   : application基类
 */
public final class MyApplication extends Application implements LifecycleOwner {

    /**
     * Only ON_CREATE is sent to this registry, so observers see the application stay in the
     * CREATED state.
     */
    public final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    public static Application app;
    public static String token;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static Application getApplication(){
        return app;
    }

    public static void clearLoginInfo(){
        // Each key is written and committed synchronously: the four strings become empty and both
        // int flags are set to 1.
        getApplication().getSharedPreferences("tyn",MODE_PRIVATE).edit().putString("token","").commit();
        getApplication().getSharedPreferences("tyn",MODE_PRIVATE).edit().putString("mobile","").commit();
        getApplication().getSharedPreferences("tyn",MODE_PRIVATE).edit().putString("user_id","").commit();
        getApplication().getSharedPreferences("tyn",MODE_PRIVATE).edit().putString("unionid","").commit();
        getApplication().getSharedPreferences("tyn",MODE_PRIVATE).edit().putInt("welogin_status",1).commit();
        getApplication().getSharedPreferences("tyn",MODE_PRIVATE).edit().putInt("LoginMode",1).commit();
    }

    public static String getToken(){
        SharedPreferences sp=getApplication().getSharedPreferences("tyn",MODE_PRIVATE);
        // Returns an empty string when no token has been stored, and copies the result into the
        // static field.
        token=sp.getString("token","");
        return token;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        initSdk(this);
        // Set only after initSdk returns, so getApplication() yields null while initSdk runs.
        // init() below reads app and must stay after this line.
        this.app = this;

        init();

    }

    private void init() {
        JXImManager impl = JXImManager.getInstance();
        impl.init(app, "YOUR_JX_APP_KEY");
        impl.setDebugMode(false);
    }


    /**
     * 初始化一些第三方框架
     */
    public static void initSdk(Application application) {

        // Supplies the dp conversion and the padding sizes for the custom toast view.
        BaseDimens dimens = new DefaultDimens(application);

        // 设置标题栏初始化器
        TitleBarLightStyle titleBarStyle = new TitleBarLightStyle(application) {
            @Override
            public Drawable getBackIcon() {
                return getDrawable(R.drawable.arrows_left_ic);
            }

            @Override
            public Drawable getBackground() {
                return new ColorDrawable(ContextCompat.getColor(application, R.color.colorPrimary));
            }
        };
        TitleBar.initStyle(titleBarStyle);
        // The style must wrap the application context, otherwise setup stops with an exception.
        if (!(titleBarStyle.getContext() instanceof Application)) {
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
        }

        // 吐司工具类
        ToastUtils.init(application);

        // 设置吐司拦截器，记录吐司内容
        ToastInterceptor customInterceptor = new ToastInterceptor() {
            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                // The base decision is kept. Intercepted toasts are logged as errors, and the
                // others log their text at info level.
                boolean intercept = super.intercept(toast, text);
                if (intercept) {
                    Log.e("Toast", "空 Toast");
                } else {
                    Log.i("Toast", text.toString());
                }
                return intercept;
            }
        };
        ToastUtils.setToastInterceptor(customInterceptor);


        // 自定义 Toast 样式
        GradientDrawable background = new GradientDrawable();

        background.setColor(0x88000000);
        // A translucent background whose corners are 8 dp converted to pixels.
        background.setCornerRadius(dimens.dpToPx(8.0f));


        TextView messageView = new TextView(application);
        // Uses the framework message id that toast layouts use for their text view.
        messageView.setId(android.R.id.message);
        messageView.setTextColor(0xEEFFFFFF);
        // 14 sp is converted to pixels and truncated to int before being set in px units; with a
        // scaled density of 2.0 this gives 28 px.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, dimens.context.getResources().getDisplayMetrics()));
        messageView.setPaddingRelative(dimens.getLargeSize(), dimens.getSmallSize(), dimens.getLargeSize(), dimens.getSmallSize());

        messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView.setBackground(background);
        messageView.setZ(30);


        messageView.setMaxLines(5);

        if (!(messageView.getContext() instanceof Application)) {
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
        }
        ToastUtils.setView(messageView);


        Toast toast = ToastUtils.getToast();
        // Center is resolved against the view's layout direction, then applied with no x or y
        // offset.
        int gravity = Gravity.getAbsoluteGravity(Gravity.CENTER,
                toast.getView().getResources().getConfiguration().getLayoutDirection());
        toast.setGravity(gravity, 0, 0);


        // Uncaught exceptions on any thread without its own handler go to CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application));

        Bugly.init(application, "YOUR_BUGLY_APP_ID", false);


        // The default header hides the last-update time, and the footer's drawable size is set to
        // 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            return new ClassicsHeader(context).setEnableLastTime(false);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //全局设置（优先级最低）
            return new ClassicsFooter(context).setDrawableSize(20);
        });

        // AccountManager receives lifecycle events for every activity in the process.
        application.registerActivityLifecycleCallbacks(AccountManager.getInstance());

        // 初始化网络请求框架
        EasyConfig.with(new OkHttpClient())
                .setLogEnabled(false)
                .setServer(new ApiHost())
                // 设置请求处理策略
                .setHandler(new HttpBusinessProcessor(application))
                .setRetryCount(1)
                .into();

        // 设置侧滑返回判断处理
        SmartSwipeBack.activitySlidingBack(application, (Activity activity) -> {
            // Activities implementing SwipeAction decide for themselves, which for MyActivity
            // subclasses defaults to enabled. All other activities can always swipe back.
            if (activity instanceof SwipeAction) {
                return ((SwipeAction) activity).isSwipeEnable();
            } else {
                return true;
            }
        });


    }


}

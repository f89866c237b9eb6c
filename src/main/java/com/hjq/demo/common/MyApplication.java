package com.hjq.demo.common;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;

import d.j.d.e.f_2;
import d.j.f.d_2;
import d.j.f.e_2;
import d.j.f.g_2;
import d.j.f.h_2;
import d.j.f.i;
import ui.sizing.a;
import ui.sizing.b;
import app.main.core.manager.AccountManager;
import app.main.core.http.server.ApiHost;
import app.main.core.http.handler.HttpBusinessProcessor;
import app.misc.CrashHandler;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.OkHttpClient;

/**
 *    desc   : application基类
 */
public final class MyApplication extends Application implements LifecycleOwner {

    public final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    public static Application app;
    public static String token;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Null until onCreate has assigned it; ToastAction and the preference helpers all read it.
     */
    public static Application getApplication(){
        return app;
    }

    /**
     * Six separate synchronous commits; a crash between them leaves the login data partly cleared.
     */
    public static void clearLoginInfo(){
        getApplication().getSharedPreferences("tyn",0).edit().putString("token","").commit();
        getApplication().getSharedPreferences("tyn",0).edit().putString("mobile","").commit();
        getApplication().getSharedPreferences("tyn",0).edit().putString("user_id","").commit();
        getApplication().getSharedPreferences("tyn",0).edit().putString("unionid","").commit();
        getApplication().getSharedPreferences("tyn",0).edit().putInt("welogin_status",1).commit();
        getApplication().getSharedPreferences("tyn",0).edit().putInt("LoginMode",1).commit();
    }

    /**
     * Rereads the preferences on every call and refreshes the static token, returning an empty
     * string when none is stored.
     */
    public static String getToken(){
        SharedPreferences sp=getApplication().getSharedPreferences("tyn",0);
        SharedPreferences.Editor edit = sp.edit();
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
        // ON_CREATE is dispatched before any SDK setup, so observers see the created state first.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        initSdk(this);
        // Assigned after initSdk, so getApplication returns null while initSdk runs; init below
        // depends on this assignment.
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

        a dimens = new b(application);

        // 设置标题栏初始化器
        d.j.a.f.a titleBarStyle = new d.j.a.f.b(application) {
            @Override
            public Drawable getBackIcon() {
                return getDrawable(R.drawable.arrows_left_ic);
            }

            @Override
            public Drawable getBackground() {
                return new ColorDrawable(ContextCompat.getColor(application, R.color.colorPrimary));
            }
        };
        TitleBar.i = titleBarStyle;
        // The title bar style outlives every activity, so it must hold the application context.
        if (!(titleBarStyle.getContext() instanceof Application)) {
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
        }

        // 吐司工具类
        i.a(application);
        if (i.a == null) {
            g_2 defaultInterceptor = new g_2();
            i.a(defaultInterceptor);
            i.a = defaultInterceptor;
        }
        if (i.b == null) {
            h_2 toastHandler = new h_2();
            i.a(toastHandler);
            i.b = toastHandler;
            // Any toast that already exists is carried over to the new handler.
            Toast existingToast = i.c;
            if (existingToast != null) {
                toastHandler.c = existingToast;
            }
        }

        // 设置吐司拦截器，记录吐司内容
        g_2 customInterceptor = new g_2() {
            @Override
            public boolean intercept(Toast toast, CharSequence text) {
                // The parent interceptor decides whether to block; blocked toasts are logged as
                // empty and the rest with their text.
                boolean intercept = super.intercept(toast, text);
                if (intercept) {
                    Log.e("Toast", "空 Toast");
                } else {
                    Log.i("Toast", text.toString());
                }
                return intercept;
            }
        };
        i.a(customInterceptor);
        i.a = customInterceptor;


        boolean notificationDisabled;

        // API 24+ asks NotificationManager directly; older versions reach checkOpNoThrow by
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationDisabled = manager == null || !manager.areNotificationsEnabled();
        } else {
            AppOpsManager manager = (AppOpsManager) application.getSystemService(APP_OPS_SERVICE);
            ApplicationInfo info = application.getApplicationInfo();
            String pkg = application.getApplicationContext().getPackageName();
            int uid = info.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod =
                        appOpsClass.getMethod("checkOpNoThrow",
                                int.class,
                                int.class,
                                String.class);
                Field opPostNotification =
                        appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotification.get(Integer.class);
                notificationDisabled = ((int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg)) != AppOpsManager.MODE_ALLOWED;
            } catch (ClassNotFoundException | NoSuchMethodException
                    | NoSuchFieldException | InvocationTargetException
                    | IllegalAccessException | RuntimeException e) {
                // Any reflection failure counts as notifications enabled.
                notificationDisabled = false;
            }
        }

        d.j.f.a strategy;
        // With notifications disabled, the same strategy as on API 30+ is used at every API level.
        if (!notificationDisabled) {
            if (Build.VERSION.SDK_INT >= 30) {
                strategy = new e_2(application);
            } else if (Build.VERSION.SDK_INT == 25) {
                strategy = new d_2(application);
            } else {
                strategy = new d.j.f.a(application);
            }

        } else {
            strategy = new e_2(application);
        }

        i.a(strategy);


        // 自定义 Toast 样式
        GradientDrawable background = new GradientDrawable();

        // An alpha of 0x88 is about 53% opaque black; the text colour 0xEE is about 93% opaque
        // white.
        background.setColor(0x88000000);
        background.setCornerRadius(dimens.a(8.0f));


        TextView messageView = new TextView(application);
        messageView.setId(android.R.id.message);
        messageView.setTextColor(0xEEFFFFFF);
        // Converted from 14sp to pixels once at startup; for example, a scale of 3 gives 42px.
        // Later font-scale changes are not picked up.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, dimens.a.getResources().getDisplayMetrics()));
        messageView.setPaddingRelative(dimens.a(), dimens.b(), dimens.a(), dimens.b());

        messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView.setBackground(background);
        messageView.setZ(30);


        // Long messages are cut off after five lines.
        messageView.setMaxLines(5);

        i.a();
        i.a(messageView);
        if (!(messageView.getContext() instanceof Application)) {
            throw new IllegalArgumentException("The view must be initialized using the context of the application");
        }
        Toast currentToast = i.c;
        if (currentToast != null) {
            // The current toast is cancelled before its view is swapped, so the old one is not
            // left on screen.
            currentToast.cancel();
            i.c.setView(messageView);
        }


        i.a();
        Toast mTt = i.c;
        // CENTER is resolved to an absolute gravity for the current layout direction, for
        // right-to-left locales.
        int gravity = Gravity.getAbsoluteGravity(Gravity.CENTER,
                mTt.getView().getResources().getConfiguration().getLayoutDirection());
        mTt.setGravity(gravity, 0, 0);


        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application));

        Bugly.init(application, "YOUR_BUGLY_APP_ID", false);


        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置（优先级最低）
            ClassicsHeader header = new ClassicsHeader(context);
            View lastTimeView = header.s;
            header.v = false;
            lastTimeView.setVisibility(View.GONE);
            // 已关联刷新布局时，刷新其头部或底部的尺寸状态
            d.n.a.b.f.h_2 kernel = header.g;
            if (kernel != null) {
                SmartRefreshLayout.k kernelImpl = (SmartRefreshLayout.k) kernel;
                // Only the slot that holds this header, header or footer, has its status replaced.
                if (header.equals(kernelImpl.this$0.B0)) {
                    SmartRefreshLayout refreshLayout = kernelImpl.this$0;
                    d.n.a.b.g.a status = refreshLayout.s0;
                    if (status.b) {
                        refreshLayout.s0 = status.a();
                    }
                } else if (header.equals(kernelImpl.this$0.C0)) {
                    SmartRefreshLayout refreshLayout = kernelImpl.this$0;
                    d.n.a.b.g.a status = refreshLayout.u0;
                    if (status.b) {
                        refreshLayout.u0 = status.a();
                    }
                }
            }
            return header;
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            View mProgressView = footer.e;
            View mArrowView = footer.f;
            //全局设置（优先级最低）
            ViewGroup.LayoutParams lp = mProgressView.getLayoutParams();
            ViewGroup.LayoutParams al = mArrowView.getLayoutParams();
            //增高
            al.width=lp.width = d.n.a.b.k.b.a(20.0f);
            al.height=lp.height = d.n.a.b.k.b.a(20.0f);
            mProgressView.setLayoutParams(lp);
            mArrowView.setLayoutParams(al);
            return footer;
        });

        // AccountManager receives lifecycle callbacks for every activity.
        application.registerActivityLifecycleCallbacks(AccountManager.getInstance());

        // 初始化网络请求框架
        ApiHost host = new ApiHost();
        d.j.d.a httpConfig = new d.j.d.a(new OkHttpClient());
        httpConfig.g = false;
        httpConfig.a = host;
        // 设置请求处理策略
        httpConfig.b = new HttpBusinessProcessor(application);
        httpConfig.i = 1;
        // Checks run in order, and the first missing piece throws and aborts startup.
        if (httpConfig.d == null) {
            throw new IllegalArgumentException("The OkHttp client object cannot be empty");
        }
        if (httpConfig.a == null) {
            throw new IllegalArgumentException("The host configuration cannot be empty");
        }
        try {
            // Host and path are joined with no separator added, so one of them must carry the
            // slash.
            new URL(httpConfig.a.getHost() + httpConfig.a.getPath());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("The configured host path url address is not correct");
        }
        if (httpConfig.b == null) {
            throw new IllegalArgumentException("The object being processed by the request cannot be empty");
        }
        // The only part that falls back to a default instead of failing.
        if (httpConfig.c == null) {
            httpConfig.c = new f_2();
        }
        // Published only after every check above has passed.
        d.j.d.a.j = httpConfig;

        // 设置侧滑返回判断处理
        d.d.a.a.h_2.a(application, (Activity activity) -> {
            // Activities that do not implement SwipeAction keep swipe-back enabled.
            if (activity instanceof SwipeAction) {
                return ((SwipeAction) activity).isSwipeEnable();
            } else {
                return true;
            }
        });


    }


}

/*
 * Handles uncaught exceptions by opening CrashActivity with the throwable, then passing the error
 * to the previous handler unless that handler belongs to com.android.internal.os, then killing the
 * process.
 */
package app.misc;

import android.app.Application;
import android.os.Process;

import com.hjq.demo.ui.activity.CrashActivity;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Application application;

    // 系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Application application) {
        this.application = application;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 已经被设置过了，则抛出异常
        if(CrashHandler.class.getName().equals(defaultHandler.getClass().getName())) {
            throw new IllegalStateException("are you ok?");
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        CrashActivity.start(application, e);

        if (defaultHandler != null) {
            // 系统内部的处理器之外，交给原来的处理器处理
            if (!defaultHandler.getClass().getName().startsWith("com.android.internal.os")) {
                defaultHandler.uncaughtException(t, e);
            }
        }

        // killProcess ends the process, and System.exit(10) follows it.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }

}

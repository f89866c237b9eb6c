/*
 * Checks what MyApplication's start sets up, and that the crash screen shows the exception it is
 * handed. The first test reads the running application, the default uncaught-exception handler,
 * the latest toast, the title bar of a built screen, and AccountManager's activity map across that
 * screen's lifecycle. The second starts CrashActivity through its static helper and builds it from
 * the intent that start recorded. To find the CrashHandler, handlesCrashes also looks inside the
 * default handler, one level deep.
 */
package com.ralmetra.xper3;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.hjq.bar.TitleBar;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.CrashActivity;
import com.hjq.toast.ToastUtils;
import com.ralmetra.xper3.ui.act.user.PassWordUpdateActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.main.core.manager.AccountManager;
import app.misc.CrashHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class AppStartTest {

    @Test
    public void startSetsUpToastTitleBarTrackingAndCrashHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals(app, MyApplication.getApplication());
        // HostRunner puts a plain handler in place before each application starts, so finding a
        // CrashHandler here means this application's start installed it.
        assertTrue(handlesCrashes(Thread.getDefaultUncaughtExceptionHandler()));

        // toasts go through ToastUtils in the style MyApplication gave it
        ToastUtils.show("已复制");
        Toast toast = ShadowToast.getLatestToast();
        // The message is read through the platform's message id inside the view the toast carries,
        // so the colour, line limit and gravity checked next are the style ToastUtils was given.
        TextView message = toast.getView().findViewById(android.R.id.message);
        assertEquals("已复制", message.getText().toString());
        assertEquals(0xEEFFFFFF, message.getCurrentTextColor());
        assertEquals(5, message.getMaxLines());
        assertEquals(Gravity.CENTER, toast.getGravity());

        // a screen's title bar takes the style: the primary colour and the back icon
        ActivityController<PassWordUpdateActivity> controller = Robolectric.buildActivity(PassWordUpdateActivity.class).setup();
        TitleBar titleBar = controller.get().getTitleBar();
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), ((ColorDrawable) titleBar.getBackground()).getColor());
        // Index 0 of the relative compound drawables is the start side; the title bar's first
        // child is taken to be the left view that carries the back icon.
        assertTrue(((TextView) titleBar.getChildAt(0)).getCompoundDrawablesRelative()[0] != null);

        // open activities are tracked until destroyed
        assertTrue(AccountManager.getInstance().activities.containsValue(controller.get()));
        // Driving the controller through to destroy runs onDestroy, after which the same activity
        // must no longer be a value in the map.
        controller.pause().stop().destroy();
        assertFalse(AccountManager.getInstance().activities.containsValue(controller.get()));
    }

    /** CrashHandler is the default handler, or the one Bugly's handler (set after it) hands on to. */
    private static boolean handlesCrashes(Thread.UncaughtExceptionHandler handler) throws IllegalAccessException {
        if (handler instanceof CrashHandler) {
            return true;
        }
        // Only fields declared directly on the handler's own class are checked, so a CrashHandler
        // wrapped two handlers down, or held in a superclass field, gives false.
        for (Field field : handler.getClass().getDeclaredFields()) {
            if (Thread.UncaughtExceptionHandler.class.isAssignableFrom(field.getType())) {
                // Needed to read private fields of the handler class.
                field.setAccessible(true);
                if (field.get(handler) instanceof CrashHandler) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void crashActivityShowsTheCrashItIsGiven() {
        Application app = RuntimeEnvironment.getApplication();
        CrashActivity.start(app, new IllegalStateException("boom"));
        // Starting from the application context only records the intent in the shadow; the
        // activity is built from that intent next, so its extras carry the exception.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
        // The title is expected to be the exception's simple class name, and the message to
        // contain its text.
        assertEquals("IllegalStateException", ((TextView) activity.findViewById(R.id.tv_crash_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_crash_message)).getText().toString().contains("boom"));
    }
}

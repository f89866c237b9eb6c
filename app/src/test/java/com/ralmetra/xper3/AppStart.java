/*
 * Boots the app's application under Robolectric, asks the package manager for its launch intent,
 * builds that activity through setup, and lets the main looper run for a while so delayed work and
 * server answers reach the screen. It then walks the decor view tree, printing visible non-empty
 * texts, and draws the decor view into an ARGB bitmap written out as a PNG. When the manifest has
 * no launcher activity, it prints a note and returns before any activity is built.
 */
package com.ralmetra.xper3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): Robolectric hosts it; the application is created and the manifest's
 * launcher activity opened; its visible texts are printed and the screen written to
 * app/target/start.png. Run by name only: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started: " + app.getClass().getName());
        System.out.println("server: " + System.getProperty("api.host"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no launcher activity yet");
            return;
        }
        // The launch intent names the activity class as a string; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each of the twenty rounds advances the paused main looper's clock by 500 ms and then
        // sleeps 100 ms of real time. Posted delays of up to ten seconds of looper time therefore
        // fire, and background threads get about two real seconds to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + launcher.getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which the printed line below assumes is
        // the app module.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: app/target/start.png");
    }

    /**
     * Depth-first walk in which isShown is false when the view or any ancestor is not visible, so
     * a hidden subtree is skipped whole; text views with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

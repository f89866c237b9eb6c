/*
 * Checks with Robolectric that the launcher intent resolves to HomeActivity and that it shows five
 * labelled tabs with the home fragment visible. It also checks that the int extra "home" picks the
 * tab, both when a running activity gets a new intent and when one is created with it. Index 3 is
 * the cart fragment.
 */
package com.hjq.demo.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ralmetra.xper3.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.fragment.CartFragment;
import app.ui.fragment.HomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsTheFiveTabsAndTheHomeExtraPicksOne() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume, so the fragments are attached and their visibility
        // can be checked.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        HomeActivity home = controller.get();
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < home.tabBar.getChildCount(); i++) {
            labels.append(((TextView) home.tabBar.getChildAt(i)).getText()).append(' ');
        }
        // The trailing space comes from the loop appending one after every label.
        assertEquals("首页 分类 发现 购物车 我的 ", labels.toString());
        assertTrue(home.fragments[0] instanceof HomeFragment && home.fragments[0].isVisible());

        // started again while open, as payment and the goods detail's cart icon do
        controller.newIntent(new Intent(app, HomeActivity.class).putExtra("home", 3));
        assertTrue(home.fragments[3] instanceof CartFragment && home.fragments[3].isVisible());
        assertFalse(home.fragments[0].isVisible());

        // A freshly created activity must honour the extra too, not only one receiving a new
        // intent.
        HomeActivity cart = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("home", 3)).setup().get();
        assertTrue(cart.fragments[3].isVisible());
    }
}

/*
 * Stand-in for SmartSwipe (com.billy.android:smart-swipe), which no registry serves: sliding back
 * is offered to the activities the filter accepts; no gesture is drawn here.
 */
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class SmartSwipeBack {

    private SmartSwipeBack() {
    }

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // the filter decides whether the activity may slide back; with no gesture here, nothing follows
                filter.onFilter(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

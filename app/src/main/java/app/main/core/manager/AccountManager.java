package app.main.core.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every open activity (it receives the application's lifecycle callbacks) and finishes
 * them on request.
 */
public final class AccountManager implements Application.ActivityLifecycleCallbacks {

    private static final AccountManager INSTANCE = new AccountManager();

    /** Open activities, keyed by class name and identity, in the order they were created. */
    public final Map<String, Activity> activities = new LinkedHashMap<>();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes every open activity except those of the given classes; with no class, finishes all.
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... keep) {
        List<Class<? extends Activity>> kept = Arrays.asList(keep);
        for (Activity activity : activities.values().toArray(new Activity[0])) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
                activities.values().remove(activity);
            }
        }
    }

    private static String key(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.put(key(activity), activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(key(activity));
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
}

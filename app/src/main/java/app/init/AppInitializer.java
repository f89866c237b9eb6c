/*
 * Holds a constructor that takes an Application and does nothing with it.
 */
package app.init;

import android.app.Application;

public final class AppInitializer {

    public AppInitializer(Application application) {
    }

}

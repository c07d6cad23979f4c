/*
 * Adds one to the stored launch count, which starts at 0 when it is absent, so the first launch
 * stores 1.
 */
package unnamed;

import android.app.Application;

public class StartupHelper {

    static final String LAUNCH_COUNT = "launchCount";

    /**
     * Counts this launch.
     */
    public static void init(Application app) {
        SettingsPrefs.putLong(app, LAUNCH_COUNT, SettingsPrefs.getLong(app, LAUNCH_COUNT, 0) + 1);
    }
}

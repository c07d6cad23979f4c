/*
 * Returns a new AppHelper on every call; the context argument is not used.
 */
package unnamed;

import android.content.Context;

public class AppHelperFactory {

    public static AppHelper create(Context context) {
        return new AppHelper();
    }
}

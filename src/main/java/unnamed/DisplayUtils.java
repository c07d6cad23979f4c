/*
 * Pixel helpers that read resources from MyApplication, so they need no context argument.
 */
package unnamed;

import android.content.res.Resources;

import com.gartedex.freemusic.application.MyApplication;

public class DisplayUtils {

    /**
     * The platform's status bar height, 0 when the platform has none.
     */
    public static int getStatusBarHeight() {
        Resources resources = MyApplication.getApplication().getResources();
        // Finds the platform's dimen by name in the "android" package; an id of 0 means there is
        // no such resource.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel: at density 1.5, 25dp is 37.5 and becomes 38 pixels.
        return Math.round(dp * MyApplication.getApplication().getResources().getDisplayMetrics().density);
    }
}

/*
 * Static lookups of this app's version name, the device's ANDROID_ID setting and the OS release
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.gartedex.freemusic.application.MyApplication;

public class DeviceInfo {

    public static String getVersionName(Context context) {
        try {
            // Asks for the app's own package, which is installed while it runs; the checked
            // exception is rethrown unchecked so callers need no try.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDeviceId() {
        // Uses the application's content resolver, so no caller context is needed.
        return Settings.Secure.getString(MyApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

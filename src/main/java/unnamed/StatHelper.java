/*
 * Makes the app's config request and start report through NetworkUtils, with answers arriving
 * asynchronously through callbacks. The config request passes its outcome to the caller's Handler
 * as message 200, carrying the text, or 500, carrying the exception. The start report sends app
 * and device fields as query parameters, and only its failures are logged.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;

import com.gartedex.freemusic.application.MyApplication;

public class StatHelper {

    /**
     * Sends the handler message 200 with the config's text, or 500 on failure.
     */
    public static void requestOnlineConfig(final Handler handler, String appId) {
        // Uri.encode keeps reserved characters in the id from breaking the query string.
        String url = NetworkUtils.api(MyApplication.getApplication(), "config?appId=" + Uri.encode(appId));
        NetworkUtils.get(url, String.class, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                // sendToTarget delivers the message on the Handler's own thread, so the caller
                // reads the config there and not on the network callback's thread.
                handler.obtainMessage(200, result).sendToTarget();
            }

            @Override
            public void onError(Exception e) {
                handler.obtainMessage(500, e).sendToTarget();
            }
        });
    }

    public static void reportAppStart(Handler handler, String appId, String packageName, String versionName,
                                      String deviceId, String osVersion, String userNum) {
        // Each field is encoded on its own, so characters such as & or = in a value stay inside
        // that parameter.
        String url = NetworkUtils.api(MyApplication.getApplication(), "report?appId=" + Uri.encode(appId)
                + "&package=" + Uri.encode(packageName) + "&version=" + Uri.encode(versionName)
                + "&device=" + Uri.encode(deviceId) + "&os=" + Uri.encode(osVersion) + "&user=" + Uri.encode(userNum));
        NetworkUtils.get(url, String.class, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onError(Exception e) {
                Logger.log("StatHelper", "report failed: " + e);
            }
        });
    }
}

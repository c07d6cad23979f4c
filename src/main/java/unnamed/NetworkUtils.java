/*
 * Network helpers: a connectivity check, server addresses built from the server_url string, and a
 * generic GET that works on its own thread and reports through a Callback on the main thread. Any
 * failure in get(), such as a refused connection, a timeout, an error HTTP status or bad JSON,
 * ends in onError instead of onSuccess.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.gartedex.freemusic.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The address of a path on the music server, which the server_url setting names.
     */
    public static String api(Context context, String path) {
        // Plain concatenation, with no separator added.
        return context.getString(R.string.server_url) + path;
    }

    /**
     * GETs the address off the main thread, and hands its body (as text, or parsed from JSON into
     * the type) to the callback on the main thread.
     */
    public static <T> void get(final String url, final Class<T> type, final Callback<T> callback) {
        // Bound to the main looper here, so callbacks reach the main thread whichever thread
        // called get().
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Ten seconds for connecting and for each read, so a stalled server ends in
                    // onError rather than a hung thread.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[8192];
                        // read() returns -1 at end of stream, which ends the loop; 0 cannot occur
                        // with a non-empty buffer.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            body.write(buffer, 0, n);
                        }
                    } finally {
                        // Disconnects even when reading fails.
                        connection.disconnect();
                    }
                    String text = body.toString("UTF-8");
                    // String.class gets the raw text; any other type, such as MusicList, is parsed
                    // by fastjson.
                    final T result = type == String.class ? type.cast(text) : JSON.parseObject(text, type);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        }).start();
    }
}

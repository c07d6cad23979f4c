/*
 * Clears Glide's image caches: memory on the caller's thread, disk on a new thread started for
 * each call.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

public class CacheCleaner {

    private final Context context;

    private CacheCleaner(Context context) {
        // Keeps the application context, so holding a cleaner doesn't keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static CacheCleaner from(Context context) {
        return new CacheCleaner(context);
    }

    /**
     * Glide requires this one on the main thread.
     */
    public void clearMemoryCache() {
        Glide.get(context).clearMemory();
    }

    /**
     * Runs off the main thread, where Glide allows it.
     */
    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}

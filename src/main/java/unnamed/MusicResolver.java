/*
 * Decides, one main-thread message later, whether a song can play: it reports failure when
 * getBookIconSelfURL() is null or empty, and otherwise hands back the same song unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gartedex.freemusic.entity.Music;

/**
 * Finds a song's play address; answers on the main thread.
 */
public abstract class MusicResolver {

    private final Music music;

    /**
     * The context is neither kept nor used.
     */
    public MusicResolver(Context context, Music music) {
        this.music = music;
    }

    public abstract void onResolved(Music music);

    public abstract void onFailed();

    public void execute() {
        // Posting, even from the main thread, means onResolved or onFailed runs only after
        // execute() returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(music.getBookIconSelfURL())) {
                    onFailed();
                } else {
                    onResolved(music);
                }
            }
        });
    }
}

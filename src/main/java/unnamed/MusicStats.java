/*
 * Static counters in the private "music_stats" preferences file; init must run first, and release
 * stops counting because count() skips while no file is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartedex.freemusic.entity.Music;

/**
 * Counts each song's plays and pauses by bookId.
 */
public class MusicStats {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("music_stats", Context.MODE_PRIVATE);
    }

    private static void count(String what, Music music) {
        if (preferences != null && music != null) {
            // Example: the first play of bookId 42 reads "play_42" as 0 and stores 1.
            String key = what + "_" + music.getBookId();
            preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
        }
    }

    public static void recordPlay(Music music) {
        count("play", music);
    }

    public static void recordPause(Music music) {
        count("pause", music);
    }

    public static void release() {
        preferences = null;
    }
}

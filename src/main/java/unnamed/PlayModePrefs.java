/*
 * Keeps the play mode and the current song id as longs in SettingsPrefs; the mode is a
 * PlayModeEnum int value, with LOOP's 0 when none is saved.
 */
package unnamed;

import com.gartedex.freemusic.application.MyApplication;
import com.gartedex.freemusic.enums.PlayModeEnum;

public class PlayModePrefs {

    public static int getPlayMode() {
        return (int) SettingsPrefs.getLong(MyApplication.getApplication(), "playMode", PlayModeEnum.LOOP.value());
    }

    public static void savePlayMode(int mode) {
        SettingsPrefs.putLong(MyApplication.getApplication(), "playMode", mode);
    }

    public static void saveCurrentId(long id) {
        SettingsPrefs.putLong(MyApplication.getApplication(), "currentId", id);
    }
}

/*
 * Static hub for the whole process: it holds the application, the bound PlayService, the online
 * config and an in-memory review flag. Liked and recent songs and a kept config are read as
 * fastjson text from KeyValueStore, and launch and play counts from SettingsPrefs. The config's
 * numeric settings arrive as strings and are parsed leniently to ints. init must run before any
 * method that reads storage, since those methods go through the application.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gartedex.freemusic.entity.AppOnlineConfig;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.service.PlayService;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access to the play service, the kept lists and the values of the online config.
 */
public class PlayerHelper {

    private static Application application;
    private static PlayService playService;
    private static AppOnlineConfig onlineConfig;
    private static boolean reviewed;
    /**
     * Only onAdRequested changes it, and init does not reset it.
     */
    private static int adRequestCount;

    public static void init(Application app) {
        application = app;
        // Clears cached state, so after init the service must be set again and the config is read
        // again from storage.
        playService = null;
        onlineConfig = null;
        reviewed = false;
    }

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }

    public static void setAppOnlineConfig(AppOnlineConfig config) {
        onlineConfig = config;
    }

    /**
     * The config of this run, else the one kept under "apponlineconfig", else null.
     */
    public static AppOnlineConfig getOnlineConfig() {
        // Caches the first config found; while none is kept, each call reads storage again.
        if (onlineConfig == null) {
            String kept = getKeyValueStore().getString("apponlineconfig");
            if (!TextUtils.isEmpty(kept)) {
                onlineConfig = JSON.parseObject(kept, AppOnlineConfig.class);
            }
        }
        return onlineConfig;
    }

    public static KeyValueStore getKeyValueStore() {
        return KeyValueStore.getInstance(application);
    }

    private static ArrayList<Music> loadList(String key) {
        String kept = getKeyValueStore().getString(key);
        // A new list on every call, empty when the key is unset.
        ArrayList<Music> list = new ArrayList<>();
        if (!TextUtils.isEmpty(kept)) {
            list.addAll(JSON.parseArray(kept, Music.class));
        }
        return list;
    }

    /**
     * Nothing keeps the play list, so each service starts with an empty one.
     */
    public static List<Music> loadPlayList() {
        return new ArrayList<>();
    }

    public static List<Music> loadLikeList() {
        return loadList("likeMusic");
    }

    public static List<Music> loadRecentList() {
        return loadList("recentlyMusic");
    }

    public static void clearLikes() {
        // Saves "[]", which loadList reads back as an empty list.
        getKeyValueStore().save("likeMusic", new ArrayList<Music>());
    }

    public static void clearRecentlyPlayed() {
        getKeyValueStore().save("recentlyMusic", new ArrayList<Music>());
    }

    /**
     * A number of the online config; 0 when there is no config, or the value is missing or
     * doesn't parse.
     */
    private static int configNumber(String value) {
        try {
            // Example: " 3 " gives 3, while "3.5" and "abc" throw NumberFormatException and a null
            // value throws NullPointerException, and both are caught to give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static AppOnlineConfig config() {
        AppOnlineConfig config = getOnlineConfig();
        // A newly built AppOnlineConfig is used when none is available, so the getters below need
        // no null check; it is not cached.
        return config == null ? new AppOnlineConfig() : config;
    }

    public static int getLaunchCount() {
        // SettingsPrefs keeps longs, so the count is cast back to int.
        return (int) SettingsPrefs.getLong(application, StartupHelper.LAUNCH_COUNT, 0);
    }

    public static int getAdMinLaunchCount() {
        return configNumber(config().getRunAppCountForDayForShowAdBar());
    }

    public static int getAdMinPlayCount() {
        return configNumber(config().getReadSectionCountForShowAdBar());
    }

    public static void onAdRequested() {
        adRequestCount++;
    }

    public static void savePlayCount(int playCount) {
        SettingsPrefs.putLong(application, "playCount", playCount);
    }

    public static int getPlayCount() {
        return (int) SettingsPrefs.getLong(application, "playCount", 0);
    }

    public static boolean isReviewEnabled() {
        // Case does not matter, so "yes" also enables it; a null value gives false.
        return "YES".equalsIgnoreCase(config().getIsForcerAppReview());
    }

    public static int getMinPlayCount() {
        return configNumber(config().getPageNumForForcerAppReview());
    }

    public static int getMinTotalPlayCount() {
        return configNumber(config().getReadSectionCountForForcerAppReview());
    }

    /**
     * Days that must pass in the store before a review counts.
     */
    public static long getReviewInterval() {
        return configNumber(config().getCheckForcerAppReviewTime());
    }

    public static String getReviewUrl() {
        return "market://details?id=" + application.getPackageName();
    }

    public static void setReviewed(boolean isReviewed) {
        reviewed = isReviewed;
    }

    /**
     * A review of an earlier version doesn't count.
     */
    public static boolean hasReviewed() {
        // Example: with version name "2.0", only a stored "2.0@YES" counts, so a "1.9@YES" kept
        // from before an update fails; an unset key reads "" and also fails. The in-memory flag is
        // checked first.
        return reviewed || getKeyValueStore().getString("isReview")
                .equals(DeviceInfo.getVersionName(application) + "@YES");
    }
}

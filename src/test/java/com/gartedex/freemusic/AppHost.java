package com.gartedex.freemusic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.service.PlayService;
import com.pulltorefreshlibrary.PullToRefreshListView;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import musicserver.MusicServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Does the Android host's part that Robolectric leaves out: the music server on this machine,
 * the play service built and bound, media for every address, and started intents delivered.
 */
public class AppHost {

    public static final int PORT = 18630;
    public MusicServer server;
    public ServiceController<PlayService> service;
    public ActivityController<MainActivity> activity;

    /** The data file, with the given names and values set in its online config. */
    public static JSONObject data(String... config) throws Exception {
        JSONObject data = MusicServer.readData(MusicServer.DATA_FILE);
        for (int i = 0; i < config.length; i += 2) {
            data.getJSONArray("configs").getJSONObject(0).put(config[i], config[i + 1]);
        }
        return data;
    }

    /** Starts the server on the given data, and MainActivity as the launcher does. */
    public AppHost start(JSONObject data) throws Exception {
        server = new MusicServer(PORT, data);
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200000, 0));
        service = Robolectric.buildService(PlayService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlayService.class), service.get().onBind(null));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        idle(Duration.ofMillis(1100));
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The New/Hot tab's list, once its first page is shown. */
    public ListView newHotList() throws InterruptedException {
        ListView list = ((PullToRefreshListView) activity.get().findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    /** The view of the fragment shown last, on top of the others. */
    public View topFragmentView() {
        List<Fragment> fragments = activity.get().getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    public void selectTab(int index) {
        ((ViewPager) activity.get().findViewById(R.id.viewpager)).setCurrentItem(index);
        idle(Duration.ofMillis(10));
    }

    /** Taps the song at the index of the list's adapter; a list's header rows come first. */
    public void tapSong(ListView list, int index) {
        int position = index + list.getHeaderViewsCount();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        idle(Duration.ofMillis(10));
    }

    /** Runs the main looper for the given time. */
    public void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        deliverStartedServices();
    }

    /** Runs the main looper, waits the time for answers from other threads, and runs it again. */
    public void settle(Duration duration) throws InterruptedException {
        idle(duration);
        Thread.sleep(duration.toMillis());
        idle(duration);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Hands the intents sent with startService to the running service, as Android does. */
    public void deliverStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getAction() != null) {
                service.withIntent(intent).startCommand(0, 0);
            }
        }
    }
}

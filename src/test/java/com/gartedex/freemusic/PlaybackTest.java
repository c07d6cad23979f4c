/*
 * Runs the app end to end under Robolectric. Each test starts an AppHost on a JSON catalogue and
 * keeps its MainActivity and PlayService in fields. It then taps songs and checks the service's
 * state against the bottom bar, player fragment, notification and saved lists. Waits go through
 * host.until, host.idle and host.settle, so posted work and lookups can finish before the asserts
 * read state. Persistence is checked by building a fresh PlayService and reading its lists and
 * counts.
 */
package com.gartedex.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.service.PlayService;
import com.gartedex.freemusic.view.AlbumCoverView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PlayModePrefs;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private AppHost host;
    private MainActivity activity;
    private PlayService service;

    /**
     * Sets the fields that the helpers and tearDown share, so every test must call it first;
     * taking the data as an argument lets a test alter it before anything loads.
     */
    private ListView start(JSONObject data) throws Exception {
        host = new AppHost().start(data);
        activity = host.activity.get();
        service = host.service.get();
        return host.newHotList();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Taps the song of the New/Hot list and waits until it plays. */
    private Music play(ListView list, int index) throws InterruptedException {
        host.tapSong(list, index);
        host.until(() -> service.isPlaying());
        return service.getCurrentMusic();
    }

    /**
     * Opens the player by clicking the bottom bar, then lets 500 ms pass before fetching the
     * fragment tagged playFragment, whose view the player tests query.
     */
    private View playScreen() {
        activity.findViewById(R.id.rlBottom).performClick();
        host.idle(Duration.ofMillis(500));
        return activity.getSupportFragmentManager().findFragmentByTag("playFragment").getView();
    }

    /**
     * The 10 ms of idle time lets the click's follow-up work run before the next assert.
     */
    private void click(View screen, int id) {
        screen.findViewById(id).performClick();
        host.idle(Duration.ofMillis(10));
    }

    @Test
    public void aTappedSongPlaysOnTheBottomBarJoinsRecentAndIsCounted() throws Exception {
        ListView list = start(AppHost.data());
        Music music = play(list, 1);
        assertEquals("Autumn Leaves", music.getBookName());
        View bar = activity.findViewById(R.id.rlBottom);
        assertEquals("Autumn Leaves", ((TextView) bar.findViewById(R.id.tvMusicName)).getText().toString());
        assertEquals("June Park", ((TextView) bar.findViewById(R.id.tvMusicAuthor)).getText().toString());
        assertNotNull(((ImageView) bar.findViewById(R.id.ivCover)).getDrawable());
        assertTrue(((AnimationDrawable) ((ImageView) bar.findViewById(R.id.ivWaitBeat)).getDrawable()).isRunning());
        assertEquals(music.getBookId(), service.getRecentList().get(0).getBookId());
        assertEquals(1, service.getTotalPlayCount());

        // A service built from scratch must read the same count and recent head, so both were
        // stored and not just held in the first instance.
        PlayService restarted = Robolectric.buildService(PlayService.class).create().get();
        assertEquals(1, restarted.getTotalPlayCount());
        assertEquals(music.getBookId(), restarted.getRecentList().get(0).getBookId());
    }

    @Test
    public void soundCloudAddressesAreLookedUpAndAFailedLookupSkipsToTheNext() throws Exception {
        ListView list = start(AppHost.data());
        Music music = play(list, 2);
        assertEquals("Blue Velvet Night", music.getBookName());
        // The tapped entry at 2 is expected to fail its lookup, so the service moves on to index
        // 3, whose address now holds the resolved stream.
        assertEquals("http://127.0.0.1:18630/audio/sc-701.mp3", music.getBookIconSelfURL());
        assertEquals(3, service.getPlayIndex());
    }

    @Test
    public void aLookupThatAnswersAfterAnotherTapIsNotPlayed() throws Exception {
        ListView list = start(AppHost.data());
        Music other = (Music) list.getAdapter().getItem(6);
        String address = other.getBookIconSelfURL();
        // Two taps with no wait between: if row 4's lookup answers late, that answer must neither
        // take playback from row 6 nor change row 6's address.
        list.performItemClick(null, 4, 4);
        list.performItemClick(null, 6, 6);
        host.until(() -> service.isPlaying());
        host.settle(Duration.ofMillis(300));
        assertEquals(other, service.getCurrentMusic());
        assertEquals(address, other.getBookIconSelfURL());
        assertTrue(service.isPlaying());
    }

    @Test
    public void skippingStopsAfterThreeFailedLookupsInARow() throws Exception {
        JSONObject data = AppHost.data();
        for (Object track : data.getJSONArray("tracks")) {
            ((JSONObject) track).put("bookIconSelfURL", "/api.soundcloud.com/tracks/none/streams");
        }
        ListView list = start(data);
        host.tapSong(list, 0);
        // Entries 0, 1 and 2 fail in turn; the wait ends at index 3, and settling then shows the
        // index stays there with nothing playing or preparing.
        host.until(() -> service.getPlayIndex() == 3);
        host.settle(Duration.ofMillis(500));
        assertEquals(3, service.getPlayIndex());
        assertFalse(service.isPlaying() || service.isPreparing());
    }

    @Test
    public void thePlayerScreenShowsAndControlsPlayback() throws Exception {
        ListView list = start(AppHost.data());
        Music music = play(list, 5);
        View screen = playScreen();
        assertEquals(music.getBookName(), ((TextView) screen.findViewById(R.id.tvMusicName)).getText().toString());
        assertEquals(unnamed.TimeFormatter.format("mm:ss", music.getBookColor()),
                ((TextView) screen.findViewById(R.id.tvTotalTime)).getText().toString());
        SeekBar progress = (SeekBar) screen.findViewById(R.id.sbProgress);
        // After 1500 ms the bar must hold at least 1000, and the mm:ss text in seconds may differ
        // from progress/1000 by at most one: progress 1500 gives 1, and text 00:01 gives 0*60+1 =
        // 1.
        host.idle(Duration.ofMillis(1500));
        assertTrue(progress.getProgress() >= 1000);
        String[] shown = ((TextView) screen.findViewById(R.id.tvCurrentTime)).getText().toString().split(":");
        assertEquals(progress.getProgress() / 1000, Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]), 1);
        // A buffer of 50 must set the secondary progress to half the max, so the value is a
        // percent: with a max of 200000, 50 gives 100000.
        activity.updateBuffer(0);
        activity.updateBuffer(50);
        assertEquals(progress.getMax() / 2, progress.getSecondaryProgress());
        AlbumCoverView cover = (AlbumCoverView) screen.findViewById(R.id.albumCoverView);
        assertTrue(cover.getAnimation() != null || cover.getRotation() > 0);

        // Pausing must unselect the play button and freeze the cover, whose rotation 500 ms later
        // must equal the value read at the pause.
        click(screen, R.id.ivPlay);
        assertTrue(service.isPaused());
        assertFalse(screen.findViewById(R.id.ivPlay).isSelected());
        float stoppedAt = cover.getRotation();
        host.idle(Duration.ofMillis(500));
        assertEquals(stoppedAt, cover.getRotation(), 0f);
        click(screen, R.id.ivPlay);
        assertTrue(service.isPlaying());
        assertTrue(screen.findViewById(R.id.ivPlay).isSelected());

        // setProgress alone does not call onStopTrackingTouch, so the fragment's listener is
        // called by hand to make it seek.
        progress.setProgress(30000);
        ((SeekBar.OnSeekBarChangeListener) activity.getSupportFragmentManager().findFragmentByTag("playFragment"))
                .onStopTrackingTouch(progress);
        assertTrue(service.getPlayPosition() >= 30000);

        click(screen, R.id.ivNext);
        host.until(() -> service.isPlaying() && service.getCurrentMusic() == list.getAdapter().getItem(7));
        click(screen, R.id.ivPrev);
        host.until(() -> service.isPlaying() && service.getCurrentMusic() == list.getAdapter().getItem(6));

        ImageView mode = (ImageView) screen.findViewById(R.id.ivMode);
        // Each click steps the mode, and the icon level follows: 0 to 1, 1 to 2, and the third
        // click back to 0.
        click(screen, R.id.ivMode);
        assertEquals(1, mode.getDrawable().getLevel());
        click(screen, R.id.ivMode);
        assertEquals(2, PlayModePrefs.getPlayMode());
        assertEquals(2, mode.getDrawable().getLevel());
        // In mode 2 both next and a completion must keep play index 5; onCompletion is called
        // directly as if the song had ended, and back in mode 0 it moves to 6.
        click(screen, R.id.ivNext);
        host.until(() -> service.isPlaying());
        assertEquals(5, service.getPlayIndex());
        service.onCompletion(null);
        host.until(() -> service.isPlaying());
        assertEquals(5, service.getPlayIndex());
        click(screen, R.id.ivMode);
        assertEquals(0, mode.getDrawable().getLevel());
        service.onCompletion(null);
        host.until(() -> service.isPlaying() && service.getPlayIndex() == 6);

        // The back arrow and the system back key must both hide the player fragment rather than
        // remove it, since findFragmentByTag still finds it.
        click(screen, R.id.ivBack);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("playFragment").isHidden());
        playScreen();
        activity.onBackPressed();
        host.idle(Duration.ofMillis(10));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("playFragment").isHidden());
    }

    @Test
    public void favouriteOnThePlayerScreenAddsToMyLike() throws Exception {
        ListView list = start(AppHost.data());
        Music music = play(list, 1);
        long duration = music.getBookColor();
        View screen = playScreen();
        click(screen, R.id.ivFav);
        assertEquals("like success", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.ivFav).isSelected());
        assertEquals(music.getBookId(), service.getLikeList().get(0).getBookId());
        assertEquals(duration, service.getLikeList().get(0).getBookColor());
    }

    @Test
    public void theNotificationShowsTheSongAndItsActionsAndUnpluggingPauses() throws Exception {
        ListView list = start(AppHost.data());
        Music music = play(list, 5);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(music.getBookName(), shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
        // ACTION_AUDIO_BECOMING_NOISY is the broadcast Android sends when audio is about to move
        // to the speaker, as when headphones are unplugged; it must pause playback.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        host.idle(Duration.ofMillis(10));
        assertTrue(service.isPaused());

        // actions[0] must toggle play and pause, and actions[1] must skip to the next item, 7 then
        // 8; the final unplug checks that pausing still works after the skips.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        notification.actions[0].actionIntent.send();
        host.idle(Duration.ofMillis(10));
        assertTrue(service.isPlaying());
        notification = shadowOf(manager).getAllNotifications().get(0);
        notification.actions[0].actionIntent.send();
        host.idle(Duration.ofMillis(10));
        assertTrue(service.isPaused());
        notification.actions[1].actionIntent.send();
        host.until(() -> service.isPlaying() && service.getCurrentMusic() == list.getAdapter().getItem(7));
        notification.actions[1].actionIntent.send();
        host.until(() -> service.isPlaying() && service.getCurrentMusic() == list.getAdapter().getItem(8));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        host.idle(Duration.ofMillis(10));
        assertTrue(service.isPaused());
    }

    @Test
    public void aServiceEndedWhilePlayingStopsItsUpdates() throws Exception {
        play(start(AppHost.data()), 5);
        // Destroys the service while it plays and lets 500 ms pass so any update still queued
        // would run; the service must end stopped, with no receiver left for the unplug broadcast.
        host.service.destroy();
        host.idle(Duration.ofMillis(500));
        assertTrue(service.isStopped());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).isEmpty());
    }

    @Test
    public void recentAndLikedListsCountOpenPlayDeleteClearAndSurviveARestart() throws Exception {
        ListView list = start(AppHost.data());
        Music first = play(list, 1);
        host.idle(Duration.ofMillis(50));
        Music second = play(list, 5);
        // A view for row 5 is built fresh from the adapter and its like button clicked, giving the
        // single liked song counted below.
        list.getAdapter().getView(5, null, list).findViewById(R.id.ivLike).performClick();
        host.selectTab(3);
        assertEquals("2songs", ((TextView) activity.findViewById(R.id.tvRecentlyNum)).getText().toString());
        assertEquals("1songs", ((TextView) activity.findViewById(R.id.tvLikeNum)).getText().toString());

        activity.findViewById(R.id.llRecently).performClick();
        host.idle(Duration.ofMillis(10));
        View recent = host.topFragmentView();
        assertEquals("Recently played", ((TextView) recent.findViewById(R.id.tvTitle)).getText().toString());
        ListView rows = (ListView) recent.findViewById(R.id.listView);
        assertEquals(second.getBookId(), ((Music) rows.getAdapter().getItem(0)).getBookId());
        assertEquals(first.getBookId(), ((Music) rows.getAdapter().getItem(1)).getBookId());

        // Playing from this list makes it the play list, so it holds two songs and the tapped row
        // becomes play index 1.
        host.tapSong(rows, 1);
        host.until(() -> service.isPlaying() && service.getCurrentMusic().getBookId() == first.getBookId());
        assertEquals(2, service.getPlayList().size());
        assertEquals(1, service.getPlayIndex());

        // Row 0, swiped left, becomes a LinearLayout holding the song view as child 0 and the
        // first menu item, used as delete, as child 1.
        swipeLeft(rows, 0);
        View row = rows.getChildAt(0);
        View delete = ((ViewGroup) row).getChildAt(1);
        delete.performClick();
        host.idle(Duration.ofMillis(10));
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(first.getBookId(), service.getRecentList().get(0).getBookId());
        // Deleting the entry before the playing song shifts its play index from 1 to 0, so the
        // index still names the same song.
        assertEquals(0, service.getPlayIndex());

        // One recent song in a new service shows the delete was stored; clear must then empty both
        // the rows and the stored list.
        PlayService restarted = Robolectric.buildService(PlayService.class).create().get();
        assertEquals(1, restarted.getRecentList().size());
        recent.findViewById(R.id.tvClear).performClick();
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(Robolectric.buildService(PlayService.class).create().get().getRecentList().isEmpty());
    }

    /** A finger dragged left over the row at the position. */
    private void swipeLeft(ListView list, int position) {
        host.idle(Duration.ofMillis(50));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // Only a down 10 px from the right edge and an up 10 px from the left are sent, 200 ms
        // apart and with no moves between, at the row's vertical middle.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, y, 0));
        host.idle(Duration.ofMillis(50));
    }
}

/*
 * Robolectric tests of the gates that the online config switches on: the store-review gate that
 * holds back a tapped song, the rating dialog, how often the ad banner shows, and clearing Glide's
 * caches. start passes config name and value pairs to AppHost.data and waits for New/Hot's first
 * page and for the config, so every test begins with both loaded. returnFromStore simulates
 * leaving for the store and coming back. checkForcerAppReviewTime decides whether that return
 * counts as a review.
 */
package com.gartedex.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.service.PlayService;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    private AppHost host;
    private MainActivity activity;
    private PlayService service;

    private ListView start(String... config) throws Exception {
        host = new AppHost().start(AppHost.data(config));
        activity = host.activity.get();
        service = host.service.get();
        ListView list = host.newHotList();
        host.until(() -> unnamed.PlayerHelper.getOnlineConfig() != null);
        return list;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private AlertDialog shownAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is an AlertDialog still showing, so
        // assertNull(shownAlert()) proves that the prompt closed.
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        host.idle(Duration.ofMillis(10));
    }

    /** Leaves for the store and comes back. */
    private void returnFromStore() {
        // Pause and stop, then restart, start and resume: the activity is covered and then shown
        // again.
        host.activity.pause().stop().restart().start().resume();
        host.idle(Duration.ofMillis(10));
    }

    private ListView reviewGate(String days) throws Exception {
        // Page 0 and a play count of 1 let the first tap play, and the second tap meets the gate.
        // days sets checkForcerAppReviewTime.
        ListView list = start("isForcerAppReview", "yes", "pageNumForForcerAppReview", "0",
                "readSectionCountForForcerAppReview", "1", "checkForcerAppReviewTime", days);
        host.tapSong(list, 5);
        host.until(() -> service.isPlaying());
        host.tapSong(list, 6);
        AlertDialog dialog = shownAlert();
        assertEquals("Please rate Free Music in the store to go on listening.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The header row shifts items by one, so item 6 is the song from tap 5. The tapped song,
        // item 7, is held back.
        assertEquals(list.getAdapter().getItem(6), service.getCurrentMusic());
        return list;
    }

    @Test
    public void theReviewGateAsksFirstAndLaterCloses() throws Exception {
        ListView list = reviewGate("0");
        // Declining closes the prompt, and 500 ms later the earlier song is still the current one.
        press(shownAlert(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shownAlert());
        host.idle(Duration.ofMillis(500));
        assertEquals(list.getAdapter().getItem(6), service.getCurrentMusic());
    }

    @Test
    public void aReviewInTheStorePlaysTheTappedSongAndOpensTheGate() throws Exception {
        ListView list = reviewGate("0");
        press(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store page for the app's package.
        assertEquals("market://details?id=com.gartedex.freemusic", store.getDataString());
        returnFromStore();
        // With an interval of "0" the return counts as a review. The held-back song, item 7,
        // plays, and "1.0@YES" joins the version and the result.
        host.until(() -> service.isPlaying() && service.getCurrentMusic() == list.getAdapter().getItem(7));
        assertEquals("1.0@YES", KeyValueStore.getInstance(activity).getString("isReview"));
        host.tapSong(list, 8);
        // Once reviewed, the next tap plays item 9 without a prompt.
        host.until(() -> service.isPlaying() && service.getCurrentMusic() == list.getAdapter().getItem(9));
    }

    @Test
    public void comingBackTooSoonFailsTheReviewAndPlaysNothing() throws Exception {
        // An interval of "1" makes an immediate return too early.
        ListView list = reviewGate("1");
        press(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        returnFromStore();
        assertEquals(activity.getString(R.string.review_fail),
                ((TextView) shownAlert().findViewById(android.R.id.message)).getText().toString());
        host.idle(Duration.ofMillis(500));
        assertEquals(list.getAdapter().getItem(6), service.getCurrentMusic());
        // The failed review shows review_fail, plays nothing new and leaves "isReview" empty.
        assertEquals("", KeyValueStore.getInstance(activity).getString("isReview"));
    }

    @Test
    public void theRatingDialogMarksTheAppReviewedAfterTheInterval() throws Exception {
        start("checkForcerAppReviewTime", "0");
        // Shows the rating dialog directly. Its positive button text is the rating string resource
        // decoded from Base64.
        activity.showRatingDialog();
        AlertDialog dialog = shownAlert();
        assertEquals(new String(Base64.decode(activity.getString(R.string.rating), Base64.DEFAULT)),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.gartedex.freemusic", shadowOf(activity).getNextStartedActivity().getDataString());
        returnFromStore();
        assertTrue(unnamed.PlayerHelper.hasReviewed());
        assertEquals("1.0@YES", KeyValueStore.getInstance(activity).getString("isReview"));
    }

    @Test
    public void theRatingDialogFailsWhenTheReturnComesTooSoon() throws Exception {
        // An interval of 2 makes the immediate return too early, so the app is not marked
        // reviewed.
        start("checkForcerAppReviewTime", "2");
        activity.showRatingDialog();
        press(shownAlert(), DialogInterface.BUTTON_POSITIVE);
        returnFromStore();
        assertEquals(activity.getString(R.string.review_fail),
                ((TextView) shownAlert().findViewById(android.R.id.message)).getText().toString());
        assertFalse(unnamed.PlayerHelper.hasReviewed());
    }

    private View openPlayScreen() {
        // The bottom bar opens the play screen, tagged "playFragment". The 500 ms cover its
        // transition.
        activity.findViewById(R.id.rlBottom).performClick();
        host.idle(Duration.ofMillis(500));
        return activity.getSupportFragmentManager().findFragmentByTag("playFragment").getView();
    }

    private boolean bannerAfterNext(View screen) throws InterruptedException {
        // Skips to the next song and waits for playback before it reads the banner's visibility.
        screen.findViewById(R.id.ivNext).performClick();
        host.until(() -> service.isPlaying());
        return screen.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theBannerShowsOnEveryNthSkipOrReturnOnceLaunchesAndPlaysAreReached() throws Exception {
        // Banner on, frequency 2, one launch and one play needed. Opening the screen (1) hides it,
        // next (2) shows it, reopening after back (3) hides it and next (4) shows it, so every
        // second skip or return shows it.
        ListView list = start("isShowAdBar", "Yes", "showAdBarFrequency", "2",
                "runAppCountForDayForShowAdBar", "1", "readSectionCountForShowAdBar", "1");
        host.tapSong(list, 5);
        host.until(() -> service.isPlaying());
        View screen = openPlayScreen();
        View banner = screen.findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(bannerAfterNext(screen));
        activity.onBackPressed();
        host.idle(Duration.ofMillis(10));
        assertEquals(View.GONE, banner.getVisibility());
        openPlayScreen();
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(bannerAfterNext(screen));
    }

    @Test
    public void theBannerStaysHiddenBelowItsLaunchCount() throws Exception {
        // A threshold of two launches is not reached in this run, so even with frequency 1 the
        // banner stays hidden after a skip.
        ListView list = start("isShowAdBar", "YES", "showAdBarFrequency", "1", "runAppCountForDayForShowAdBar", "2");
        host.tapSong(list, 5);
        host.until(() -> service.isPlaying());
        assertFalse(bannerAfterNext(openPlayScreen()));
    }

    @Test
    public void clearCacheEmptiesGlidesCaches() throws Exception {
        start();
        // Puts a stray file in Glide's disk cache folder and an 8x8 bitmap in its pool. After
        // clearing, the pool must hand back a different bitmap and the file must be gone.
        File stray = new File(new File(activity.getCacheDir(), "glide"), "stray");
        stray.getParentFile().mkdirs();
        assertTrue(stray.createNewFile());
        Bitmap pooled = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Glide.get(activity).getBitmapPool().put(pooled);
        host.selectTab(3);
        activity.findViewById(R.id.llClearCache).performClick();
        assertEquals("clean success", ShadowToast.getTextOfLatestToast());
        assertNotSame(pooled, Glide.get(activity).getBitmapPool().get(8, 8, Bitmap.Config.ARGB_8888));
        // The file is removed after the toast, so the test waits for it with until.
        host.until(() -> !stray.exists());
    }
}

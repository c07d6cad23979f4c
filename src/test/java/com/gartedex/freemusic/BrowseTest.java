/*
 * Robolectric tests of browsing against the local music server: the stored online config and start
 * report, the update prompt, chart catalogs with refresh and paging, New/Hot paging, the search
 * tab, and tap-to-play with like. pull and scrollToEnd drive the pull-to-refresh views with
 * synthetic touches. Each test calls start itself, since some tests need altered config data, and
 * tearDown stops the server.
 */
package com.gartedex.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gartedex.freemusic.entity.Music;
import com.pulltorefreshlibrary.PullToRefreshGridView;
import com.pulltorefreshlibrary.PullToRefreshListView;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.KeyValueStore;
import unnamed.PlayerHelper;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private AppHost host;
    private com.gartedex.freemusic.activity.MainActivity activity;

    /**
     * Every test must call this first, because tearDown uses host.
     */
    private void start(JSONObject data) throws Exception {
        host = new AppHost().start(data);
        activity = host.activity.get();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A finger dragged down (distance > 0) or up over the view. */
    private void pull(View view, float distance) {
        // For distance 400 the finger goes down 200 px above the centre and up 200 px below it, so
        // it moves 400 px downward. This refreshes a list that is at its top, while -400 drags
        // upward to load more at the end.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y - distance / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, y + distance / 2, 0));
        host.idle(java.time.Duration.ofMillis(10));
    }

    /** Scrolls like a finger, to the end (1) or the top (-1). */
    private void scrollToEnd(ListView list, int direction) {
        // Limited to 100 steps so that a list which keeps reporting more room cannot loop forever.
        // Each step scrolls one list height and idles 20 ms so that layout catches up.
        for (int i = 0; i < 100 && list.canScrollVertically(direction); i++) {
            list.scrollListBy(direction * list.getHeight());
            host.idle(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * The list inside the fragment added last, such as an opened catalog.
     */
    private ListView topList() {
        return ((PullToRefreshListView) host.topFragmentView().findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
    }

    @Test
    public void startKeepsTheOnlineConfigAndReportsTheStart() throws Exception {
        start(AppHost.data());
        // The config and the report arrive from other threads, so both are awaited before anything
        // is checked.
        host.until(() -> PlayerHelper.getOnlineConfig() != null && !host.server.reports.isEmpty());
        // The stored raw config keeps the keywords URL-encoded, and decoding turns "+" into a
        // space.
        assertTrue(KeyValueStore.getInstance(activity).getString("apponlineconfig").contains("Blue+Harbor"));
        assertEquals("Love,Blue Harbor,Night", unnamed.StringUtils.decode(PlayerHelper.getOnlineConfig().getKeyWord()));
        // The first report's query fields. os must be the device's release, and user must be the
        // id that the app stored under "onlyUserNum".
        Map<String, String> report = host.server.reports.get(0);
        assertEquals("com.gartedex.freemusic", report.get("package"));
        assertEquals("1.0", report.get("version"));
        assertEquals(android.os.Build.VERSION.RELEASE, report.get("os"));
        assertEquals(KeyValueStore.getInstance(activity).getString("onlyUserNum"), report.get("user"));
        // Unchanged data carries the app's own version, so no update prompt appears.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** Starts with a config of another version, and gives the prompt that shows. */
    private AlertDialog updatePrompt(String isForcerUpdate) throws Exception {
        // data() takes name and value pairs. Version 2.0 differs from the app's 1.0, which brings
        // up the prompt, and isForcerUpdate decides whether it can be cancelled.
        start(AppHost.data("versionForAppUpdate", "2.0", "isForcerUpdate", isForcerUpdate));
        host.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anOtherVersionShowsTheUpdatePrompt() throws Exception {
        // An empty isForcerUpdate gives a prompt that can be cancelled.
        AlertDialog dialog = updatePrompt("");
        assertEquals("Version 1.1 plays faster.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        // The positive button opens ForcerUpdateUrl, taken from the same config that the server
        // serves, with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle(java.time.Duration.ofMillis(10));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(host.server.data.getJSONArray("configs").getJSONObject(0).getString("ForcerUpdateUrl"), intent.getDataString());
    }

    @Test
    public void aForcedUpdatePromptCannotBeCancelled() throws Exception {
        // "YES" makes the prompt impossible to cancel.
        assertFalse(shadowOf(updatePrompt("YES")).isCancelable());
    }

    @Test
    public void chartsShowCatalogsReloadAndOpenACatalogThatPages() throws Exception {
        start(AppHost.data());
        PullToRefreshGridView charts = (PullToRefreshGridView) activity.findViewById(R.id.gvCategory);
        GridView grid = charts.getRefreshableView();
        // The data file yields three catalogs. server.data is the live data, so adding one and
        // then pulling down must reload the grid with four.
        host.until(() -> grid.getAdapter() != null && grid.getCount() == 3);
        host.server.data.getJSONArray("catalogs").add(new JSONObject().fluentPut("catalogID", 9).fluentPut("catalogName", "Blues"));
        pull(charts, 400);
        host.until(() -> grid.getCount() == 4);

        // Position 0 is the "Pop" catalog, whose title the new fragment shows.
        grid.performItemClick(null, 0, 0);
        host.idle(java.time.Duration.ofMillis(10));
        assertEquals("Pop", ((TextView) host.topFragmentView().findViewById(R.id.tvTitle)).getText().toString());
        ListView list = topList();
        // The adapter seen through the ListView counts its header row as well, so 51 is a page of
        // 50 songs plus that row.
        host.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 51);
        PullToRefreshListView catalog = (PullToRefreshListView) host.topFragmentView().findViewById(R.id.pull_to_refresh_list_view);
        // The list must be at its end before the upward drag, or no further page loads.
        scrollToEnd(list, 1);
        pull(catalog, -400);
        // 61 means a short page of 10 songs was added.
        host.until(() -> list.getAdapter().getCount() == 61);
        host.idle(java.time.Duration.ofMillis(100));
        // After a short page a further drag must load nothing, so the count is still 61 after 500
        // ms.
        pull(catalog, -400);
        host.idle(java.time.Duration.ofMillis(500));
        assertEquals(61, list.getAdapter().getCount());
        scrollToEnd(list, -1);
        // A pull down from the top reloads only the first page, which brings the count back to 51.
        pull(catalog, 400);
        host.until(() -> list.getAdapter().getCount() == 51);

        host.topFragmentView().findViewById(R.id.ivBack).performClick();
        host.idle(java.time.Duration.ofMillis(10));
        // The back control must remove the catalog fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("MusicCatalogsFragment"));
    }

    @Test
    public void newHotPagesUntilAShortPageAndItsPlayListGrows() throws Exception {
        start(AppHost.data());
        ListView list = host.newHotList();
        // One header row plus the first 50 songs.
        assertEquals(51, list.getAdapter().getCount());
        host.tapSong(list, 4);
        host.until(() -> host.service.get().isPlaying());
        PullToRefreshListView newHot = (PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list_view);
        scrollToEnd(list, 1);
        pull(newHot, -400);
        // 70 rows are 69 songs. The playing service's play list grows with the page, to 69 as
        // well, because the list being played was tapped from here.
        host.until(() -> list.getAdapter().getCount() == 70);
        assertEquals(69, host.service.get().getPlayList().size());
        scrollToEnd(list, -1);
        pull(newHot, 400);
        host.until(() -> list.getAdapter().getCount() == 51);
    }

    @Test
    public void leavingBeforeNewHotAnswersEndsQuietly() throws Exception {
        start(AppHost.data());
        ListView list = host.newHotList();
        // With the server stopped, a bare ServerSocket on the same port accepts the connection but
        // never answers, so the refresh request hangs while the activity is destroyed. Closing the
        // socket at the end of the block ends that request.
        host.stop();
        try (java.net.ServerSocket slow = new java.net.ServerSocket(AppHost.PORT, 50, java.net.InetAddress.getByName("127.0.0.1"))) {
            scrollToEnd(list, -1);
            pull((PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list_view), 400);
            activity.onBackPressed();
            host.activity.pause().stop().destroy();
        }
        // Idles, waits and idles again so that any late callback runs after destroy. The test
        // fails if that callback throws.
        host.settle(java.time.Duration.ofMillis(300));
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void searchTabKeywordsOpenTheirResultsAndANewWordSearchesAgain() throws Exception {
        start(AppHost.data());
        // The search tab's keywords come from the config, so the test waits for it first.
        host.until(() -> PlayerHelper.getOnlineConfig() != null);
        host.selectTab(2);
        ListView keywords = (ListView) activity.findViewById(R.id.listView);
        // Three decoded keywords, with "Blue Harbor" at index 1.
        host.until(() -> keywords.getAdapter() != null && keywords.getCount() == 3);
        assertEquals("Blue Harbor", keywords.getAdapter().getItem(1));
        keywords.performItemClick(null, 1, 1);
        host.idle(java.time.Duration.ofMillis(10));
        ListView results = (ListView) host.topFragmentView().findViewById(R.id.listView);
        host.until(() -> results.getAdapter() != null);
        // All 12 results have "Blue Harbor" as their author, so the search also matches authors.
        assertEquals(12, results.getCount());
        for (int i = 0; i < results.getCount(); i++) {
            assertEquals("Blue Harbor", ((Music) results.getAdapter().getItem(i)).getBookAuthor());
        }

        EditText box = (EditText) host.topFragmentView().findViewById(R.id.etKeyWord);
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box);
        // Text of spaces only counts as empty, so the toast is shown and no search runs.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
        // "NIGHT" finds titles containing "Night", so matching ignores case. The same results list
        // is reused and holds 11 songs.
        box.setText("NIGHT");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.until(() -> results.getCount() == 11);
        for (int i = 0; i < results.getCount(); i++) {
            assertTrue(((Music) results.getAdapter().getItem(i)).getBookName().contains("Night"));
        }
        // The results list has no header rows, so index 2 plays item 2 at play index 2.
        host.tapSong(results, 2);
        host.until(() -> host.service.get().isPlaying());
        assertEquals(2, host.service.get().getPlayIndex());
        assertEquals(results.getAdapter().getItem(2), host.service.get().getCurrentMusic());
    }

    @Test
    public void theSearchBoxOpensAnEmptySearch() throws Exception {
        start(AppHost.data());
        host.selectTab(2);
        activity.findViewById(R.id.rlSearch).performClick();
        host.idle(java.time.Duration.ofMillis(10));
        ListView results = (ListView) host.topFragmentView().findViewById(R.id.listView);
        // Opening the search box with no keyword lists 69 songs, the same number that New/Hot
        // reaches after its pages.
        host.until(() -> results.getAdapter() != null && results.getCount() == 69);
    }

    @Test
    public void aTapPlaysFromThatListAndLikeAddsToMyLike() throws Exception {
        start(AppHost.data());
        ListView list = host.newHotList();
        host.tapSong(list, 4);
        host.until(() -> host.service.get().isPlaying());
        Music playing = host.service.get().getCurrentMusic();
        // Tapping index 4 plays adapter item 5 because of the header row, while the play index
        // stays 4 and the play list is the whole page of 50.
        assertEquals(((Music) list.getAdapter().getItem(5)).getBookId(), playing.getBookId());
        assertEquals(50, host.service.get().getPlayList().size());
        assertEquals(4, host.service.get().getPlayIndex());

        // Builds row 5 straight from the adapter so that its like control can be clicked. The
        // liked song must head the service's like list.
        View row = list.getAdapter().getView(5, null, list);
        row.findViewById(R.id.ivLike).performClick();
        assertEquals("like success", ShadowToast.getTextOfLatestToast());
        assertEquals(((Music) list.getAdapter().getItem(5)).getBookId(), host.service.get().getLikeList().get(0).getBookId());
    }
}

/*
 * Robolectric tests of the main activity's frame: its tabs, bottom bar and status-bar padding,
 * surviving recreation, the privacy policy screen, the about dialog, and a back press ending
 * playback. setUp gives each test a fresh AppHost with the local music server, a bound PlayService
 * and MainActivity. tearDown stops only the server.
 */
package com.gartedex.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.gartedex.freemusic.activity.PrivacyPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AppFrameTest {

    private AppHost host;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // With no arguments, data() returns the data file with its config unchanged.
        host = new AppHost().start(AppHost.data());
        activity = host.activity.get();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void startsOnTheMainScreenWithTabsAndBottomBar() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        // Four tabs, with "Charts" first and "More" last. The other tests use index 2 as the
        // search tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Charts", tabs.getTabAt(0).getText());
        assertEquals("More", tabs.getTabAt(3).getText());
        assertTrue(activity.findViewById(R.id.rlBottom).isShown());
        // Reads Android's own status_bar_height dimension. frMain's top padding must equal it so
        // that the content starts below the status bar.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(statusBar, activity.findViewById(R.id.frMain).getPaddingTop());
    }

    @Test
    public void aRecreatedActivityKeepsOneMainScreen() {
        // Moves to a page other than the first, so the recreated activity restores a state that is
        // not the default one.
        host.selectTab(2);
        host.activity.recreate();
        // The same 1100 ms that AppHost.start idles, so delayed work after recreation has finished
        // before the count.
        host.idle(java.time.Duration.ofMillis(1100));
        // Exactly one MainFragment must remain. If a new one were added on top of the restored
        // one, the screen would hold two.
        assertEquals(1, host.activity.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof com.gartedex.freemusic.fragment.MainFragment).count());
    }

    @Test
    public void privacyPolicyOpensAndItsHomeButtonCloses() {
        activity.findViewById(R.id.llPrivacyPolicy).performClick();
        // Robolectric only records the started intent, so the test builds PrivacyPolicyActivity
        // itself from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PrivacyPolicyActivity> policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        // The content view's first child is a scrolling container, and its first child is the
        // TextView that holds the policy text.
        android.view.ViewGroup scroll = (android.view.ViewGroup) ((android.view.ViewGroup) policy.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.get().getString(R.string.privacy_policy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
        assertTrue(policy.get().getSupportActionBar().isShowing());
        // Simulates the action bar's home button, which must finish the screen.
        policy.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(policy.get().isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        activity.findViewById(R.id.llAbout).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        // The app name followed by "v" and the versionName 1.0, the same version that BrowseTest
        // expects in the start report.
        assertEquals("Free Music v1.0", message.getText().toString());
    }

    @Test
    public void backLeavesTheAppAndLeavingStopsPlayback() throws Exception {
        host.tapSong(host.newHotList(), 0);
        host.until(() -> host.service.get().isPlaying());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Drives the lifecycle to destroy. Playback must then be stopped, the play list emptied,
        // and the service must have called stopSelf.
        host.activity.pause().stop().destroy();
        assertTrue(host.service.get().isStopped());
        assertTrue(host.service.get().getPlayList().isEmpty());
        assertTrue(shadowOf(host.service.get()).isStoppedBySelf());
    }
}

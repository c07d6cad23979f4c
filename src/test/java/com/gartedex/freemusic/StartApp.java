/*
 * Starts the app on the standard test data and waits for the catalogue grid to fill. It then
 * prints a text picture of the main screen: the app name, the tabs with the selected one in
 * brackets, each catalogue name, and the bottom bar's song and author, marked when nothing plays.
 * It asserts nothing and only shows the screen, stopping the host whether printing succeeds or
 * not.
 */
package com.gartedex.freemusic;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gartedex.freemusic.entity.CataLogs;
import com.pulltorefreshlibrary.PullToRefreshGridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -B -q test -Dtest=StartApp` starts the app on the host and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().start(AppHost.data());
        try {
            android.app.Activity activity = host.activity.get();
            GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.gvCategory)).getRefreshableView();
            // Waits out both a missing adapter and an empty one, so the catalogue loop below has
            // rows to print.
            host.until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
            host.idle(Duration.ofMillis(500));
            TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
            StringBuilder screen = new StringBuilder("\n" + activity.getString(R.string.app_name) + "\nTabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // With tabs A, B and C and B selected, this gives "  A [B]  C".
                screen.append(i == tabs.getSelectedTabPosition() ? " [" : "  ").append(tabs.getTabAt(i).getText())
                        .append(i == tabs.getSelectedTabPosition() ? "]" : "");
            }
            screen.append("\nCatalogs:");
            ListAdapter catalogs = grid.getAdapter();
            for (int i = 0; i < catalogs.getCount(); i++) {
                screen.append("  ").append(((CataLogs) catalogs.getItem(i)).getCatalogName());
            }
            View bar = activity.findViewById(R.id.rlBottom);
            screen.append("\nBottom bar: ").append(((TextView) bar.findViewById(R.id.tvMusicName)).getText())
                    .append(" / ").append(((TextView) bar.findViewById(R.id.tvMusicAuthor)).getText())
                    .append(host.service.get().getCurrentMusic() == null ? "(nothing playing)" : "");
            System.out.println(screen);
        } finally {
            host.stop();
        }
    }
}

/*
 * Checks how PlayerHelper reads the online config and the stored review flag. Number fields are
 * trimmed and parsed, and missing or unparsable ones give 0. The review flag ignores case, and a
 * stored review counts only when its version prefix matches.
 */
package com.gartedex.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gartedex.freemusic.entity.AppOnlineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlayerHelper;

/** The rules by which the online config opens the gates. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void numbersThatAreMissingOrDoNotParseCountAsZeroAndFlagsIgnoreCase() {
        assertEquals(0, PlayerHelper.getMinPlayCount());
        assertFalse(PlayerHelper.isReviewEnabled());
        AppOnlineConfig config = new AppOnlineConfig();
        config.setIsForcerAppReview("Yes");
        // " 4 " parses to 4 after trimming, while "four" gives 0.
        config.setPageNumForForcerAppReview(" 4 ");
        config.setReadSectionCountForForcerAppReview("four");
        PlayerHelper.setAppOnlineConfig(config);
        assertTrue(PlayerHelper.isReviewEnabled());
        assertEquals(4, PlayerHelper.getMinPlayCount());
        assertEquals(0, PlayerHelper.getMinTotalPlayCount());
    }

    @Test
    public void aReviewCountsOnlyForThisVersion() {
        PlayerHelper.getKeyValueStore().putString("isReview", "0.9@YES");
        assertFalse(PlayerHelper.hasReviewed());
        // The part before @ must match the running version, which the test takes to be 1.0.
        PlayerHelper.getKeyValueStore().putString("isReview", "1.0@YES");
        assertTrue(PlayerHelper.hasReviewed());
    }
}

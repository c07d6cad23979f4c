/*
 * Base for playback fragments that plays a Music through the player service and runs a rating
 * prompt. canShowReview gates the prompt on PlayerHelper settings and play counts. The prompt's
 * positive button, when a review URL is set, marks a review pending, records the start time and
 * opens the URL with a VIEW intent. On the next resume the elapsed days are compared with
 * reviewIntervalDays: too early shows a failure dialog, otherwise the result is stored and the
 * subclass's onReviewPassed runs.
 */
package com.gartedex.freemusic.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.base.BaseFragment;
import com.gartedex.freemusic.entity.Music;

import java.util.Date;

import unnamed.DeviceInfo;
import unnamed.DialogHelper;
import unnamed.PlayerHelper;
import unnamed.TimeFormatter;

public abstract class BasePlayFragment extends BaseFragment {

    private static final String TAG = BasePlayFragment.class.getSimpleName();
    protected int playIndex = 0;
    /**
     * Set only by the rating button; cleared by onResume once it has handled the return, or by
     * openMarket when no activity can open the URL.
     */
    protected boolean reviewPending = false;
    /**
     * Minimum whole days between the rating tap and the return; it is protected, so a subclass can
     * raise it from 0.
     */
    protected long reviewIntervalDays = 0;
    protected Date reviewStartDate = null;
    protected Music lastMusic = null;

    protected void playMusic(Music music) {
        getPlayService().playTrack(music);
    }

    /**
     * All four conditions must hold; with minPlayCount 3 and minTotalPlayCount 10, a play count of
     * 3 and a service total of 9 still gives false. Because && short-circuits, getPlayService,
     * which throws when there is no service, is reached only if the first three checks pass.
     */
    protected boolean canShowReview() {
        boolean reviewEnabled = PlayerHelper.isReviewEnabled();
        boolean reviewed = PlayerHelper.hasReviewed();
        int minPlayCount = PlayerHelper.getMinPlayCount();
        int minTotalPlayCount = PlayerHelper.getMinTotalPlayCount();
        return !reviewed && reviewEnabled
                && PlayerHelper.getPlayCount() >= minPlayCount
                && getPlayService().getTotalPlayCount() >= minTotalPlayCount;
    }

    /**
     * builder is shared with showReviewFailDialog, so each of them sets its title, buttons,
     * message and flags again before each create.
     */
    public void showReviewDialog() {
        if (builder == null) {
            builder = new DialogHelper.Builder(getActivity());
        }
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setTitle(null);
        String later = getResources().getString(R.string.later);
        builder.setNegativeButton(later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // These resource strings are Base64-decoded with the default flags before being shown.
        String rating = new String(Base64.decode(getResources().getString(R.string.rating), Base64.DEFAULT));
        builder.setPositiveButton(rating, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty URL and the literal text "null" both count as unset; in that case the
                // dialog just closes and nothing is marked pending.
                if (!TextUtils.isEmpty(PlayerHelper.getReviewUrl()) && !"null".equals(PlayerHelper.getReviewUrl())) {
                    // Pending state and start time are set before openMarket because openMarket
                    // may reset reviewPending if the intent cannot be handled.
                    reviewPending = true;
                    reviewStartDate = new Date();
                    openMarket();
                }
                dialog.dismiss();
            }
        });

        String forcer_review_tip = new String(Base64.decode(getResources().getString(R.string.forcer_review_tip), Base64.DEFAULT));
        builder.setMessage(forcer_review_tip);
        // A fresh dialog is created from the builder each time the prompt is shown.
        builder.create().show();
    }

    /**
     * If nothing on the device handles this VIEW intent, no review is pending.
     */
    private void openMarket() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri reviewUri = Uri.parse(PlayerHelper.getReviewUrl());
        intent.setData(reviewUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            reviewPending = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts once per rating tap, since both branches end with reviewPending cleared; later
        // resumes skip this block until the button is tapped again.
        if (reviewStartDate != null && reviewPending) {
            Date now = new Date();
            final long diff = now.getTime() - reviewStartDate.getTime();
            // The elapsed milliseconds are converted to days and compared with
            // reviewIntervalDays. With the default of 0, a same-day return gives 0 < 0, which is
            // false, so it counts as passed.
            long diffDay = TimeFormatter.convert(diff, TimeFormatter.UNIT_DAY);
            if (diffDay < reviewIntervalDays) {
                showReviewFailDialog();
            } else {
                String versionName = DeviceInfo.getVersionName(getActivity());
                // Stored under the key isReview as the version name followed by "@YES", for
                // example "1.2@YES" for version 1.2, then the in-memory flag is set before
                // onReviewPassed runs.
                PlayerHelper.getKeyValueStore().putString("isReview", versionName + "@YES");
                PlayerHelper.setReviewed(true);
                onReviewPassed();
            }
            reviewPending = false;
        }
    }

    /**
     * Uses the same builder as the prompt but passes null for the negative button, replacing the
     * later button that showReviewDialog set, and blocks dismissal by an outside touch.
     */
    private void showReviewFailDialog() {
        if (builder == null) {
            builder = new DialogHelper.Builder(getActivity());
        }
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        builder.setTitle(getString(R.string.tips));
        builder.setNegativeButton(null, null);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setMessage(getString(R.string.review_fail));
        builder.create().show();
    }

    /**
     * Called from onResume on the main thread, after the review flag has been stored.
     */
    public abstract void onReviewPassed();
}

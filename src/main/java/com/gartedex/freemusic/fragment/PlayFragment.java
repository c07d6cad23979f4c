/*
 * Drives the full-screen player. Through the PlayerView callbacks it mirrors the play service's
 * current song, play state, progress and buffer, and it turns taps on its buttons and seek bar
 * into service calls. updateMusicInfo is the common refresh path: it runs once the activity exists
 * and again on each song change, and it also closes the loading dialog that skips open. A banner
 * ad is loaded at the start but kept hidden. showAdIfNeeded reveals it when the online config
 * enables it, the launch and total play counts reach their minimums, and the local playCount is a
 * multiple of adFrequency; playCount grows on every skip and each time the fragment is shown
 * again.
 */
package com.gartedex.freemusic.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gartedex.freemusic.R;
import com.gartedex.freemusic.base.BaseFragment;
import com.gartedex.freemusic.entity.AppOnlineConfig;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.enums.PlayModeEnum;
import com.gartedex.freemusic.utils.CoverLoader;
import com.gartedex.freemusic.view.AlbumCoverView;

import unnamed.PlayerHelper;
import unnamed.PlayerView;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.StringUtils;
import unnamed.PlayModePrefs;
import unnamed.DisplayUtils;
import unnamed.TimeFormatter;

public class PlayFragment extends BaseFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlayerView {
    private static final String TAG = PlayFragment.class.getSimpleName() ;

    private ImageView favButton, modeButton, prevButton, playButton, nextButton,backButton;
    private RelativeLayout contentLayout;
    private SeekBar progressBar;
    private TextView currentTimeView, totalTimeView;
    /**
     * True while the user drags the seek bar, so progress updates from the service do not move the
     * thumb under the finger.
     */
    private boolean userSeeking = false;
    /**
     * Progress at which the current-time label was last redrawn.
     */
    private int lastProgress;

    private ImageView playBgView;

    private TextView musicNameView,musicAuthorView ;
    private AlbumCoverView albumCoverView;

    private AdView adView;
    private AppOnlineConfig onlineConfig = null;
    /**
     * Set only by initAdBar and never cleared there, so once an enabling config is seen it stays
     * on.
     */
    private boolean showAdBar = false;
    /**
     * Local counter tested against adFrequency; starts at 1 and is saved through PlayerHelper on
     * each ad check.
     */
    private int playCount = 1;
    /**
     * The ad shows when playCount is a multiple of this value; it stays 1 unless the config
     * supplies a number that parses.
     */
    private int adFrequency = 1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.log(TAG, "--------------------------onCreate");
        super.onCreate(savedInstanceState);
        // Read here so initViews can apply it; onHiddenChanged reads it again.
        onlineConfig = PlayerHelper.getOnlineConfig();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log(TAG, "--------------------------onCreateView");
        rootView = inflater.inflate(R.layout.fragment_play, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        contentLayout = rootView.findViewById(R.id.rlContent);
        modeButton = rootView.findViewById(R.id.ivMode);
        prevButton = rootView.findViewById(R.id.ivPrev);
        playButton = rootView.findViewById(R.id.ivPlay);
        nextButton = rootView.findViewById(R.id.ivNext);
        favButton = rootView.findViewById(R.id.ivFav);
        backButton = rootView.findViewById(R.id.ivBack);
        modeButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        progressBar = rootView.findViewById(R.id.sbProgress);
        progressBar.setOnSeekBarChangeListener(this);
        currentTimeView = rootView.findViewById(R.id.tvCurrentTime);
        totalTimeView = rootView.findViewById(R.id.tvTotalTime);

        musicNameView = rootView.findViewById(R.id.tvMusicName);
        musicAuthorView = rootView.findViewById(R.id.tvMusicAuthor);

        albumCoverView = rootView.findViewById(R.id.albumCoverView);
        albumCoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        playBgView = rootView.findViewById(R.id.ivPlayBg);
        adView = rootView.findViewById(R.id.adView);
        // The banner starts hidden even while it loads; showAdIfNeeded decides whether it appears.
        adView.setVisibility(View.GONE);

        // Until a song's cover is loaded, the background is made from the launcher icon through
        // ImageUtils.toBackground.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        playBgView.setImageBitmap(ImageUtils.toBackground(bitmap));

        loadAd();
        // initAdBar must run before showAdIfNeeded, since the check reads showAdBar and
        // adFrequency. The first check runs with playCount 1, so it can only pass when adFrequency
        // is 1.
        initAdBar();
        showAdIfNeeded();



    }

    private void initAdBar() {
        if (onlineConfig != null) {

            // A null value becomes empty and the text is upper-cased, so "yes" or "Yes" also
            // enable the bar.
            if (StringUtils.nullToEmpty(onlineConfig.getIsShowAdBar()).toUpperCase().equals("YES")) {
                showAdBar = true;
                String frequency = StringUtils.nullToEmpty(onlineConfig.getShowAdBarFrequency());
                // A frequency that does not parse leaves adFrequency at its earlier value.
                try {
                    adFrequency = Integer.parseInt(frequency);
                } catch (Exception e) {

                }
            }
        }
    }

    private void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.setAdListener(adListener);
        adView.loadAd(adRequest);
        PlayerHelper.onAdRequested();
    }

    AdListener adListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            Logger.log(TAG, "-------------onAdClosed");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Logger.log(TAG, "----------------onAdFailedToLoad errorCode:"+errorCode);
            // A failed load starts a new request right away through the same listener, so this
            // repeats for as long as loads keep failing.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            Logger.log(TAG, "-----------onAdLeftApplication");
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Logger.log(TAG, "--------------onAdLoaded");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            Logger.log(TAG, "----------------onAdOpened");
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG, "--------------------------onActivityCreated");
        applyStatusBarPadding();
        updatePlayModeIcon();
        updateMusicInfo(getPlayService().getCurrentMusic());
    }

    private void applyStatusBarPadding() {
        // On API 19 and above the content is pushed down by the status bar height; older versions
        // keep their layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int top = DisplayUtils.getStatusBarHeight();
            contentLayout.setPadding(0, top, 0, 0);
        }
    }

    private void updatePlayModeIcon() {
        int playMode = PlayModePrefs.getPlayMode();
        // The stored mode value is used directly as the drawable level, so each mode selects its
        // own level of the icon.
        modeButton.setImageLevel(playMode);
    }

    @Override
    public void onMusicChanged(Music music) {
        updateMusicInfo(music);
    }

    @Override
    public void onPlayStarted() {
        playButton.setSelected(true);
        albumCoverView.start();
    }

    @Override
    public void onPlayPaused() {
        playButton.setSelected(false);
        albumCoverView.pause();
    }

    @Override
    public void updateProgress(int progress) {
        // Ignored while the user is dragging; onStopTrackingTouch then seeks to the dragged spot.
        if (!userSeeking) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void updateBuffer(int progress) {
        // Buffer arrives as a percentage and is scaled to the bar's max: with a max of 240000 and
        // 50 percent, the secondary progress is 120000.
        progressBar.setSecondaryProgress(progressBar.getMax() * progress / 100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackClick();
                break;
            case R.id.ivMode:
                switchPlayMode();
                break;
            case R.id.ivPrev:
                skipPrev();
                // The skip runs first, so playCount is already raised when the ad check reads it.
                showAdIfNeeded();
                break;
            case R.id.ivPlay:
                togglePlayPause();
                break;
            case R.id.ivNext:
                skipNext();
                showAdIfNeeded();
                break;
            case R.id.ivFav:
                // Liking only adds: a tap on an already liked song does not remove it and still
                // shows the success toast.
                Music music = getPlayService().getCurrentMusic();
                if(null != music){

                        getPlayService().addToLikeList(music);
                        favButton.setSelected(true);
                        showToast("like success");


                }
                break;
        }
    }

    private void onBackClick(){
        getActivity().onBackPressed();
        // Block repeated taps while the fragment is closing
        backButton.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backButton.setEnabled(true);
            }
        },300);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == progressBar) {
            // The time label is redrawn only when progress has moved at least 1000, in the bar's
            // own units, since the last redraw, whether the change came from the service or from
            // the user.
            if (Math.abs(progress - lastProgress) >= 1000) {
                currentTimeView.setText(formatTime(progress));
                lastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == progressBar) {
            userSeeking = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == progressBar) {
            userSeeking = false;
            // A drag is applied only while a song is playing or paused; otherwise the thumb snaps
            // back to 0.
            if (getPlayService().isPlaying() || getPlayService().isPaused()) {
                final int progress = seekBar.getProgress();
                getPlayService().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    private void updateMusicInfo(Music music) {
        // The dialog is dismissed before the null check, so a loading dialog shown by skipTrack
        // closes even when no song is reported.
        dismissLoading();
        if (music == null) {
            return;
        }

        musicNameView.setText(music.getBookName());
        musicAuthorView.setText(music.getBookAuthor());
        // The bar is positioned from the service's play position, and both its max and the
        // total-time label come from getBookColor, so progress and max share one unit.
        progressBar.setProgress((int) getPlayService().getPlayPosition());
        progressBar.setSecondaryProgress(0);
        progressBar.setMax(music.getBookColor());
        // Reset so that, for the new song, the first progress change of 1000 or more redraws the
        // time label.
        lastProgress = 0;
        currentTimeView.setText(R.string.play_time_start);
        totalTimeView.setText(formatTime(music.getBookColor()));
        loadCover(music);
        // Preparing counts as playing, so the button and the cover spin already show play while
        // the song loads.
        if (getPlayService().isPlaying() || getPlayService().isPreparing()) {
            playButton.setSelected(true);
            albumCoverView.start();
        } else {
            playButton.setSelected(false);
            albumCoverView.pause();
        }
        // Cleared first, then set again if any song in the like list has the same book id.
        favButton.setSelected(false);
        // Check whether the music is liked
        for (Music item : getPlayService().getLikeList()) {
            if (music.getBookId() == item.getBookId()) {
                favButton.setSelected(true);
                break;
            }
        }

    }

    private void togglePlayPause() {
        getPlayService().togglePlayPause();
    }

    // 1 = next track, 2 = previous track
    int pendingSkip = 0;

    private void skipNext() {
        pendingSkip =1;
        skipTrack();
    }

    private void skipPrev() {
        pendingSkip = 2;
        skipTrack();
    }

    private void switchPlayMode() {
        int playMode = PlayModePrefs.getPlayMode();
        // Modes cycle from LOOP to SHUFFLE to SINGLE and back to LOOP; the new value is saved and
        // the icon redrawn.
        switch (PlayModeEnum.valueOf(playMode)) {
            case LOOP:
                playMode = PlayModeEnum.SHUFFLE.value();
                break;
            case SHUFFLE:
                playMode = PlayModeEnum.SINGLE.value();
                break;
            case SINGLE:
                playMode = PlayModeEnum.LOOP.value();
                break;
        }
        PlayModePrefs.savePlayMode(playMode);
        updatePlayModeIcon();
    }

    private void loadCover(Music music) {
        // Load cover
        albumCoverView.setCoverBitmap(CoverLoader.getInstance().loadCover(music));
        playBgView.setImageBitmap(CoverLoader.getInstance().loadBackground(music));


    }

    private String formatTime(long time) {
        return TimeFormatter.format("mm:ss", time);

    }

    @Override
    public void onAttach(Context context) {
        Logger.log(TAG, "--------------------------onAttach");
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        Logger.log(TAG, "--------------------------onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.log(TAG, "--------------------------onStop");
        super.onStop();
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "--------------------------onPause");
        // The banner is paused and resumed with the fragment and destroyed in onDestroy.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "-------------------------------onResume");
        if(adView != null){
            adView.resume();
        }
    }

    /**
     * Counts every skip toward playCount and shows the loading dialog that updateMusicInfo later
     * dismisses; pendingSkip picks next or previous, and any other value only counts the skip and
     * shows the dialog.
     */
    public void skipTrack(){
        playCount++;
        showLoading(getActivity());
        if(pendingSkip == 1){
            getPlayService().playNext();
        }else if(pendingSkip == 2){
            getPlayService().playPrevious();
        }
    }

    @Override
    public void onDestroy() {

        Logger.log(TAG, "-------------------------------onDestroy");
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(TAG, "-------------------------------setUserVisibleHint");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each reveal counts as a play and reloads the online config before the ad check; with no
        // config, the check runs only after more than one launch, though showAdBar may still be
        // true from an earlier config.
        if(!hidden){
            playCount ++;
            onlineConfig = PlayerHelper.getOnlineConfig();
            initAdBar();
            if(onlineConfig == null){
                if(PlayerHelper.getLaunchCount() > 1){
                    showAdIfNeeded();
                }
            }else{
                showAdIfNeeded();
            }

        }
        else{
            // Hiding the fragment hides the banner, so the banner must pass showAdIfNeeded again
            // to come back.
            if(adView != null){
                adView.setVisibility(View.GONE);
            }
        }
    }

    private void showAdIfNeeded(){
        try {
            // All three gates must pass: the config enabled the bar, the launch count reached its
            // minimum, and the service's total play count reached its minimum. For example, with
            // adFrequency 3, playCount is 1 at creation and fails; two skips make it 3 and the
            // banner appears.
            if (showAdBar && PlayerHelper.getLaunchCount() >= PlayerHelper.getAdMinLaunchCount() && getPlayService().getTotalPlayCount() >= PlayerHelper.getAdMinPlayCount()) {

                // A banner that is already visible is left as it is.
                if (playCount % adFrequency == 0 && adView.getVisibility() != View.VISIBLE) {
                    adView.setVisibility(View.VISIBLE);
                }
            }

            // The counter is saved on every check, including checks that show nothing; any
            // exception, such as an adFrequency of 0 making the modulo throw, skips this save and
            // is ignored.
            PlayerHelper.savePlayCount(playCount);
        }catch (Exception e){

        }
    }
}

/*
 * Main screen, which shows the main fragment, a bottom bar with the current track's cover, name,
 * author and a beat animation, and a full-window play fragment that slides over it. On creation it
 * starts the play service and binds it a second later. After that it acts as the service's
 * PlayerView callback, passing play-state, progress and buffer events on to the play fragment once
 * it is added. It also requests online config, whose reply on configHandler is stored and may
 * raise an update dialog. It reports app start with a persisted per-install number and runs a
 * rating flow whose result onResume checks.
 */
package com.gartedex.freemusic.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gartedex.freemusic.R;
import com.gartedex.freemusic.entity.AppOnlineConfig;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.fragment.MainFragment;
import com.gartedex.freemusic.fragment.PlayFragment;
import com.gartedex.freemusic.service.PlayService;
import com.gartedex.freemusic.utils.CoverLoader;

import java.util.Date;
import java.util.List;
import java.util.Random;

import unnamed.BrowserHelper;
import unnamed.DeviceInfo;
import unnamed.DialogHelper;
import unnamed.KeyValueStore;
import unnamed.Logger;
import unnamed.DisplayUtils;
import unnamed.PlayerHelper;
import unnamed.PlayerView;
import unnamed.StatHelper;
import unnamed.StringUtils;
import unnamed.TimeFormatter;

public class MainActivity extends BaseActivity implements PlayerView {

    /**
     * Tracks whether the play fragment is visible; showPlayFragment, hidePlayFragment and
     * onBackPressed keep it in step with the transactions.
     */
    private boolean playFragmentShown = false;
    /**
     * Main-looper handler used for the delayed bind and passed to the start report; onDestroy
     * clears its pending posts.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView coverView;
    private TextView musicNameView;
    private TextView musicAuthorView;
    private RelativeLayout bottomLayout;
    private ImageView waitBeatView;

    /**
     * Filled from the first entry of the online config reply; openUpdateUrl reads it later.
     */
    private AppOnlineConfig appOnlineConfig = null;
    private KeyValueStore keyValueStore = null;
    private FrameLayout mainLayout;
    private ServiceConnection serviceConnection;
    private PlayFragment playFragment;
    private MainFragment mainFragment = null;
    private FrameLayout contentLayout;
    /**
     * Built without a looper, so it runs on the thread that creates the activity, the main thread.
     * Only what 200 is handled, and any exception in parsing or the later steps is caught and
     * dropped, for example get(0) on an empty list or a null online version in checkForUpdate.
     */
    Handler configHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    try {
                        List<AppOnlineConfig> configList = JSON.parseArray(msg.obj.toString(), AppOnlineConfig.class);
                        appOnlineConfig = configList.get(0);
                        // keyValueStore is assigned in onCreate before the request is sent, so it
                        // is set by the time the reply arrives.
                        keyValueStore.putObject("apponlineconfig", appOnlineConfig);
                        PlayerHelper.setAppOnlineConfig(appOnlineConfig);
                        // Runs after the field is set, since openUpdateUrl reads that field when
                        // the dialog's OK is pressed.
                        checkForUpdate(appOnlineConfig);
                        Logger.log(TAG, appOnlineConfig.toString());
                    }catch (Exception e){

                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must follow setContentView because it looks up views in this layout, and
        // initStatusBarPadding needs the mainLayout that initViews sets.
        setContentView(R.layout.activity_main);
        initViews();
        connectPlayService();
        initStatusBarPadding();

        //获取在线参数配置
        keyValueStore = KeyValueStore.getInstance(this);
        StatHelper.requestOnlineConfig(configHandler, "10231");
        String packageName = getPackageName();
        String versionName = DeviceInfo.getVersionName(this);
        String deviceId = DeviceInfo.getDeviceId();
        String onlyUserNum = keyValueStore.getString("onlyUserNum");
        // The number is made once per install and reused from the store on later starts.
        if(TextUtils.isEmpty(onlyUserNum)){
            Date date  = new Date();
            long time = date.getTime();
            Random random = new Random();
            // suffix lies in 10..99. Because time is a long, suffix is added to it numerically
            // before the string conversion, so a time of 5000 with suffix 42 is stored as "5042".
            int suffix = random.nextInt(90) + 10;
            onlyUserNum = time + suffix + "";
            keyValueStore.putString("onlyUserNum", onlyUserNum);
        }

        StatHelper.reportAppStart(mainHandler, "10231", packageName, versionName, deviceId, DeviceInfo.getOsVersion(), onlyUserNum);

    }



    /**
     * Wires the bottom bar to open the play fragment and prepares the shared dialog builder before
     * the main fragment is shown.
     */
    private void initViews() {
        coverView = findViewById(R.id.ivCover);
        musicNameView = findViewById(R.id.tvMusicName);
        musicAuthorView = findViewById(R.id.tvMusicAuthor);
        bottomLayout = findViewById(R.id.rlBottom);
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlayFragment();
            }
        });
        waitBeatView = findViewById(R.id.ivWaitBeat);
        mainLayout = findViewById(R.id.frMain);
        dialogBuilder = new DialogHelper.Builder(this);
        dialogBuilder.setCanceledOnTouchOutside(true);
        contentLayout = findViewById(R.id.frContent);
        showMainFragment();
    }

    public void showMainFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The fragment is added only the first time; later calls just show the existing instance,
        // also the one that a recreated activity gets back from its saved state.
        if(mainFragment == null){
            mainFragment = (MainFragment) fm.findFragmentByTag("MainFragment");
        }
        if(mainFragment == null){
            mainFragment = new MainFragment();
            ft.add(R.id.frContent, mainFragment, "MainFragment");
        }

        ft.show(mainFragment);
        ft.commit();
    }


    /**
     * Acts only when PlayerHelper holds no service: it is started, then bound one second later on
     * the main handler. When a service is already registered nothing is bound here, so
     * serviceConnection stays null and onDestroy skips unbinding.
     */
    private void connectPlayService(){
        if(PlayerHelper.getPlayService() == null){
            startPlayService();
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                       bindPlayService();
                    }
                },1000);

        }
    }

    private void startPlayService() {
        Intent playServiceIntent = new Intent(this, PlayService.class);
        // Starting the service, not only binding it, keeps it running when the binding is dropped.
        startService(playServiceIntent);
    }

    private void bindPlayService(){
        Intent service = new Intent();
        service.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if needed; PlayServiceConnection then registers it
        // with PlayerHelper.
        this.bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }



    @Override
    public void onMusicChanged(Music music) {
        dismissLoading();
        updateBottomBar(music);
        if(playFragment != null && playFragment.isAdded())
        playFragment.onMusicChanged(music);

    }

    @Override
    public void onPlayStarted() {
        if(playFragment != null && playFragment.isAdded()){
            playFragment.onPlayStarted();
        }
        // A running AnimationDrawable ignores start(), so it is stopped first to restart from the
        // first frame; otherwise the animation resource is set and started.
        if(waitBeatView.getDrawable() instanceof AnimationDrawable){
            AnimationDrawable ad = (AnimationDrawable) waitBeatView.getDrawable();
            ad.stop();
            ad.start();
        }else {
            waitBeatView.setImageResource(R.drawable.animation_play_music);
            AnimationDrawable ad = (AnimationDrawable) waitBeatView.getDrawable();
            ad.start();
        }
    }

    @Override
    public void onPlayPaused() {
        if(playFragment != null && playFragment.isAdded()){
            playFragment.onPlayPaused();
        }
        // Only a beat animation is replaced by the still image; any other drawable is left as it
        // is.
        if(waitBeatView.getDrawable() instanceof AnimationDrawable){
            AnimationDrawable ad = (AnimationDrawable) waitBeatView.getDrawable();
            ad.stop();
            waitBeatView.setImageResource(R.mipmap.ic_loading1);
        }
    }

    /**
     * Progress and buffer updates are dropped while the play fragment is missing or not added; the
     * bottom bar shows neither.
     */
    @Override
    public void updateProgress(int progress) {
        if(playFragment != null && playFragment.isAdded()){
            playFragment.updateProgress(progress);
        }
    }

    @Override
    public void updateBuffer(int buffer) {
        if(playFragment != null && playFragment.isAdded()){
            playFragment.updateBuffer(buffer);
        }
    }

    private void updateBottomBar(Music music) {
        // The loading dialog is cleared even for a null track, which leaves the bar unchanged.
        dismissLoading();
        if(music == null){
            return;
        }

        Bitmap cover = CoverLoader.getInstance().loadCover(music);
        coverView.setImageBitmap(cover);
        musicNameView.setText(music.getBookName());
        musicAuthorView.setText(music.getBookAuthor());
        // getPlayService throws when no service is registered; this runs after onServiceConnected
        // has registered it, or in onResume inside a try.
        if(getPlayService().isPlaying() || getPlayService().isPreparing()){
            if(waitBeatView.getDrawable() instanceof AnimationDrawable){
                AnimationDrawable ad = (AnimationDrawable) waitBeatView.getDrawable();
                ad.stop();
                ad.start();
            }else {
                waitBeatView.setImageResource(R.drawable.animation_play_music);
                AnimationDrawable ad = (AnimationDrawable) waitBeatView.getDrawable();
                ad.start();
            }
        }
    }

    private void showPlayFragment() {
        // The flag stops a second tap from adding or showing the fragment twice.
        if (playFragmentShown == false) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fragment_slide_up, 0);

            if (playFragment == null) {
                // Recovers the instance that a recreated activity restored under this tag.
                playFragment = (PlayFragment) fm.findFragmentByTag("playFragment");
            }
            if (playFragment == null) {
                playFragment = new PlayFragment();
                // Added to android.R.id.content so it covers the whole window, not just frContent;
                // later calls only show the hidden instance again.
                ft.add(android.R.id.content, playFragment, "playFragment");
            } else {
                ft.show(playFragment);
            }
            ft.commit();
            playFragmentShown = true;
        }
    }

    /**
     * Requires playFragment to be non-null, which onBackPressed checks. commitAllowingStateLoss
     * lets the hide go through even after the state has been saved.
     */
    private void hidePlayFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(0, R.anim.fragment_slide_down);
        ft.hide(playFragment);
        ft.commitAllowingStateLoss();
        playFragmentShown = false;
    }


    @Override
    public void onBackPressed() {
        // Back first hides an open play fragment and leaves the activity only when none is shown.
        if (playFragment != null && playFragmentShown == true) {
            hidePlayFragment();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A bind still waiting for its second is dropped.
        mainHandler.removeCallbacksAndMessages(null);
        // The callback is cleared first, so this activity is detached from the service before it
        // unbinds and stopAndClear runs.
        PlayService playService = PlayerHelper.getPlayService();
        if (playService != null) {
            playService.setPlayCallback(null);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (playService != null) {
            playService.stopAndClear();
        }
        super.onDestroy();
    }

    private void initStatusBarPadding() {
        // Matches the status bar set up in BaseActivity: mainLayout is pushed below the bar, and a
        // black view of the bar's height is added at the top of the decor view to fill the area
        // behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight();
            mainLayout.setPadding(0, statusBarHeight, 0, 0);
            Window window = getWindow();
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View statusBarView = new View(window.getContext());
            // The padding and the view height come from two sources, DisplayUtils and the system
            // dimen below.
            int statusBarViewHeight = getStatusBarHeight(window.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarViewHeight);
            layoutParams.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundColor(getResources().getColor(android.R.color.black));
            decorView.addView(statusBarView);
        }
    }

    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimen; when it is missing the id is 0 and the
        // view gets height 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    class PlayServiceConnection implements ServiceConnection{

        private PlayServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service is registered in PlayerHelper first, since getPlayService on the next
            // lines reads it from there and throws otherwise.
            PlayService ps = ((PlayService.PlayBinder)service).getService();
            PlayerHelper.setPlayService(ps);//init play service
            getPlayService().setPlayCallback(MainActivity.this);
            updateBottomBar(getPlayService().getCurrentMusic());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }



    /**
     * Versions are compared for exact string equality, so any difference, older or newer, triggers
     * the dialog. A force flag of "NO" or empty keeps the builder's current cancelable setting.
     * Any other value makes the dialog non-cancelable, which also drops its Cancel button.
     */
    private void checkForUpdate(AppOnlineConfig appOnlineConfig) {
        String localVersion = DeviceInfo.getVersionName(this);
        String onlineVersion = appOnlineConfig.getVersionForAppUpdate();
        if (!onlineVersion.equals(localVersion)) {
            String isForceUpdate = StringUtils.nullToEmpty(appOnlineConfig.getIsForcerUpdate());
            if (isForceUpdate.equals("NO")
                    || TextUtils.isEmpty(isForceUpdate)) {
                showUpdateDialog(StringUtils.nullToEmpty(appOnlineConfig.getForcerUpdateMsg()));
            } else {
                dialogBuilder.setCancelable(false);
                showUpdateDialog(StringUtils.nullToEmpty(appOnlineConfig.getForcerUpdateMsg()));
            }
        }
    }

    /**
     * Fills the shared builder, so settings left by earlier dialogs, such as cancelable, carry
     * over unless set here. Html.fromHtml turns the message's markup into plain text.
     */
    public void showUpdateDialog(String content) {
        if (dialogBuilder != null) {
            dialogBuilder.setTitle(getResources().getString(R.string.find_a_new_version));
            dialogBuilder.setMessage(Html.fromHtml(content).toString());
            dialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Dismisses first, then opens the update URL from the stored config.
                    openUpdateUrl();
                }
            });
            // A forced update, which can't be cancelled, has no Cancel button.
            dialogBuilder.setNegativeButton(dialogBuilder.isCancelable() ? getResources().getString(R.string.cancel) : null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            dialogBuilder.create().show();
        }
    }

    private void openUpdateUrl() {
        BrowserHelper.openUrl(this, StringUtils.nullToEmpty(appOnlineConfig.getForcerUpdateUrl()));
    }

    /**
     * Rating state: set when the store is opened, then checked and cleared in onResume.
     */
    protected boolean waitingForReview = false;
    protected long reviewIntervalDays = 0;
    protected Date reviewRequestTime = null;

    public void showRatingDialog() {
        // The required interval is read again each time the dialog is shown.
        reviewIntervalDays = PlayerHelper.getReviewInterval();
        if (dialogBuilder == null) {
            dialogBuilder = new DialogHelper.Builder(this);
        }
        dialogBuilder.setCanceledOnTouchOutside(true);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(null);
        String cancel = getResources().getString(R.string.later);
        dialogBuilder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Button label and message come from Base64-encoded string resources decoded with default
        // flags.
        String rate = new String(Base64.decode(getResources().getString(R.string.rating), Base64.DEFAULT));
        dialogBuilder.setPositiveButton(rate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request time is recorded so onResume can measure how long the user stayed
                // away.
                waitingForReview = true;
                dialog.dismiss();
                reviewRequestTime = new Date();
                openStoreRating();
            }
        });
        String tip = new String(Base64.decode(getResources().getString(R.string.review_tip), Base64.DEFAULT));
        dialogBuilder.setMessage(tip);
        dialogBuilder.create().show();

    }


    private void openStoreRating() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri reviewUri = Uri.parse(PlayerHelper.getReviewUrl());
        intent.setData(reviewUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no app to open the URL, the flag is reset so onResume does not judge the
            // attempt.
            waitingForReview = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Throws until the delayed bind has registered the service, as on the first resume
            // right after onCreate. The exception is ignored, and onServiceConnected fills the bar
            // later.
            updateBottomBar(getPlayService().getCurrentMusic());
        } catch (Exception e) {

        }
        if (waitingForReview && reviewRequestTime != null) {
            Date currentTime = new Date();
            long interval = currentTime.getTime() - reviewRequestTime.getTime();
            // Elapsed milliseconds are converted to days; with the default interval of 0, any day
            // count of 0 or more counts as reviewed.
            long days = TimeFormatter.convert(interval, TimeFormatter.UNIT_DAY);
            if (days >= reviewIntervalDays) {
                String versionName = DeviceInfo.getVersionName(this);
                KeyValueStore keyValueStore = PlayerHelper.getKeyValueStore();
                // Stored as the current version name followed by "@YES".
                keyValueStore.putString("isReview", versionName + "@" + "YES");
                PlayerHelper.setReviewed(true);
            } else {
                showReviewFailDialog();
            }
            // Cleared either way, so each rating request is judged only once.
            waitingForReview = false;
        }
    }

    /**
     * Clears the negative button left by the rating dialog so only OK remains, and the dialog
     * can't be cancelled with Back.
     */
    private void showReviewFailDialog() {
        if (dialogBuilder == null) {
            dialogBuilder = new DialogHelper.Builder(this);
        }
        dialogBuilder.setCanceledOnTouchOutside(true);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle(getString(R.string.tips));
        dialogBuilder.setNegativeButton(null, null);
        String close = getResources().getString(R.string.ok);
        dialogBuilder.setPositiveButton(close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setMessage(getString(R.string.review_fail));

        dialogBuilder.create().show();
    }

}

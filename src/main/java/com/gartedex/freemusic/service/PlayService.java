/*
 * Runs music playback as an Android service around one MediaPlayer and holds the play, like and
 * recent lists; the like and recent lists are saved through PlayerHelper's key-value store. A play
 * request flows from playAt through playTrack, fetchAndPlay and playMusic to prepareAndPlay, with
 * an extra address lookup for some URLs. The asynchronous prepare then reaches resume, which
 * starts the player. playState (0 stopped, 1 preparing, 2 playing, 3 paused) gates pause, resume,
 * stop, seekTo and togglePlayPause, and the progress updater and headphone receiver run only while
 * it is 2. Clients reach the service through PlayBinder, while broadcasts arrive as intents
 * through sendAction and onStartCommand.
 */
package com.gartedex.freemusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.entity.MusicUrl;
import com.gartedex.freemusic.enums.PlayModeEnum;
import com.gartedex.freemusic.receiver.NoisyAudioStreamReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import unnamed.AudioFocusHelper;
import unnamed.Callback;
import unnamed.MusicResolver;
import unnamed.MusicStats;
import unnamed.MusicUrlApi;
import unnamed.NetworkUtils;
import unnamed.NotificationHelper;
import unnamed.PlayModePrefs;
import unnamed.PlayerHelper;
import unnamed.PlayerView;
import unnamed.Logger;
import unnamed.SettingsPrefs;

/**
 * 音乐播放服务
 */
public class PlayService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Filled from PlayerHelper when the service is constructed; setPlayList replaces its contents
     * in place, so the reference returned by getPlayList stays current.
     */
    private final List<Music> playList = PlayerHelper.loadPlayList();//播放列表
    /**
     * The like and recent lists are written back under "likeMusic" and "recentlyMusic" after each
     * addition or removal; the casts there need PlayerHelper to have returned ArrayList instances.
     */
    private final List<Music> likeList = PlayerHelper.loadLikeList();//我喜欢列表
    private final List<Music> recentList = PlayerHelper.loadRecentList();//最近播放列表
    /**
     * Registered only while playState is 2: resume registers it, and pause or prepareAndPlay
     * unregister it. This keeps the calls paired, since unregisterReceiver throws
     * IllegalArgumentException for a receiver that isn't registered.
     */
    private final NoisyAudioStreamReceiver noisyReceiver = new NoisyAudioStreamReceiver();
    private final IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    private final Handler handler = new Handler();
    /**
     * Set only by setPlayCallback and only to a MainActivity; every use checks it for null.
     */
    private PlayerView playCallback;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private AudioFocusHelper audioFocus;
    private NotificationHelper notifier;
    private Music currentMusic;
    /**
     * Index into playList of the current track; it can be out of range for a while (-1 after a
     * removal, or any value from setPlayIndex), and playAt wraps it.
     */
    private int playIndex = 0;
    /**
     * 播放状态：0 停止，1 准备中，2 播放中，3 暂停
     */
    private int playState = 0;
    /**
     * Counts each track whose prepare started without an exception, kept across runs as a long in
     * SettingsPrefs under "totalPlayCount".
     */
    private int totalPlayCount = 0;

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // A prepare that completes after stop() no longer finds state 1, so playback does not
            // start by itself.
            if (isPreparing()) {
                resume();
            }
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            if (playCallback != null) {
                playCallback.updateBuffer(percent);
            }
        }
    };
    /**
     * This reposts itself every 100 ms. pause() and a new track's prepare remove it from the
     * handler.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && playCallback != null) {
                playCallback.updateProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 100);
        }
    };
    /**
     * Consecutive failed address lookups while the network is up; reset by a success or after the
     * fourth failure.
     */
    private int socketFailCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Service", "-------------------------onCreate: " + getClass().getSimpleName());
        this.audioFocus = new AudioFocusHelper(this);
        this.notifier = new NotificationHelper(this);
        // Completion goes to onCompletion, which advances with playNext under the saved play mode.
        mediaPlayer.setOnCompletionListener(this);
        MusicStats.init(this);
        totalPlayCount = (int) SettingsPrefs.getLong(this, "totalPlayCount", 0L);
    }

    public int getTotalPlayCount() {
        return totalPlayCount;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder for each bind, and each one returns this same service instance.
        return new PlayBinder();
    }

    /**
     * Uses an explicit intent, so the action reaches this service's onStartCommand, starting the
     * service first if it is not running.
     */
    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            /* 在此接收action返回的事件，再到事件响应中处理 */
            switch (intent.getAction()) {
                case "com.gartedex.freemusic.ACTION_MEDIA_PLAY_PAUSE":
                    togglePlayPause();
                    break;
                case "com.gartedex.freemusic.ACTION_MEDIA_NEXT":
                    playNext();
                    break;
                case "com.gartedex.freemusic.ACTION_MEDIA_PREVIOUS":
                    playPrevious();
                    break;
            }
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until another
        // start request arrives.
        return START_NOT_STICKY;
    }

    /**
     * 设置播放列表
     */
    public void setPlayList(List<Music> playList) {
        // A null or empty list is ignored, so this never empties the play list; stopAndClear is
        // the path that does.
        if (playList != null && playList.size() > 0) {
            this.playList.clear();
            this.playList.addAll(playList);
        }
    }

    public List<Music> getPlayList() {
        return playList;
    }

    public List<Music> getLikeList() {
        return likeList;
    }

    public List<Music> getRecentList() {
        return recentList;
    }

    /**
     * Stamps the date and the "like" type on the caller's own object, then appends it unless an
     * entry with the same book id (compared with ==) is already there.
     */
    public void addToLikeList(Music music) {
        if (music != null) {
            music.setDate(new Date());
            music.setPlayListType("like");
            if (likeList != null && likeList.size() > 0) {
                boolean isExist = false;
                for (Music m : likeList) {
                    if (m.getBookId() == music.getBookId()) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    /* 最多保存500条记录 */
                    if (likeList.size() >= 500) {
                        likeList.remove(likeList.size() - 1);
                    }
                    likeList.add(music);
                    PlayerHelper.getKeyValueStore().save("likeMusic", (ArrayList<Music>) likeList);
                }
            } else {
                likeList.add(music);
                PlayerHelper.getKeyValueStore().save("likeMusic", (ArrayList<Music>) likeList);
            }
        }
    }

    /**
     * True only when the play list is non-empty and its first entry has the same list type as
     * music; the removal methods use this to tell that the play list came from the list being
     * edited.
     */
    public boolean isSameListType(Music music) {
        return playList.size() > 0 && playList.get(0).getPlayListType().equals(music.getPlayListType());
    }

    /**
     * listType 1 is the recent list and 2 is the like list; any other value does nothing.
     */
    public void removeFromList(Music music, int listType) {
        if (listType == 1) {
            removeFromRecentList(music);
        } else if (listType == 2) {
            removeFromLikeList(music);
        }
    }

    private void removeFromRecentList(Music music) {
        boolean listTypeEqual = isSameListType(music);
        for (Music m : recentList) {
            if (music.getBookId() == m.getBookId()) {
                // The break ends iteration right after the removal, so the iterator never hits a
                // ConcurrentModificationException.
                recentList.remove(m);
                break;
            }
        }
        if (listTypeEqual) {
            // If the removal left the list empty, setPlayList ignores it and the play list keeps
            // its old entries.
            setPlayList(recentList);
            boolean haveInPlaylist = false;
            for (int i = 0; i < playList.size(); i++) {
                if (currentMusic != null && currentMusic.getBookId() == playList.get(i).getBookId()) {
                    playIndex = i;
                    haveInPlaylist = true;
                    break;
                }
            }
            // The current track was the one removed, so stepping back one makes the default
            // playNext land on the entry after it: removing index 3 leaves playIndex 2, and next
            // plays the new index 3, which was index 4.
            if (!haveInPlaylist) {
                playIndex--;
            }
        }
        PlayerHelper.getKeyValueStore().save("recentlyMusic", (ArrayList<Music>) recentList);
    }

    /**
     * Mirrors removeFromRecentList for the like list and its "likeMusic" key.
     */
    private void removeFromLikeList(Music music) {
        boolean listTypeEqual = isSameListType(music);
        for (Music m : likeList) {
            if (music.getBookId() == m.getBookId()) {
                likeList.remove(m);
                break;
            }
        }
        if (listTypeEqual) {
            setPlayList(likeList);
            boolean haveInPlaylist = false;
            for (int i = 0; i < playList.size(); i++) {
                if (currentMusic != null && currentMusic.getBookId() == playList.get(i).getBookId()) {
                    playIndex = i;
                    haveInPlaylist = true;
                    break;
                }
            }
            if (!haveInPlaylist) {
                playIndex--;
            }
        }
        PlayerHelper.getKeyValueStore().save("likeMusic", (ArrayList<Music>) likeList);
    }

    /**
     * Same rules as addToLikeList, with the "recently" type; a track already present by book id
     * keeps its position and the list is not saved again.
     */
    public void addToRecentList(Music music) {
        if (music != null) {
            music.setDate(new Date());
            music.setPlayListType("recently");
            if (recentList != null && recentList.size() > 0) {
                boolean isExist = false;
                for (Music m : recentList) {
                    if (m.getBookId() == music.getBookId()) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    if (recentList.size() >= 500) {
                        recentList.remove(recentList.size() - 1);
                    }
                    recentList.add(music);
                    PlayerHelper.getKeyValueStore().save("recentlyMusic", (ArrayList<Music>) recentList);
                }
            } else {
                recentList.add(music);
                PlayerHelper.getKeyValueStore().save("recentlyMusic", (ArrayList<Music>) recentList);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playNext();
    }

    /**
     * 注册播放回调，仅接受 MainActivity
     */
    public void setPlayCallback(PlayerView callback) {
        // Any other object, null included, is ignored and the previous callback stays.
        if (callback instanceof MainActivity) {
            this.playCallback = callback;
        }
    }

    /**
     * 播放序列中指定位置的音乐
     */
    public void playAt(int index) {
        if (playList.isEmpty()) {
            return;
        }

        // Wrapping makes next and previous circular: with 5 tracks, index 5 becomes 0 and -1
        // becomes 4.
        if (index < 0) {
            index = playList.size() - 1; // if it's less than 0, play the last song
        } else if (index >= playList.size()) {
            index = 0; // if it's beyond the last song, start from beginning
        }
        this.playIndex = index;

        this.currentMusic = playList.get(playIndex);

        // The id is saved before the track is resolved, so it is stored even if playback later
        // fails.
        PlayModePrefs.saveCurrentId(currentMusic.getBookId());

        this.playTrack(currentMusic);
    }

    /**
     * 获取音乐的播放地址
     */
    public void fetchAndPlay(Music music) {
        // Resolution runs asynchronously; onFailed does nothing, so playState and the player stay
        // as they were.
        new MusicResolver(getApplicationContext(), music) {
            @Override
            public void onResolved(Music music) {
                playMusic(music);
            }

            @Override
            public void onFailed() {
            }
        }.execute();
    }

    /**
     * 准备并播放音乐
     */
    private void prepareAndPlay(Music toPrepare) {
        this.currentMusic = toPrepare;
        // A track that plays keeps its progress updates and headphone receiver; they end here so
        // that resume() starts them once for the new track.
        if (isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            unregisterReceiver(noisyReceiver);
        }
        //点击条目处开始播放音乐
        try {
            // reset returns the player to its idle state, which setDataSource requires, and drops
            // the previous track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(toPrepare.getBookIconSelfURL());
            // The prepare finishes later in preparedListener, which calls resume; state 1 marks
            // that wait.
            mediaPlayer.prepareAsync();
            playState = 1;
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            if (playCallback != null) {
                playCallback.onMusicChanged(currentMusic);
            }
            // recordPlay runs here and again in resume, so a track that starts is recorded at both
            // points.
            MusicStats.recordPlay(currentMusic);
            notifier.setMusic(currentMusic);
            notifier.update();
            // Counted for each started prepare, not for each resume after a pause.
            totalPlayCount++;
            SettingsPrefs.putLong(PlayService.this, "totalPlayCount", totalPlayCount);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The player was reset, so the track counts as stopped.
            playState = 0;
            if (playCallback != null) {
                playCallback.onPlayPaused();
            }
        }
    }

    /**
     * 播放音乐核心方法
     */
    private void playMusic(Music music) {
        this.currentMusic = music;
        String playUrl = music.getBookIconSelfURL();
        //soundcloud 的地址需先解析出实际的 mp3 地址
        if (playUrl.contains("api.soundcloud.com")) {
            loadSoundCloudUrl(playUrl);
        } else {
            prepareAndPlay(music);
        }
    }

    /**
     * 加入最近播放列表并执行播放音乐
     */
    public void playTrack(Music music) {
        // 最近播放列表中找到相同的歌曲，不要重复添加
        addToRecentList(music);
        // addToRecentList has already stamped this same Music object with the current date and the
        // "recently" type.
        fetchAndPlay(music);
    }

    /**
     * 切换播放状态，播放或暂停
     */
    public void togglePlayPause() {
        // A pending prepare is cancelled rather than paused; when stopped, the track at playIndex
        // is loaded again from scratch.
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            resume();
        } else {
            playAt(getPlayIndex());
        }
    }

    /**
     * 播放或继续
     */
    void resume() {
        //申请获取系统的音乐焦点
        if ((isPreparing() || isPaused())
                && audioFocus.requestFocus()) {
            // Focus is requested only from preparing or paused; if it is refused while paused,
            // nothing changes.
            mediaPlayer.start();
            playState = 2;
            handler.post(progressUpdater);

            MusicStats.recordPlay(currentMusic);
            notifier.update();
            // 注册断开耳机的广播接收器
            registerReceiver(noisyReceiver, noisyFilter);
            if (playCallback != null) {
                playCallback.onPlayStarted();
            }
        } else if (isPreparing()) {
            // Focus was refused: the prepared track waits as paused, so play can ask again.
            playState = 3;
            if (playCallback != null) {
                playCallback.onPlayPaused();
            }
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        // Does nothing unless a track is playing, which lets stop call it from any state.
        if (isPlaying()) {
            mediaPlayer.pause();
            playState = 3;
            handler.removeCallbacks(progressUpdater);

            MusicStats.recordPause(currentMusic);
            notifier.update();
            //注销断开耳机的广播接收器
            unregisterReceiver(noisyReceiver);

            if (playCallback != null) {
                playCallback.onPlayPaused();
            }
        }
    }

    /**
     * 停止播放音乐
     */
    public void stop() {
        // From preparing, pause does nothing and reset cancels the pending prepare; from playing,
        // pause first ends the updater and receiver.
        if (!isStopped()) {
            pause();
            mediaPlayer.reset();
            playState = 0;
        }
    }

    /**
     * 播放下一首歌曲
     */
    public void playNext() {
        // Returning here matters because in shuffle Random.nextInt(0) would throw before playAt
        // could check.
        if (playList.isEmpty()) {
            return;
        }

        // getPlayMode must return the exact name of a PlayModeEnum constant, or valueOf throws
        // IllegalArgumentException.
        PlayModeEnum mode = PlayModeEnum.valueOf(PlayModePrefs.getPlayMode());
        switch (mode) {
            default:
                playAt(playIndex + 1);
                break;
            case SHUFFLE:
                // May pick the current index again; with a single track it always does.
                playIndex = new Random().nextInt(playList.size());
                playAt(playIndex);
                break;
            case SINGLE:
                playAt(playIndex);
                break;
        }
    }

    /**
     * 播放上一首歌曲
     */
    public void playPrevious() {
        if (playList.isEmpty()) {
            return;
        }

        PlayModeEnum mode = PlayModeEnum.valueOf(PlayModePrefs.getPlayMode());
        switch (mode) {
            default:
                // At index 0 this asks for -1, which playAt turns into the last track.
                playAt(playIndex - 1);
                break;
            case SHUFFLE:
                playIndex = new Random().nextInt(playList.size());
                playAt(playIndex);
                break;
            case SINGLE:
                playAt(playIndex);
                break;
        }
    }

    /**
     * 设置播放进度
     */
    public void seekTo(int progress) {
        // Works only once the player is prepared; the callback is updated at once because the
        // progress loop is not running while paused.
        if (isPlaying() || isPaused()) {
            mediaPlayer.seekTo(progress);
            notifier.update();
            if (playCallback != null) {
                playCallback.updateProgress(progress);
            }
        }
    }

    public boolean isPlaying() {
        return playState == 2;
    }

    public boolean isPaused() {
        return playState == 3;
    }

    public boolean isPreparing() {
        return playState == 1;
    }

    public boolean isStopped() {
        return playState == 0;
    }

    public int getPlayIndex() {
        return this.playIndex;
    }

    public Music getCurrentMusic() {
        return this.currentMusic;
    }

    public long getPlayPosition() {
        // Preparing and stopped report 0, since the player has no position to read then.
        return isPlaying() || isPaused() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void onDestroy() {
        // Ends progress updates and the headphone receiver while the player still exists.
        stop();
        // The field is null from here on, so this instance cannot play again.
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
        audioFocus.abandonFocus();
        notifier.cancel();
        MusicStats.release();
        PlayerHelper.setPlayService(null);
        super.onDestroy();
        Logger.log("Service", "onDestroy: " + getClass().getSimpleName());
    }

    public void stopAndClear() {
        stop();
        playList.clear();
        // stopSelf ends the started service; Android destroys it only once no clients remain
        // bound, and onDestroy then releases the player.
        stopSelf();
    }

    public void setPlayIndex(int playIndex) {
        // Not range-checked: with 7 on a 5-track list, togglePlayPause from stopped calls
        // playAt(7), which plays index 0.
        this.playIndex = playIndex;
    }

    /**
     * 解析 soundcloud 地址，获取实际的 mp3 地址后播放
     */
    private void loadSoundCloudUrl(final String scUrl) {
        // The answer belongs to this track; if another was chosen meanwhile, it is not played.
        final Music music = currentMusic;
        MusicUrlApi.request(scUrl, new Callback<MusicUrl>() {
            @Override
            public void onSuccess(MusicUrl musicUrl) {
                // A successful lookup ends any run of failures.
                socketFailCount = 0;
                /* 替换为解析出的 mp3 地址 */
                music.setBookIconSelfURL(musicUrl.getHttp_mp3_128_url());
                if (music == currentMusic) {
                    prepareAndPlay(music);
                }
            }

            @Override
            public void onError(Exception e) {
                // An answer for a track that is no longer current is dropped.
                if (music != currentMusic) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(PlayService.this)) {
                    socketFailCount++;
                    // Failures 1, 2 and 3 each skip to the next track; failure 4 resets the count
                    // and leaves playback where it is.
                    if (socketFailCount <= 3) {
                        playNext();
                    } else {
                        socketFailCount = 0;
                    }
                } else {
                    // Without a network nothing is skipped and the count is unchanged.
                    Logger.log("Service", "---------------无网络连接");
                }
                Logger.log("Service", "---------------socketConnectFailCount:" + socketFailCount);
                Logger.log("Service", "---------------:" + e.getMessage());
                Logger.log("Service", "---------------:" + e.getLocalizedMessage());
                Logger.log("Service", "---------------:" + e.getClass());
            }
        });
    }

    /**
     * Returned by onBind; getService hands bound clients this instance directly, which works only
     * for clients in the same process.
     */
    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }
}

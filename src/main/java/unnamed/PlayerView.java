package unnamed;

import com.gartedex.freemusic.entity.Music;

/**
 * What PlayService tells the screens that show playback.
 */
public interface PlayerView {

    void onMusicChanged(Music music);

    void onPlayStarted();

    void onPlayPaused();

    void updateProgress(int progress);

    void updateBuffer(int percent);
}

/*
 * Lets PlayService ask for and give up lasting music-stream focus, registering itself as the
 * listener that hears later changes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.gartedex.freemusic.service.PlayService;

/**
 * Audio focus for the play service: losing it pauses playback.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

    private final PlayService service;
    private final AudioManager audioManager;

    public AudioFocusHelper(PlayService service) {
        this.service = service;
        this.audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * True only when focus is granted at once; a failed request returns false.
     */
    public boolean requestFocus() {
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every loss code (loss, transient loss, transient loss with ducking) is negative and
        // every gain positive, so any kind of loss pauses and regaining focus does not resume.
        if (focusChange < 0) {
            service.pause();
        }
    }
}

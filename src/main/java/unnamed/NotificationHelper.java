/*
 * Posts, refreshes and removes the single playback notification of PlayService. setMusic stores
 * the song, and update() rebuilds the whole notification from it and from the service's current
 * state, so it must be called again after each change; cancel() removes the notification.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.receiver.StatusBarReceiver;
import com.gartedex.freemusic.service.PlayService;

/**
 * The notification of the playing song, with play/pause and next sent to StatusBarReceiver.
 */
public class NotificationHelper {

    /**
     * One fixed id, so each update() replaces the shown notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 1;
    private final PlayService service;
    private final NotificationManager manager;
    /**
     * Null until setMusic; update() does nothing before then.
     */
    private Music music;

    public NotificationHelper(PlayService service) {
        this.service = service;
        this.manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setMusic(Music music) {
        this.music = music;
    }

    private PendingIntent action(String extra, int requestCode) {
        Intent intent = new Intent(service, StatusBarReceiver.class);
        intent.setAction("com.gartedex.freemusic.STATUS_BAR_ACTIONS");
        intent.putExtra("extra", extra);
        // Intents that differ only in extras count as the same PendingIntent, so the distinct
        // request codes keep play_pause and next apart; FLAG_UPDATE_CURRENT refreshes the extra of
        // an existing one.
        return PendingIntent.getBroadcast(service, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void update() {
        if (music == null) {
            return;
        }
        // Preparing counts as playing, so the pause button shows and the notification can't be
        // swiped away while a song loads.
        boolean playing = service.isPlaying() || service.isPreparing();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "play")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(music.getBookName())
                .setContentText(music.getBookAuthor())
                .setOngoing(playing)
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        service.getString(playing ? R.string.pause : R.string.play), action("play_pause", 1))
                .addAction(android.R.drawable.ic_media_next, service.getString(R.string.next), action("next", 2));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}

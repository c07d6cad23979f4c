/*
 * Single-method callback that is handed the song to delete.
 */
package unnamed;

import com.gartedex.freemusic.entity.Music;

public interface MusicDeleteListener {

    void onDeleteMusic(Music music);
}

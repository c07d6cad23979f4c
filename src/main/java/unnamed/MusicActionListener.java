/*
 * Receives the song of a row whose like icon was tapped in MusicListAdapter.
 */
package unnamed;

import com.gartedex.freemusic.entity.Music;

public interface MusicActionListener {

    void onLikeMusic(Music music);
}

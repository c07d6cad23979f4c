package unnamed;

import com.gartedex.freemusic.entity.Music;

import java.util.List;

public interface NewHotListener {

    /**
     * A page of new and hot songs, or null when it could not be loaded.
     */
    void onNewHotLoaded(List<Music> result);
}

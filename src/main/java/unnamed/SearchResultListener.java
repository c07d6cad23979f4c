package unnamed;

import com.gartedex.freemusic.entity.Music;

import java.util.List;

public interface SearchResultListener {

    /**
     * The songs found, or null when the search failed.
     */
    void onSearchResult(List<Music> musicList);
}

package unnamed;

import com.gartedex.freemusic.entity.MusicList;

public interface CatalogListener {

    /**
     * A page of the catalog, or null when it could not be loaded.
     */
    void onCatalogLoaded(MusicList result);
}

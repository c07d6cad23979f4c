package unnamed;

import com.gartedex.freemusic.entity.CataLogs;

import java.util.List;

public interface ChartsView {

    /**
     * The catalogs, or null when they could not be loaded.
     */
    void showCatalogs(List<CataLogs> catalogs);
}

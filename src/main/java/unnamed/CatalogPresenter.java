/*
 * Requests one page of a catalog from the server and forwards the parsed MusicList, or null on any
 * failure, to the listener on the main thread.
 */
package unnamed;

import android.content.Context;

import com.gartedex.freemusic.entity.MusicList;

public class CatalogPresenter {

    private final CatalogListener listener;
    private final Context context;

    public CatalogPresenter(CatalogListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void loadCatalog(int catalogId, int pageSize, int pageIndex) {
        // Example: catalog 5, pageSize 20 and pageIndex 1 give server_url followed by
        // "catalog?id=5&pageSize=20&pageIndex=1".
        String url = NetworkUtils.api(context, "catalog?id=" + catalogId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex);
        NetworkUtils.get(url, MusicList.class, new Callback<MusicList>() {
            @Override
            public void onSuccess(MusicList result) {
                listener.onCatalogLoaded(result);
            }

            @Override
            public void onError(Exception e) {
                listener.onCatalogLoaded(null);
            }
        });
    }
}

/*
 * Fetches the songs for a search keyword from the app's API through NetworkUtils. The result comes
 * back asynchronously to a SearchResultListener, which gets the song list on success and null on
 * any error.
 */
package unnamed;

import android.content.Context;

import com.gartedex.freemusic.entity.MusicList;

public class SearchLoader {

    private final SearchResultListener listener;
    private final Context context;

    public SearchLoader(SearchResultListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * The keyword comes URL-encoded.
     */
    public void load(String keyword) {
        // The keyword goes into the query exactly as given, so the caller must encode it first.
        NetworkUtils.get(NetworkUtils.api(context, "search?keyword=" + keyword), MusicList.class, new Callback<MusicList>() {
            @Override
            public void onSuccess(MusicList result) {
                listener.onSearchResult(result.getBooklist());
            }

            @Override
            public void onError(Exception e) {
                listener.onSearchResult(null);
            }
        });
    }
}

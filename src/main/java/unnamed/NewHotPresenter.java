/*
 * Loads one page of new and hot songs and passes only its Booklist, or null on any failure, to the
 * listener on the main thread.
 */
package unnamed;

import android.content.Context;

import com.gartedex.freemusic.entity.MusicList;

public class NewHotPresenter {

    private final NewHotListener listener;
    private final Context context;

    public NewHotPresenter(NewHotListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void loadNewHot(int pageSize, int pageIndex) {
        // Example: pageSize 20 and pageIndex 2 give server_url followed by
        // "newhot?pageSize=20&pageIndex=2".
        String url = NetworkUtils.api(context, "newhot?pageSize=" + pageSize + "&pageIndex=" + pageIndex);
        NetworkUtils.get(url, MusicList.class, new Callback<MusicList>() {
            @Override
            public void onSuccess(MusicList result) {
                listener.onNewHotLoaded(result.getBooklist());
            }

            @Override
            public void onError(Exception e) {
                listener.onNewHotLoaded(null);
            }
        });
    }
}

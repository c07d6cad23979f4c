package unnamed;

import com.gartedex.freemusic.entity.MusicUrl;

public class MusicUrlApi {

    /**
     * Looks up the stream of a SoundCloud address; answers on the main thread.
     */
    public static void request(String url, Callback<MusicUrl> callback) {
        NetworkUtils.get(url, MusicUrl.class, callback);
    }
}

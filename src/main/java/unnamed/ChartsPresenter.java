/*
 * Fetches the server's "catalogs" answer as a CataLogsList and passes its list to the view, or
 * null for any network or parse failure, always on the main thread.
 */
package unnamed;

import android.content.Context;

import com.gartedex.freemusic.entity.CataLogsList;

public class ChartsPresenter {

    private final ChartsView view;
    private final Context context;

    public ChartsPresenter(ChartsView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadCatalogs() {
        NetworkUtils.get(NetworkUtils.api(context, "catalogs"), CataLogsList.class, new Callback<CataLogsList>() {
            @Override
            public void onSuccess(CataLogsList result) {
                view.showCatalogs(result.getCataLogses());
            }

            @Override
            public void onError(Exception e) {
                view.showCatalogs(null);
            }
        });
    }
}

/*
 * Shows the chart catalogs in a pull-to-refresh grid driven by a ChartsPresenter. Creating the
 * view shows the host activity's loading dialog and starts loadCatalogs. The presenter answers
 * through showCatalogs, which stores the list, hides the loading dialog, ends any refresh and
 * fills or updates the adapter. Tapping a cell pushes a MusicCatalogsFragment for that catalog
 * onto the back stack.
 */
package com.gartedex.freemusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pulltorefreshlibrary.PullToRefreshBase;
import com.pulltorefreshlibrary.PullToRefreshGridView;
import com.gartedex.freemusic.R;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.base.BaseFragment;
import com.gartedex.freemusic.entity.CataLogs;

import java.util.List;

import unnamed.ChartsAdapter;
import unnamed.ChartsPresenter;
import unnamed.ChartsView;
import unnamed.Logger;

public class ChartsFragment extends BaseFragment implements ChartsView {

    protected static String TAG = ChartsFragment.class.getSimpleName();
    private PullToRefreshGridView gridView;
    private ChartsPresenter presenter = null;
    private ChartsAdapter adapter = null;
    private List<CataLogs> catalogs = null;
    /**
     * Cast from getActivity in onCreateView, so this fragment has to be hosted by MainActivity or
     * that cast throws ClassCastException.
     */
    private MainActivity mainActivity = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charts, container, false);
        // The grid is set up before the presenter exists; its refresh listener checks presenter
        // for null, so a pull at that point does nothing.
        initGridView();
        mainActivity = (MainActivity) getActivity();
        mainActivity.showLoading(getActivity());
        presenter = new ChartsPresenter(this, getActivity());
        presenter.loadCatalogs();
        return rootView;
    }

    private void initGridView() {
        gridView = rootView.findViewById(R.id.gvCategory);
        // Refresh comes only from pulling down at the top; there is no load-more at the end of the
        // grid.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                if (presenter != null) {
                    presenter.loadCatalogs();
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps are ignored until the first showCatalogs stores a list; position indexes
                // that same list, which is also the one handed to the adapter.
                if (catalogs != null) {
                    CataLogs catalog = catalogs.get(position);
                    Logger.log(TAG, "---------getCatalogID:" + catalog.getCatalogID());
                    Logger.log(TAG, catalog.getCatalogName());
                    MusicCatalogsFragment fragment = MusicCatalogsFragment.newInstance(catalog.getCatalogID(), catalog.getCatalogName());
                    // add rather than replace keeps the charts screen underneath, and
                    // addToBackStack lets Back remove the catalog fragment again.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.frContent, fragment, "MusicCatalogsFragment")
                            .addToBackStack(null)
                            .show(fragment)
                            .commit();
                }
            }
        });
    }


    @Override
    public void showCatalogs(List<CataLogs> catalogs) {
        // Stored before the adapter update so that taps index the newest list.
        this.catalogs = catalogs;
        mainActivity.dismissLoading();
        gridView.onRefreshComplete();
        // The first result creates and attaches the adapter; later ones, such as a
        // pull-to-refresh, pass the new list to update.
        if (adapter == null) {
            adapter = new ChartsAdapter(this, catalogs);
            gridView.setAdapter(adapter);
        } else {
            adapter.update(catalogs);
        }
    }
}

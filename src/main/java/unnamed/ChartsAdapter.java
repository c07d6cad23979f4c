/*
 * Keeps its own backing list, refilled from the caller's list on each update, and shows each
 * catalog's name in a platform one-line text row.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gartedex.freemusic.entity.CataLogs;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of catalog names.
 */
public class ChartsAdapter extends ArrayAdapter<CataLogs> {

    public ChartsAdapter(Fragment fragment, List<CataLogs> catalogs) {
        // A fresh list here means clear() empties this adapter's list, never the caller's.
        super(fragment.getActivity(), android.R.layout.simple_list_item_1, new ArrayList<CataLogs>());
        update(catalogs);
    }

    /**
     * A null list shows nothing.
     */
    public void update(List<CataLogs> catalogs) {
        // Holds change notices so clear() and addAll() send none, then one notifyDataSetChanged()
        // reports both; that call turns auto-notify back on.
        setNotifyOnChange(false);
        clear();
        if (catalogs != null) {
            addAll(catalogs);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform row is a TextView whose default text is the item's toString(); the name
        // replaces it here.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getCatalogName());
        return view;
    }
}

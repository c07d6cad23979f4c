/*
 * Shows the given keyword strings in array order, one per platform one-line text row.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A row per keyword.
 */
public class KeywordAdapter extends ArrayAdapter<String> {

    public KeywordAdapter(Context context, String[] keywords) {
        super(context, android.R.layout.simple_list_item_1, keywords);
    }
}

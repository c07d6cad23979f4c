/*
 * Stand-in for the pull-to-refresh library's grid (no registry serves it): two columns.
 */
package com.pulltorefreshlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context) {
        GridView gridView = new GridView(context);
        gridView.setNumColumns(2);
        return gridView;
    }
}

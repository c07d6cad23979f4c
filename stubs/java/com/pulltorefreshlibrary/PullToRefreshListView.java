/*
 * Stand-in for the pull-to-refresh library's list (no registry serves it). Its list has one header
 * row, so the rows of the adapter start at position 1.
 */
package com.pulltorefreshlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }
}

/*
 * Stand-in for the pull-to-refresh library (no registry serves it): a frame around a list or grid
 * that calls its listeners when the user pulls down at the top, or up at the end.
 */
package com.pulltorefreshlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public abstract class PullToRefreshBase<T extends AbsListView> extends FrameLayout {

    public enum Mode {
        /** Only a pull down at the top refreshes. */
        PULL_FROM_START,
        /** A pull up at the end loads more too. */
        BOTH
    }

    /** The single listener: a pull down refreshes. */
    public interface OnRefreshListener<V extends AbsListView> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends AbsListView> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    /** Ends the refresh, so that the next pull is taken. */
    public void onRefreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onPull(event.getY() - downY);
        }
        return super.dispatchTouchEvent(event);
    }

    private void onPull(float distance) {
        float least = 48 * getResources().getDisplayMetrics().density;
        if (refreshing) {
            return;
        }
        if (distance > least && !refreshableView.canScrollVertically(-1)) {
            if (listener != null) {
                refreshing = true;
                listener.onRefresh(this);
            } else if (listener2 != null) {
                refreshing = true;
                listener2.onPullDownToRefresh(this);
            }
        } else if (-distance > least && mode == Mode.BOTH && listener2 != null
                && !refreshableView.canScrollVertically(1)) {
            refreshing = true;
            listener2.onPullUpToRefresh(this);
        }
    }
}

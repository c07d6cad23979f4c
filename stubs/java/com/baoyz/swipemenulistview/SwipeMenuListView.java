/*
 * Stand-in for the swipe-menu list library (no registry serves it): a list whose row, swiped left,
 * shows the menu that the creator built at its end; a tap on a menu item tells the listener.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Unlike the library, where the row slides with the finger and the menu animates open, this stub
 * opens the menu all at once, only when a left swipe over 48 dp is released.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** @return true to keep the menu open */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private ListAdapter rowAdapter;
    private int openPosition = INVALID_POSITION;
    private float downX, downY;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        rowAdapter = adapter;
        super.setAdapter(new MenuRowAdapter());
    }

    private void openMenu(int position) {
        openPosition = position;
        invalidateViews();
    }

    /** A left swipe opens the row's menu and is no tap; any other swipe closes the open menu. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float least = 48 * getResources().getDisplayMetrics().density;
            if (Math.abs(dx) > least && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                openMenu(dx < 0 ? pointToPosition((int) downX, (int) downY) : INVALID_POSITION);
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Each row of the given adapter, followed by its menu where that row's menu is open. */
    private class MenuRowAdapter extends android.widget.BaseAdapter {

        MenuRowAdapter() {
            rowAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    openPosition = INVALID_POSITION;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return rowAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return rowAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return rowAdapter.getItemId(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(getContext());
            row.addView(rowAdapter.getView(position, null, row),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (position == openPosition && menuCreator != null) {
                final SwipeMenu menu = new SwipeMenu(getContext());
                menuCreator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    SwipeMenuItem item = menu.getMenuItems().get(i);
                    ImageView itemView = new ImageView(getContext());
                    itemView.setBackground(item.getBackground());
                    itemView.setImageDrawable(item.getIcon());
                    itemView.setScaleType(ImageView.ScaleType.CENTER);
                    final int index = i;
                    itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (menuItemClickListener == null
                                    || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                                openMenu(INVALID_POSITION);
                            }
                        }
                    });
                    // Items show only their icon and background; this stub draws no title, which
                    // the library's items can show.
                    row.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            return row;
        }
    }
}

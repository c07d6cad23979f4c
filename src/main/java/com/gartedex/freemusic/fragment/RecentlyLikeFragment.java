/*
 * Shows either the recently played or the liked songs, chosen by the catalog name given to
 * newInstance, and lets the user play, delete, like or clear them. onCreate reads the name back
 * from the arguments, onCreateView turns it into catalogType, and initViews wires the buttons and
 * list before loadMusicList fetches the songs from the play service, sorts them newest first and
 * binds them to the adapter. Deleting and clearing both end in loadMusicList, while a tapped song
 * passes the inherited review check before onReviewPassed gives the index, song and list to the
 * play service.
 */
package com.gartedex.freemusic.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.gartedex.freemusic.R;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.entity.Music;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.DisplayUtils;
import unnamed.Logger;
import unnamed.MusicActionListener;
import unnamed.MusicDeleteListener;
import unnamed.PlayerHelper;
import unnamed.RecentlyLikeAdapter;

public class RecentlyLikeFragment extends BasePlayFragment implements MusicDeleteListener, MusicActionListener {

    private final static String TAG = RecentlyLikeFragment.class.getSimpleName();

    /**
     * Read from the arguments in onCreate; it is also the title text and, in onReviewPassed, the
     * value compared with the catalog name of the current play list.
     */
    private String catalogsName = "";
    private TextView titleView, clearView;
    private SwipeMenuListView listView;
    private RecentlyLikeAdapter adapter = null;
    private List<Music> musicList = new ArrayList<>();
    /**
     * Set on each row tap and read by onReviewPassed, which may run later, after the review
     * dialog.
     */
    private Music selectedMusic = null;
    /**
     * Stays 0 when catalogsName matches neither resource string; the list then stays empty.
     */
    private int catalogType = 0;// 1-最近播放，2-我喜欢

    /**
     * Puts the catalog name into the arguments bundle so onCreate can read it back, also when the
     * system recreates the fragment.
     */
    public static RecentlyLikeFragment newInstance(String catalogsName) {
        RecentlyLikeFragment fragment = new RecentlyLikeFragment();
        Bundle args = new Bundle();
        args.putString("catalogsName", catalogsName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catalogsName = getArguments().getString("catalogsName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recently_like, container, false);

        // The name must equal one of the two resource strings exactly; it is resolved before
        // initViews and loadMusicList, which both branch on catalogType.
        if (catalogsName.equals(getResources().getString(R.string.recently_play))) {
            catalogType = 1;
        } else if (catalogsName.equals(getResources().getString(R.string.my_like))) {
            catalogType = 2;
        }

        initViews(view);

        loadMusicList();

        return view;
    }

    private void initViews(View view) {
        //清空
        clearView = view.findViewById(R.id.tvClear);
        clearView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears the stored list for the current type; with catalogType 0 neither store is
                // touched.
                if (catalogType == 1) {
                    PlayerHelper.clearRecentlyPlayed();
                } else if (catalogType == 2) {
                    PlayerHelper.clearLikes();
                }

                // With catalogType 0, loadMusicList keeps the current list object, so this clear
                // is what empties the rows in that case.
                musicList.clear();
                loadMusicList();
            }
        });

        //返回
        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        //标题
        titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(catalogsName);

        listView = view.findViewById(R.id.listView);
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(DisplayUtils.dp2px(90));
                // set a icon
                deleteItem.setIcon(R.mipmap.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);

        // listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The creator adds a single delete item, so index 0 is the only case; position
                // indexes musicList because the adapter was given that same list.
                switch (index) {
                    case 0:
                        Music music = musicList.get(position);
                        Logger.log(TAG, music.toString());
                        onDeleteMusic(music);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // The list has no header row, so a row's position is its song's index.
                playIndex = position;
                // The song and index are kept in fields because onReviewPassed may run later, from
                // the review dialog, rather than right here.
                selectedMusic = (Music) ((Music) adapterView.getAdapter().getItem(position)).clone();
                // When a review can be shown, the interval is fetched from PlayerHelper into the
                // inherited field before the dialog opens; otherwise playback starts at once.
                if (canShowReview()) {
                    reviewIntervalDays = PlayerHelper.getReviewInterval();
                    showReviewDialog();
                } else {
                    onReviewPassed();
                }
            }
        });
    }

    @Override
    public void onReviewPassed() {
        ((MainActivity) getActivity()).showLoading(getActivity());
        // The index is handed to the service before playMusic runs.
        getPlayService().setPlayIndex(playIndex);
        playMusic(selectedMusic);

        // The play list is replaced only when it is null, empty, or its first song belongs to
        // another catalog; e.g. if the first song's catalog name equals this fragment's
        // catalogsName, the existing list stays.
        if (getPlayService().getPlayList() != null && getPlayService().getPlayList().size() > 0) {
            String catalogName = getPlayService().getPlayList().get(0).getCatalogName();
            if (!catalogsName.equals(catalogName)) {
                getPlayService().setPlayList(musicList);
            }
        } else {
            getPlayService().setPlayList(musicList);
        }
    }

    /**
     * With catalogType 0 neither branch runs, and the current musicList is sorted and shown as it
     * is.
     */
    private void loadMusicList() {
        if (catalogType == 1) {
            musicList = getPlayService().getRecentList();
        } else if (catalogType == 2) {
            musicList = getPlayService().getLikeList();
        }

        Collections.sort(musicList, new Comparator<Music>() {
            @Override
            public int compare(Music left, Music right) {
                // The arguments are swapped for descending order: if left is older than right,
                // right.compareTo(left) is positive, so the newer right song comes first.
                return right.getDate().compareTo(left.getDate());//降序
            }
        });

        // The adapter is built once with both listeners and the type; later calls only pass it the
        // freshly fetched list.
        if (adapter == null) {
            adapter = new RecentlyLikeAdapter(getActivity(), musicList, this, this, catalogType);
            listView.setAdapter(adapter);
        } else {
            adapter.setMusicList(musicList);
        }
    }

    @Override
    public void onLikeMusic(Music music) {
        // "like success" appears only when addToLikeList returns normally.
        try {
            getPlayService().addToLikeList(music);
            showToast("like success");
        } catch (Exception e) {
            showToast("like failed");
        }
    }

    @Override
    public void onDeleteMusic(Music music) {
        // catalogType tells the service which stored list to remove the song from; reloading then
        // refreshes and re-sorts the rows.
        getPlayService().removeFromList(music, catalogType);
        loadMusicList();
    }
}

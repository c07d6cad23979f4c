/*
 * Runs a music search for a keyword and lists the results so the user can play or like them.
 * onCreateView searches right away with the keyword from the arguments, and later searches come
 * from the keyboard's search action. search URL-encodes the keyword and hands it to a lazily built
 * SearchLoader, which reports back through onSearchResult. Each result is tagged with the encoded
 * keyword, and onReviewPassed compares that tag with the current play list to decide whether to
 * replace it.
 */
package com.gartedex.freemusic.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.entity.Music;

import java.net.URLEncoder;
import java.util.List;

import unnamed.Logger;
import unnamed.MusicActionListener;
import unnamed.MusicListAdapter;
import unnamed.PlayerHelper;
import unnamed.SearchLoader;
import unnamed.SearchResultListener;
import unnamed.ToastUtils;

/**
 * 搜索音乐
 */
public class SearchMusicFragment extends BasePlayFragment implements MusicActionListener, SearchResultListener {

    private final static String TAG = SearchMusicFragment.class.getSimpleName();

    private EditText keyWordEdit;
    private ListView listView;
    private MusicListAdapter adapter = null;
    private SearchLoader searchLoader = null;
    /**
     * Null until the first result arrives; onSearchResult replaces it with each non-null result
     * list.
     */
    private List<Music> musicList = null;
    private Music selectedMusic;
    /**
     * Holds the raw argument until the first search, then the URL-encoded form; that same encoded
     * value is written into each result and compared in onReviewPassed.
     */
    private String keyword = "null";

    public static SearchMusicFragment newInstance(String keyword) {
        SearchMusicFragment fragment = new SearchMusicFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getArguments().getString("keyword");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.gartedex.freemusic.R.layout.fragment_search_music, container, false);

        initViews(view);

        // A missing or empty argument searches with an empty string, as happens when
        // SearchFragment's search box opens this page.
        search(TextUtils.isEmpty(keyword) ? "" : keyword);

        return view;
    }

    private void initViews(View view) {

        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        listView = view.findViewById(R.id.listView);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // The list has no header row, so a row's position is its song's index.
                playIndex = position;

                // Stored for onReviewPassed, which may run later, after the review dialog closes.
                selectedMusic = (Music) adapterView.getAdapter().getItem(position);
                if (canShowReview()) {
                    reviewIntervalDays = PlayerHelper.getReviewInterval();
                    showReviewDialog();
                } else {
                    onReviewPassed();
                }
            }
        });

        keyWordEdit = view.findViewById(R.id.etKeyWord);
        keyWordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the input is checked, so it also closes when
                    // the input is empty.
                    imm.hideSoftInputFromWindow(getActivity()
                                    .getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    String keyWord = v.getText().toString().trim();
                    // Input that is empty after trimming shows a toast and starts no search.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.show(getActivity(), "输入框为空，请输入");
                    } else {
                        search(keyWord);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void search(String keyWord) {
        // E.g. "a b" becomes "a+b"; this encoded string is what the loader receives and what
        // results are tagged with.
        keyword = URLEncoder.encode(keyWord);

        // One loader is created on first use and reused, with this fragment as its result
        // listener.
        if (searchLoader == null) {
            searchLoader = new SearchLoader(this, getActivity());
        }

        showLoading(getActivity());
        searchLoader.load(keyword);
    }

    @Override
    public void onReviewPassed() {
        ((MainActivity) getActivity()).showLoading(getActivity());
        getPlayService().setPlayIndex(playIndex);
        playMusic(selectedMusic);

        // Replaced only when the play list is null, empty, or its first song came from another
        // search; e.g. after searching "a b", a list whose first song is tagged "a+b" is kept.
        if (getPlayService().getPlayList() != null && getPlayService().getPlayList().size() > 0) {
            String playListType = getPlayService().getPlayList().get(0).getPlayListType();
            if (!keyword.equals(playListType)) {
                getPlayService().setPlayList(musicList);
            }
        } else {
            getPlayService().setPlayList(musicList);
        }
    }

    @Override
    public void onLikeMusic(Music music) {
        try {
            getPlayService().addToLikeList(music);
            showToast("like success");
        } catch (Exception e) {
            showToast("like failed");
        }
    }

    @Override
    public void onSearchResult(List<Music> musicList) {
        // The loading view is dismissed even for a null result; then the shown rows and musicList
        // stay as they were.
        dismissLoading();

        if (musicList != null) {
            this.musicList = musicList;
            // Tagging every song lets onReviewPassed tell whether the current play list came from
            // this search.
            for(Music music: this.musicList) {
                music.setPlayListType(keyword);
            }

            // The adapter is built once; later searches only swap its list.
            if (adapter == null) {
                adapter = new MusicListAdapter(this, this.musicList, this);
                listView.setAdapter(adapter);
            } else {
                adapter.setMusicList(this.musicList);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "----------------onDestroy");
    }
}

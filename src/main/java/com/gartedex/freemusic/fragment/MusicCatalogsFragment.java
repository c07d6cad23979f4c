/*
 * Shows one catalog's songs in a pull-to-refresh list, loading them page by page through a
 * CatalogPresenter and giving a tapped song and the loaded list to the play service. The catalog
 * id and name come from the arguments that newInstance sets and onCreate reads. onCreateView
 * builds the views and asks for the first page. Pull gestures move pageIndex and call loadPage,
 * and onCatalogLoaded replaces or appends rows, stops the spinners and turns off pull-up when a
 * page comes back short. A tap stores the song and its index, then either shows the review dialog
 * or goes straight to onReviewPassed, which starts playback.
 */
package com.gartedex.freemusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pulltorefreshlibrary.PullToRefreshBase;
import com.pulltorefreshlibrary.PullToRefreshListView;
import com.gartedex.freemusic.R;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.entity.Music;
import com.gartedex.freemusic.entity.MusicList;

import java.util.ArrayList;
import java.util.List;

import unnamed.CatalogListener;
import unnamed.CatalogPresenter;
import unnamed.MusicActionListener;
import unnamed.MusicListAdapter;
import unnamed.PlayerHelper;
import unnamed.Logger;

public class MusicCatalogsFragment extends BasePlayFragment implements MusicActionListener,CatalogListener{
    private static final String TAG = MusicCatalogsFragment.class.getSimpleName() ;
    /**
     * Compared with the catalog name of the first song in the service's play list, to tell whether
     * the service already plays this catalog.
     */
    private String catalogName ="";
    /**
     * loadPage requests something only when this value is above zero.
     */
    private int  catalogId;

    private CatalogPresenter catalogPresenter = null;
    private MusicListAdapter adapter = null;
    private List<Music> musicList = null;

    private TextView titleView;
    private PullToRefreshListView listView;
    /**
     * Zero-based page number sent to the presenter; zero also means the next result replaces the
     * rows instead of being appended.
     */
    private int pageIndex = 0;
    /**
     * Index given to the play service as its play index when playback starts.
     */
    private int clickedPosition = 0;

    /**
     * The keys written here must match the ones onCreate reads, since the fragment takes its id
     * and name only from these arguments.
     */
    public static MusicCatalogsFragment newInstance(int id, String catalogName){
         MusicCatalogsFragment fragment = new MusicCatalogsFragment();
         Bundle bundle = new Bundle();
         bundle.putInt("cataId", id);
         bundle.putString("catalogsName", catalogName);
         fragment.setArguments(bundle);
         return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance; a fragment with no arguments gets null
        // from getArguments, and these reads fail.
        catalogId = getArguments().getInt("cataId");
        catalogName = getArguments().getString("catalogsName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_catalogs, container, false);

        initViews(view);
        // Requests page pageIndex (zero on first creation) only after initViews, because the load
        // callback uses listView.
        loadPage();
        return view;
    }

    public void initViews(View v){

        v.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this fragment off the activity's back stack.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });

        titleView = v.findViewById(R.id.tvTitle);
        titleView.setText(catalogName);

        listView = v.findViewById(R.id.pull_to_refresh_list_view);
        // Both pull directions start enabled; onCatalogLoaded narrows this after a short page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // Pulling down reloads the first page, pulling up loads the next one
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                loadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex++;
                loadPage();
            }
        });



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped row to a play index one lower, so row 3 gives index 2, and rows
                // 0 and 1 both give index 0.
                if (position > 0) {
                    clickedPosition = position - 1;
                }else{
                    clickedPosition = 0;
                }

                // The song is read from the parent's adapter at the unshifted position, while the
                // service later receives the shifted index.
                lastMusic = (Music) parent.getAdapter().getItem(position);
                // When the review prompt may be shown, the interval is refreshed and the dialog
                // takes over; otherwise playback starts at once through onReviewPassed.
                if(canShowReview()){
                    reviewIntervalDays = PlayerHelper.getReviewInterval();
                    showReviewDialog();
                }else{
                    onReviewPassed();
                }

            }
        });
    }

    @Override
    public void onReviewPassed() {

        ((MainActivity)getActivity()).showLoading(getActivity());
        // The index and the track go to the service before its play list is possibly replaced
        // below.
        getPlayService().setPlayIndex(clickedPosition);
        getPlayService().playTrack(lastMusic);
        // Replace the playing list only when it belongs to another catalog
        if (getPlayService().getPlayList() != null && getPlayService().getPlayList().size() > 0) {
            String playingCatalog = getPlayService().getPlayList().get(0).getCatalogName();
            if (!catalogName.equals(playingCatalog)) {
                getPlayService().setPlayList(musicList);
            }
        } else {
            getPlayService().setPlayList(musicList);
        }
    }

    @Override
    public void onLikeMusic(Music music) {
        // Any exception from the service becomes a failure toast instead of being passed on.
        try {
            getPlayService().addToLikeList(music);
            showToast("like success");
        } catch (Exception e) {
            showToast("like failed");
        }
    }

    public void loadPage(){

        if(catalogId > 0){
            // The presenter is made once and reused; it gets this fragment as its listener.
            if(null == catalogPresenter){
                catalogPresenter = new CatalogPresenter(this,getActivity());
            }
            // Shows the loading dialog for each request; onCatalogLoaded dismisses it.
            showLoading(getActivity());
            catalogPresenter.loadCatalog(catalogId,pageSize,pageIndex);
        }
    }

    @Override
    public void onCatalogLoaded(MusicList result) {
        // Stops the pull spinner and the loading dialog first, so both end even when the result is
        // empty.
        listView.onRefreshComplete();
        dismissLoading();

        if(result != null && result.getBooklist() != null){
            if(null == musicList){
                musicList = new ArrayList<>();
            }
            // Page zero, from the first load or a pull-down, clears the old rows and turns pull-up
            // back on.
            if(pageIndex == 0){
                musicList.clear();
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }

            // A short page means there is nothing more to load
            if (result.getBooklist().size() < pageSize) {
                // For example, with a pageSize of 20 and 12 songs returned, pull-up stays off
                // until a pull-down reload; a first page of 12 also ends here, even though BOTH
                // was just set.
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            for(Music music : result.getBooklist()){
                // Each song's play-list type is set to its own catalog name.
                music.setPlayListType(music.getCatalogName());
            }

            musicList.addAll(result.getBooklist());
            // The adapter is made on the first successful load; later loads only give it the grown
            // list.
            if(null == adapter){
                adapter = new MusicListAdapter(this,musicList,this);
                listView.setAdapter(adapter);
            }else{
                adapter.setMusicList(musicList);
            }

            try {
                // If the service already plays this catalog, it receives the grown list so the
                // newly loaded songs become playable; any exception here is ignored.
                if (getPlayService().getPlayList() != null && getPlayService().getPlayList().size() > 0) {
                    String playingCatalog = getPlayService().getPlayList().get(0).getCatalogName();
                    if (catalogName.equals(playingCatalog)) {
                        getPlayService().setPlayList(musicList);
                    }

                }
            }catch (Exception e){

            }
        } else if (pageIndex > 0) {
            // The page was not loaded, so the next pull-up asks for it again.
            pageIndex--;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(TAG, "----------------onDestroy");
    }
}

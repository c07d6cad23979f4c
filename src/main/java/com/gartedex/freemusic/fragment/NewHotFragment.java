/*
 * Shows the new-and-hot song list in a pull-to-refresh list, pages it through a NewHotPresenter,
 * and starts a tapped song with this list as the service's play list. The inherited position field
 * serves as the page number: a pull-down sets it to zero, a pull-up raises it, and loadPage
 * requests that page. onNewHotLoaded replaces or extends the rows and tags each song with the
 * play-list type "NewHot". Both the load callback and onReviewPassed use this tag to tell whether
 * the service already plays this list.
 */
package com.gartedex.freemusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pulltorefreshlibrary.PullToRefreshBase;
import com.pulltorefreshlibrary.PullToRefreshListView;
import com.gartedex.freemusic.R;
import com.gartedex.freemusic.activity.MainActivity;
import com.gartedex.freemusic.entity.Music;

import java.util.ArrayList;
import java.util.List;

import unnamed.MusicActionListener;
import unnamed.MusicListAdapter;
import unnamed.PlayerHelper;
import unnamed.NewHotPresenter;
import unnamed.NewHotListener;

public class NewHotFragment extends BasePlayFragment implements MusicActionListener,NewHotListener{

    private PullToRefreshListView listView;
    private NewHotPresenter presenter = null;
    private MusicListAdapter adapter = null;
    /**
     * Rows loaded so far; kept across view re-creation and shared with the adapter and the play
     * service.
     */
    private ArrayList<Music> musicList = null;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_hot, container, false);
        // Sets up the list, its pull handlers and tap handling. It must run before loadPage,
        // because the load callback uses listView.
        initListView();
        loadPage();
        return rootView;
    }

    /**
     * Each call shows the activity's loading dialog and asks for page position with pageSize
     * songs; the presenter is made once and reused.
     */
    public void loadPage(){

        if(null == presenter){
            presenter = new NewHotPresenter(this,getActivity());
        }
        ((MainActivity) getActivity()).showLoading(getActivity());
        presenter.loadNewHot(pageSize,position);
    }

    private void initListView() {


        listView = rootView.findViewById(R.id.pull_to_refresh_list_view);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // A view made again shows the rows loaded before.
        if(adapter != null){
            listView.setAdapter(adapter);
        }
        // Pulling down reloads the first page, pulling up loads the next one
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                position = 0;
                loadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                position++;
                loadPage();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped-row parameter, which hides the page-number field;
                // row 3 gives play index 2, and rows 0 and 1 give 0.
                if (position > 0) {
                    playIndex = position - 1;
                }else{
                    playIndex = 0;
                }
                // The song comes from the parent's adapter at the unshifted row, and the review
                // check chooses between the dialog and starting playback at once.
                lastMusic = (Music) parent.getAdapter().getItem(position);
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
    public void onNewHotLoaded(List<Music> result) {
        // The screen was left before the answer came.
        if(getActivity() == null){
            return;
        }
        ((MainActivity) getActivity()).dismissLoading();
        listView.onRefreshComplete();
        if(result != null){
            if(musicList == null){
                musicList = new ArrayList<>();
            }
            // Page zero replaces the rows and later pages are appended; unlike the catalog screen,
            // a short page does not turn off pull-up here.
            if(position == 0){
                musicList.clear();
            }
            for(Music music : result){
                // The service-list checks below and in onReviewPassed compare against this tag.
                music.setPlayListType("NewHot");
            }
            musicList.addAll(result);
            // The first successful load creates and attaches the adapter; later loads give it the
            // grown list.
            if(adapter == null){
                adapter = new MusicListAdapter(this,musicList,this);
                listView.setAdapter(adapter);
            }else{
                adapter.setMusicList(musicList);
            }

            try {
                if(getPlayService().getPlayList() != null && getPlayService().getPlayList().size() > 0) {
                    String playListType = getPlayService().getPlayList().get(0).getPlayListType();
                    // When the service already plays this list, it receives the grown list.
                    // Errors here are ignored.
                    if ("NewHot".equals(playListType)) {
                        getPlayService().setPlayList(musicList);
                    }

                }
            }catch (Exception e){

            }
        }else if(position > 0){
            // The page was not loaded, so the next pull-up asks for it again.
            position--;
        }
    }

    @Override
    public void onLikeMusic(Music music) {
        // Any exception from the service shows the failure toast.
        try {
            getPlayService().addToLikeList(music);
            showToast("like success");
        } catch (Exception e) {
            showToast("like failed");
        }
    }

    @Override
    public void onReviewPassed() {
        ((MainActivity) getActivity()).showLoading(getActivity());
        // The index and the track go to the service before the play list is possibly swapped.
        getPlayService().setPlayIndex(playIndex);
        getPlayService().playTrack(lastMusic);
        // The service list is replaced only when it is empty or its first song's play-list type is
        // not "NewHot".
        if(getPlayService().getPlayList() != null && getPlayService().getPlayList().size() > 0) {
            String playListType = getPlayService().getPlayList().get(0).getPlayListType();
            if (!"NewHot".equals(playListType)) {
                getPlayService().setPlayList(musicList);

            }
        }else{
            getPlayService().setPlayList(musicList);
        }
    }
}

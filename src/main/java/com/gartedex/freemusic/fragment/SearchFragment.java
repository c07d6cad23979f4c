/*
 * Shows a list of search keywords taken from the online configuration and opens a
 * SearchMusicFragment, either empty from the search box or preloaded with a tapped keyword. The
 * keywords are decoded with StringUtils, split on commas and bound to a KeywordAdapter, either in
 * initViews or, if no configuration was available then, the next time the page becomes visible.
 */
package com.gartedex.freemusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.base.BaseFragment;
import com.gartedex.freemusic.entity.AppOnlineConfig;

import unnamed.KeywordAdapter;
import unnamed.PlayerHelper;
import unnamed.StringUtils;

/**
 * Description: SearchFragment
 */

public class SearchFragment extends BaseFragment {

    /**
     * Stays null while PlayerHelper has no configuration, which is what setUserVisibleHint checks
     * before retrying.
     */
    private AppOnlineConfig config = null;
    private ListView listView;
    private KeywordAdapter adapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        initViews();

        return rootView;
    }

    private void initViews() {
        //搜索图标着色
        ImageView img = rootView.findViewById(R.id.ivSearch);
        img.setColorFilter(getResources().getColor(R.color.black));

        //搜索框
        RelativeLayout rlSearch = rootView.findViewById(R.id.rlSearch);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchMusicFragment searchMusicFragment = SearchMusicFragment.newInstance("");
                // The search page is added on top of this one instead of replacing it, and goes on
                // the back stack so popping it returns here.
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frContent, searchMusicFragment)
                        .addToBackStack(null)
                        .show(searchMusicFragment)
                        .commit();
            }
        });

        //在线配置
        config = PlayerHelper.getOnlineConfig();

        //关键字列表
        listView = rootView.findViewById(R.id.listView);
        // Without a configuration, or with empty decoded text, the list gets no adapter and shows
        // no keywords.
        if (config != null) {
            String decodeStr = StringUtils.decode(config.getKeyWord());
            if (!TextUtils.isEmpty(decodeStr)) {
                // Each comma-separated piece becomes one row; e.g. decoded text "rock,jazz" gives
                // two keywords.
                String[] keyArr = decodeStr.split(",");

                if (adapter == null) {
                    adapter = new KeywordAdapter(getActivity(), keyArr);
                    listView.setAdapter(adapter);
                }
            }
        }

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped row's keyword is passed on as the search to run at once.
                SearchMusicFragment searchMusicFragment = SearchMusicFragment.newInstance((String) adapterView.getAdapter().getItem(position));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frContent, searchMusicFragment)
                        .addToBackStack(null)
                        .show(searchMusicFragment)
                        .commit();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before the view exists, initViews loads the keywords itself.
        if (isVisibleToUser && config == null && listView != null) {
            // Once a configuration is found config stays set, so later visibility changes skip
            // this block; the adapter check keeps an existing adapter in place.
            config = PlayerHelper.getOnlineConfig();

            if (config != null) {
                String decodeStr = StringUtils.decode(config.getKeyWord());
                if (!TextUtils.isEmpty(decodeStr)) {
                    String[] keyArr = decodeStr.split(",");

                    if (adapter == null) {
                        adapter = new KeywordAdapter(getActivity(), keyArr);
                        listView.setAdapter(adapter);
                    }
                }
            }

        }
    }

}

/*
 * Builds the home screen: a ViewPager with four tab fragments (charts, new/hot, search, more) and
 * a TabLayout whose labels come from tabTitles through MainAdapter.
 */
package com.gartedex.freemusic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.adapter.MainAdapter;
import com.gartedex.freemusic.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private List<Fragment> fragments;
    private MainAdapter pagerAdapter;
    /**
     * Order must match the fragments added in initViews, since MainAdapter uses one index for
     * both.
     */
    private String[] tabTitles = {"Charts", "New/Hot", "Search", "More"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        initViews(view);
        return view;
    }


    private void initViews(View view) {
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabLayout);
        fragments = new ArrayList<Fragment>();
        fragments.add(new ChartsFragment());
        fragments.add(new NewHotFragment());
        fragments.add(new SearchFragment());
        fragments.add(new MoreFragment());
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = new MainAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 with four pages keeps every page alive once created, so swiping away does
        // not destroy a tab's view.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Supplies a pager with pages from a fixed fragment list and tab labels from a parallel title
 * array: page n is fragments.get(n) and its label is titles[n].
 */
package com.gartedex.freemusic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MainAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles = null;

    public MainAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields a count of zero, so the pager has no positions to ask getItem for.
        return fragments==null?0:fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
      // The same position indexes both collections, so titles needs at least as many entries as
      // fragments.
      return titles[position];
    }
}

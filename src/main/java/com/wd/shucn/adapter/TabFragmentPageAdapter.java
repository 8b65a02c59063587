/*
 * Feeds a tab pager from two parallel lists: fragments gives the pages and their count, and titles
 * gives the tab label for the same index. Each setter swaps the whole list and tells the pager to
 * refresh. titles must hold at least as many entries as fragments, because a title is looked up
 * for every page position.
 */
package com.wd.shucn.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;


import java.util.ArrayList;
import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles by the page position, so a titles list shorter than fragments fails when
        // the missing title is asked for.
        return titles.get(position);
    }
}

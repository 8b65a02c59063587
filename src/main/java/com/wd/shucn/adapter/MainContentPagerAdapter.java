/*
 * Feeds a ViewPager with titled fragments held as (title, fragment) pairs, with page titles taken
 * from the first part of each pair. Whenever setPages or setPage changes the list, getItemPosition
 * keeps fragments that are still present and marks the others POSITION_NONE. The pager then
 * destroys those and asks getItem for their replacements.
 */
package com.wd.shucn.adapter;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainContentPagerAdapter extends FragmentStatePagerAdapter {
    public List<Pair<String, Fragment>> pages = new ArrayList<>();

    public MainContentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setPages(List<Pair<String, Fragment>> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).second;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments are compared by identity, and a fragment still in the list reports its
        // position as unchanged even if it has moved.
        for (Pair<String, Fragment> page : pages) {
            if (page.second == object) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).first;
    }

    /**
     * Returns the live list; edits made through it are shown only after a notify call.
     */
    public List<Pair<String, Fragment>> getPages(){
        return this.pages;
    }

    public void setPage(int index, Pair<String, Fragment> item){
        pages.set(index, item);
        notifyDataSetChanged();
    }
}

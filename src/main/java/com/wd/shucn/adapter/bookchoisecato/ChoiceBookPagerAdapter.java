/*
 * Feeds a given list of BookChoicePagerFragment pages to a pager, using each fragment's title as
 * its page title, so the list's size and order define the pages.
 */
package com.wd.shucn.adapter.bookchoisecato;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wd.shucn.fragment.BookChoicePagerFragment;

import java.util.List;

public class ChoiceBookPagerAdapter extends FragmentStatePagerAdapter {
    public List<BookChoicePagerFragment> fragments;
    /**
     * The list is kept as given, not copied; behavior is passed straight to
     * FragmentStatePagerAdapter.
     */
    public ChoiceBookPagerAdapter(@NonNull FragmentManager fm, int behavior,List<BookChoicePagerFragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

}

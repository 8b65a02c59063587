/*
 * Pages a banner through a caller-supplied list of ready-made views, each view serving as its own
 * page key. setViews swaps in a new list and notifies the pager, after which getItemPosition keeps
 * the pages still present and drops the rest.
 */
package com.wd.shucn.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainBannerPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();

    public void setViews(List<View> views) {
        // Keeps the caller's list itself rather than a copy.
        this.views = views;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A dropped page (an ad that closed or never filled) leaves the pager; the others move up.
        int position = views.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A View can have only one parent, so each page view must be out of any other container
        // before it is added here.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity match, since instantiateItem returns the view itself.
        return view == o;
    }
}

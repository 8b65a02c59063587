package com.hy.shucn;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter for a loop of pages: with two or more real pages it adds a copy of the last page
 * before the first and of the first after the last, so pager position p shows real page
 * getRealPosition(p) and a pager that reaches an end copy can jump to the real page without a
 * visible step. UIPagerStrip shifts its dot index by one for such adapters.
 */
public abstract class InfinitePagerAdapter extends PagerAdapter {

    public abstract int getRealCount();

    /**
     * Creates the view of a real page and adds it to the container.
     */
    public abstract View instantiateRealItem(ViewGroup container, int realPosition);

    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount < 2) {
            return position;
        }
        return (position - 1 + realCount) % realCount;
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        return realCount < 2 ? realCount : realCount + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateRealItem(container, getRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

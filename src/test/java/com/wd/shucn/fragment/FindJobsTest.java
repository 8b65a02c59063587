package com.wd.shucn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.shucn.AppLaunch;
import com.wd.shucn.R;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.adapter.bookfind.FindAdapter;
import com.wd.shucn.adapter.bookfind.FindChildPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;


/** The find page against the stand-in book site: a row per enabled source, with pages of covers. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();

    @Test
    public void findTabShowsARowPerSourceWithPagedCovers() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        AppLaunch.awaitStartupSources(main);
        main.tabFind.performClick();
        assertEquals(1, main.content_ll.getCurrentItem());
        RecyclerView rows = main.bookFindFragment.getView().findViewById(R.id.rv_find_right);
        AppLaunch.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.getChildCount() == 2, 10000);
        FindAdapter.MyViewHolder row = (FindAdapter.MyViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("示例书站", row.sourceName.getText().toString());
        AppLaunch.idleUntil(() -> ((FindChildPagerAdapter<?>) row.childPager.getAdapter()).getBookCount() == 6, 10000);
        FindChildPagerAdapter<?> pages = (FindChildPagerAdapter<?>) row.childPager.getAdapter();
        assertEquals(2, pages.getCount());
        // Swiping the row's pager shows each page's covers, three a page.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            row.childPager.setCurrentItem(i);
            AppLaunch.idleFor(500);
            RecyclerView grid = pages.pageViews.get(i);
            assertSame(row.childPager, grid.getParent());
            assertEquals(3, grid.getChildCount());
            for (int k = 0; k < 3; k++) {
                names.add(((TextView) grid.getChildAt(k).findViewById(R.id.tv_name)).getText().toString().trim());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("山居笔记", "灯塔守夜人", "星图与罗盘")), names);
    }
}

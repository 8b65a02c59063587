/*
 * Opens the find tab once both start-up source imports have finished, against the site that the
 * Site rule serves and records requests for. The first test reads the first row's paged covers
 * through its view holder. The second waits for the page requests to stop, then uses lastPages to
 * read, from the server's request log, the last page asked for in each category.
 */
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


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
        // The adapter count and the laid-out children must both be 2, since rows can be in the
        // adapter before they are laid out.
        AppLaunch.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2
                && rows.getChildCount() == 2, 10000);
        FindAdapter.MyViewHolder row = (FindAdapter.MyViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("示例书站", row.sourceName.getText().toString());
        // Six books at three a page give the two pages checked below.
        AppLaunch.idleUntil(() -> ((FindChildPagerAdapter<?>) row.childPager.getAdapter()).getBookCount() == 6, 10000);
        assertEquals(2, row.childPager.getAdapter().getCount());
        // Swiping the row's pager shows each page's covers, three a page.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            row.childPager.setCurrentItem(i);
            AppLaunch.idleFor(500);
            // The rows are built again when the start-up import tells of its sources: the pages shown now.
            FindChildPagerAdapter<?> pages = (FindChildPagerAdapter<?>) row.childPager.getAdapter();
            RecyclerView grid = pages.pageViews.get(i);
            // Checking the parent ensures this grid is the one attached to the pager, not one left
            // from an earlier build of the rows.
            assertSame(row.childPager, grid.getParent());
            assertEquals(3, grid.getChildCount());
            for (int k = 0; k < 3; k++) {
                names.add(((TextView) grid.getChildAt(k).findViewById(R.id.tv_name)).getText().toString().trim());
            }
        }
        // Six covers were read but the set drops repeats, so the check is that these three books,
        // and no others, were shown.
        assertEquals(new HashSet<>(Arrays.asList("山居笔记", "灯塔守夜人", "星图与罗盘")), names);
    }

    @Test
    public void findRowsStopAtTheFirstPageWithoutBooks() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        AppLaunch.awaitStartupSources(main);
        AppLaunch.tap(main.tabFind);
        // Each kind's first empty page: 3 books of all, 2 novels and 1 essay, two a page.
        Map<String, Integer> ends = new TreeMap<>();
        ends.put("/site/api/category/0", 3);
        ends.put("/site/category/0", 3);
        ends.put("/site/category/1", 2);
        ends.put("/site/category/2", 2);
        // Waits until every category has been asked for at least its expected page; getOrDefault
        // treats a category not yet asked as page 0.
        AppLaunch.idleUntil(() -> ends.keySet().stream().allMatch(k -> lastPages().getOrDefault(k, 0) >= ends.get(k)), 10000);
        long until = System.currentTimeMillis() + 2000;
        // The looper keeps running for two more seconds of wall time, so any request past the
        // empty page is recorded before the exact comparison below.
        AppLaunch.idleUntil(() -> System.currentTimeMillis() > until, 0);
        // Equality rather than at-least fails if any category went past its first empty page, or
        // if another category was asked for.
        assertEquals(ends, lastPages());
    }

    /** The last page the site was asked for, by category. */
    private Map<String, Integer> lastPages() {
        Map<String, Integer> last = new TreeMap<>();
        // The request list is copied first because the server may add to it while it is being
        // read.
        for (String path : new ArrayList<>(site.server.requests)) {
            // For a path such as /site/category/1/2, group 1 is /site/category/1 and group 2 is
            // page 2. merge with Math::max keeps the highest page seen for each category.
            Matcher m = Pattern.compile("(.*/category/\\d+)/(\\d+)").matcher(path);
            if (m.matches()) last.merge(m.group(1), Integer.parseInt(m.group(2)), Math::max);
        }
        return last;
    }
}

package com.wd.shucn.activity.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookSourceManager;
import com.wd.shucn.AppLaunch;
import com.wd.shucn.R;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.adapter.bookchoisecato.ChoiceBookAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.fragment.BookChoicePagerFragment;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** A source's categories, opened from its row on the find page, against the stand-in book site. */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();

    @Test
    public void findRowOpensCategoriesThatPageOnAndTurnFromThePanel() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        // Both start-up imports are done, so the find page's rows are not made anew under the tap.
        AppLaunch.awaitStartupSources(main);
        main.tabFind.performClick();
        RecyclerView rows = main.bookFindFragment.getView().findViewById(R.id.rv_find_right);
        AppLaunch.idleUntil(() -> rows.getChildCount() == 2, 10000);
        // The pager's scroll to the find page steps when the window draws, which the test's window does not do.
        AppLaunch.idleFor(1000);
        main.content_ll.computeScroll();
        AppLaunch.tap(rows.getChildAt(0).findViewById(R.id.tv_source_name));
        BookSearchCatoActivity cato = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookSearchCatoActivity.class);
        AppLaunch.idleUntil(() -> cato.pagerAdapter != null, 10000);
        assertEquals(3, cato.pagerAdapter.getCount());
        BookChoicePagerFragment all = (BookChoicePagerFragment) cato.pagerAdapter.getItem(0);
        assertEquals("全部", all.getTitle());
        ChoiceBookAdapter books = all.adapter;
        // The first page's two books end within the list, so the next page follows.
        AppLaunch.idleUntil(() -> books.getICount() == 3, 10000);
        assertEquals("星图与罗盘", books.getItem(2).getName());

        // The caption's menu opens the category panel; a category's tag turns to its books.
        AppLaunch.tap(cato.menuBtn);
        AppLaunch.idleFor(1000);
        assertEquals(View.VISIBLE, cato.cato_lv_parent.getVisibility());
        AppLaunch.tap(cato.cato_lv.getChildAt(1));
        AppLaunch.idleFor(1000);
        cato.vPager.computeScroll();
        assertEquals(1, cato.vPager.getCurrentItem());
        assertEquals(View.GONE, cato.cato_lv_parent.getVisibility());
        RecyclerView novels = ((BookChoicePagerFragment) cato.pagerAdapter.getItem(1)).binding.rvSearchBooks.getRecyclerView();
        AppLaunch.idleUntil(() -> novels.getChildCount() > 0, 10000);
        AppLaunch.assertUsable(cato.getWindow().getDecorView());
        // A tap on a book's name opens its detail sheet.
        AppLaunch.tap(novels.getChildAt(0).findViewById(R.id.tv_name));
        assertTrue(DlgBookDetailHolder.isShowing());
    }

    @Test
    public void findRuleThatDoesNotParseMarksTheSource() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        String url = site.server.baseUrl() + "/site/api";
        // Both start-up imports are done, so neither writes the source back after the change below.
        AppLaunch.awaitStartupSources(main);
        BookSourceBean source = BookSourceManager.getBookSource(url);
        source.setRuleFindUrl("全部");
        BookSourceManager.saveBookSource(source);
        Intent intent = new Intent(main, BookSearchCatoActivity.class).putExtra("sourceUrl", url);
        BookSearchCatoActivity cato = AppLaunch.open(intent, BookSearchCatoActivity.class);
        AppLaunch.idleUntil(() -> BookSourceManager.getBookSource(url).getBookSourceGroup().contains("发现规则语法错误"), 10000);
        assertNull(cato.pagerAdapter);
    }
}

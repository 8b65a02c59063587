package com.wd.shucn.activity.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookSourceManager;
import com.wd.shucn.AppLaunch;
import com.wd.shucn.R;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.adapter.bookchoisecato.ChoiceBookAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.fragment.BookChoicePagerFragment;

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
    public void findRowOpensCategoriesThatPageOnScroll() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.tabFind.performClick();
        RecyclerView rows = main.bookFindFragment.getView().findViewById(R.id.rv_find_right);
        AppLaunch.idleUntil(() -> rows.getChildCount() == 2, 10000);
        rows.getChildAt(0).findViewById(R.id.ll_content).performClick();
        BookSearchCatoActivity cato = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookSearchCatoActivity.class);
        AppLaunch.idleUntil(() -> cato.pagerAdapter != null, 10000);
        assertEquals(3, cato.pagerAdapter.getCount());
        BookChoicePagerFragment all = (BookChoicePagerFragment) cato.pagerAdapter.getItem(0);
        assertEquals("全部", all.getTitle());
        RecyclerView list = all.binding.rvSearchBooks.getRecyclerView();
        ChoiceBookAdapter books = all.adapter;
        AppLaunch.idleUntil(() -> books.getICount() == 2, 10000);
        // Scrolling to the list's end loads the next page.
        list.scrollBy(0, 2000);
        AppLaunch.idleUntil(() -> books.getICount() == 3, 10000);
        assertEquals("星图与罗盘", books.getItem(2).getName());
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

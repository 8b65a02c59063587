/*
 * Drives the reader's catalog the way a user reaches it. openCatalog hosts the app, opens a shelf
 * book through ReadAloudJobsTest's helpers, taps the page centre to show the menu, and opens the
 * catalog from that menu, checking its two tabs. Each test then filters, goes back, or taps a
 * chapter or bookmark row, and waits on the reader's page loader for the expected chapter. The
 * reader is kept in read so that waitForChapter and tearDown can still reach it after the catalog
 * finishes.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hy.shucn.ChapterInfo;
import com.hy.shucn.DbHelper;
import com.wd.shucn.activity.book.BookChapterLsActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.bean.BookmarkBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The reader's catalog: the chapter and bookmark tabs, the filter, and a tap that opens the
 * chapter or the bookmark in the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class CatalogJobsTest {

    private BookReadActivity read;

    /** The reader's bottom menu: catalog. */
    private BookChapterLsActivity openCatalog() throws Exception {
        Application app = AppLaunch.host("http://127.0.0.1:9");
        read = ReadAloudJobsTest.openBookFromShelf(app);
        ReadAloudJobsTest.tapCentre(read);
        read.findViewById(R.id.ll_catalog).performClick();
        // The catalog is started by an intent. Idling first lets the click's work run before the
        // next started activity is read.
        AppLaunch.idleFor(1000);
        BookChapterLsActivity catalog = AppLaunch.open(shadowOf(read).getNextStartedActivity(),
                BookChapterLsActivity.class);
        AppLaunch.idleFor(500);
        TabLayout tabs = catalog.findViewById(R.id.tab_tl_indicator);
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.chapter_list), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.bookmark), tabs.getTabAt(1).getText().toString());
        return catalog;
    }

    private static RecyclerView list(BookChapterLsActivity catalog, int tab) {
        // Index 0 is the chapter tab and 1 is the bookmark tab. requireView throws if that tab's
        // fragment has no view yet.
        return catalog.fragmentList.get(tab).requireView().findViewById(R.id.rv_list);
    }

    private void waitForChapter(int chapter) throws InterruptedException {
        // Chapter indexes start at 0, so 2 is the third chapter. FINISH is also required because
        // the index alone may match before that chapter's page has loaded.
        AppLaunch.idleUntil(() -> read.pageLoader.getCurChapterPos() == chapter
                && read.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH, 10000);
    }

    @After
    public void tearDown() {
        // Ends the reader that openCatalog opened, so the next test doesn't start with it.
        ReadAloudJobsTest.endReader();
    }

    @Test
    public void theFilteredChapterListOpensTheTappedChapter() throws Exception {
        BookChapterLsActivity catalog = openCatalog();
        RecyclerView chapters = list(catalog, 0);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // action1 opens the search field. The query is set without being submitted, and the list
        // must still shrink to the one matching chapter.
        catalog.findViewById(R.id.action1).performClick();
        ((SearchView) catalog.findViewById(R.id.searchView)).setQuery("天亮", false);
        AppLaunch.idleFor(500);
        assertEquals(1, chapters.getAdapter().getItemCount());
        // The one row left is the third chapter, so the reader must move to index 2 and show that
        // chapter's text.
        chapters.getChildAt(0).findViewById(R.id.ll_name).performClick();
        AppLaunch.idleFor(500);
        assertTrue(catalog.isFinishing());
        waitForChapter(2);
        assertTrue(read.pageLoader.getContent().contains("第三章的第0段"));
    }

    @Test
    public void backWhileSearchingClosesOnlyTheSearch() throws Exception {
        BookChapterLsActivity catalog = openCatalog();
        RecyclerView chapters = list(catalog, 0);
        catalog.findViewById(R.id.action1).performClick();
        ((SearchView) catalog.findViewById(R.id.searchView)).setQuery("天亮", false);
        AppLaunch.idleFor(500);
        assertEquals(1, chapters.getAdapter().getItemCount());
        // The first back only closes the search and brings back the tabs and all 3 rows. The
        // second back finishes the screen.
        catalog.backV.performClick();
        AppLaunch.idleFor(500);
        assertFalse(catalog.isFinishing());
        assertEquals(View.VISIBLE, catalog.mTlIndicator.getVisibility());
        assertEquals(3, chapters.getAdapter().getItemCount());
        catalog.backV.performClick();
        assertTrue(catalog.isFinishing());
    }

    @Test
    public void aTappedBookmarkOpensItsPage() throws Exception {
        // The bookmark uses the same file path and name as the shelf book, so its tab lists it.
        // The later checks show that the constructor's 1 and 2 are the chapter and the page the
        // reader must land on.
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "灯塔.txt").getAbsolutePath();
        DbHelper.getInstance().getBookmarkDao().insert(
                new BookmarkBean(null, path, "灯塔", 1, 2, "第二章 门", "第二章的第20段"));
        BookChapterLsActivity catalog = openCatalog();
        ((TabLayout) catalog.findViewById(R.id.tab_tl_indicator)).getTabAt(1).select();
        AppLaunch.idleFor(500);
        RecyclerView marks = list(catalog, 1);
        assertEquals(1, marks.getAdapter().getItemCount());
        marks.getChildAt(0).findViewById(R.id.ll_name).performClick();
        AppLaunch.idleFor(500);
        assertTrue(catalog.isFinishing());
        waitForChapter(1);
        assertEquals(2, read.pageLoader.getCurPagePos());
    }

    @Test
    public void theCatalogFitsTheWindowAndATapOnARowOpensItsChapter() throws Exception {
        BookChapterLsActivity catalog = openCatalog();
        View window = catalog.getWindow().getDecorView();
        // The layout is checked before the tap. tap goes through the window at the row's centre,
        // so a view lying over it would take the tap.
        AppLaunch.assertUsable(window);
        // A row's text ends with the chapter's place among all chapters, here (1/3).
        assertTrue(AppLaunch.shows(window, "第一章 雾 (1/3)"));
        // Row 1 is the second chapter, so the reader must move to index 1.
        AppLaunch.tap(list(catalog, 0).getChildAt(1).findViewById(R.id.tv_name));
        assertTrue(catalog.isFinishing());
        waitForChapter(1);
    }
}

/*
 * Robolectric tests of the main screen's shelf. Books reach the shelf either through a shared page
 * URL or through WebBookModel.addBookUrl, using the server run by the AppLaunch.Site rule. The
 * tests check the list and grid layouts, opening a book, refresh, manual sorting and the
 * suggestion banner. Most tests first wait in startWithSources until the source table has rows,
 * and only then add books. The checks read app state from BookShelfDao, PrefsManager, BookCache
 * and the suggestion row in the database, so they cover what was stored as well as what is shown.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.BookCache;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.WebBookModel;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.SharedUrlActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.adapter.bookshelf.BookShelfGridAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.dao.SearchBookBeanDao;
import com.wd.shucn.adapter.MainBannerPagerAdapter;
import com.wd.shucn.fragment.BookListFragment;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/**
 * The shelf from the start: a book added by its shared URL through the stand-in site, shown on
 * the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest {
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();

    @Test
    public void sharedBookPageUrlIsOfferedOnTheMainScreenAndTheBookAdded() throws Exception {
        // The shared text is the URL of book 2 on the rule's server.
        String url = site.server.baseUrl() + "/site/book/2";
        startWithSources();
        // Another app shares the book's page: the app's receiver of shared text takes it.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the send intent within the package checks that shared plain text is routed to
        // SharedUrlActivity.
        assertEquals(SharedUrlActivity.class.getName(), app.getPackageManager().resolveActivity(
                share.setPackage(app.getPackageName()), 0).activityInfo.name);
        SharedUrlActivity receiver = Robolectric.buildActivity(SharedUrlActivity.class, share).setup().get();
        // The receiver starts the main screen, which offers the URL in an input dialog; showing
        // finds that dialog by its et_input view.
        MainActivity main = AppLaunch.openMain(shadowOf(receiver).getNextStartedActivity());
        Dialog box = showing(R.id.et_input);
        assertEquals(url, ((TextView) box.findViewById(R.id.et_input)).getText().toString());
        // The shared_url pref is already empty while the dialog is open.
        assertEquals("", PrefsManager.getInstance().getString("shared_url", ""));
        box.findViewById(R.id.tv_ok).performClick();
        // Confirming adds the book off the main thread. The test waits up to 10 s for the stored
        // row, then for the fragment's adapter to list it.
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(url) != null, 10000);
        BookShelfBean book = BookShelfDao.getBookShelfByUrl(url);
        assertTrue(book.getChapterListSize() > 0);
        AppLaunch.idleUntil(() -> main.bookListFragment.adapter.getBooks().size() == 1, 5000);
    }

    @Test
    public void shelfShowsTheGroupsBooksInListOrGridAndOpensThem() throws Exception {
        MainActivity main = startWithSources();
        // Book 3 is moved to the groupIdWan group and saved. Posting UPDATE_GROUP with groupIdZhui
        // then lists only book 1.
        BookShelfBean other = add("/site/book/3");
        other.setGroup(BookGroupBean.groupIdWan);
        BookShelfDao.saveBookShelf(other);
        add("/site/book/1");
        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdZhui);
        BookListFragment shelf = main.bookListFragment;
        AppLaunch.idleUntil(() -> shelf.adapter.getBooks().size() == 1, 5000);
        assertEquals(site.server.baseUrl() + "/site/book/1", shelf.adapter.getBooks().get(0).getNoteUrl());

        // A tap on a row's name opens the book in the reader.
        View row = shown(shelf);
        AppLaunch.idleFor(500);
        AppLaunch.assertUsable(main.getWindow().getDecorView());
        AppLaunch.tap(row.findViewById(R.id.tv_name));
        assertReads(main, "/site/book/1");

        // The menu switches the shelf to the grid, and the choice is kept.
        main.icMenu.performClick();
        AppLaunch.idleFor(500);
        // The shelf menu is a popup window, read back as the application's latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppLaunch.assertUsable(menu.getRootView());
        AppLaunch.tap(menu.findViewById(R.id.action_grid));
        assertTrue(shelf.adapter instanceof BookShelfGridAdapter);
        // The bookshelfIsList pref turns false, which is how the grid choice is kept.
        assertFalse(PrefsManager.getInstance().getBoolean("bookshelfIsList", true));

        // In the grid too a tap on the name opens the book, a long press its detail sheet.
        AppLaunch.idleUntil(() -> shelf.rvBookshelf.getChildCount() > 0
                && shelf.rvBookshelf.getChildAt(0).findViewById(R.id.ll_content) != null, 5000);
        AppLaunch.idleFor(500);
        AppLaunch.assertUsable(main.getWindow().getDecorView());
        AppLaunch.tap(shown(shelf).findViewById(R.id.tv_name));
        assertReads(main, "/site/book/1");
        AppLaunch.longPress(shown(shelf).findViewById(R.id.tv_name));
        assertTrue(DlgBookDetailHolder.isShowing());
    }

    /** The shelf's first row as it is on the window. */
    private static View shown(BookListFragment shelf) throws InterruptedException {
        // Waits up to 5 s for a first child, so a shelf that stays empty fails here.
        AppLaunch.idleUntil(() -> shelf.rvBookshelf.getChildCount() > 0, 5000);
        return shelf.rvBookshelf.getChildAt(0);
    }

    private void assertReads(MainActivity main, String path) {
        // The book is not carried in the intent; it is taken from BookCache under the intent's
        // data_key extra.
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), read.getComponent().getClassName());
        BookShelfBean opened = (BookShelfBean) BookCache.getInstance().get(read.getStringExtra("data_key"));
        assertEquals(site.server.baseUrl() + path, opened.getNoteUrl());
    }

    @Test
    public void pullToRefreshUpdatesTheChapterLists() throws Exception {
        MainActivity main = startWithSources();
        BookShelfBean book = add("/site/book/1");
        // The full chapter count is saved first. The stored book is then cut to one chapter, so
        // the refresh has to bring the count back and set the update flag.
        int size = book.getChapterListSize();
        // Stored as it was when the site had one chapter.
        book.setChapterListSize(1);
        book.getBookInfoBean().setChapterList(book.getBookInfoBean().getChapterList().subList(0, 1));
        BookShelfDao.saveBookShelf(book);
        pullToRefresh(main);
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(book.getNoteUrl()).getChapterListSize() == size, 10000);
        assertTrue(BookShelfDao.getBookShelfByUrl(book.getNoteUrl()).getHasUpdate());
    }

    @Test
    public void manualSortDragsABookAndKeepsTheOrder() throws Exception {
        // The pref is set before the main screen starts, and that shelf then allows long-press
        // drag, as asserted below.
        PrefsManager.getInstance().putString("book_px", "2");
        MainActivity main = startWithSources();
        add("/site/book/1");
        add("/site/book/2");
        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
        BookListFragment shelf = main.bookListFragment;
        AppLaunch.idleUntil(() -> shelf.adapter.getBooks().size() == 2, 5000);
        String second = shelf.adapter.getBooks().get(1).getNoteUrl();
        assertTrue(shelf.itemTouchCallback.isLongPressDragEnabled());
        // onMove is called directly with the holders at positions 1 and 0, which moves the second
        // book up. The second UPDATE_GROUP reloads the shelf, so the new first row shows that the
        // order was stored.
        shelf.itemTouchCallback.onMove(shelf.rvBookshelf, holder(shelf, 1), holder(shelf, 0));
        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
        AppLaunch.idleFor(500);
        assertEquals(second, shelf.adapter.getBooks().get(0).getNoteUrl());
    }

    @Test
    public void bannerShowsTheBookThatTheServerSuggestsEachMinute() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        AppLaunch.idleUntil(() -> lastSuggest() != null, 10000);
        String first = lastSuggest().getName();
        // The test idles for 60 000 ms so the next suggestion can arrive, then waits until the
        // stored last-suggestion name changes.
        AppLaunch.idleFor(60 * 1000);
        AppLaunch.idleUntil(() -> !first.equals(lastSuggest().getName()), 10000);
        // The pull shows the banner again, and the page at the banner's current item must carry
        // the latest name.
        pullToRefresh(main);
        AppLaunch.idleFor(100);
        MainBannerPagerAdapter banner = (MainBannerPagerAdapter) main.bookListFragment.llBanner.getAdapter();
        View book = banner.views.get(main.bookListFragment.llBanner.getCurrentItem());
        assertEquals(lastSuggest().getName(), ((TextView) book.findViewById(R.id.book_name)).getText().toString());
    }

    @Test
    public void bannerShowsTheStoredSuggestionAtStartAndRotatesNoBlankAdPage() throws Exception {
        // The first start stores a suggestion and turns ads_on on. The second start must then have
        // banner pages at once.
        MainActivity first = AppLaunch.startToMain();
        AppLaunch.awaitStartupSources(first);
        AppLaunch.idleUntil(() -> lastSuggest() != null, 10000);
        String stored = lastSuggest().getName();
        // A later start: the ads are on, and the server's next suggestion may be stored meanwhile.
        assertTrue(PrefsManager.getInstance().getBoolean("ads_on", false));
        MainActivity main = AppLaunch.startToMain();
        BookListFragment shelf = main.bookListFragment;
        AppLaunch.idleFor(100);
        assertNotNull("the banner has pages at once", banner(shelf));
        // No ad fills: only the book's page is left.
        assertEquals(1, banner(shelf).views.size());
        String shown = ((TextView) banner(shelf).views.get(0).findViewById(R.id.book_name)).getText().toString();
        // Either the stored name or a newer one is accepted, because the server may store its next
        // suggestion between the two starts.
        assertTrue(shown, shown.equals(stored) || shown.equals(lastSuggest().getName()));
        // Shown anew by a pull, the banner still drops the ad pages and stays on the book.
        pullToRefresh(main);
        // Four waits of 6 s each, 24 s in all, check that rotation never brings an empty ad page
        // in: the banner keeps one page at index 0.
        for (int turn = 0; turn < 4; turn++) {
            AppLaunch.idleFor(6000);
            assertEquals(1, banner(shelf).views.size());
            assertEquals(0, shelf.llBanner.getCurrentItem());
        }
        // The page's refresh word shows the banner anew; a tap on the book's name opens its sheet.
        AppLaunch.assertUsable(main.getWindow().getDecorView());
        View page = banner(shelf).views.get(0);
        assertTrue(AppLaunch.shows(page, "刷新"));
        AppLaunch.tap(page.findViewById(R.id.refresh_sug));
        AppLaunch.idleFor(100);
        // assertNotSame shows that the refresh word built a new page view instead of keeping the
        // old one.
        assertNotSame(page, banner(shelf).views.get(0));
        AppLaunch.tap(banner(shelf).views.get(0).findViewById(R.id.book_name));
        assertTrue(DlgBookDetailHolder.isShowing());
    }

    /**
     * Reads the one row flagged as the last suggestion. greenDAO's unique() gives null when no row
     * matches, which is the state the waits poll through.
     */
    private static SearchBookBean lastSuggest() {
        return AppDatabase.getInstance().getSearchBookBeanDao().queryBuilder()
                .where(SearchBookBeanDao.Properties.IsTheLastSuggest.eq(true)).unique();
    }

    private static MainBannerPagerAdapter banner(BookListFragment shelf) {
        return (MainBannerPagerAdapter) shelf.llBanner.getAdapter();
    }

    private static void pullToRefresh(MainActivity main) throws Exception {
        // The refresh layout keeps its listener in the private mListener field, which is read by
        // reflection and called directly, as a pull gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.bookListFragment.refreshLayout)).onRefresh();
    }

    private MainActivity startWithSources() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        AppLaunch.idleUntil(() -> AppDatabase.getInstance().getSourceDao().count() > 0, 10000);
        return main;
    }

    private BookShelfBean add(String path) {
        // blockingFirst waits until the add has finished and returns the resulting shelf book.
        return WebBookModel.getInstance().addBookUrl(site.server.baseUrl() + path).toRx().blockingFirst();
    }

    private static RecyclerView.ViewHolder holder(BookListFragment shelf, int position) {
        RecyclerView list = shelf.rvBookshelf;
        // Measuring and laying out the list at exactly 1000 by 2000 px gives it a size, so it has
        // holders for the looked-up positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The dialog on screen that holds the view. */
    static Dialog showing(int viewId) {
        // Only dialogs still showing are considered, and the first one that holds the view is
        // returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        throw new AssertionError("no dialog with " + viewId);
    }
}

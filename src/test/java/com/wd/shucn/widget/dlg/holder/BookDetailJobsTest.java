/*
 * Runs the book detail sheet against a local server started for each test. Before each test the
 * app is pointed at that server and launched to the main screen, then a search for "灯塔" runs until
 * exactly one result is listed. openSheet taps that result and waits until the sheet has read the
 * book's page. sheetFromShelf first adds the book to the shelf, returns to the main screen and
 * reopens the sheet by a long press on the shelf row. The tests then press the sheet's buttons and
 * check the shelf database, a source's weight, the started screens or the search history.
 */
package com.wd.shucn.widget.dlg.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookShelfDao;
import com.hy.shucn.BookSourceManager;
import com.wd.shucn.AppLaunch;
import com.wd.shucn.R;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookDescEditActivity;
import com.wd.shucn.activity.book.BookSearchActivity;
import com.wd.shucn.adapter.BookDetailGroupAdapter;
import com.wd.shucn.adapter.ChangeSourceAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The book detail sheet, opened from a search result, against the stand-in book site. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailJobsTest {
    private StubServer server;
    private BookSearchActivity search;
    private MainActivity mainScreen;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The host is set before startToMain, so the launch already uses this server's address.
        AppLaunch.host(server.baseUrl());
        MainActivity main = mainScreen = AppLaunch.startToMain();
        // Searching depends on the sources loaded at startup, so the search icon is tapped only
        // after they are awaited.
        AppLaunch.awaitStartupSources(main);
        main.searchIcon.performClick();
        search = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookSearchActivity.class);
        // With submit set to true, setQuery also runs the search rather than only filling the box.
        search.binding.caption.searchView.setQuery("灯塔", true);
        // The wait ends only when no search job is running and the list holds one result, because
        // every test works with item 0.
        AppLaunch.idleUntil(() -> search.running.get() == 0 && search.adapter.getICount() == 1, 10000);
    }

    @After
    public void tearDown() {
        server.stop();
        // The count of open sheets is static; a sheet left open ends with its test.
        DlgBookDetailHolder.detailDlgCount.set(0);
    }

    /** Taps the first result and returns the sheet once the book's page is read. */
    private Dialog openSheet() throws InterruptedException {
        RecyclerView list = search.binding.rfRvSearchBooks.getRecyclerView();
        // No sheet may still be showing before the tap, so that sheet() finds the one this tap
        // opens and not one left from an earlier step.
        AppLaunch.idleUntil(() -> list.getChildCount() > 0 && !DlgBookDetailHolder.isShowing(), 10000);
        AppLaunch.tap(list.getChildAt(0).findViewById(R.id.tv_name));
        AppLaunch.idleUntil(() -> sheet() != null, 5000);
        Dialog sheet = sheet();
        // The sheet shows before the book's page has been read; a hidden loading panel together
        // with the author "周远" marks the read as done.
        AppLaunch.idleUntil(() -> sheet.findViewById(R.id.rl_loading).getVisibility() == View.GONE
                && "周远".contentEquals(((TextView) sheet.findViewById(R.id.author_name)).getText()), 10000);
        return sheet;
    }

    /**
     * Adds the first result to the shelf from its sheet, leaves the search for the shelf, and opens the shelf
     * row's sheet with a long press; returns it once it shows the view given.
     */
    private Dialog sheetFromShelf(String url, int viewId) throws InterruptedException {
        Dialog sheet = openSheet();
        AppLaunch.tap(sheet.findViewById(R.id.left_btn));
        // The left button adds the book to the shelf, and the wait lasts until its row is in the
        // database.
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(url) != null, 5000);
        sheet.dismiss();
        // Finishing the search screen returns to the main screen, whose shelf list must then show
        // the one saved book.
        search.finish();
        MainActivity main = mainScreen;
        AppLaunch.idleUntil(() -> main.bookListFragment.rvBookshelf.getChildCount() == 1, 10000);
        // Recorded dialogs are cleared, so getLatestDialog can return only the dialog that the
        // long press opens.
        ShadowDialog.reset();
        AppLaunch.longPress(main.bookListFragment.rvBookshelf.getChildAt(0).findViewById(R.id.tv_name));
        // A dialog is accepted only once it contains viewId, which shows that it is the shelf
        // book's sheet.
        AppLaunch.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    private Dialog sheet() {
        // The sheet's fragment is looked up by this tag in the search screen; the result is null
        // unless its dialog exists and is showing.
        DialogFragment f = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("tagId=2131492963");
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog();
    }

    /** The next screen that the search screen started with the name given (the update check may start its own). */
    private Intent started(String name) {
        // Each intent read here is consumed, including those of other screens such as the update
        // check, so a later call can no longer find them.
        for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; ) {
            if (next.getComponent().getClassName().endsWith("." + name)) return next;
        }
        return null;
    }

    @Test
    public void shelfBookChangesToItsOtherSourceWhichGainsWeight() throws Exception {
        String url = search.adapter.getItem(0).getNoteUrl();
        Dialog sheet = sheetFromShelf(url, R.id.change_origin);
        // The current source's tag is read before the change, so the other search result can be
        // told apart.
        String oldTag = BookShelfDao.getBookShelfByUrl(url).getTag();
        AppLaunch.tap(sheet.findViewById(R.id.change_origin));
        Dialog box = ShadowDialog.getLatestDialog();
        RecyclerView found = ((RefreshRecyclerView) box.findViewById(R.id.rf_rv_change_source)).getRecyclerView();
        AppLaunch.idleUntil(() -> found.getChildCount() == 2, 10000);
        ChangeSourceAdapter adapter = (ChangeSourceAdapter) found.getAdapter();
        // The result whose tag differs from the shelf book's is chosen: if item 0 has oldTag,
        // other is 1, otherwise 0.
        int other = oldTag.equals(adapter.getItem(0).getTag()) ? 1 : 0;
        String newUrl = adapter.getItem(other).getNoteUrl();
        String newTag = adapter.getItem(other).getTag();
        AppLaunch.assertUsable(box.getWindow().getDecorView());
        AppLaunch.tap(found.getChildAt(other).findViewById(R.id.tv_source_name));
        // Changing the source replaces the shelf row: the new url must appear and the old one must
        // be gone.
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(newUrl) != null && BookShelfDao.getBookShelfByUrl(url) == null, 10000);
        AppLaunch.idleUntil(() -> BookSourceManager.getBookSource(newTag).getWeight() == 500, 5000);
    }

    @Test
    public void shelfBookSheetSavesTheUpdateToggle() throws Exception {
        String url = search.adapter.getItem(0).getNoteUrl();
        Dialog sheet = sheetFromShelf(url, R.id.book_enable_update_check);
        // The flag is read first, so the tap only has to flip it, whatever it started as.
        boolean allowed = BookShelfDao.getBookShelfByUrl(url).getAllowUpdate();
        AppLaunch.tap(sheet.findViewById(R.id.book_enable_update_check));
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(url).getAllowUpdate() != allowed, 5000);
    }

    @Test
    public void sheetAddsRemovesReadsEditsAndSearchesTheAuthor() throws Exception {
        String url = search.adapter.getItem(0).getNoteUrl();
        Dialog sheet = openSheet();
        assertEquals("灯塔守夜人", ((TextView) sheet.findViewById(R.id.book_name)).getText().toString());
        AppLaunch.assertUsable(sheet.getWindow().getDecorView());
        // Reload reads the book again and shows it anew.
        TextView name = sheet.findViewById(R.id.book_name);
        // The name is cleared, so it can only reappear through the reload.
        name.setText(null);
        AppLaunch.tap(sheet.findViewById(R.id.book_reload));
        AppLaunch.idleUntil(() -> "灯塔守夜人".contentEquals(name.getText())
                && sheet.findViewById(R.id.rl_loading).getVisibility() == View.GONE, 10000);
        // Another group picked, updates off, then added to the shelf with those choices.
        RecyclerView groups = sheet.findViewById(R.id.grp_recyclerview);
        AppLaunch.idleUntil(() -> groups.getChildCount() > 1, 5000);
        BookDetailGroupAdapter groupAdapter = (BookDetailGroupAdapter) groups.getAdapter();
        // The group with the id groupIdZhui is skipped: if it comes first, row 1 is picked,
        // otherwise row 0.
        int pick = groupAdapter.groups.get(0).getVal() == BookGroupBean.groupIdZhui ? 1 : 0;
        AppLaunch.tap(groups.getChildAt(pick).findViewById(R.id.text));
        ((CheckBox) sheet.findViewById(R.id.book_enable_update_check)).performClick();
        AppLaunch.tap(sheet.findViewById(R.id.left_btn));
        String remove = search.getString(R.string.remove_from_bookshelf);
        // The left button's label turning to "remove from bookshelf" shows that the save has
        // finished.
        AppLaunch.idleUntil(() -> remove.contentEquals(((TextView) sheet.findViewById(R.id.left_btn)).getText()), 5000);
        BookShelfBean saved = BookShelfDao.getBookShelfByUrl(url);
        assertFalse(saved.getAllowUpdate());
        assertEquals((long) groupAdapter.groups.get(pick).getVal(), saved.getGroup());
        // Five chapters are expected, the count the server's book gives.
        assertEquals(5, saved.getChapterListSize());
        // Removed after the confirmation, which closes the sheet.
        ShadowDialog.reset();
        AppLaunch.tap(sheet.findViewById(R.id.left_btn));
        // The confirm button of the confirmation dialog performs the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(url) == null, 5000);

        // Read opens the reader.
        AppLaunch.tap(openSheet().findViewById(R.id.right_btn));
        assertEquals("com.wd.shucn.activity.book.BookReadActivity", started("BookReadActivity").getComponent().getClassName());
        // Edit opens the description editor.
        AppLaunch.tap(openSheet().findViewById(R.id.book_edit_info));
        BookDescEditActivity edit = AppLaunch.open(started("BookDescEditActivity"), BookDescEditActivity.class);
        assertFalse(edit.isFinishing());
        // The author searches in the open search screen.
        AppLaunch.tap(openSheet().findViewById(R.id.author_name));
        // Tapping the author must not start a new search screen; every intent started meanwhile is
        // checked.
        for (Intent next; (next = shadowOf(search).getNextStartedActivity()) != null; ) {
            assertNotEquals(BookSearchActivity.class.getName(), next.getComponent().getClassName());
        }
        // The author's name becoming the first search history entry shows that the open search
        // screen ran the search.
        AppLaunch.idleUntil(() -> "周远".contentEquals(((TextView) search.binding.tflSearchHistory.getChildAt(0)).getText()), 5000);
    }
}

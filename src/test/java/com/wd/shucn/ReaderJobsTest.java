/*
 * Drives the reader screen end to end under Robolectric, opened from the launcher's shelf, from a
 * search, or from another app's view intent, against a stub HTTP server whose base URL is handed
 * to AppLaunch before each test. Helpers write a GBK txt book or a two-chapter epub into the app's
 * files directory, put it on the shelf through BookShelfDao, open BookReadActivity through read,
 * and wait in loaded for its PageLoader to reach FINISH. Tests then act on the page with
 * synthesized touches, key events and clicks on menu views, pumping frames so page animations
 * finish before the loader is read. Every reader opened through read is kept in the static list
 * readers and torn down in tearDown, so each reader a test opens must go through read. Assertions
 * check the loader's chapter and page, the stored shelf row, bookmarks, window flags and
 * ReadBookControl settings.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.app.TimePickerDialog;
import android.content.pm.ResolveInfo;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.AppDatabase;
import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.DbHelper;
import com.hy.shucn.ChapterInfo;
import com.hy.shucn.PageLoader;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.RxObserver;
import com.hy.shucn.WebBookModel;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.SlapActivity;
import com.wd.shucn.activity.book.BookChapterLsActivity;
import com.wd.shucn.activity.book.BookDescEditActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.activity.replace.SourceReplaceActivity;
import com.wd.shucn.activity.setting.SettingActivity;
import com.wd.shucn.activity.setting.SettingFontsActivity;
import com.wd.shucn.adapter.ChangeSourceAdapter;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.dao.BookmarkBeanDao;
import com.wd.shucn.service.DownloadService;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomSettingMenu;
import com.wd.shucn.widget.dlg.readbottom.ReadBottomSettingMore;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.widget.dlg.readbottom.ReadActivityMenuRoot;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerView;

import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The reader's jobs, each started from the launcher: opening a book and turning its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {
    /**
     * Started fresh before each test and stopped after it; its base URL becomes the app's host
     * and, in the net-book test, the prefix of the book's site.
     */
    private StubServer server;

    /**
     * The server must be running before AppLaunch.host gets its URL. ReadBookControl.cleanUp is
     * called before each test because tests that check settings rely on starting from the same
     * values, such as the paragraph spacing of 4.0 that paragraphSpacingStepsByTwoTenthsEachWay
     * steps down from.
     */
    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppLaunch.host(server.baseUrl());
        ReadBookControl.cleanUp();
    }

    @After
    public void tearDown() {
        // Closed as the system closes them, so their presenters leave the event bus.
        for (ActivityController<BookReadActivity> reader : readers) {
            reader.pause().stop().destroy();
        }
        // The list is static and outlives each test instance; clearing it keeps the next tearDown
        // from driving readers that were already destroyed.
        readers.clear();
        // Stopped only after the readers are gone, so none of them is still loading from it while
        // it shuts down.
        server.stop();
    }

    /**
     * Static so the static helper read can fill it; it holds every controller opened through read
     * in opening order, which the storage-permission test relies on when it takes the last entry
     * to pause and resume its reader.
     */
    static final List<ActivityController<BookReadActivity>> readers = new ArrayList<>();

    /** Opens the reader that the intent names, as AppLaunch.open does, keeping it to close at the end. */
    static BookReadActivity read(Intent intent) {
        // Fails at once when the intent names another screen, so a test never drives the wrong
        // activity; callers that may see other screens started first loop over started intents
        // until the reader's comes up.
        assertEquals(BookReadActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the reader has a window and
        // views to touch when this returns; its page may still be loading, which loaded waits for.
        ActivityController<BookReadActivity> reader = Robolectric.buildActivity(BookReadActivity.class, intent).setup();
        readers.add(reader);
        return reader.get();
    }

    /** A GBK txt book of three chapters, long enough for several pages each. */
    static File writeTxt(String name) throws Exception {
        // Three chapters of 400 numbered paragraphs each, 1203 lines in all. Each paragraph begins
        // with the first three characters of its chapter title, so "第一章的第0段" marks the first page
        // of the book and the chapters can be told apart by their text.
        StringBuilder text = new StringBuilder();
        for (String title : new String[]{"第一章 雾", "第二章 敲门的人", "第三章 天亮"}) {
            text.append(title).append('\n');
            for (int i = 0; i < 400; i++) {
                text.append(title, 0, 3).append("的第").append(i).append("段，夜里的灯一直亮着，海上没有船。\n");
            }
        }
        // The file's absolute path later serves as the shelf row's note URL, the key
        // getBookShelfByUrl looks rows up by.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encoded as GBK; the charset test switches the book to UTF-8 and expects different
            // text, which holds because these Chinese characters have different bytes in the two
            // encodings.
            out.write(text.toString().getBytes(Charset.forName("GBK")));
        }
        return file;
    }

    /**
     * Stores a local book row whose note URL is the file path on both the shelf bean and its info
     * bean, tagged LOCAL_TAG. The bean is returned so a caller can change it and save it again, as
     * the local-group test does with its group.
     */
    static BookShelfBean shelve(File file) {
        BookShelfBean book = new BookShelfBean();
        book.setNoteUrl(file.getAbsolutePath());
        book.setTag(BookShelfBean.LOCAL_TAG);
        book.getBookInfoBean().setNoteUrl(file.getAbsolutePath());
        book.getBookInfoBean().setTag(BookShelfBean.LOCAL_TAG);
        // The regex drops everything from the first dot, so "灯塔守夜人.txt" becomes "灯塔守夜人", the title
        // the tests later expect in the reader's caption and on the change-source list.
        book.getBookInfoBean().setName(file.getName().replaceAll("\\..*", ""));
        BookShelfDao.saveBookShelf(book);
        return book;
    }

    /** An epub of two chapters, the second listed first in its manifest. */
    static File writeEpub() throws Exception {
        // The manifest lists b before a while the spine orders a then b, so a reader that follows
        // the spine opens on a.xhtml's "雾从海上来", which the other-app test checks.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "雾.epub");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(file))) {
            String[][] entries = {{"mimetype", "application/epub+zip"},
                    {"META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\"><rootfiles><rootfile full-path=\"c.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>"},
                    {"c.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\"><manifest><item id=\"b\" href=\"b.xhtml\" media-type=\"application/xhtml+xml\"/><item id=\"a\" href=\"a.xhtml\" media-type=\"application/xhtml+xml\"/></manifest><spine><itemref idref=\"a\"/><itemref idref=\"b\"/></spine></package>"},
                    {"a.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><h1>第一章 雾</h1><p>雾从海上来。</p></body></html>"},
                    {"b.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><h1>第二章 天亮</h1><p>船回来了。</p></body></html>"}};
            // Each pair is an entry name and its content; the mimetype entry comes first, followed
            // by the container file that points at c.opf.
            for (String[] entry : entries) {
                zip.putNextEntry(new java.util.zip.ZipEntry(entry[0]));
                // Every entry is written as UTF-8, the encoding the XML declarations leave as
                // their default.
                zip.write(entry[1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return file;
    }

    /** The view of the latest dialog that shows the text. */
    static View findText(String text) {
        // Looks only in the most recent dialog Robolectric recorded, so it must be called after
        // the dialog or sheet in question has opened.
        return findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static View findText(View view, String text) {
        // Matches the whole text exactly, not a substring, and only views that are shown, so
        // hidden copies of the same label elsewhere in the tree are passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // Searches children depth first in child order and returns the first match; null comes
        // back when no shown view carries the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the reader's loader shows its page. */
    static PageLoader loaded(BookReadActivity reader) throws InterruptedException {
        // Waits up to 10000 ms for the loader to exist and reach FINISH. On timeout the
        // AssertionError is replaced by one carrying the last status (null when no loader was
        // created) and the latest toast, so a failure shows how far loading got and what the app
        // last reported.
        try {
            AppLaunch.idleUntil(() -> reader.pageLoader != null
                    && reader.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("status " + (reader.pageLoader == null ? null : reader.pageLoader.getPageStatus()) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        // The same loader object the activity holds; tests keep it across page turns and read its
        // current chapter and page after each action.
        return reader.pageLoader;
    }

    /** The launcher, the shelf, a tap on the first book: the reader it opens, its page shown. */
    static BookReadActivity openFromShelf() throws InterruptedException {
        // startToMain goes through the launcher to the main screen; the shelf's rows appear later,
        // hence the wait for a first child.
        MainActivity main = AppLaunch.startToMain();
        RecyclerView shelf = main.bookListFragment.rvBookshelf;
        AppLaunch.idleUntil(() -> shelf.getChildCount() > 0, 10000);
        // fl_content of the first row is the tap that opens the book; the tests shelve a single
        // book, so the first row is that book. shadowOf(main) then yields the intent the main
        // screen started.
        shelf.getChildAt(0).findViewById(R.id.fl_content).performClick();
        BookReadActivity reader = read(shadowOf(main).getNextStartedActivity());
        loaded(reader);
        return reader;
    }

    /**
     * Builds a single-pointer event with the gesture's down time and the current time as its event
     * time, dispatches it to the page view and recycles it. All events of one gesture must share
     * the down time so the view treats them as one gesture.
     */
    static void touch(PageView view, int action, float x, float y, long down) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at the given part of the page (fractions of its size). */
    static void tap(PageView view, float fx, float fy) {
        // fx and fy are fractions of the view: 0.9, 0.5 on a 1000 by 2000 view lands at (900,
        // 1000), the right side that the first test expects to turn one page forward, while 0.5,
        // 0.5 hits the centre that opens the menus.
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * fx, view.getHeight() * fy, down);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * fx, view.getHeight() * fy, down);
        frames(view);
    }

    /** A swipe across the page, from right to left (or upwards in scroll mode) to go forward. */
    static void swipe(PageView view, boolean scroll) {
        // In page mode the finger goes from 90% to 10% of the width near mid-height, y drifting
        // from 50% to 52%; in scroll mode it goes up from 85% to 15% of the height at mid-width.
        float fromX = view.getWidth() * (scroll ? 0.5f : 0.9f);
        float toX = view.getWidth() * (scroll ? 0.5f : 0.1f);
        float fromY = view.getHeight() * (scroll ? 0.85f : 0.5f);
        float toY = view.getHeight() * (scroll ? 0.15f : 0.52f);
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY, down);
        // Five moves, each a fifth of the way further, 16 ms apart: on a width of 1000 in page
        // mode the x values are 740, 580, 420, 260 and 100, so the gesture has a duration like a
        // real drag rather than a single jump.
        for (int i = 1; i <= 5; i++) {
            AppLaunch.idleFor(16);
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5, down);
        }
        // The up lands exactly on the end point, matching the last move.
        touch(view, MotionEvent.ACTION_UP, toX, toY, down);
        frames(view);
    }

    /** Lets the screen draw frames, as the display does, so animations run to their end. */
    static void frames(View view) {
        // Works on the root view so that everything in the window, menus included, is laid out and
        // drawn, not only the page.
        View root = view.getRootView();
        // EXACTLY specs pin the layout to the root's current size; the bitmap below needs that
        // size to be non-zero, since createBitmap rejects a zero width or height.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.RGB_565));
        // Sixty draws with 16 ms of idle before each, about 960 ms of frames, so animations that
        // advance as the view draws reach their end before the caller reads the loader.
        for (int i = 0; i < 60; i++) {
            AppLaunch.idleFor(16);
            root.draw(canvas);
        }
    }

    /**
     * Sends a down and an up through the activity's dispatch, the path hardware keys take, then
     * pumps frames so a page turn's animation completes before the caller checks the page.
     */
    static void key(BookReadActivity reader, int code) {
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        frames(reader.pageView);
    }

    /** A centre tap opens the reader's menus. */
    static ReadActivityMenuRoot menus(BookReadActivity reader) {
        // Frames first, so a menu that is still animating has settled before its visibility is
        // read.
        frames(reader.pageView);
        if (reader.readActivityMenuRoot.isFlMenuVisible()) {
            // A tap beside the menus closes them.
            reader.readActivityMenuRoot.vMenuBg.performClick();
            frames(reader.pageView);
        }
        // Opening starts from closed so the centre tap has a known effect; the message carries the
        // pop menu type to show which panel stayed open.
        assertTrue("menus closed " + reader.readActivityMenuRoot.getPopMenuType(), !reader.readActivityMenuRoot.isFlMenuVisible());
        tap(reader.pageView, 0.5f, 0.5f);
        // The 500 ms idle lets the menus' show animation run before visibility is asserted.
        AppLaunch.idleFor(500);
        assertTrue(reader.readActivityMenuRoot.isFlMenuVisible());
        return reader.readActivityMenuRoot;
    }

    @Test
    public void aShelfBookOpensAndTurnsByTapAndSwipeInEveryModeSavingProgress() throws Exception {
        File file = writeTxt("灯塔守夜人");
        shelve(file);
        // Orientation setting 2 is asserted below to request landscape; it is set before the
        // reader opens so the reader applies it as it is created.
        ReadBookControl.getInstance().setScreenOrientation(2);
        BookReadActivity reader = openFromShelf();
        assertEquals("the chosen orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.getRequestedOrientation());
        PageLoader loader = reader.pageLoader;
        assertEquals(0, loader.getCurChapterPos());
        // The message is the page text itself, so a failure prints what the page did show.
        assertTrue(loader.getContent(), loader.getContent().contains("第一章的第0段"));

        // The five turn modes by their ids in the setting panel; turn_gundong is the one swipe is
        // told to handle as scrolling, vertically.
        int[] modes = {R.id.turn_fugai, R.id.turn_fangzhen, R.id.turn_huadong, R.id.turn_gundong, R.id.turn_none};
        for (int mode : modes) {
            ReadActivityMenuRoot menu = menus(reader);
            // Each round opens the setting panel from the menus, picks the mode, then closes the
            // menus with the menu key so the following tap and swipe reach the page.
            menu.llMenuBottomNormal.ll_setting.performClick();
            AppLaunch.idleFor(1000);
            menu.llMenuBottomSetting.findViewById(mode).performClick();
            key(reader, KeyEvent.KEYCODE_MENU);
            assertTrue(!menu.isFlMenuVisible());
            // Position and text are recorded before the turns so the tap can be checked to move
            // exactly one page and the swipe at least one more.
            int chapter = loader.getCurChapterPos();
            int page = loader.getCurPagePos();
            String before = loader.getContent();
            // A tap at the right edge must go exactly one page forward in every mode, with the
            // shown text changing.
            tap(reader.pageView, 0.9f, 0.5f);
            frames(reader.pageView);
            assertEquals("tap, mode " + ReadBookControl.getInstance().getTurnMode(), page + 1, loader.getCurPagePos());
            assertNotEquals(before, loader.getContent());
            swipe(reader.pageView, mode == R.id.turn_gundong);
            // A scroll's fling may carry on into the next chapter.
            assertTrue("swipe, mode " + ReadBookControl.getInstance().getTurnMode(),
                    loader.getCurChapterPos() > chapter || loader.getCurPagePos() > page + 1);
        }
        // After the loop the reader has gone forward at least twice per mode, ten turns in all;
        // the shelf row is saved in the background, so the test waits up to 5 s for its stored
        // page to match.
        int page = loader.getCurPagePos();
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(file.getAbsolutePath()).getDurChapterPage() == page, 5000);

        // Volume up is expected to go back one page with the default settings.
        key(reader, KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals("volume keys turn by default", page - 1, loader.getCurPagePos());
        // Volume key mode 0 is the setting under which volume down must leave the page where it
        // is.
        ReadBookControl.getInstance().setVolumeKeyMode(0);
        key(reader, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals("not when turned off", page - 1, loader.getCurPagePos());
        // The menu key toggles the menus: the first press opens them and the second closes them.
        key(reader, KeyEvent.KEYCODE_MENU);
        assertTrue(reader.readActivityMenuRoot.isFlMenuVisible());
        key(reader, KeyEvent.KEYCODE_MENU);
        assertTrue(!reader.readActivityMenuRoot.isFlMenuVisible());
        // Space, as the system hands it on when no view takes it (Robolectric's window keeps it).
        int shown = loader.getCurPagePos();
        reader.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        // Idles and pumps frames so the turn started by the key completes before the page is read.
        AppLaunch.idleFor(500);
        frames(reader.pageView);
        assertEquals("space turns", shown + 1, loader.getCurPagePos());
    }

    @Test
    public void theLastBookOpensAtLaunchAndAFileFromAnotherAppOpensAndIsShelved() throws Exception {
        File txt = writeTxt("灯塔守夜人");
        shelve(txt);
        File epub = writeEpub();
        Application app = RuntimeEnvironment.getApplication();
        // With the pk_default_read preference on, the launch below is expected to lead straight to
        // the reader on the shelved txt rather than to the shelf.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pk_default_read), true).apply();
        // Reset so getLatestDialog returns the dialog the splash screen shows, not one left over
        // from an earlier test.
        ShadowDialog.reset();
        SlapActivity slap = AppLaunch.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
                SlapActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // nextScreen gives the intent the splash screen started once its dialog was accepted; read
        // checks that it names the reader.
        BookReadActivity last = read(AppLaunch.nextScreen(slap));
        loaded(last);
        // The presenter's shelf row is the txt's, so the book opened at launch is the last one
        // shelved.
        assertEquals(txt.getAbsolutePath(), last.presenter.getBookShelf().getNoteUrl());

        // A view intent as another app sends it for the epub file.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(epub), "application/epub+zip");
        // Resolving through the package manager checks that the manifest declares a handler for
        // the epub type; its class name is then set explicitly because read checks the intent's
        // component.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("the manifest takes epub files", handler);
        view.setClassName(app, handler.activityInfo.name);
        BookReadActivity other = read(view);
        // The first page shows the text of the spine's first item, not the manifest's first item.
        assertTrue(loaded(other).getContent().contains("雾从海上来"));
        // Opening a file from another app must also add a shelf row keyed by the file's absolute
        // path.
        assertNotNull("the file joins the shelf", BookShelfDao.getBookShelfByUrl(epub.getAbsolutePath()));
    }

    @Test
    public void theDetailSheetOpensTheBook() throws Exception {
        shelve(writeTxt("灯塔守夜人"));
        MainActivity main = AppLaunch.startToMain();
        RecyclerView shelf = main.bookListFragment.rvBookshelf;
        AppLaunch.idleUntil(() -> shelf.getChildCount() > 0, 10000);
        // item_menu opens the book's detail sheet rather than the reader; the sheet's button is
        // then found by the continue_read label it shows.
        shelf.getChildAt(0).findViewById(R.id.item_menu).performClick();
        AppLaunch.idleFor(1000);
        View read = findText(main.getString(R.string.continue_read));
        assertNotNull("the sheet offers to read", read);
        read.performClick();
        BookReadActivity reader = read(shadowOf(main).getNextStartedActivity());
        assertTrue(loaded(reader).getContent().contains("第一章的第0段"));
    }

    /** From the launcher to the shelf's first row; the main screen is kept, to pause and resume it as the system does while the reader is over it. */
    static ActivityController<MainActivity> startKeepingMain() throws InterruptedException {
        // Returns the controller rather than the activity so tests can pause, stop, restart and
        // resume the main screen themselves.
        Application app = RuntimeEnvironment.getApplication();
        ShadowDialog.reset();
        // Same launch path as the default-read test: the splash screen's dialog must be accepted
        // before it moves on to the main screen.
        SlapActivity slap = AppLaunch.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()),
                SlapActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppLaunch.nextScreen(slap)).setup();
        // Each check idles 300 ms first, because the fragment and its list are created after setup
        // returns and the shelf rows arrive later still; the whole wait gives up after 10 s.
        AppLaunch.idleUntil(() -> {
            AppLaunch.idleFor(300);
            return main.get().bookListFragment != null && main.get().bookListFragment.rvBookshelf != null
                    && main.get().bookListFragment.rvBookshelf.getChildCount() > 0;
        }, 10000);
        return main;
    }

    @Test
    public void theBookmarkAndTheShelfRowNameTheChapterReadAndTheBookReopensThere() throws Exception {
        File file = writeTxt("灯塔守夜人");
        shelve(file);
        ActivityController<MainActivity> main = startKeepingMain();
        RecyclerView shelf = main.get().bookListFragment.rvBookshelf;
        shelf.getChildAt(0).findViewById(R.id.fl_content).performClick();
        // Paused by hand, as the system pauses it when the reader covers it, so the resume below
        // is a real return to the shelf.
        main.pause();
        BookReadActivity reader = read(shadowOf(main.get()).getNextStartedActivity());
        loaded(reader);
        // tvNext moves the reader to the second chapter, index 1, which the bookmark and the shelf
        // row should then name.
        menus(reader).llMenuBottomNormal.tvNext.performClick();
        loaded(reader);
        menus(reader).bookmarkV.performClick();
        // Saving the bookmark dialog stores one mark, carrying the name of the chapter being read.
        dialogView(R.id.tv_save).performClick();
        assertEquals("第二章 敲门的人", DbHelper.getInstance().getBookmarkDao().loadAll().get(0).getChapterName());
        // The shelf row's chapter is written in the background, so the test waits up to 5 s for it
        // to reach 1.
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(file.getAbsolutePath()).getDurChapter() == 1, 5000);
        // finish only marks the reader as finishing; it stays in readers and is destroyed in
        // tearDown.
        reader.finish();
        assertTrue(reader.isFinishing());

        main.resume();
        // The resumed shelf has to redraw its first row with the chapter name; each check idles
        // 300 ms, for up to 5 s.
        AppLaunch.idleUntil(() -> {
            AppLaunch.idleFor(300);
            return AppLaunch.shows(shelf, "第二章 敲门的人");
        }, 5000);
        shelf.getChildAt(0).findViewById(R.id.fl_content).performClick();
        BookReadActivity again = read(shadowOf(main.get()).getNextStartedActivity());
        // The second open starts from the stored row, so it lands on chapter index 1.
        assertEquals("goes on at the second chapter", 1, loaded(again).getCurChapterPos());
    }

    @Test
    public void aShelfBookReadFromAnotherAppOpensFromTheStillOpenShelfWhereItWasLeft() throws Exception {
        File file = writeTxt("灯塔守夜人");
        // In the local group, where a file from another app goes and where the shelf turns when one is opened.
        BookShelfBean book = shelve(file);
        book.setGroup(BookGroupBean.groupIdLocal);
        BookShelfDao.saveBookShelf(book);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = startKeepingMain();
        main.pause().stop(); // under the other app
        // text/plain with a file URI, as a file manager sends it; the handler is resolved from the
        // manifest as in the epub test.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "text/plain");
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        BookReadActivity reader = read(view);
        loaded(reader);
        // Moves to chapter index 1 before seeking, so both the chapter and the page are later
        // checked.
        menus(reader).llMenuBottomNormal.tvNext.performClick();
        loaded(reader);
        SeekBar bar = menus(reader).llMenuBottomNormal.hpbReadProgress;
        // The test calls onStopTrackingTouch, as a finger lifting off the bar does, to have the
        // reader act on progress 2, the third page of the chapter.
        bar.setProgress(2);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        frames(reader.pageView);
        // Waits up to 5 s for the stored row to reach chapter 1, page 2, so the restart below
        // finds the position already saved.
        AppLaunch.idleUntil(() -> {
            BookShelfBean stored = BookShelfDao.getBookShelfByUrl(file.getAbsolutePath());
            return stored.getDurChapter() == 1 && stored.getDurChapterPage() == 2;
        }, 5000);
        reader.finish();

        // restart then resume is the lifecycle of returning to a stopped screen, the way the shelf
        // comes back after the other app closes.
        main.restart().resume();
        RecyclerView shelf = main.get().bookListFragment.rvBookshelf;
        AppLaunch.idleUntil(() -> {
            AppLaunch.idleFor(300);
            // Waits for the row to name the second chapter and for the adapter to have no pending
            // updates, so row 0 is the final one when it is tapped.
            return AppLaunch.shows(shelf, "第二章 敲门的人") && !shelf.hasPendingAdapterUpdates();
        }, 5000);
        AppLaunch.tap(shelf.getChildAt(0).findViewById(R.id.tv_name));
        Intent open;
        do {
            open = shadowOf(main.get()).getNextStartedActivity(); // after the restart's permission and update screens
        } while (open.getComponent() == null || !BookReadActivity.class.getName().equals(open.getComponent().getClassName()));
        PageLoader again = loaded(read(open));
        assertEquals(1, again.getCurChapterPos());
        assertEquals(2, again.getCurPagePos());
        // Waits a second after opening, then checks the stored page is still 2, so reopening the
        // book does not write a different position back.
        AppLaunch.idleFor(1000);
        assertEquals(2, BookShelfDao.getBookShelfByUrl(file.getAbsolutePath()).getDurChapterPage());
    }

    static String title(BookReadActivity reader) {
        // The caption's title view, where the reader shows the book's name.
        return ((TextView) reader.caption.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aTxtFromAnotherAppShowsItsNameOpensAgainAndKeepsOpenOnTheNightToggle() throws Exception {
        File txt = writeTxt("灯塔守夜人");
        Application app = RuntimeEnvironment.getApplication();
        AppLaunch.startToMain();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(txt), "text/plain");
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        BookReadActivity first = read(view);
        loaded(first);
        assertEquals("灯塔守夜人", title(first));

        // A copy of the same intent, as a second open from the other app; it must show the book's
        // name again, and the stored row must keep the file's name.
        BookReadActivity second = read(new Intent(view));
        loaded(second);
        assertEquals("opened again", "灯塔守夜人", title(second));
        assertEquals("灯塔守夜人", BookShelfDao.getBookShelfByUrl(txt.getAbsolutePath()).getBookInfoBean().getName());

        // The night button is expected to start a new reader, taken from the second reader's
        // started intent, which must show the same book from its first page with the same title.
        menus(second).fabNight.performClick();
        AppLaunch.idleFor(1000);
        BookReadActivity night = read(shadowOf(second).getNextStartedActivity());
        assertTrue(loaded(night).getContent().contains("第一章的第0段"));
        assertEquals("灯塔守夜人", title(night));
    }

    @Test
    public void aTxtFromAnotherAppLoadsOnReturnFromTheSettingsWhereStorageWasGranted() throws Exception {
        File txt = writeTxt("灯塔守夜人");
        Application app = RuntimeEnvironment.getApplication();
        AppLaunch.startToMain();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions are denied before the reader opens, so it has to ask for them.
        shadowOf(app).denyPermissions(storage);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(txt), "text/plain");
        view.setClassName(app, app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        BookReadActivity reader = read(view);
        // The reader requests storage while starting; the same request code, 263, is passed back
        // to its result handler below.
        assertEquals(263, shadowOf(reader).getLastRequestedPermission().requestCode);
        // Refused in the system's request: the reader sends the user to the app's settings.
        reader.onRequestPermissionsResult(263, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(reader).getNextStartedActivity().getAction());

        // Granted there, then back in the reader.
        shadowOf(app).grantPermissions(storage);
        // Takes the controller of this reader, the last one read added, and pauses then resumes
        // it, as coming back from the settings screen does; the page is expected to load after
        // that resume now that storage is granted.
        readers.get(readers.size() - 1).pause().resume();
        loaded(reader);
        assertEquals("灯塔守夜人", title(reader));
    }

    @Test
    public void exitInTheAddToShelfPromptLeavesTheReader() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        // Waits for the startup sources so the search below has sources to query.
        AppLaunch.awaitStartupSources(main);
        main.searchIcon.performClick();
        com.wd.shucn.activity.book.BookSearchActivity search = AppLaunch.open(shadowOf(main).getNextStartedActivity(),
                com.wd.shucn.activity.book.BookSearchActivity.class);
        search.binding.caption.searchView.setQuery("灯塔", true);
        RecyclerView found = search.binding.rfRvSearchBooks.getRecyclerView();
        // Waits until no search is running and at least one result row is shown, up to 10 s.
        AppLaunch.idleUntil(() -> search.running.get() == 0 && found.getChildCount() > 0, 10000);
        found.getChildAt(0).findViewById(R.id.fl_content).performClick();
        // Waits for the detail dialog to appear and for its rl_loading view to be hidden, which
        // means the book's details have loaded.
        AppLaunch.idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialogView(R.id.rl_loading) != null
                && dialogView(R.id.rl_loading).getVisibility() == View.GONE, 10000);
        // right_btn in the detail dialog is the one that starts reading; the reader's intent may
        // follow other started intents, hence the loop.
        dialogView(R.id.right_btn).performClick();
        Intent open;
        do {
            open = shadowOf(search).getNextStartedActivity();
        } while (!BookReadActivity.class.getName().equals(open.getComponent().getClassName()));
        BookReadActivity reader = read(open);
        loaded(reader);

        // Back, which ends in the screen's finish on Android (Robolectric's back finishes it directly).
        reader.finish();
        AppLaunch.idleFor(500);
        // The book came from a search and is not on the shelf, so leaving the reader must first
        // show the add-to-shelf popup, which must be usable in the window.
        assertTrue("asked to add the book", reader.shelfAddPop.isShowing());
        AppLaunch.assertUsable(reader.shelfAddPop.getContentView().getRootView());
        assertTrue(AppLaunch.shows(reader.shelfAddPop.getContentView(), "是否将本书加入书架？"));
        TextView exit = reader.shelfAddPop.getContentView().findViewById(R.id.cancel);
        assertEquals("退出阅读", exit.getText().toString());
        // The exit button leaves without shelving; the reader is then finishing.
        exit.performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void paragraphSpacingStepsByTwoTenthsEachWay() throws Exception {
        shelve(writeTxt("灯塔守夜人"));
        BookReadActivity reader = openFromShelf();
        ReadActivityMenuRoot menu = menus(reader);
        menu.llMenuBottomNormal.ll_setting.performClick();
        AppLaunch.idleFor(1000);
        menu.llMenuBottomSetting.more_setting.performClick();
        AppLaunch.idleFor(1000);
        ReadBottomSettingMore more = menu.llMenuBottomSettingMore;
        // Three decreases from the default 4.0 give 3.4, so each step is 0.2; one increase
        // afterwards gives 3.6.
        for (int i = 0; i < 3; i++) {
            more.paragraph_spacing_decrease.performClick();
        }
        assertEquals("4.0 less three steps", "3.4", more.txt_paragraph_spacing.getText().toString());
        // Compared with a 0.001 tolerance, since 4.0 less three steps of 0.2 need not give exactly
        // 3.4 in float arithmetic.
        assertEquals(3.4f, ReadBookControl.getInstance().getParagraphSpacing(), 0.001f);
        more.paragraph_spacing_increase.performClick();
        assertEquals("3.6", more.txt_paragraph_spacing.getText().toString());
    }

    /** The reader's bottom menu opens the replace rules; the screen is kept, to be closed as back closes it. */
    static ActivityController<SourceReplaceActivity> ruleScreen(BookReadActivity reader, int menuItem) {
        // ll_replace starts the replace-rule screen, which is built here from the reader's started
        // intent.
        menus(reader).llMenuBottomNormal.ll_replace.performClick();
        ActivityController<SourceReplaceActivity> screen = Robolectric.buildActivity(SourceReplaceActivity.class,
                shadowOf(reader).getNextStartedActivity()).setup();
        // menuItem 0 means no overflow action; otherwise the screen's menu button opens a popup
        // and the row with that id is clicked in the latest popup window. The controller is
        // returned so the caller can pause, stop and destroy it, the point at which the reader is
        // expected to pick the rules up.
        if (menuItem != 0) {
            screen.get().menuV.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(menuItem).performClick();
        }
        return screen;
    }

    /** Waits until the reader shows its page again, with or without the word. */
    static void awaitPage(BookReadActivity reader, String word, boolean shown) throws InterruptedException {
        // Polls up to 10 s for FINISH together with the word's presence matching shown, since the
        // reader lays the page out again after the rule screen closes.
        AppLaunch.idleUntil(() -> reader.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH
                && reader.pageLoader.getContent().contains(word) == shown, 10000);
    }

    @Test
    public void ruleChangesReachTheOpenPageWhenTheRuleScreenCloses() throws Exception {
        shelve(writeTxt("灯塔守夜人"));
        // The rules file holds one rule turning 夜里 into 早上; importing it later adds a second rule
        // to the list.
        LocalFilesJobsTest.write(android.os.Environment.getExternalStorageDirectory(), "rules.json",
                "[{\"replaceSummary\":\"早上\",\"regex\":\"夜里\",\"replacement\":\"早上\"}]");
        BookReadActivity reader = openFromShelf();

        ActivityController<SourceReplaceActivity> rules = ruleScreen(reader, R.id.ll_action_add_replace_rule);
        android.app.Dialog editor = rules.get().dlgHolder.dialog;
        ((TextView) editor.findViewById(R.id.tie_replace_summary)).setText("去海");
        ((TextView) editor.findViewById(R.id.tie_replace_rule)).setText("海上");
        editor.findViewById(R.id.tv_ok).performClick();
        // The rule list must hold exactly the one new rule before the screen is closed.
        AppLaunch.idleUntil(() -> rules.get().adapter.getItemCount() == 1, 5000);
        rules.pause().stop().destroy();
        awaitPage(reader, "海上", false);

        ActivityController<SourceReplaceActivity> row = ruleScreen(reader, 0);
        RecyclerView list = row.get().recyclerViewBookSource;
        // Lays the list out so a view holder exists for position 0 and its checkbox can be
        // clicked.
        LocalFilesJobsTest.layout(list);
        // Clicking the checkbox turns the rule off, so after the screen closes 海上 must be back on
        // the page.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_replace_rule).performClick();
        row.pause().stop().destroy();
        awaitPage(reader, "海上", true);

        ActivityController<SourceReplaceActivity> picked = ruleScreen(reader, R.id.ll_import_local);
        com.wd.shucn.activity.common.FilePickActivity pick = AppLaunch.open(shadowOf(picked.get()).getNextStartedActivity(),
                com.wd.shucn.activity.common.FilePickActivity.class);
        // Picks rules.json from the file picker, which imports its rule into the list, bringing
        // the count to 2.
        AppLaunch.tap(LocalFilesJobsTest.row(pick.fileLv, "rules.json"));
        AppLaunch.idleUntil(() -> picked.get().adapter.getItemCount() == 2, 5000);
        picked.pause().stop().destroy();
        // The imported rule is in force once the screen closes, so 夜里 must be gone from the page.
        awaitPage(reader, "夜里", false);

        // With one rule off, the switch for all turns every rule on.
        ruleScreen(reader, R.id.ll_action_select_all).pause().stop().destroy();
        awaitPage(reader, "海上", false);
    }

    /** The overflow popup's row with the given id. */
    static View overflowRow(BookReadActivity reader, int id) {
        // Opens the menus, clicks the overflow button and waits 500 ms before taking the latest
        // popup window, which must be showing.
        menus(reader).menuV.performClick();
        AppLaunch.idleFor(500);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    static View dialogView(int id) {
        // Looks the id up in the latest dialog only, so the dialog in question must already be
        // open or an earlier one would answer.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theTopBarKeepsBookmarksCopiesTheTextChangesTheCharsetAndTheTheme() throws Exception {
        File file = writeTxt("灯塔守夜人");
        shelve(file);
        BookReadActivity reader = openFromShelf();
        // Turns to page index 1 first, so the bookmark must record page 1 rather than the first
        // page.
        tap(reader.pageView, 0.9f, 0.5f);
        frames(reader.pageView);
        BookmarkBeanDao marks = DbHelper.getInstance().getBookmarkDao();

        menus(reader).bookmarkV.performClick();
        ((TextView) dialogView(R.id.tie_content)).setText("灯亮了");
        dialogView(R.id.tv_save).performClick();
        assertEquals(1, marks.loadAll().size());
        assertEquals(1, marks.loadAll().get(0).getPageIndex());
        // Reopening the bookmark on the same page shows the saved note; saving an edit changes
        // that mark rather than adding a second one.
        menus(reader).bookmarkV.performClick();
        assertEquals("灯亮了", ((TextView) dialogView(R.id.tie_content)).getText().toString());
        ((TextView) dialogView(R.id.tie_content)).setText("灯灭了");
        dialogView(R.id.tv_save).performClick();
        assertEquals("灯灭了", marks.loadAll().get(0).getContent());
        menus(reader).bookmarkV.performClick();
        // tv_del in the same dialog removes the mark, leaving none stored.
        dialogView(R.id.tv_del).performClick();
        assertEquals(0, marks.loadAll().size());

        overflowRow(reader, R.id.ll_copy_txt).performClick();
        // The copy dialog shows the whole text of the page being read.
        assertEquals(reader.pageLoader.getContent(), ((TextView) dialogView(R.id.tv_can_copy)).getText().toString());

        // The GBK text is kept to compare with what the page shows once the charset is switched to
        // UTF-8.
        String gbk = reader.pageLoader.getContent();
        overflowRow(reader, R.id.ll_charset).performClick();
        ((TextView) dialogView(R.id.et_input)).setText("UTF-8");
        dialogView(R.id.tv_ok).performClick();
        loaded(reader);
        assertNotEquals(gbk, reader.pageLoader.getContent());
        // The new charset is stored on the shelf row's info bean in the background, so the test
        // waits up to 5 s for it.
        AppLaunch.idleUntil(() -> "UTF-8".equals(BookShelfDao.getBookShelfByUrl(file.getAbsolutePath())
                .getBookInfoBean().getCharset()), 5000);

        overflowRow(reader, R.id.ll_book_desc).performClick();
        // The book-info row starts the description editor.
        assertEquals(BookDescEditActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        assertTrue(!reader.isPolarTheme());
        menus(reader).fabNight.performClick();
        AppLaunch.idleFor(1000);
        // Switching to night is expected to store ThemePolar under THEME_ID_KEY in the app's
        // preferences.
        assertTrue("night theme stored", MApp.getPreferences().getInt("THEME_ID_KEY", 0) == R.style.ThemePolar);
    }

    @Test
    public void aNetBookRefreshesDownloadsUpdatesOpensItsUrlAndChangesSource() throws Exception {
        String site = server.baseUrl() + "/site";
        MainActivity main = AppLaunch.startToMain();
        // At least two book sources must be loaded, since the change-source step at the end needs
        // another source to switch to.
        main.loadBookSources();
        AppLaunch.idleUntil(() -> BookSourceManager.count() >= 2, 10000);
        BookShelfBean book = new BookShelfBean();
        book.setTag(site);
        book.setNoteUrl(site + "/book/2");
        // Shelved as the detail sheet shelves it: with its info and chapter list read from the site.
        Throwable[] error = new Throwable[1];
        // Reads the book's info from the stub site, then its chapter list, and stores the result
        // as a shelf row, as shelving from the detail sheet does.
        WebBookModel.getInstance().getBookInfo(book).flatMap(WebBookModel.getInstance()::getChapterList)
                .subscribe(new RxObserver<BookShelfBean>() {
                    @Override
                    public void onNext(BookShelfBean read) {
                        BookShelfDao.saveBookShelf(read);
                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e;
                    }
                });
        // Waits up to 10 s for either an error or the stored row; the assert then requires that no
        // error came.
        AppLaunch.idleUntil(() -> error[0] != null || BookShelfDao.getBookShelfByUrl(site + "/book/2") != null, 10000);
        assertEquals(null, error[0]);
        // The first main screen is finished before openFromShelf launches the app again and opens
        // the stored book.
        main.finish();
        BookReadActivity reader = openFromShelf();
        PageLoader loader = reader.pageLoader;
        assertEquals(5, reader.presenter.getBookShelf().getChapterList().size());
        String text = loader.getContent();

        ChapterListBean first = reader.presenter.getBookShelf().getChapter(0);
        // The chapter's cache file is named from the book name, the site, the chapter index and
        // the chapter name, here 灯塔守夜人-<site>/0-<chapter name>.nb.
        File cached = new File(ChapterListBean.cacheDir, "灯塔守夜人-" + site + "/0-" + first.getDurChapterName() + ".nb");
        assertTrue(cached.getPath(), cached.isFile());
        // Overwriting the cache with other text and refreshing checks that refresh reads the
        // chapter from the site again: the page must show the original text, not the overwritten
        // cache.
        java.nio.file.Files.write(cached.toPath(), "旧的".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        menus(reader).refreshV.performClick();
        loaded(reader);
        assertEquals(text, loader.getContent());

        AppLaunch.tap(menus(reader).downloadV);
        // The download dialog must be an opaque block in the window offering the chapter range and
        // its two buttons.
        assertBlock((View) dialogView(R.id.ll_content).getParent(), null, "离线下载", "从第", "章到第", "取消", "下载");
        AppLaunch.tap(dialogView(R.id.tv_download));
        Intent download;
        // Loops over started services until the download service's intent comes up, skipping any
        // other service started earlier.
        do {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!DownloadService.class.getName().equals(download.getComponent().getClassName()));
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());

        // Updating the chapter list against the same site leaves five chapters.
        overflowRow(reader, R.id.ll_update_chapter).performClick();
        loaded(reader);
        assertEquals(5, reader.presenter.getBookShelf().getChapterList().size());

        // ll_origin opens the first chapter's URL in a browser through a view intent.
        menus(reader).ll_origin.performClick();
        Intent browse = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(first.getDurChapterUrl(), browse.getDataString());

        menus(reader).llChangeOrigin.performClick();
        // Waits up to 15 s for the change-source list to show more than one row, so another source
        // is available.
        AppLaunch.idleUntil(() -> {
            RecyclerView list = ((RefreshRecyclerView) dialogView(R.id.rf_rv_change_source)).getRecyclerView();
            return list != null && list.getChildCount() > 1;
        }, 15000);
        RecyclerView list = ((RefreshRecyclerView) dialogView(R.id.rf_rv_change_source)).getRecyclerView();
        ChangeSourceAdapter adapter = (ChangeSourceAdapter) list.getAdapter();
        // Picks row 1 when row 0 is the current site, otherwise row 0, so the tap always switches
        // to a different source.
        int other = adapter.getItem(0).getTag().equals(site) ? 1 : 0;
        frames(list);
        assertBlock((View) dialogView(R.id.rf_rv_change_source).getParent(), null, "灯塔守夜人");
        AppLaunch.tap(list.getChildAt(other).findViewById(R.id.tv_source_name));
        // The other source's tag is the site URL with /api appended; the switch is done once the
        // reader's row carries that tag, and its page must show the same text.
        AppLaunch.idleUntil(() -> (site + "/api").equals(reader.presenter.getBookShelf().getTag()), 15000);
        loaded(reader);
        assertEquals(text, loader.getContent());
    }

    @Test
    public void theBottomMenuSeeksSkipsChaptersOpensScreensAndPagesByItself() throws Exception {
        shelve(writeTxt("灯塔守夜人"));
        BookReadActivity reader = openFromShelf();
        PageLoader loader = reader.pageLoader;
        ReadActivityMenuRoot menu = menus(reader);
        SeekBar bar = menu.llMenuBottomNormal.hpbReadProgress;
        // The bar runs from 0 to max, one step per page of the chapter, so a max of 11 means 12
        // pages; more than 3 pages are needed to seek to page index 3.
        int pages = bar.getMax() + 1;
        assertTrue(pages > 3);
        // Seeking follows the same stop-tracking call the earlier seek used; the page moves to
        // index 3 and the bar keeps its range.
        bar.setProgress(3);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        frames(reader.pageView);
        assertEquals(3, loader.getCurPagePos());
        assertEquals(3, bar.getProgress());
        assertEquals(pages - 1, bar.getMax());

        // tvNext and tvPre move a whole chapter, each followed by a wait for the new chapter to
        // load.
        menu.llMenuBottomNormal.tvNext.performClick();
        loaded(reader);
        assertEquals(1, loader.getCurChapterPos());
        menu.llMenuBottomNormal.tvPre.performClick();
        loaded(reader);
        assertEquals(0, loader.getCurChapterPos());

        menu.llMenuBottomNormal.llCatalog.performClick();
        AppLaunch.idleFor(1000);
        // The catalogue entry starts the chapter list screen, and the replace entry the rule
        // screen.
        assertEquals(BookChapterLsActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        menus(reader).llMenuBottomNormal.ll_replace.performClick();
        assertEquals(SourceReplaceActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        menus(reader).llMenuBottomNormal.ll_auto_page.performClick();
        assertTrue(reader.autoPageRunning);
        int page = loader.getCurPagePos();
        // Waits one auto-page interval, the speed in seconds, plus 500 ms, then expects exactly
        // one page turned.
        AppLaunch.idleFor(ReadBookControl.getInstance().getAutoPageSpeed() * 1000L + 500);
        frames(reader.pageView);
        assertEquals(page + 1, loader.getCurPagePos());
        // A down and a move of 50 px is a drag, which pauses auto paging; the up that ends it lets
        // auto paging run again.
        long down = SystemClock.uptimeMillis();
        touch(reader.pageView, MotionEvent.ACTION_DOWN, 200, 200, down);
        touch(reader.pageView, MotionEvent.ACTION_MOVE, 150, 200, down);
        assertTrue("a drag pauses it", !reader.autoPageRunning);
        touch(reader.pageView, MotionEvent.ACTION_UP, 150, 200, down);
        frames(reader.pageView);
        assertTrue(reader.autoPageRunning);
        // A centre tap while auto paging shows the auto-page panel; one press of speed_bigger is
        // expected to give a speed of 25, and its stop button ends auto paging.
        tap(reader.pageView, 0.5f, 0.5f);
        menu.llMenuBottomAutoPage.findViewById(R.id.speed_bigger).performClick();
        assertEquals(25, ReadBookControl.getInstance().getAutoPageSpeed());
        menu.llMenuBottomAutoPage.findViewById(R.id.stop_auto_page).performClick();
        assertTrue(!reader.autoPageRunning);

        menus(reader).llMenuBottomNormal.ll_setting.performClick();
        AppLaunch.idleFor(1000);
        // The setting entry switches the bottom panel to the setting type and shows its panel.
        assertEquals(ReadActivityMenuRoot.PopMenuType.setting, menu.getPopMenuType());
        assertTrue(menu.llMenuBottomSetting.isShown());
    }

    @Test
    public void theSettingsPanelsChangeTheReadingPage() throws Exception {
        shelve(writeTxt("灯塔守夜人"));
        BookReadActivity reader = openFromShelf();
        PageLoader loader = reader.pageLoader;
        ReadActivityMenuRoot menu = menus(reader);
        menu.llMenuBottomNormal.ll_setting.performClick();
        AppLaunch.idleFor(1000);
        ReadBottomSettingMenu setting = menu.llMenuBottomSetting;

        // The first click applies ReadBookControl's brightness as the window's: a brightness of 50
        // gives 0.5. The second click returns the window to BRIGHTNESS_OVERRIDE_NONE, following
        // the system.
        setting.brightness_sys.performClick();
        assertEquals(ReadBookControl.getInstance().getBrightness() / 100f, reader.getWindow().getAttributes().screenBrightness, 0.01f);
        setting.brightness_sys.performClick();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, reader.getWindow().getAttributes().screenBrightness, 0.01f);

        // Bigger text fits less on a page, so the chapter needs more pages once the layout is done
        // again.
        int pages = pageCount(reader);
        setting.txt_size_bigger.performClick();
        loaded(reader);
        assertTrue("bigger text, more pages " + pages + " " + pageCount(reader) + " " + ReadBookControl.getInstance().getTxtSize() + " " + setting.txt_size.getText(), pageCount(reader) > pages);

        android.graphics.drawable.Drawable background = reader.pageView.getBackground();
        frames(reader.pageView);
        RecyclerView.Adapter rows = setting.bg_listV.getAdapter();
        assertTrue("backgrounds to choose from", rows.getItemCount() > 1);
        // A holder for position 1 is created and bound by hand, so its click works without the
        // list having laid out; it must pick background 1 and change the page's background.
        RecyclerView.ViewHolder second = rows.createViewHolder(setting.bg_listV, rows.getItemViewType(1));
        rows.bindViewHolder(second, 1);
        second.itemView.performClick();
        AppLaunch.idleFor(500);
        assertEquals(1, ReadBookControl.getInstance().getBgIndex());
        assertNotEquals(background, reader.pageView.getBackground());

        // The fonts entry starts the font settings screen.
        setting.set_fonts.performClick();
        assertEquals(SettingFontsActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        menus(reader).llMenuBottomNormal.ll_setting.performClick();
        AppLaunch.idleFor(1000);
        setting.more_setting.performClick();
        AppLaunch.idleFor(1000);
        assertEquals(ReadActivityMenuRoot.PopMenuType.setting_more, menu.getPopMenuType());
        ReadBottomSettingMore more = menu.llMenuBottomSettingMore;
        assertTrue(more.isShown());

        // One horizontal step is expected to give p55; with three vertical steps as well, the
        // wider margins must cost pages.
        pages = pageCount(reader);
        more.horizontal_spacing_increase.performClick();
        assertEquals(ReadBookControl.SpacingLevel.p55, ReadBookControl.getInstance().getHorizontalSpacing());
        for (int i = 0; i < 3; i++) {
            more.vertical_spacing_increase.performClick();
        }
        loaded(reader);
        assertTrue("wider margins, more pages", pageCount(reader) > pages);
        pages = pageCount(reader);
        // One line-spacing step gives p115; three steps in all must cost pages.
        more.line_spacing_increase.performClick();
        assertEquals(ReadBookControl.SpacingLevel.p115, ReadBookControl.getInstance().getLineSpacing());
        more.line_spacing_increase.performClick();
        more.line_spacing_increase.performClick();
        loaded(reader);
        assertTrue("more line spacing, more pages", pageCount(reader) > pages);
        pages = pageCount(reader);
        // One step from 4.0 gives 4.2; thirty more would reach 10.2 but the spacing stops at 8.
        more.paragraph_spacing_increase.performClick();
        assertEquals(4.2f, ReadBookControl.getInstance().getParagraphSpacing(), 0.01f);
        for (int i = 0; i < 30; i++) {
            more.paragraph_spacing_increase.performClick();
        }
        loaded(reader);
        assertEquals("up to its highest", 8f, ReadBookControl.getInstance().getParagraphSpacing(), 0.01f);
        assertTrue("more paragraph spacing, more pages", pageCount(reader) > pages);

        more.bold_switch.performClick();
        assertTrue(ReadBookControl.getInstance().isBold());
        // The page text begins with two ideographic spaces while indenting is on; switching the
        // indent off removes them.
        assertTrue(loader.getContent().startsWith("\u3000\u3000"));
        more.suojin_switch.performClick();
        AppLaunch.idleFor(500);
        loaded(reader);
        assertTrue("no indent", !loader.getContent().startsWith("\u3000"));

        // The time picker's positive button stores 21:30 as the night start.
        more.night_start_time.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(21, ReadBookControl.getInstance().getNightStartHour());
        assertEquals(30, ReadBookControl.getInstance().getNightStartMinute());
        // A click on night_auto_off is expected to leave night mode enabled.
        more.night_auto_off.performClick();
        assertTrue(ReadBookControl.getInstance().isNightEnabled());

        more.more_setting.performClick();
        Intent other = shadowOf(reader).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), other.getComponent().getClassName());
        // The read-style settings there pick the keep-screen-on timeout and tell the reader.
        RxBus.get().post("READ_BOOK_KEEP_SCREEN_ON_CHANGE", 4);
        AppLaunch.idleFor(100);
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        RxBus.get().post("READ_BOOK_KEEP_SCREEN_ON_CHANGE", 0);
        AppLaunch.idleFor(100);
        assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
    }

    /**
     * A panel, menu or dialog of the reader: usable in the window, opaque, showing its words; a bottom
     * panel ends at the page's foot.
     */
    static void assertBlock(View block, View page, String... words) {
        AppLaunch.assertUsable(block.getRootView());
        // A background is what makes the block opaque over the page behind it.
        assertNotNull("opaque", block.getBackground());
        for (String word : words) {
            assertTrue(word, AppLaunch.shows(block, word));
        }
        if (page != null) {
            int[] at = new int[2];
            int[] pageAt = new int[2];
            block.getLocationInWindow(at);
            page.getLocationInWindow(pageAt);
            assertEquals("at the page's foot", pageAt[1] + page.getHeight(), at[1] + block.getHeight());
        }
    }

    /** Opens a panel from the bottom menu's entry with a tap, as a finger does. */
    static View openPanel(BookReadActivity reader, View entry, View panel) {
        // Taps the entry, waits a second and pumps frames so the panel's animation ends, then
        // returns the panel's first child, the view assertBlock checks.
        AppLaunch.tap(entry);
        AppLaunch.idleFor(1000);
        frames(reader.pageView);
        assertTrue(panel.isShown());
        return ((ViewGroup) panel).getChildAt(0);
    }

    @Test
    public void theReadersPanelsMenusAndDialogsAreOpaqueBlocksWithTheirWordsAndWork() throws Exception {
        shelve(writeTxt("灯塔守夜人"));
        BookReadActivity reader = openFromShelf();
        ReadActivityMenuRoot menu = menus(reader);
        assertBlock(menu.llMenuTop, null, "灯塔守夜人");
        ReadBottomSettingMenu setting = menu.llMenuBottomSetting;
        assertBlock(openPanel(reader, menu.llMenuBottomNormal.ll_setting, setting), reader.pageView, "翻页", "覆盖",
                "仿真", "滑动", "滚动", "无", "字号变小", "字号变大", "字体", "跟随系统", "更多设置");
        // Scrolling is turn mode 3; a tap on the bigger-text button changes the size the panel
        // shows.
        AppLaunch.tap(setting.turn_gundong);
        assertEquals(3, ReadBookControl.getInstance().getTurnMode());
        String size = setting.txt_size.getText().toString();
        AppLaunch.tap(setting.txt_size_bigger);
        assertNotEquals(size, setting.txt_size.getText().toString());
        ReadBottomSettingMore more = menu.llMenuBottomSettingMore;
        assertBlock(openPanel(reader, setting.more_setting, more), reader.pageView, "粗体", "首行缩进", "上下边距",
                "左右边距", "行距", "段距", "减小", "加大", "默认", "夜间护眼", "更多设置");
        AppLaunch.tap(more.bold_switch);
        assertTrue(ReadBookControl.getInstance().isBold());
        AppLaunch.tap(more.line_spacing_increase);
        assertEquals(ReadBookControl.SpacingLevel.p115, ReadBookControl.getInstance().getLineSpacing());

        // Reopens the menus, closing the setting panels left open above, before starting auto
        // paging.
        menus(reader);
        AppLaunch.tap(menu.llMenuBottomNormal.ll_auto_page);
        assertTrue(reader.autoPageRunning);
        // A centre tap while auto paging shows the auto-page panel, whose first child is checked
        // at the page's foot.
        tap(reader.pageView, 0.5f, 0.5f);
        assertBlock(((ViewGroup) menu.llMenuBottomAutoPage).getChildAt(0), reader.pageView, "自动翻页", "减速", "加速", "停止自动翻页");
        AppLaunch.tap(menu.llMenuBottomAutoPage.findViewById(R.id.stop_auto_page));
        assertTrue(!reader.autoPageRunning);

        AppLaunch.tap(menus(reader).menuV);
        AppLaunch.idleFor(500);
        View overflow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The overflow popup lists the copy, charset and book-info rows; the copy dialog must show
        // the page's text.
        assertBlock(overflow, null, "复制文本", "更改编码", "书籍信息");
        AppLaunch.tap(overflow.findViewById(R.id.ll_copy_txt));
        TextView copy = (TextView) dialogView(R.id.tv_can_copy);
        assertBlock((View) copy.getParent(), null, reader.pageLoader.getContent());
        AppLaunch.tap(overflowRow(reader, R.id.ll_charset));
        assertBlock((View) dialogView(R.id.tv_title).getParent(), null, "输入编码", "确定");
        // Confirming the charset dialog closes it.
        AppLaunch.tap(dialogView(R.id.tv_ok));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        AppLaunch.tap(menus(reader).bookmarkV);
        // The bookmark dialog's block is two levels above its save button; saving stores one mark.
        assertBlock((View) dialogView(R.id.tv_save).getParent().getParent(), null, "书签", "保存");
        AppLaunch.tap(dialogView(R.id.tv_save));
        assertEquals(1, DbHelper.getInstance().getBookmarkDao().loadAll().size());
    }

    /** The pages of the chapter, as the progress bar counts them. */
    static int pageCount(BookReadActivity reader) {
        // Derived from the bar's max plus one: a bar running 0 to 11 means 12 pages, so it reads
        // the count the reader last gave the bar.
        return reader.readActivityMenuRoot.llMenuBottomNormal.hpbReadProgress.getMax() + 1;
    }
}

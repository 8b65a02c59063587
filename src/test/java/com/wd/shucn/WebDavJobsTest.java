/*
 * Robolectric tests that drive the app's WebDAV features through its own screens against a local
 * WebDAV server, then check the server's files and the database. Each test gets a fresh server and
 * a fresh WebDavManager from setUp. Tests that need a stored account call useAccount before
 * AppLaunch.startToMain. They move between screens by clicking a view and opening the intent the
 * current activity started, find popup entries through the window manager's root views, and fill
 * input dialogs. Work the app finishes later is waited for with await, which polls up to 15
 * seconds and reports the last toast on timeout.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.AppDatabase;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.FileCacheManager;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ReplaceRuleManager;
import com.hy.shucn.WebDavManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookLocalImportActivity;
import com.wd.shucn.activity.book.BookWebDAVImportActivity;
import com.wd.shucn.activity.setting.SettingWebDAVEditActivity;
import com.wd.shucn.activity.setting.SettingWebDAVLsActivity;
import com.wd.shucn.adapter.filepick.WebDavFileGridAdapter;
import com.wd.shucn.adapter.filepick.WebDavFilePickPathLinkAdapter;
import com.wd.shucn.adapter.setting.SettingWebDAVLsAdapter;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.bean.WebDAVBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * WebDAV from the main screen, against Apache with mod_dav on loopback (DavServer): accounts,
 * backup and restore, and importing books from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDavJobsTest {
    /**
     * One server per test, started in setUp and stopped in tearDown; tests check what the app did
     * by reading and writing its files directly through dav.file and dav.folder.
     */
    private DavServer dav;

    @Before
    public void setUp() throws Exception {
        dav = DavServer.start();
        AppLaunch.host("http://127.0.0.1:1");
        // The manager is one per process; each test starts with a new client.
        WebDavManager.instance = null;
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed or not, so each server started in setUp is
        // stopped.
        dav.stop();
    }

    /**
     * Takes one account through its whole life in the UI: a preset is refused, an account is
     * entered by hand, folders are made, entered and deleted, the backup folder is set, then the
     * account is saved, chosen, switched on and off, and deleted.
     */
    @Test
    public void accountsAddBrowseSaveActivateSwitchAndDelete() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.tabData.performClick();
        // popup finds the entry in the data tab's popup window, and clickToOpen opens the activity
        // that clicking it started.
        SettingWebDAVLsActivity list = clickToOpen(main, popup(R.id.setting_web), SettingWebDAVLsActivity.class);
        // With no stored account the add row is shown; the last line checks that it is shown again
        // after the delete.
        assertEquals(View.VISIBLE, list.llAddWebDAV.getVisibility());
        AppLaunch.assertUsable(list.getWindow().getDecorView());

        // The presets keep their own servers, and one with no account or password is refused; "other" starts empty.
        AppLaunch.tap(list.findViewById(R.id.add_webdav));
        // The dialog opened by add_webdav holds the presets; row 0 carries its server as the
        // server_url extra, which must equal the manager's constant.
        RecyclerView presets = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        row(presets, 0).performClick();
        Intent preset = shadowOf(list).getNextStartedActivity();
        assertEquals(WebDavManager.jianguoyunUrl, preset.getStringExtra("server_url"));
        SettingWebDAVEditActivity presetEdit = AppLaunch.open(preset, SettingWebDAVEditActivity.class);
        AppLaunch.assertUsable(presetEdit.getWindow().getDecorView());
        // The preset fills in only the server, so saving it is refused with a toast and the count
        // stays 0.
        AppLaunch.tap(presetEdit.actionSave);
        assertEquals("WebDAV 配置不完整", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getInstance().getWebDAVBeanDao().count());
        presetEdit.finish();
        // actionCover opens the same chooser, and its other entry opens an editor with nothing
        // filled in.
        list.actionCover.performClick();
        SettingWebDAVEditActivity edit = clickToOpen(list, ShadowDialog.getLatestDialog().findViewById(R.id.other),
                SettingWebDAVEditActivity.class);
        AppLaunch.tap(edit.findViewById(R.id.profile_name));
        input("home");
        edit.llServer.performClick();
        input(dav.url());
        String port = dav.url().replaceAll(".*:(\\d+)/.*", "$1");
        edit.llRemotePort.performClick();
        input(port);
        edit.llAccount.performClick();
        input(DavServer.USER);
        edit.llPsw.performClick();
        input(DavServer.PASSWORD);
        // The account is complete: its backup folder is made and the server listed.
        await(() -> names(edit.fileGridAdapter).contains("shucn"));
        assertTrue(Files.isDirectory(dav.file("shucn")));

        edit.fabAddFolder.performClick();
        input("books");
        await(() -> names(edit.fileGridAdapter).contains("books"));
        assertTrue(Files.isDirectory(dav.file("books")));
        // Written straight into the server's folder, so after entering books the listing must be
        // exactly old.txt.
        Files.write(dav.file("books/old.txt"), "x".getBytes(StandardCharsets.UTF_8));
        // The row index comes from the adapter's own order, not from an assumed sort.
        row(edit.filesLv, names(edit.fileGridAdapter).indexOf("books")).performClick();
        await(() -> names(edit.fileGridAdapter).equals(Collections.singletonList("old.txt")));
        // A long click opens a popup window, and popup finds its delete entry there.
        row(edit.filesLv, 0).performLongClick();
        popup(R.id.action_delete).performClick();
        await(() -> edit.fileGridAdapter.getItemCount() == 0);
        assertFalse(Files.exists(dav.file("books/old.txt")));

        ((WebDavFilePickPathLinkAdapter.PathLinkViewHolder) holder(edit.pathLinkLv, 0))
                .contentView.performClick();
        await(() -> names(edit.fileGridAdapter).contains("books"));
        row(edit.filesLv, names(edit.fileGridAdapter).indexOf("books")).performLongClick();
        // action_set makes the long-pressed folder the backup folder, which the editor shows with
        // a trailing slash.
        popup(R.id.action_set).performClick();
        assertEquals("books/", edit.backupFolderVal.getText().toString());
        // A complete account saves and closes the editor.
        edit.actionSave.performClick();
        assertTrue(edit.isFinishing());

        // Every stored field is joined into one string so that a failure shows all of them
        // together.
        WebDAVBean saved = AppDatabase.getInstance().getWebDAVBeanDao().loadAll().get(0);
        assertEquals("home " + dav.url() + " " + port + " " + DavServer.USER + " " + DavServer.PASSWORD + " books/",
                saved.getName() + " " + saved.getServer() + " " + saved.getPort() + " " + saved.getAccount() + " "
                        + saved.getPassword() + " " + saved.getPath());
        // Lets the list reload from the database before its rows are counted.
        AppLaunch.idleFor(100);
        assertEquals(1, list.adapter.getItemCount());
        // Tapping the name makes the account the one in use; that is written later, so the test
        // polls for it.
        AppLaunch.tap(list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name));
        await(() -> AppDatabase.getInstance().getWebDAVBeanDao().loadAll().get(0).getUsing());
        // fabUse toggles the WebDAV switch, so two clicks check the on state and then the off
        // state.
        list.fabUse.performClick();
        assertEquals(WebDavManager.WebDavStatus.webdav_on, WebDavManager.getInstance().getWebDavStatus(list).first);
        list.fabUse.performClick();
        assertEquals(WebDavManager.WebDavStatus.webdav_off, WebDavManager.getInstance().getWebDavStatus(list).first);

        // The row's edit view opens the editor for the saved account, whose delete removes the
        // only row.
        SettingWebDAVEditActivity again = clickToOpen(list,
                ((SettingWebDAVLsAdapter.VHolder) list.recyclerView
                        .findViewHolderForAdapterPosition(0)).editView, SettingWebDAVEditActivity.class);
        again.actionDelete.performClick();
        assertEquals(0, AppDatabase.getInstance().getWebDAVBeanDao().count());
        AppLaunch.idleFor(100);
        assertEquals(View.VISIBLE, list.llAddWebDAV.getVisibility());
    }

    /**
     * Backs up books, groups, replace rules and sources, empties all four tables, restores, and
     * checks that each one comes back.
     */
    @Test
    public void backupThenRestoreBringsTheDataBack() throws Exception {
        useAccount(DavServer.PASSWORD);
        // Book sources go to the server only while their editing is granted and on.
        PrefsManager.getInstance().putBoolean("source_edit_granted", true);
        PrefsManager.getInstance().putBoolean("isEditSourceEnable", true);
        MainActivity main = AppLaunch.startToMain();
        File txt = new File(main.getFilesDir(), "河边.txt");
        Files.write(txt.toPath(), "第一章 开始\n正文".getBytes(StandardCharsets.UTF_8));
        // Imports the txt as a shelf book; its name must then appear in the shelf backup file.
        FileCacheManager.getInstance().importFile(txt);
        // Group id 7 is what load(7L) reads back after the restore.
        AppDatabase.getInstance().getBookGroupDao().insertOrReplace(new BookGroupBean(7L, "收藏", "藏", "", false));
        ReplaceRuleManager.save(new ReplaceRuleBean(null, "去广告", "广告", "", "", false, true, 0));
        BookSourceBean source = new BookSourceBean();
        // The source URL is its key: the restore check loads the source by this URL.
        source.setBookSourceUrl("http://127.0.0.1:1/site");
        source.setBookSourceName("小站");
        AppDatabase.getInstance().getSourceDao().insertOrReplace(source);

        main.tabData.performClick();
        popup(R.id.backup_to_web).performClick();
        // The backup ends with this toast, so the test polls until it is the latest toast.
        await(() -> "备份完成".equals(ShadowToast.getTextOfLatestToast()));
        // The files land under shucn/ because useAccount stores that path for the account.
        assertTrue(new String(Files.readAllBytes(dav.file("shucn/BookShelf.json")), StandardCharsets.UTF_8).contains("河边"));
        assertTrue(Files.exists(dav.file("shucn/BookGroup.json")));
        assertTrue(Files.exists(dav.file("shucn/ReplaceRule.json")));
        assertTrue(Files.exists(dav.file("shucn/BookSource.json")));

        // A new device: nothing stored but the account.
        AppDatabase.getInstance().getBookShelfDao().deleteAll();
        AppDatabase.getInstance().getBookGroupDao().deleteAll();
        AppDatabase.getInstance().getReplaceRuleDao().deleteAll();
        AppDatabase.getInstance().getSourceDao().deleteAll();
        main.tabData.performClick();
        popup(R.id.restore_from_web).performClick();
        await(() -> "恢复完成".equals(ShadowToast.getTextOfLatestToast()));
        // The shelf was emptied before the restore, so the first book can only come from the
        // server.
        List<BookShelfBean> books = BookShelfDao.loadAllBooks();
        assertEquals("河边", books.get(0).getBookInfoBean().getName());
        assertEquals("收藏", AppDatabase.getInstance().getBookGroupDao().load(7L).getFullName());
        assertEquals("去广告", ReplaceRuleManager.getAll().get(0).getReplaceSummary());
        assertEquals("小站", AppDatabase.getInstance().getSourceDao().load("http://127.0.0.1:1/site").getBookSourceName());
    }

    /**
     * A folder name typed in the editor becomes where the backup is written and where the restore
     * reads from.
     */
    @Test
    public void aTypedBackupFolderHoldsTheBackup() throws Exception {
        useAccount(DavServer.PASSWORD);
        // The folder exists on the server before it is typed, so this test covers only choosing an
        // existing folder.
        dav.folder("书架备份");
        MainActivity main = AppLaunch.startToMain();
        File txt = new File(main.getFilesDir(), "河边.txt");
        Files.write(txt.toPath(), "正文".getBytes(StandardCharsets.UTF_8));
        FileCacheManager.getInstance().importFile(txt);
        main.tabData.performClick();
        SettingWebDAVLsActivity list = clickToOpen(main, popup(R.id.setting_web), SettingWebDAVLsActivity.class);
        SettingWebDAVEditActivity edit = clickToOpen(list,
                ((SettingWebDAVLsAdapter.VHolder) holder(list.recyclerView, 0)).editView, SettingWebDAVEditActivity.class);
        edit.llBackupFolder.performClick();
        input("书架备份");
        edit.actionSave.performClick();
        assertTrue(edit.isFinishing());

        main.tabData.performClick();
        popup(R.id.backup_to_web).performClick();
        await(() -> "备份完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Files.exists(dav.file("书架备份/BookShelf.json")));
        // Only the shelf is cleared; restoring it back shows that the restore read from the typed
        // folder.
        AppDatabase.getInstance().getBookShelfDao().deleteAll();
        main.tabData.performClick();
        popup(R.id.restore_from_web).performClick();
        await(() -> "恢复完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("河边", BookShelfDao.loadAllBooks().get(0).getBookInfoBean().getName());
    }

    /**
     * With a password the server refuses, the backup ends with a failure toast and writes nothing.
     */
    @Test
    public void aRefusedTransferIsReportedAsFailed() throws Exception {
        useAccount("wrong");
        MainActivity main = AppLaunch.startToMain();
        File txt = new File(main.getFilesDir(), "河边.txt");
        Files.write(txt.toPath(), "正文".getBytes(StandardCharsets.UTF_8));
        FileCacheManager.getInstance().importFile(txt);
        main.tabData.performClick();
        popup(R.id.backup_to_web).performClick();
        // String.valueOf turns a null text into "null", so startsWith can run before any toast has
        // shown.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("备份失败"));
        assertFalse(Files.exists(dav.file("shucn/BookShelf.json")));
    }

    /**
     * With a refused password, opening the saved account's editor must still clear its loading
     * dialog and leave no dialog showing.
     */
    @Test
    public void aSavedAccountWhoseFolderCannotBeMadeLeavesTheEditorFree() throws Exception {
        useAccount("wrong");
        MainActivity main = AppLaunch.startToMain();
        main.tabData.performClick();
        SettingWebDAVLsActivity list = clickToOpen(main, popup(R.id.setting_web), SettingWebDAVLsActivity.class);
        SettingWebDAVEditActivity edit = clickToOpen(list,
                ((SettingWebDAVLsAdapter.VHolder) holder(list.recyclerView, 0)).editView, SettingWebDAVEditActivity.class);
        // The editor sets loadingDialog to null once its work is over; the test waits on that
        // field.
        await(() -> edit.loadingDialog == null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With the switch on but no account in use, backup only asks for an account and opens the
     * account list.
     */
    @Test
    public void webDavOnWithNoAccountInUseAsksForOne() throws Exception {
        useAccount(DavServer.PASSWORD);
        // useAccount stored a single row, so get(0) is that account.
        WebDAVBean bean = AppDatabase.getInstance().getWebDAVBeanDao().loadAll().get(0);
        bean.setUsing(false);
        AppDatabase.getInstance().getWebDAVBeanDao().update(bean);
        MainActivity main = AppLaunch.startToMain();
        main.tabData.performClick();
        popup(R.id.backup_to_web).performClick();
        assertEquals(main.getString(R.string.webdav_toast_config_ask), ShadowToast.getTextOfLatestToast());
        assertEquals(SettingWebDAVLsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void importDownloadsTheChosenBooksIntoTheShelf() throws Exception {
        BookWebDAVImportActivity imp = importWithTheBookChosen();
        imp.importSelected.performClick();
        // Both must hold: the book is on the shelf and the loading dialog is gone.
        await(() -> BookShelfDao.loadAllBooks().size() == 1 && imp.loadingDialog == null);
        BookShelfBean book = BookShelfDao.loadAllBooks().get(0);
        assertEquals("山路", book.getBookInfoBean().getName());
        // The book's note URL is a local file whose content must equal the server file byte for
        // byte.
        assertEquals("第一章\n正文", new String(Files.readAllBytes(new File(book.getNoteUrl()).toPath()), StandardCharsets.UTF_8));
    }

    /**
     * The book is deleted after it was listed and chosen, so the download fails; the loading must
     * still end and nothing is shelved.
     */
    @Test
    public void importOfABookGoneFromTheServerEndsTheLoading() throws Exception {
        BookWebDAVImportActivity imp = importWithTheBookChosen();
        Files.delete(dav.file("books/山路.txt"));
        imp.importSelected.performClick();
        await(() -> imp.loadingDialog == null);
        assertTrue(BookShelfDao.loadAllBooks().isEmpty());
    }

    /**
     * With books/山路.txt and an image beside it on the server, opens the WebDAV import from the main screen's
     * local import, goes into "books" and chooses the book; returns the import screen with its bottom menu shown.
     */
    private BookWebDAVImportActivity importWithTheBookChosen() throws Exception {
        useAccount(DavServer.PASSWORD);
        dav.folder("books");
        Files.write(dav.file("books/山路.txt"), "第一章\n正文".getBytes(StandardCharsets.UTF_8));
        // The image sits beside the book, but the listing inside books must hold only the txt, as
        // the check below requires.
        Files.write(dav.file("books/cover.jpg"), new byte[]{1});
        MainActivity main = AppLaunch.startToMain();
        main.icMenu.performClick();
        popup(R.id.ll_import_local).performClick();
        // Built from the intent the main screen started; the controller is kept so that destroy
        // can be called below.
        ActivityController<BookLocalImportActivity> local = Robolectric.buildActivity(BookLocalImportActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        BookWebDAVImportActivity imp = clickToOpen(local.get(), local.get().action1, BookWebDAVImportActivity.class);
        // It finished itself on opening the WebDAV import; the system destroys it.
        assertTrue(local.get().isFinishing());
        local.destroy();
        await(() -> names(imp.fileGridAdapter).contains("books"));
        AppLaunch.idleFor(100);
        AppLaunch.assertUsable(imp.getWindow().getDecorView());
        row(imp.fileLv, names(imp.fileGridAdapter).indexOf("books")).performClick();
        await(() -> names(imp.fileGridAdapter).equals(Collections.singletonList("山路.txt")));
        AppLaunch.idleFor(100);
        // Tapping the name chooses the book, and the bottom menu shows up.
        AppLaunch.tap(imp.fileLv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name));
        assertEquals(View.VISIBLE, imp.bottomMenu.getVisibility());
        return imp;
    }

    /** Stores an account for the loopback server, in use, with WebDAV switched on, and its folder. */
    private void useAccount(String password) throws Exception {
        // The account's folder exists before the account is stored.
        dav.folder("shucn");
        // True marks this account as the one in use; together with webdav_using below both are
        // needed, as webDavOnWithNoAccountInUseAsksForOne shows by clearing only the first.
        AppDatabase.getInstance().getWebDAVBeanDao().insertOrReplace(new WebDAVBean("u1", "home", dav.url(), "80",
                DavServer.USER, password, "shucn/", true));
        PrefsManager.getInstance().putBoolean("webdav_using", true);
    }

    /**
     * Passes a 15 second limit to AppLaunch.idleUntil; on timeout the AssertionError is replaced
     * by one carrying the latest toast text, since the app reports its failures by toast.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        try {
            AppLaunch.idleUntil(condition, 15000);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The click must start an activity from the given one; getNextStartedActivity takes that
     * intent, and AppLaunch.open builds the activity from it as the given type.
     */
    private static <T extends Activity> T clickToOpen(Activity from, View view, Class<T> type) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        return AppLaunch.open(next, type);
    }

    /** Types into the open input dialog and confirms. */
    private static void input(String text) {
        // The latest dialog is taken to be an input dialog with an input field and a confirm
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.findViewById(R.id.confirm).performClick();
    }

    /**
     * Names follow the adapter's order, so an index found here is the row position that row
     * expects.
     */
    private static List<String> names(WebDavFileGridAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) names.add(adapter.getItem(i).getName());
        return names;
    }

    /** The row at the position, laid out. */
    private static View row(RecyclerView list, int position) {
        // In a grid holder the click is handled by contentView, so that view is returned rather
        // than the whole row.
        RecyclerView.ViewHolder holder = holder(list, position);
        return holder instanceof WebDavFileGridAdapter.GridViewHolder
                ? ((WebDavFileGridAdapter.GridViewHolder) holder).contentView
                : holder.itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Measures and lays the list out at a fixed 1080 by 1920 so that holders exist for the
        // rows in that area; a row outside it has no holder and the assertion below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    /** A view of the newest popup window that holds the id. */
    private static View popup(int id) throws Exception {
        // A short idle lets a popup that was posted to the main looper attach its window first.
        AppLaunch.idleFor(10);
        // WindowManagerGlobal keeps the root view of every attached window in mViews, popups
        // included; it is read by reflection because popups lie outside the activity's own view
        // tree.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        View found = null;
        // Later roots overwrite earlier matches, so the match in the last window in the list wins.
        for (View root : (List<View>) views.get(global)) {
            View v = root.findViewById(id);
            if (v != null) found = v;
        }
        // On failure the message lists every root that was searched.
        assertNotNull("popup shows " + id + " in " + views.get(global), found);
        return found;
    }
}

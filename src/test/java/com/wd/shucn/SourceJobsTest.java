/*
 * Robolectric tests of the book-source list screen and the screens it leads to: editing, importing
 * and the trash. setUp starts the main screen and waits for its startup import, which leaves two
 * sources, 示例书站 and 示例书站接口. Each test then opens the list on top of that. Menus are popups read as
 * the application's latest popup window, and the results of screens started for a result are
 * passed back with receiveResult. BookSourceManager is queried after actions, so the checks cover
 * the stored sources as well as the adapter's items.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.FindBookModel;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.common.FilePickActivity;
import com.wd.shucn.activity.common.QRActivity;
import com.wd.shucn.activity.source.SourceEditActivity;
import com.wd.shucn.activity.source.SourceTrashActivity;
import com.wd.shucn.activity.source.SourceUneditableLsActivity;
import com.wd.shucn.bean.BookSourceBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The book-source list, its edit screen, imports and trash, each from the launcher: the main
 * screen first (which imports the default sources), then the list as the host starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest {
    /**
     * JSON for a single source whose name, URL and group are filled in with String.format; the
     * file and QR imports use it.
     */
    private static final String ONE_SOURCE = "{\"bookSourceName\":\"%s\",\"bookSourceUrl\":\"%s\",\"bookSourceGroup\":\"%s\"}";
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = AppLaunch.startToMain();
        AppLaunch.awaitStartupSources(main);
        // Every test starts from exactly the two startup sources.
        assertEquals(2, BookSourceManager.count());
    }

    private SourceUneditableLsActivity openList() {
        return AppLaunch.open(new Intent(main, SourceUneditableLsActivity.class), SourceUneditableLsActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        // The short wait lets the list create holders before one is looked up by adapter position.
        AppLaunch.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(List<BookSourceBean> sources) {
        List<String> names = new ArrayList<>();
        for (BookSourceBean s : sources) names.add(s.getBookSourceName());
        return names;
    }

    private static View popupItem(int id) {
        // Only the most recently shown popup is searched, so the menu that was just opened has to
        // be that one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** Long press on the last caption icon: the more menu, then one of its items. */
    private static void more(SourceUneditableLsActivity list, int item) {
        // A long click, not a click, on reverseV opens the more menu.
        list.reverseV.performLongClick();
        popupItem(item).performClick();
        AppLaunch.idleFor(100);
    }

    /** Switches the first source off and deletes the enabled ones from the list: the interface source goes. */
    private SourceUneditableLsActivity deleteTheEnabledSource() throws InterruptedException {
        SourceUneditableLsActivity list = openList();
        // Unchecking the first row leaves only the interface source enabled. The wait for one
        // adapter item after confirming shows that the deletion reached the list.
        row(list.recyclerView, 0).findViewById(R.id.cb_book_source).performClick();
        more(list, R.id.action_del_select);
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppLaunch.assertUsable(ask);
        assertTrue(AppLaunch.shows(ask, "删除书源") && AppLaunch.shows(ask, "确定删除选中的书源吗？"));
        ask.findViewById(R.id.confirm).performClick();
        AppLaunch.idleUntil(() -> list.bookSourceAdapter.getItemCount() == 1, 5000);
        return list;
    }

    private static void clickSnackbarAction(Activity activity) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // The snackbar's action is found by the Material library's id on the activity's window,
        // with a wait of up to 5 s for it to appear.
        AppLaunch.idleUntil(() -> decor.findViewById(com.google.android.material.R.id.snackbar_action) != null, 5000);
        decor.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    @Test
    public void listIsSearchedAndFilteredByGroup() throws Exception {
        BookSourceBean other = new BookSourceBean();
        other.setBookSourceName("乙站");
        other.setBookSourceUrl("http://b.example");
        other.setBookSourceGroup("测试");
        // With serial number 5, 乙站 comes third, after the two startup sources.
        other.setSerialNumber(5);
        other.setEnable(true);
        BookSourceManager.saveSource(other, true);
        SourceUneditableLsActivity list = openList();
        assertEquals(Arrays.asList("示例书站", "示例书站接口", "乙站"), names(list.bookSourceAdapter.getItems()));

        // The search matches part of a name: "接口" leaves only the interface source.
        list.searchView.setQuery("接口", false);
        assertEquals(Arrays.asList("示例书站接口"), names(list.bookSourceAdapter.getItems()));
        // The query is cleared first so that only the group filter applies in the next step.
        list.searchView.setQuery("", false);

        list.groupV.performClick();
        ViewGroup groups = (ViewGroup) popupItem(R.id.ll_content);
        // The group popup's ll_content holds one TextView per group, and the one reading 测试 is
        // clicked.
        for (int i = 0; i < groups.getChildCount(); i++) {
            if ("测试".equals(((TextView) groups.getChildAt(i)).getText().toString())) groups.getChildAt(i).performClick();
        }
        assertEquals(Arrays.asList("乙站"), names(list.bookSourceAdapter.getItems()));
    }

    /** The shown row that holds the source of this name. */
    private static View rowNamed(RecyclerView list, String name) {
        AppLaunch.idleFor(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppLaunch.shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " is not shown");
    }

    @Test
    public void pinyinSortOrdersTheNamesByTheirPinyinAndTwoPinsInManualOrderShowEachSourceOnce() throws Exception {
        for (String name : Arrays.asList("灯下书库", "码头书摊", "阿福书站", "青石书屋")) {
            BookSourceBean other = new BookSourceBean();
            other.setBookSourceName(name);
            other.setBookSourceUrl("http://" + name + ".example");
            other.setSerialNumber(5);
            BookSourceManager.saveSource(other, true);
        }
        SourceUneditableLsActivity list = openList();
        AppLaunch.tap(list.sortV);
        AppLaunch.tap(popupItem(R.id.sort_pin_yin));
        // The pinyin order is a, deng, ma, qing, then shi for both startup sources, which share
        // the prefix 示例书站.
        assertEquals(Arrays.asList("阿福书站", "灯下书库", "码头书摊", "青石书屋", "示例书站", "示例书站接口"),
                names(list.bookSourceAdapter.getItems()));
        // Pin icons are hidden in pinyin sort.
        assertEquals(View.GONE, row(list.recyclerView, 0).findViewById(R.id.iv_top_source).getVisibility());
        AppLaunch.tap(list.sortV);
        AppLaunch.tap(popupItem(R.id.sort_manual));
        // Switching back to manual sort puts the startup sources first again.
        assertEquals("示例书站", list.bookSourceAdapter.getItems().get(0).getBookSourceName());

        // The second pin's row, above the first's, moves down one when the first goes to the top.
        AppLaunch.tap(rowNamed(list.recyclerView, "码头书摊").findViewById(R.id.iv_top_source));
        AppLaunch.tap(rowNamed(list.recyclerView, "灯下书库").findViewById(R.id.iv_top_source));
        List<String> stored = names(BookSourceManager.getSources(BookSourceManager.SORT_MANUAL));
        assertEquals(Arrays.asList("灯下书库", "码头书摊"), stored.subList(0, 2));
        // The stored manual order and the adapter's items must match in full, so no source is
        // shown twice.
        assertEquals(stored, names(list.bookSourceAdapter.getItems()));
    }

    @Test
    public void rowsAreSwitchedPinnedDraggedAndBlocked() throws Exception {
        SourceUneditableLsActivity list = openList();
        // Sources are keyed by URL; this is the interface source's key.
        String api = site.server.baseUrl() + "/site/api";
        View second = row(list.recyclerView, 1);
        AppLaunch.assertUsable(list.getWindow().getDecorView());
        AppLaunch.tap(second.findViewById(R.id.cb_book_source));
        assertFalse(BookSourceManager.getBookSource(api).getEnable());

        // Pinning the second row moves the interface source to the top of the manual order.
        second.findViewById(R.id.iv_top_source).performClick();
        assertEquals(Arrays.asList("示例书站接口", "示例书站"), names(BookSourceManager.getSources(BookSourceManager.SORT_MANUAL)));

        // onMove(0, 1) moves it down again, and the stored order follows.
        list.bookSourceAdapter.getTouchCallback().onMove(0, 1);
        assertEquals(Arrays.asList("示例书站", "示例书站接口"), names(BookSourceManager.getSources(BookSourceManager.SORT_MANUAL)));

        // Row 1 is now the interface source. Blocking it drops it from the list, and the search
        // hint changes to the count of 1.
        row(list.recyclerView, 1).findViewById(R.id.iv_block_source).performClick();
        String hint = list.getString(R.string.search_book_source_num, 1);
        AppLaunch.idleUntil(() -> hint.equals(list.searchView.getQueryHint().toString()), 5000);
        assertEquals(1, BookSourceManager.getBlockedCount());
        assertEquals(Arrays.asList("示例书站"), names(list.bookSourceAdapter.getItems()));
    }

    @Test
    public void newSourceIsTypedSavedAndListed() throws Exception {
        SourceUneditableLsActivity list = openList();
        more(list, R.id.action_add_book_source);
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        SourceEditActivity edit = AppLaunch.open(intent, SourceEditActivity.class);
        AppLaunch.assertUsable(edit.getWindow().getDecorView());
        assertTrue(AppLaunch.shows(edit.binding.caption.getRoot(), "新建书源"));
        edit.binding.tieBookSourceName.setText("丙站");
        // Saving with only a name filled in keeps the edit screen open. Once a URL, group and
        // rules are set, saving finishes it with RESULT_OK.
        edit.binding.caption.action2.performClick();
        assertFalse(edit.isFinishing());
        edit.binding.tieBookSourceUrl.setText("http://c.example");
        edit.binding.tieBookSourceGroup.setText("新");
        edit.binding.tieRuleSearchUrl.setText("http://c.example/s?q={{key}}");
        edit.binding.tieRuleBookContent.setText("#content@text");
        edit.binding.caption.action2.performClick();
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The list reloads on that result and shows 丙站 third.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("丙站", list.bookSourceAdapter.getItems().get(2).getBookSourceName());
        BookSourceBean saved = BookSourceManager.getBookSource("http://c.example");
        assertEquals("http://c.example/s?q={{key}}", saved.getRuleSearchUrl());
        assertEquals("#content@text", saved.getRuleBookContent());
        assertEquals("新", saved.getBookSourceGroup());
    }

    @Test
    public void sourcesAreImportedFromAFileAUrlAndAQrCode() throws Exception {
        SourceUneditableLsActivity list = openList();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sources.json");
        Files.write(file.toPath(), String.format(ONE_SOURCE, "文件站", "http://f.example", "").getBytes(StandardCharsets.UTF_8));
        more(list, R.id.action_import_book_source_local);
        assertEquals(FilePickActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The picker's answer is posted as IMPORT_FILE_LOCAL with the file path, which the list
        // imports from.
        RxBus.get().post("IMPORT_FILE_LOCAL", file.getAbsolutePath());
        AppLaunch.idleUntil(() -> names(list.bookSourceAdapter.getItems()).contains("文件站"), 5000);

        more(list, R.id.action_import_book_source_onLine);
        EditText input = list.normalDialogHolder.dialog.findViewById(R.id.et_input);
        input.setText(site.server.baseUrl() + "/site/sources.json");
        list.normalDialogHolder.dialog.findViewById(R.id.tv_ok).performClick();
        // The online import reads /site/sources.json, and a message reports 2 imported sources.
        AppLaunch.idleUntil(() -> AppLaunch.shows(list.getWindow().getDecorView(), "已导入 2 个书源"), 5000);

        more(list, R.id.action_import_book_source_rwm);
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's answer is handed back in the result extra as a single source's JSON, group
        // included.
        shadowOf(list).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result", String.format(ONE_SOURCE, "码站", "http://q.example", "扫码")));
        AppLaunch.idleUntil(() -> names(list.bookSourceAdapter.getItems()).contains("码站"), 5000);
        assertEquals("扫码", BookSourceManager.getBookSource("http://q.example").getBookSourceGroup());
    }

    @Test
    public void enabledSourcesAreDeletedAndTheUndoBringsThemBack() throws Exception {
        SourceUneditableLsActivity list = deleteTheEnabledSource();
        // getSources now returns only 示例书站.
        assertEquals(Arrays.asList("示例书站"), names(BookSourceManager.getSources()));

        clickSnackbarAction(list);
        AppLaunch.idleUntil(() -> list.bookSourceAdapter.getItemCount() == 2, 5000);
        assertEquals(2, BookSourceManager.count());
    }

    @Test
    public void deletedSourceGivesNoMoreBooks() throws Exception {
        deleteTheEnabledSource();
        String api = site.server.baseUrl() + "/site/api";
        // The find page's model reads no category of it any more.
        assertThrows(RuntimeException.class,
                () -> FindBookModel.getInstance().findBook(api + "/category/0/{{page}}", 1, api).toRx().blockingFirst());
    }

    @Test
    public void blockedSourceIsUnblockedInTheTrashAndDefaultsReloadOnALongPress() throws Exception {
        SourceUneditableLsActivity list = openList();
        // Blocking the first row moves 示例书站 to the trash.
        row(list.recyclerView, 0).findViewById(R.id.iv_block_source).performClick();
        AppLaunch.idleUntil(() -> BookSourceManager.getBlockedCount() == 1, 5000);

        list.fabBlock.performClick();
        ActivityController<SourceTrashActivity> trashScreen = Robolectric.buildActivity(SourceTrashActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        SourceTrashActivity trash = trashScreen.get();
        assertEquals(Arrays.asList("示例书站"), names(trash.trashAdapter.getItems()));
        View trashRow = row(trash.recyclerView, 0);
        AppLaunch.assertUsable(trash.getWindow().getDecorView());
        AppLaunch.tap(trashRow.findViewById(R.id.iv_unblock_source));
        AppLaunch.idleUntil(() -> BookSourceManager.getBlockedCount() == 0, 5000);
        assertEquals(0, trash.trashAdapter.getItemCount());
        // The undo in the trash blocks the source again. It is then unblocked a second time so the
        // list returns to two sources.
        clickSnackbarAction(trash);
        AppLaunch.idleUntil(() -> BookSourceManager.getBlockedCount() == 1, 5000);
        assertEquals(1, trash.trashAdapter.getItemCount());
        row(trash.recyclerView, 0).findViewById(R.id.iv_unblock_source).performClick();
        AppLaunch.idleUntil(() -> BookSourceManager.getBlockedCount() == 0, 5000);
        // Destroying the trash screen returns to the list, which shows both sources again.
        trashScreen.pause().stop().destroy();
        AppLaunch.idleUntil(() -> list.bookSourceAdapter.getItemCount() == 2, 5000);

        // The interface source is deleted straight from the database. A long press on fabBlock
        // then restores the startup sources, bringing the list back to two.
        AppDatabase.getInstance().getSourceDao().deleteByKey(site.server.baseUrl() + "/site/api");
        list.refreshList();
        list.fabBlock.performLongClick();
        AppLaunch.idleUntil(() -> list.bookSourceAdapter.getItemCount() == 2, 5000);
    }
}

/*
 * Robolectric tests drive the replace-rule screen through real clicks, then check the stored
 * rules, the adapter's row count and the text that ReplaceRuleProcessor produces. setUp starts a
 * stub server, points the app at its address, reaches MainActivity, launches SourceReplaceActivity
 * from it and opens the intent it recorded. The helpers menu, row and typeRule all act on the
 * shared screen field, and typeRule needs a dialog already showing. tearDown takes the screen off
 * RxBus and stops the server.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.ReplaceRuleManager;
import com.hy.shucn.ReplaceRuleProcessor;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.common.FilePickActivity;
import com.wd.shucn.activity.replace.SourceReplaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The replace-rule screen, from the launcher and the main screen, opened as the reader's menu
 * opens it: rules added, edited, switched, deleted, imported, and applied to chapter text.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceRuleJobsTest {
    private StubServer server;
    private SourceReplaceActivity screen;

    @Before
    public void setUp() throws Exception {
        // The stub server's own baseUrl is handed to the app, so the online import in the second
        // test fetches from it.
        server = StubServer.start(0);
        AppLaunch.host(server.baseUrl());
        MainActivity main = AppLaunch.startToMain();
        SourceReplaceActivity.start(main);
        // start only records an intent on main; taking it with getNextStartedActivity is what
        // builds the screen.
        screen = AppLaunch.open(shadowOf(main).getNextStartedActivity(), SourceReplaceActivity.class);
    }

    @After
    public void tearDown() {
        // The screen receives RxBus posts, as the local import relies on, so it is unregistered to
        // stop it seeing later tests' posts.
        RxBus.get().unregister(screen);
        server.stop();
    }

    private void menu(int item) {
        screen.menuV.performClick();
        // The popup opened by the click above is the latest one, so the item is looked up in its
        // content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        AppLaunch.idleFor(100);
    }

    /**
     * The list lays out rows only after idling, and findViewHolderForAdapterPosition returns null
     * for a row not laid out, so the idle comes before the lookup.
     */
    private View row(int position) {
        RecyclerView list = screen.recyclerViewBookSource;
        AppLaunch.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Fills whichever rule dialog dlgHolder holds, for both add and edit, with a fixed summary,
     * then submits it with tv_ok.
     */
    private void typeRule(String regex, boolean isRegex) {
        ((EditText) screen.dlgHolder.dialog.findViewById(R.id.tie_replace_summary)).setText("去广告");
        ((EditText) screen.dlgHolder.dialog.findViewById(R.id.tie_replace_rule)).setText(regex);
        ((CheckBox) screen.dlgHolder.dialog.findViewById(R.id.cb_use_regex)).setChecked(isRegex);
        screen.dlgHolder.dialog.findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Passes a fixed book and chapter name; an applied result comes back with a trailing newline,
     * as in "甲广告1乙" giving "甲乙\n".
     */
    private static String apply(String content) {
        return ReplaceRuleProcessor.getInstance().applyReplaceRules("书", "第一章", content);
    }

    @Test
    public void ruleIsAddedEditedSwitchedAndDeletedAndTheTextFollows() throws Exception {
        AppLaunch.tap(screen.menuV);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppLaunch.assertUsable(menu);
        AppLaunch.tap(menu.findViewById(R.id.action_add));
        typeRule("广告1", false);
        AppLaunch.idleUntil(() -> screen.adapter.getItemCount() == 1, 5000);
        AppLaunch.assertUsable(screen.getWindow().getDecorView());
        assertEquals("甲乙\n", apply("甲广告1乙"));

        row(0).findViewById(R.id.iv_edit).performClick();
        assertEquals("广告1", ((EditText) screen.dlgHolder.dialog.findViewById(R.id.tie_replace_rule)).getText().toString());
        typeRule("广告\\d+", true);
        // The rule count staying at 1 afterwards shows the edit replaced the rule rather than
        // adding one.
        AppLaunch.idleUntil(() -> "广告\\d+".equals(ReplaceRuleManager.getAll().get(0).getRegex()), 5000);
        assertEquals(1, ReplaceRuleManager.getAll().size());
        assertEquals("甲乙\n", apply("甲广告42乙"));

        AppLaunch.tap(row(0).findViewById(R.id.cb_replace_rule));
        assertFalse(ReplaceRuleManager.getAll().get(0).getEnable());
        // With the rule off, the text comes back unchanged and with no newline added.
        assertEquals("甲广告42乙", apply("甲广告42乙"));

        row(0).findViewById(R.id.iv_del).performClick();
        AppLaunch.idleUntil(() -> ReplaceRuleManager.getAll().isEmpty(), 5000);
        assertEquals(0, screen.adapter.getItemCount());
        assertTrue(screen.dataChanged);
    }

    @Test
    public void rulesAreImportedFromAFileAndAUrlAndAllDeleted() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rules.json");
        // Two rules: 甲 becomes 乙, and 丙, which has no summary, is removed.
        Files.write(file.toPath(), "[{\"replaceSummary\":\"a\",\"regex\":\"甲\",\"replacement\":\"乙\"},{\"regex\":\"丙\",\"replacement\":\"\"}]"
                .getBytes(StandardCharsets.UTF_8));
        menu(R.id.ll_import_local);
        assertEquals(FilePickActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // No file-pick result is returned; posting the path on RxBus under IMPORT_FILE_LOCAL
        // starts the import instead.
        RxBus.get().post("IMPORT_FILE_LOCAL", file.getAbsolutePath());
        AppLaunch.idleUntil(() -> screen.adapter.getItemCount() == 2, 5000);
        // Laying out the second row confirms it can be shown; row would throw if it were missing.
        row(1);
        // 甲 becomes 乙 and 丙 is removed, so "甲丙丁" gives "乙丁\n".
        assertEquals("乙丁\n", apply("甲丙丁"));

        menu(R.id.ll_import_online);
        ((EditText) screen.dlgHolder.dialog.findViewById(R.id.et_input)).setText(server.baseUrl() + "/replace-rules.json");
        screen.dlgHolder.dialog.findViewById(R.id.tv_ok).performClick();
        AppLaunch.idleUntil(() -> screen.adapter.getItemCount() == 3, 5000);
        // The rule fetched online is added after the two local ones, so it is at index 2.
        assertEquals("去掉站名", ReplaceRuleManager.getAll().get(2).getReplaceSummary());

        menu(R.id.ll_action_del_all);
        AppLaunch.idleUntil(() -> screen.adapter.getItemCount() == 0, 5000);
        assertTrue(ReplaceRuleManager.getAll().isEmpty());
    }
}

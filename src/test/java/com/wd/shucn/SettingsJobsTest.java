/*
 * Robolectric tests that walk the settings screen from the main screen, tap rows by their shown
 * titles and check what each tap starts or stores. The static helpers build on one another: click
 * finds a row with row, scrolls to it and taps it, and choose reads the sheet that click opened
 * through sheet, taps one entry and checks that the sheet is gone. The reading-habit tests open
 * the settings screen with the toOpenReadStyleSetting extra. They then read the stored values back
 * through ReadBookControl and through a second settings screen opened the same way. The
 * AppLaunch.Site rule wraps every test.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.SourceConfig;
import com.wd.shucn.activity.FunctionActivity;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.SlapActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.activity.setting.SettingActivity;
import com.wd.shucn.activity.setting.SettingFontsActivity;
import com.wd.shucn.activity.setting.SettingLicenseActivity;
import com.wd.shucn.activity.setting.SettingWebDAVLsActivity;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.fragment.BookListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;


/**
 * Settings from the main screen's function page: the groups, the agreement pages, the WebDAV
 * header and the QQ groups sheet; the reading habits the reader opens, each stored where the
 * reader reads it; the fonts. Rows and sheets are tapped on their words through the window.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();

    /** The row of the settings list with this title (or group name). */
    static View row(SettingActivity settings, String title) {
        // The wait comes before the children are read so the list has laid out its rows. Only the
        // list's current child views are searched, so the wanted row has to be among them.
        AppLaunch.idleFor(100);
        for (int i = 0; i < settings.recyclerView.getChildCount(); i++) {
            View row = settings.recyclerView.getChildAt(i);
            TextView t = row.findViewById(R.id.title);
            TextView g = row.findViewById(R.id.text1);
            // A row matches on its title view or its text1 view, so a group header is found by its
            // name the same way a setting is found by its title. contentEquals compares the shown
            // CharSequence without turning it into a String.
            if ((t != null && title.contentEquals(t.getText())) || (g != null && title.contentEquals(g.getText()))) {
                return row;
            }
        }
        // A missing row fails the test here instead of giving a null that fails later.
        throw new AssertionError("no row " + title);
    }

    /** Scrolls the row with this title onto the window and taps its title. */
    static void click(SettingActivity settings, String title) {
        View row = row(settings, title);
        // The scroll puts the row's top 100 px below the scroll view's top edge. For example, a
        // list top of 400 and a row top of 250 give a scroll y of 550.
        settings.scrollView.scrollTo(0, settings.recyclerView.getTop() + row.getTop() - 100);
        AppLaunch.idleFor(100);
        AppLaunch.tap(row.findViewById(R.id.title));
        // The second wait gives whatever the tap opens, a screen or a sheet, time to appear before
        // the caller looks for it.
        AppLaunch.idleFor(100);
    }

    /** The sheet shown under the tag, once it is laid out on the window. */
    static View sheet(SettingActivity settings, String tag) {
        AppLaunch.idleFor(500);
        // Sheets are found by the tag they were shown under, here "ChoiceDialogs" or "qqFragment";
        // a missing one fails at the assertNotNull.
        Fragment sheet = settings.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("a sheet is shown", sheet);
        // The check runs on the sheet's whole window, reached through getRootView, not only on its
        // content view.
        AppLaunch.assertUsable(sheet.getView().getRootView());
        return sheet.getView();
    }

    /** Taps an entry of the choice sheet that a row opened, after checking its heading. */
    static void choose(SettingActivity settings, int titleId, int pickId) {
        View sheet = sheet(settings, "ChoiceDialogs");
        // The heading check makes sure the tapped row opened its own choice sheet and not one left
        // over from an earlier row.
        assertEquals(settings.getString(titleId), ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        AppLaunch.tap(sheet.findViewById(pickId));
        AppLaunch.idleFor(500);
        // After the 500 ms wait the tag no longer resolves, which shows that a pick dismisses the
        // sheet.
        assertNull("the sheet closes", settings.getSupportFragmentManager().findFragmentByTag("ChoiceDialogs"));
    }

    @Test
    public void settingsShowGroupsAndOpenAgreementAndWebDav() throws Exception {
        // Navigation follows the screens' own path. The function icon starts FunctionActivity,
        // whose settings entry starts SettingActivity, and each screen is built from the intent
        // the previous one started.
        MainActivity main = AppLaunch.startToMain();
        main.funcIcon.performClick();
        FunctionActivity func = AppLaunch.open(shadowOf(main).getNextStartedActivity(), FunctionActivity.class);
        func.findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = AppLaunch.open(shadowOf(func).getNextStartedActivity(), SettingActivity.class);

        AppLaunch.assertUsable(settings.getWindow().getDecorView());
        // A fresh run has no WebDAV account, so the status shows the "none" string.
        assertEquals(settings.getString(R.string.webdav_status_none), settings.webdavStatus.getText().toString());
        row(settings, "关于");
        row(settings, "服务协议");
        // The update row's description is the version name after the 当前版本： prefix.
        assertEquals("当前版本：" + MApp.getVersionName(),
                ((TextView) row(settings, "检查更新").findViewById(R.id.desc)).getText().toString());

        // The privacy row starts the license screen with type service_privacy, and that screen
        // loads SourceConfig.privacyUrl into its WebView.
        click(settings, "隐私政策");
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals("service_privacy", page.getStringExtra("type"));
        SettingLicenseActivity license = AppLaunch.open(page, SettingLicenseActivity.class);
        WebView web = license.findViewById(R.id.web_view);
        assertEquals(SourceConfig.privacyUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(SourceConfig.privacyUrl.endsWith("/privacy.html"));

        // The earlier click scrolled down to the privacy row, so the view is scrolled back to the
        // top before the WebDAV entry is tapped.
        settings.scrollView.scrollTo(0, 0);
        AppLaunch.idleFor(100);
        AppLaunch.tap(settings.findViewById(R.id.webdav));
        assertEquals(SettingWebDAVLsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The QQ groups sheet: a group's join button opens QQ on the group's key.
        click(settings, settings.getString(R.string.join_qq_group));
        View groups = sheet(settings, "qqFragment");
        assertEquals(settings.getString(R.string.join_qq_group), ((TextView) groups.findViewById(R.id.title)).getText().toString());
        RecyclerView list = groups.findViewById(R.id.rv_list);
        // The groups list has four rows, and the join button of the second row (index 1) is
        // tapped.
        assertEquals(4, list.getChildCount());
        TextView join = list.getChildAt(1).findViewById(R.id.extraTxt);
        assertEquals("立即加入", join.getText().toString());
        AppLaunch.tap(join);
        // The started intent's data ends with that group's key, which ties the button to its own
        // row.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().endsWith("placeholder-key-2"));
    }

    /**
     * Collects every Boolean posted on the READ_BOOK_RECREATE tag, so a test can count the
     * recreate signals a change sends and check their value. It has to be registered on RxBus
     * before the change and unregistered afterwards.
     */
    public static class Recreates {
        final List<Boolean> heard = new ArrayList<>();

        @Subscribe(tags = {@Tag("READ_BOOK_RECREATE")})
        public void onRecreate(Boolean recreate) {
            heard.add(recreate);
        }
    }

    /** The reader's "other settings" opens this screen with only the reading habits. */
    static SettingActivity openReadingHabits(MainActivity main) {
        // With this extra the screen's adapter holds a single item, the reading-habits group, as
        // the next test asserts.
        Intent intent = new Intent(main, SettingActivity.class).putExtra("toOpenReadStyleSetting", true);
        return AppLaunch.open(intent, SettingActivity.class);
    }

    @Test
    public void readingHabitsAreStoredWhereTheReaderReadsThem() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        SettingActivity settings = openReadingHabits(main);
        assertEquals(1, settings.settingAdapter.getAllDatas().size());
        Recreates reader = new Recreates();
        // Unregistering in finally keeps this subscriber off the shared bus even if a step fails,
        // so it does not collect events from later code.
        RxBus.get().register(reader);
        try {
            AppLaunch.assertUsable(settings.getWindow().getDecorView());
            click(settings, settings.getString(R.string.screen_direction));
            choose(settings, R.string.screen_direction, R.id.pick_2);
        } finally {
            RxBus.get().unregister(reader);
        }
        // pick_2 stores orientation 2, which the reopened row shows as landscape. Exactly one
        // recreate signal, carrying true, reached the subscriber.
        assertEquals(2, ReadBookControl.getInstance().getScreenOrientation());
        assertEquals(List.of(true), reader.heard);

        click(settings, settings.getString(R.string.click_mode));
        // pick_1 stores click mode 1, which the reopened row shows as the left-hand mode.
        choose(settings, R.string.click_mode, R.id.pick_1);
        assertEquals(1, ReadBookControl.getInstance().getClickMode());

        // Five choices: the keep-light sheet.
        click(settings, settings.getString(R.string.keep_light));
        // pick_4 stores keep-light mode 4, which the reopened row describes as 常亮.
        choose(settings, R.string.keep_light, R.id.pick_4);
        assertEquals(4, ReadBookControl.getInstance().getKeepLightMode());

        // This row switches on a single tap with no sheet. Its value starts off, because one tap
        // leaves it on.
        click(settings, settings.getString(R.string.fix_bottom_nav));
        assertTrue(ReadBookControl.getInstance().isFixBottomNav());

        // A new screen takes its descriptions from the stored values, so matching texts show that
        // the choices were saved and not only displayed.
        SettingActivity again = openReadingHabits(main);
        assertEquals(settings.getString(R.string.screen_landscape), ((TextView) row(again,
                settings.getString(R.string.screen_direction)).findViewById(R.id.desc)).getText().toString());
        assertEquals(settings.getString(R.string.click_mode_left_hand), ((TextView) row(again,
                settings.getString(R.string.click_mode)).findViewById(R.id.desc)).getText().toString());
        assertEquals("常亮", ((TextView) row(again,
                settings.getString(R.string.keep_light)).findViewById(R.id.desc)).getText().toString());
    }

    @Test
    public void shelfOrderRowTurnsOnDragSortingKeptAfterARestart() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        // Drag sorting starts off, and the row's effect is checked on a main screen started after
        // the tap, so the value is read at start.
        assertFalse(main.bookListFragment.itemTouchCallback.isLongPressDragEnabled());
        click(openReadingHabits(main), main.getString(R.string.book_px_drag));
        MainActivity again = AppLaunch.startToMain();
        assertTrue(again.bookListFragment.itemTouchCallback.isLongPressDragEnabled());
        assertTrue(((CheckBox) row(openReadingHabits(again), main.getString(R.string.book_px_drag))
                .findViewById(R.id.check)).isChecked());
    }

    @Test
    public void startupReadRowOpensTheLastReadBookAtTheNextStart() throws Exception {
        // Two books are shelved so that the test has to open the right one. The shelf order is not
        // assumed; the index of the 海 book is looked up instead.
        ReaderJobsTest.shelve(ReaderJobsTest.writeTxt("雾"));
        BookShelfBean last = ReaderJobsTest.shelve(ReaderJobsTest.writeTxt("海"));
        MainActivity main = AppLaunch.startToMain();
        click(openReadingHabits(main), main.getString(R.string.default_read));
        // The book read last: opened from the shelf and left.
        BookListFragment shelf = main.bookListFragment;
        AppLaunch.idleUntil(() -> shelf.adapter.getBooks().size() == 2, 10000);
        // at is 0 when the first listed book is the 海 book and 1 otherwise.
        int at = shelf.adapter.getBooks().get(0).getNoteUrl().equals(last.getNoteUrl()) ? 0 : 1;
        shelf.rvBookshelf.scrollToPosition(at);
        AppLaunch.idleFor(100);
        // Tapping the row's content starts the reader. The reader is built from that intent,
        // waited on until loaded and then closed, which leaves 海 as the book read last.
        shelf.rvBookshelf.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.fl_content).performClick();
        ActivityController<BookReadActivity> read = Robolectric.buildActivity(BookReadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ReaderJobsTest.loaded(read.get());
        read.pause().stop().destroy();

        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent resolves to SlapActivity. With the startup-read row on, the
        // next screen it starts is the reader, on the last book read.
        SlapActivity slap = AppLaunch.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), SlapActivity.class);
        ActivityController<BookReadActivity> reopened = Robolectric.buildActivity(BookReadActivity.class, AppLaunch.nextScreen(slap)).setup();
        ReaderJobsTest.loaded(reopened.get());
        assertEquals(last.getNoteUrl(), reopened.get().presenter.getBookShelf().getNoteUrl());
        reopened.pause().stop().destroy();
    }

    @Test
    public void fontsListTheFontsFolderAndSetTheReadersFont() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        // The font list is read from ReadBookControl's font folder, which is created here because
        // a fresh run may not have it.
        File dir = new File(ReadBookControl.getInstance().getFontDirPath());
        dir.mkdirs();
        File font = new File(dir, "kai.ttf");
        Files.write(font.toPath(), new byte[]{0, 1, 0, 0});
        // notes.txt sits beside the font so the count of three also shows that a file which is not
        // a font is left out.
        Files.write(new File(dir, "notes.txt").toPath(), new byte[]{1});

        SettingFontsActivity fonts = AppLaunch.open(new Intent(main, SettingFontsActivity.class), SettingFontsActivity.class);
        // reset, the one font, add
        assertEquals(3, fonts.fontRvAdapter.getItemCount());
        RecyclerView list = fonts.findViewById(R.id.recycler_view);
        AppLaunch.idleFor(100);
        AppLaunch.assertUsable(fonts.getWindow().getDecorView());
        View root = fonts.getWindow().getDecorView();
        assertTrue(AppLaunch.shows(root, "字体") && AppLaunch.shows(root, "默认字体")
                && AppLaunch.shows(root, "kai") && AppLaunch.shows(root, "添加字体"));
        // Tapping kai's sample stores the font file's absolute path as the reader's font.
        AppLaunch.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.font_eg));
        assertEquals(font.getAbsolutePath(), ReadBookControl.getInstance().getFontFilePath());
        AppLaunch.idleFor(100);
        // The reset entry at position 0 changes the stored path so that it no longer names
        // kai.ttf.
        AppLaunch.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.font_eg));
        assertFalse(font.getAbsolutePath().equals(ReadBookControl.getInstance().getFontFilePath()));
    }
}

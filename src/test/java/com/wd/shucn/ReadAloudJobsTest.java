/*
 * Tests read aloud on a local txt of three chapters opened from the shelf. The system engine is
 * Robolectric's ShadowTextToSpeech, whose spoken-text list shows what was read. startSystemEngine
 * taps through the bottom menu, runService feeds TTSReadService the commands recorded for it, and
 * the engine's init callback is fired by hand. The fields read, service and startId are shared by
 * the helpers. After each test, tearDown destroys the service and endReader ends the reader, so
 * neither stays registered on the app's event bus.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hy.shucn.ChapterInfo;
import com.hy.shucn.FileCacheManager;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.core.tts.systts.SystemTTS;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.service.TTSReadService;
import com.wd.shucn.service.TTSReadService.TtsState;
import com.wd.shucn.widget.dlg.readbottom.ReadActivityMenuRoot;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Read aloud from the reader's bottom menu: a local txt of three chapters, opened from the shelf.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class ReadAloudJobsTest {

    private Application app;
    private BookReadActivity read;
    /**
     * Null until the first TTSReadService command, and cleared again when the service stops
     * itself, so the next command creates a new one.
     */
    private ServiceController<TTSReadService> service;
    /**
     * Raised for every command, as the system numbers start ids. JUnit creates a new instance per
     * test, so it starts again from 0.
     */
    private int startId;

    /** The reader, ended after each test so that it leaves the app's event bus. */
    static ActivityController<BookReadActivity> reader;

    /**
     * Runs the reader's lifecycle to destroy and clears the field, so a second call does nothing.
     */
    static void endReader() {
        if (reader != null) {
            reader.pause().stop().destroy();
            reader = null;
        }
    }

    /** Writes the book, adds it to the shelf as the import does, and opens it from the shelf. */
    static BookReadActivity openBookFromShelf(Application app) throws Exception {
        // Three chapters, each a heading line and 30 body lines. Every body line starts with the
        // heading's first three characters and then its index, so text from the second chapter can
        // be told apart.
        StringBuilder text = new StringBuilder();
        for (String title : new String[]{"第一章 雾", "第二章 门", "第三章 天亮"}) {
            text.append(title).append('\n');
            for (int i = 0; i < 30; i++) {
                text.append(title, 0, 3).append("的第").append(i).append("段，灯亮着。\n");
            }
        }
        File file = new File(app.getFilesDir(), "灯塔.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        // subscribe() runs the import. The shelf is then polled until a row appears.
        FileCacheManager.getInstance().importFile(file).subscribe();
        MainActivity main = AppLaunch.startToMain();
        AppLaunch.idleUntil(() -> main.bookListFragment.rvBookshelf.getChildCount() > 0, 10000);
        main.bookListFragment.rvBookshelf.getChildAt(0).findViewById(R.id.fl_content).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), intent.getComponent().getClassName());
        // Kept in the static field, so tearDown can end it.
        reader = Robolectric.buildActivity(BookReadActivity.class, intent).setup();
        BookReadActivity read = reader.get();
        AppLaunch.idleUntil(() -> read.pageLoader != null
                && read.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH, 10000);
        return read;
    }

    /** A tap in the middle of the page. */
    static void tapCentre(BookReadActivity read) {
        PageView page = read.findViewById(R.id.pageView);
        float x = page.getWidth() / 2f;
        float y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the page's centre make a tap and not a long press. The idle
        // that follows lets the menu open.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppLaunch.idleFor(1000);
    }

    /** The host's part: runs the commands started for the read-aloud service, and ends it once it stops itself. */
    private void runService() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // Starts meant for other services are skipped without ending the loop.
            if (!TTSReadService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                // create() runs once per service instance; later commands go to the same instance.
                service = Robolectric.buildService(TTSReadService.class, intent).create();
            }
            // As the system does, without the idle that the controller's startCommand adds.
            service.get().onStartCommand(intent, 0, ++startId);
            // Checked after every command, so a service that stopped itself is destroyed before
            // the next Intent would reach it.
            endIfStopped();
        }
    }

    private void endIfStopped() {
        if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
            service = null;
        }
    }

    /** From the bottom menu: read aloud, pick the system engine; the engine comes up and reading starts. */
    private void startSystemEngine() {
        // Marks the China locale as available, so the engine's language check passes.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        tapCentre(read);
        read.findViewById(R.id.ll_read).performClick();
        AppLaunch.idleFor(1000);
        read.findViewById(R.id.engine_sys).performClick();
        runService();
        // The shadow engine does not call onInit by itself, so the test reports SUCCESS. The 5 s
        // idle covers the engine's loading wait, and runService then runs the commands posted
        // meanwhile.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppLaunch.idleFor(5000);
        runService();
    }

    private List<String> spoken() {
        // Collects every text the latest engine instance was asked to speak, across chapters.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    /** Lets the next chapter's reading start, then pauses it with the panel's button. */
    private void pauseTheNextChapter(View action) {
        runService();
        // Runs main-looper tasks one at a time until the reader reports PLAY, so the click pauses
        // right after the next chapter starts. If PLAY never comes, this loops without end.
        while (read.ttsState != TtsState.PLAY) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        action.performClick();
        runService();
        AppLaunch.idleFor(500);
    }

    @After
    public void tearDown() {
        // The service is destroyed only if one is still held; the reader is ended in any case.
        if (service != null) {
            service.destroy();
        }
        endReader();
    }

    @Test
    public void systemEngineReadsThePagesInOrderThenTheNextChapterWithPauseResumeAndStop() throws Exception {
        app = AppLaunch.host("http://127.0.0.1:9");
        read = openBookFromShelf(app);
        // The unread content split at line breaks gives the count the engine must receive as
        // utterances. It also gives the page positions: 10 pieces would move the reader over pages
        // 0 to 9.
        int pages = read.pageLoader.getUnreadContent().split("\n").length;
        assertTrue(pages > 2);
        startSystemEngine();
        assertTrue(MApp.getInstance().getTtsProvider().getTts() instanceof SystemTTS);
        assertEquals(pages, spoken().size());
        assertTrue(spoken().get(0).contains("第一章 雾"));

        // The reader follows each line the engine starts, then goes on to the next chapter.
        List<Integer> followed = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Runs until chapter 0 is left or 10 s pass. Each time the page position changes, the new
        // page is recorded once, ignoring repeats.
        while (read.pageLoader.getCurChapterPos() == 0 && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
            int page = read.pageLoader.getCurPagePos();
            if (read.pageLoader.getCurChapterPos() == 0 && (followed.isEmpty() || followed.get(followed.size() - 1) != page)) {
                followed.add(page);
            }
        }
        // The recorded pages must start at 0, end at the last page, and rise strictly in between.
        assertEquals(Integer.valueOf(0), followed.get(0));
        assertEquals(Integer.valueOf(pages - 1), followed.get(followed.size() - 1));
        for (int i = 1; i < followed.size(); i++) {
            assertTrue(followed.get(i) > followed.get(i - 1));
        }
        AppLaunch.idleUntil(() -> read.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH, 10000);
        // After chapter 0, reading moves on to chapter 1 and starts at its page 0.
        assertEquals(1, read.pageLoader.getCurChapterPos());
        assertEquals(0, read.pageLoader.getCurPagePos());

        // While reading, a tap opens the system engine's panel; its button pauses, resumes and (long press) stops.
        tapCentre(read);
        View action = read.findViewById(R.id.ll_menu_bottom_read_sys).findViewById(R.id.tts_action);
        assertTrue(action.isShown());
        // The spoken count before the pause marks where the next chapter's utterances begin.
        int before = spoken().size();
        pauseTheNextChapter(action);
        assertTrue(spoken().get(before).contains("第二章 门"));
        assertEquals(TtsState.PAUSE, read.ttsState);
        assertFalse(TTSReadService.speaking);
        assertEquals("a paused reader stays on its page", 0, read.pageLoader.getCurPagePos());
        before = spoken().size();
        // A second click resumes. The paused chapter is then spoken in full, as many utterances as
        // the first chapter gave.
        action.performClick();
        runService();
        assertTrue(TTSReadService.speaking);
        assertEquals(pages, spoken().size() - before);
        // A long press stops reading: the state becomes STOP, the service is no longer running,
        // and the aloud_stop toast is shown.
        action.performLongClick();
        runService();
        AppLaunch.idleFor(500);
        assertEquals(TtsState.STOP, read.ttsState);
        assertFalse(TTSReadService.running);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.aloud_stop)));
    }

    @Test
    public void pauseInTheNotificationAtAChaptersEndHoldsTheNextChapter() throws Exception {
        app = AppLaunch.host("http://127.0.0.1:9");
        read = openBookFromShelf(app);
        startSystemEngine();
        int before = spoken().size();
        // The chapter's last line ends; the notification still offers pause.
        while (service.get().getState() != TtsState.NEXT) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The notification's first action is sent, then the service's commands are run twice with
        // idles, because one step can queue another. The spoken count must stay where it was.
        shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent.send();
        runService();
        AppLaunch.idleFor(1000);
        runService();
        AppLaunch.idleFor(1000);
        assertFalse(TTSReadService.speaking);
        assertEquals("the next chapter is not read", before, spoken().size());
    }

    @Test
    public void theSystemEnginePickedAgainWithoutItsVoiceSendsToTheSettings() throws Exception {
        app = AppLaunch.host("http://127.0.0.1:9");
        read = openBookFromShelf(app);
        startSystemEngine();
        tapCentre(read);
        // The running engine is stopped first, so each following pick starts it afresh.
        read.findViewById(R.id.ll_menu_bottom_read_sys).findViewById(R.id.tts_action).performLongClick();
        runService();
        AppLaunch.idleFor(500);
        // Baidu's engine, then the system one again, whose voice does not come up this time.
        for (int engine : new int[]{R.id.engine_baidu, R.id.engine_sys}) {
            tapCentre(read);
            read.findViewById(R.id.ll_read).performClick();
            AppLaunch.idleFor(1000);
            read.findViewById(engine).performClick();
            runService();
            AppLaunch.idleFor(5000);
            runService();
            AppLaunch.idleFor(1000);
        }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.tts_fix)));
        assertTrue(spoken().isEmpty());
    }

    @Test
    public void theSleepTimerPickedOnThePanelIsShownAndStopsReading() throws Exception {
        app = AppLaunch.host("http://127.0.0.1:9");
        read = openBookFromShelf(app);
        startSystemEngine();
        // Waits until chapter 1 before opening the panel, which reading has reached by then.
        AppLaunch.idleUntil(() -> read.pageLoader.getCurChapterPos() == 1, 10000);
        tapCentre(read);
        View panel = read.findViewById(R.id.ll_menu_bottom_read_sys);
        TextView left = panel.findViewById(R.id.tv_time);
        // Paused, so the short book is not read to its end before the timer runs out.
        pauseTheNextChapter(panel.findViewById(R.id.tts_action));
        panel.findViewById(R.id.time10).performClick();
        runService();
        // After two minutes of idling, the 10-minute timer shows 08:00: 10 minutes less 2.
        AppLaunch.idleFor(2 * 60_000);
        assertEquals("08:00", left.getText().toString());
        // A second pick sets the timer to 20 minutes from the panel's step, whatever time is left.
        panel.findViewById(R.id.time20).performClick();
        runService();
        AppLaunch.idleFor(1000);
        assertEquals("19:59", left.getText().toString());
        // 19 minutes later the service still runs. One more minute reaches the 20 minutes, and the
        // service stops itself.
        AppLaunch.idleFor(19 * 60_000);
        assertTrue(TTSReadService.running);
        AppLaunch.idleFor(60_000);
        // This stop passes through no command, so endIfStopped must release the service before
        // running is checked.
        endIfStopped();
        assertFalse(TTSReadService.running);
        assertEquals(TtsState.STOP, read.ttsState);
        // With no timer left, the panel's time label is empty.
        assertEquals("", left.getText().toString());
    }

    @Test
    public void theReadAloudPanelsAreOpaqueBlocksWithTheirWordsAndWork() throws Exception {
        app = AppLaunch.host("http://127.0.0.1:9");
        read = openBookFromShelf(app);
        ReadActivityMenuRoot menu = read.readActivityMenuRoot;
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        tapCentre(read);
        AppLaunch.tap(read.findViewById(R.id.ll_read));
        AppLaunch.idleFor(1000);
        // assertBlock checks the engine menu against the page view and that it shows the given
        // words.
        ReaderJobsTest.assertBlock(menu.llMenuBottomReadBase.getChildAt(0), read.pageView, "朗读引擎", "百度语音", "系统语音");
        AppLaunch.tap(read.findViewById(R.id.engine_sys));
        runService();
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The engine comes up under a loading box for five seconds.
        AppLaunch.idleFor(1000);
        View loading = read.loadingDialog.getWindow().getDecorView();
        AppLaunch.assertUsable(loading);
        assertTrue(AppLaunch.shows(loading, "加载引擎中..."));
        AppLaunch.idleFor(4000);
        runService();
        assertTrue(TTSReadService.running);

        tapCentre(read);
        View sys = menu.llMenuBottomReadSys.getChildAt(0);
        ReaderJobsTest.assertBlock(sys, read.pageView, "朗读暂停（长按停止）", "定时", "关", "10", "60", "分钟", "朗读引擎", "系统语音设置");
        AppLaunch.tap(sys.findViewById(R.id.time30));
        runService();
        AppLaunch.idleFor(1000);
        // Half a second after picking 30 minutes, the label shows 29:59.
        assertEquals("29:59", ((TextView) sys.findViewById(R.id.tv_time)).getText().toString());

        // While reading with the Baidu engine stored, a tap opens its panel.
        AppLaunch.tap(menu.vMenuBg);
        AppLaunch.idleFor(1000);
        // Storing "baidu" as tts_engine makes the next tap open that engine's panel, even though
        // the system engine is the one reading.
        PrefsManager.getInstance().putString("tts_engine", "baidu");
        tapCentre(read);
        View baidu = menu.llMenuBottomReadBaidu.getChildAt(0);
        ReaderJobsTest.assertBlock(baidu, read.pageView, "发音人", "度小美", "度小宇", "度逍遥", "度丫丫", "语速", "减慢",
                "加快", "音调", "降低", "升高", "默认", "定时", "分钟", "朗读引擎");
        // The panel's engine button goes back to the read_base menu, which is then shown.
        AppLaunch.tap(baidu.findViewById(R.id.tts_engine));
        AppLaunch.idleFor(1000);
        assertEquals(ReadActivityMenuRoot.PopMenuType.read_base, menu.getPopMenuType());
        assertTrue(menu.llMenuBottomReadBase.isShown());
    }

    @Test
    public void theBaiduEngineWithoutVoicesStopsAndLeavesTheReaderUsable() throws Exception {
        app = AppLaunch.host("http://127.0.0.1:9");
        read = openBookFromShelf(app);
        tapCentre(read);
        read.findViewById(R.id.ll_read).performClick();
        AppLaunch.idleFor(1000);
        // No voice is set up for the engine_baidu engine here, so starting it fails.
        read.findViewById(R.id.engine_baidu).performClick();
        runService();
        AppLaunch.idleFor(5000);
        runService();
        AppLaunch.idleFor(1000);
        // The failure shows tts_init_failed, ends the service and sets the reader to STOP.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.tts_init_failed)));
        assertFalse(TTSReadService.running);
        assertEquals(TtsState.STOP, read.ttsState);

        tapCentre(read);
        assertTrue(read.findViewById(R.id.ll_menu_bottom_normal).isShown());
        // The normal bottom menu still works: tv_next moves to chapter 1, whose text holds that
        // chapter's first body line.
        read.findViewById(R.id.tv_next).performClick();
        AppLaunch.idleUntil(() -> read.pageLoader.getCurChapterPos() == 1
                && read.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH, 10000);
        assertTrue(read.pageLoader.getContent().contains("第二章的第0段"));
    }
}

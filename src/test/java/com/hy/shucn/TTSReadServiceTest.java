/*
 * Drives the text-to-speech service against a real paged local book. setUp builds a fresh database
 * and opens chapter 1 of the three-chapter book from TxtPageLoaderTest. It then attaches a
 * ReadBookPresenter to that test's FakeView and creates the service without starting it. Each
 * static entry point of the service only queues a start intent, and runStartedCommand feeds that
 * intent to the service and drains the main looper. In these tests every entry-point call is
 * followed by runStartedCommand. The FakeView records the aloud states and page starts the service
 * reports, and on NEXT it moves the loader to the following chapter or stops the service.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.wd.shucn.MApp;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.core.tts.systts.SystemTTS;
import com.wd.shucn.core.tts.systts.SystemTTSProvider;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.service.TTSReadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reading a chapter aloud: the pages in order, then the next chapter; the sleep timer; an engine
 * that cannot start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class TTSReadServiceTest {

    private Application app;
    private PageLoader loader;
    private ReadBookPresenter presenter;
    /**
     * Stands in for the reader screen and drives the loader opened in setUp.
     */
    private TxtPageLoaderTest.FakeView view;
    /**
     * Created but never started by Robolectric; runStartedCommand delivers each start intent to it
     * by hand.
     */
    private ServiceController<TTSReadService> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.deleteDatabase(AppDatabase.DB_NAME);
        AppDatabase.init(app);
        ReadBookControl.cleanUp();
        BookShelfBean book = TxtPageLoaderTest.localBook(TxtPageLoaderTest.writeBook(app));
        // Index 1 is the first real chapter; index 0 is the preface entry named after the book.
        book.setDurChapter(1);
        PageView pageView = TxtPageLoaderTest.pageView(app);
        // The listener ignores every page event; the tests read the loader and the FakeView
        // directly.
        loader = TxtPageLoaderTest.open(pageView, book, new PageLoader.OnPageChangeListener() {
            public void onCategoryFinish(List<ChapterListBean> chapters) {
            }

            public void onChapterChange(int pos) {
            }

            public void onPageCountChange(int count) {
            }

            public void onPageChange(int chapter, int page, boolean isFromChapter) {
            }
        });
        view = new TxtPageLoaderTest.FakeView();
        view.loader = loader;
        presenter = new ReadBookPresenter();
        presenter.attachView(view);
        controller = Robolectric.buildService(TTSReadService.class).create();
    }

    @After
    public void tearDown() {
        presenter.detachView();
        controller.destroy();
    }

    /**
     * Runs the service command that a static entry point of the service started.
     */
    private void runStartedCommand() {
        // The entry points only queue a start intent, which Robolectric records instead of
        // running, so it is taken from the application here.
        Intent intent = shadowOf(app).getNextStartedService();
        // Start id 1 with no flags runs onStartCommand with that intent.
        controller.withIntent(intent).startCommand(0, 1);
        // Runs the work the command posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseSystemEngine() {
        // Selects the platform engine through the preference the service reads when it starts.
        PrefsManager.getInstance().putString("tts_engine", "sys");
        // Registers Chinese as available in Robolectric's engine shadow, so a language check for
        // it can succeed.
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TTSReadService.startService(app);
        runStartedCommand();
        // The platform engine calls back once it is ready.
        ((SystemTTSProvider) MApp.getInstance().getTtsProvider()).onInit(TextToSpeech.SUCCESS);
    }

    private void playCurrentPage() {
        // getUnreadContent is the text from the current page on; started two pages before the
        // chapter end, it yields the two lines the first test hears.
        TTSReadService.play(app, false, loader.getUnreadContent(), "灯塔守夜人", "第一章 雾", false,
                loader.getCurPagePos());
        runStartedCommand();
    }

    @Test
    public void pagesAreReadInOrderThenTheReaderMovesToTheNextChapter() throws Exception {
        chooseSystemEngine();
        // Number of pages chapter 1 was laid out into for the 720 by 1280 view.
        int pages = loader.curChapter.getPageSize();
        loader.skipToPage(pages - 2);
        String secondLast = loader.getContent();
        // Starting on the second-last page leaves exactly two pages to read, so the run soon
        // reaches the chapter end.
        playCurrentPage();

        // The platform engine (Robolectric's) reports the start and the end of each line.
        SystemTTS tts = (SystemTTS) MApp.getInstance().getTtsProvider().getTts();
        // Robolectric's engine shadow keeps every utterance passed to speak, in order.
        List<String> spoken = shadowOf(tts).getSpokenTextList();
        assertEquals(2, spoken.size());
        // Each page is spoken as one line, with its newlines turned into spaces and the
        // surrounding whitespace trimmed.
        assertEquals(secondLast.replace('\n', ' ').trim(), spoken.get(0));
        assertTrue(spoken.get(1).contains("第一章的第149段"));
        // readAloudStart fired once for each page as its utterance began, and the FakeView moved
        // the loader to that page.
        assertEquals("the reader follows each page read", Arrays.asList(pages - 2, pages - 1), view.aloudStarts);
        // PLAY when reading began, then NEXT after the last page, which makes the FakeView call
        // skipNextChapter.
        assertEquals(Arrays.asList(TTSReadService.TtsState.PLAY, TTSReadService.TtsState.NEXT), view.states);
        // Chapter 2 is laid out in the background, so the test waits for the loader to finish.
        TxtPageLoaderTest.waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);
        assertEquals(2, loader.getCurChapterPos());
        assertEquals(0, loader.getCurPagePos());
        // Moving to the next chapter does not end the reading.
        assertTrue(TTSReadService.speaking);
    }

    @Test
    public void theSleepTimerStopsReading() {
        chooseSystemEngine();
        playCurrentPage();
        // A 10-minute sleep timer, delivered like the other commands.
        TTSReadService.setTimer(app, 10);
        runStartedCommand();
        assertTrue(TTSReadService.speaking);

        // Nine simulated minutes on the main looper leave the reading running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue(TTSReadService.speaking);
        // A little more than ten minutes in total fires the timer: the reading stops, the view
        // last hears STOP and the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        assertFalse(TTSReadService.speaking);
        assertEquals(TTSReadService.TtsState.STOP, view.states.get(view.states.size() - 1));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void anEngineThatFailsToStartLeavesTheReaderUsable() throws Exception {
        // The Baidu engine needs model files that are not here, so it is never built.
        PrefsManager.getInstance().putString("tts_engine", "baidu");
        // Starting the service with the Baidu engine selected tries to build that engine.
        TTSReadService.startService(app);
        runStartedCommand();
        // Playing after the failed start must not leave the service speaking.
        playCurrentPage();

        // Only the last reported state is checked, and it must be STOP.
        assertEquals(Arrays.asList(TTSReadService.TtsState.STOP), view.states.subList(view.states.size() - 1, view.states.size()));
        assertFalse(TTSReadService.speaking);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // The user is told of the failure through a toast with the engine-failure string.
        assertTrue(ShadowToast.showedToast(app.getString(com.wd.shucn.R.string.tts_init_failed)));

        // The loader still turns pages afterwards, so the failure leaves the reader usable.
        int page = loader.getCurPagePos();
        loader.skipToPage(page + 1);
        assertEquals(page + 1, loader.getCurPagePos());
    }
}

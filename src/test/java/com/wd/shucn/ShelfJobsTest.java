package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.hy.shucn.AppDatabase;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.bean.BookShelfBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The shelf from the start: a book added by its shared URL through the stand-in site, shown on
 * the shelf.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        AppLaunch.host(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sharedUrlIsOfferedOnResumeAndTheBookAdded() throws Exception {
        String url = server.baseUrl() + "/site/book/2";
        PrefsManager.getInstance().putString("shared_url", url);
        MainActivity main = AppLaunch.startToMain();
        // The default sources are imported from the site by now.
        AppLaunch.idleUntil(() -> AppDatabase.getInstance().getSourceDao().count() > 0, 10000);
        Dialog box = showing(R.id.et_input);
        assertEquals(url, ((TextView) box.findViewById(R.id.et_input)).getText().toString());
        assertEquals("", PrefsManager.getInstance().getString("shared_url", ""));
        box.findViewById(R.id.tv_ok).performClick();
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(url) != null, 10000);
        BookShelfBean book = BookShelfDao.getBookShelfByUrl(url);
        assertTrue(book.getChapterListSize() > 0);
        AppLaunch.idleUntil(() -> main.bookListFragment.adapter.getBooks().size() == 1, 5000);
    }

    /** The dialog on screen that holds the view. */
    static Dialog showing(int viewId) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        throw new AssertionError("no dialog with " + viewId);
    }
}

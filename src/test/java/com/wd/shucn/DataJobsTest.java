/*
 * Drives the main screen's data popup under Robolectric. It stores a book and a group, taps the
 * local backup item and waits for the JSON files, then deletes both records. It taps restore and
 * waits for both records to return with their names, then taps the path item and checks the view
 * intent. dataItem reopens the popup before each lookup, so every tap reaches the current popup's
 * views.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hy.shucn.BookShelfDao;
import com.hy.shucn.GroupIconRes;
import com.hy.shucn.MainPresenter;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The data popup (the data tab) from the start: local backup and restore of the shelf and the
 * groups, and opening the backup folder.
 */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    @Before
    public void setUp() {
        AppLaunch.host("http://127.0.0.1:1");
    }

    @Test
    public void localBackupIsRestoredAndItsFolderOpened() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        BookShelfBean book = new BookShelfBean();
        book.setNoteUrl("http://127.0.0.1:1/site/book/9");
        book.getBookInfoBean().setName("书九");
        BookShelfDao.saveBookShelf(book);
        // Value 7 is the key that the restore check reads back with getGroup(7).
        BookGroupBean group = new BookGroupBean(7L, "科幻", "科", null, false);
        GroupIconRes.saveGroup(group, false);

        // Read once, so the file checks and the final intent compare against the same path.
        String dir = MainPresenter.getLocalBackupDir();
        View backup = dataItem(main, R.id.backup_to_local);
        View panel = backup.getRootView();
        AppLaunch.assertUsable(panel);
        for (String word : new String[]{"备份到 WebDAV", "从 WebDAV 恢复", "WebDAV 设置", "备份到本地", "从本地恢复"}) {
            assertTrue(word, AppLaunch.shows(panel, word));
        }
        AppLaunch.tap(backup);
        // Only BookGroup.json is polled; BookShelf.json is checked once, right after it appears.
        AppLaunch.idleUntil(() -> new File(dir, "BookGroup.json").exists(), 10000);
        assertTrue(new File(dir, "BookShelf.json").exists());

        // Deleting both records first means the restore has to rebuild them from the files.
        BookShelfDao.removeBook(book);
        GroupIconRes.deleteGroup(group);
        AppLaunch.tap(dataItem(main, R.id.restore_from_local));
        AppLaunch.idleUntil(() -> BookShelfDao.getBookShelfByUrl(book.getNoteUrl()) != null
                && GroupIconRes.getGroup(7) != null, 10000);
        assertEquals("书九", BookShelfDao.getBookShelfByUrl(book.getNoteUrl()).getBookInfoBean().getName());
        assertEquals("科幻", GroupIconRes.getGroup(7).getFullName());

        AppLaunch.tap(dataItem(main, R.id.path_local));
        Intent folder = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        // The intent's data, as a string, must equal the folder path exactly.
        assertEquals(dir, folder.getData().toString());
    }

    private static View dataItem(MainActivity main, int id) {
        // Tapping the data tab on every call makes the latest popup the one searched.
        main.tabData.performClick();
        AppLaunch.idleFor(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }
}

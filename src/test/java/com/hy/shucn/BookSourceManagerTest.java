/*
 * Robolectric tests of BookSourceManager, run on an empty database with SourceCache cleared.
 * Blocking a source removes it from search and count and moves it to a blocked set, from which it
 * can be found and restored. Saved group strings are split into one list of group names without
 * repeats. Pinning a source puts it at the front of the manual order, and the weight order puts
 * the heaviest source first. The source helper sets the URL, name, group and serial number and
 * enables the source.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wd.shucn.bean.BookSourceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stored book sources: the trash of blocked sources, search, groups and the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class BookSourceManagerTest {

    @Before
    public void openEmptyDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(AppDatabase.DB_NAME);
        AppDatabase.init(context);
        // The in-memory source cache is cleared as well as the database file, so each test starts
        // with neither.
        SourceCache.getInstance().clear();
    }

    @Test
    public void blockedSourceIsFoundInTheTrashAndRestored() {
        BookSourceManager.saveSources(Arrays.asList(source("http://a", "甲站", "小说", 0),
                source("http://b", "乙站", "小说,漫画", 1)), true);
        // One source has a single group and the other a comma-separated pair that repeats it. The
        // result is two names in the order first seen, with the repeat dropped.
        assertEquals(Arrays.asList("小说", "漫画"), BookSourceManager.groups);

        BookSourceBean a = BookSourceManager.getBookSource("http://a");
        a.setIsBlocked(true);
        BookSourceManager.saveSource(a, false);
        // The arguments to search are SQL LIKE patterns. Both names match this one, yet only b is
        // returned, so the blocked a is left out of search, and count drops to 1.
        assertEquals(urls("http://b"), urls(BookSourceManager.search(BookSourceManager.SORT_MANUAL, "%站%")));
        assertEquals(1, BookSourceManager.count());
        assertEquals(1, BookSourceManager.getBlockedCount());
        // searchBlocked applies the name pattern only to blocked sources, which is why the pattern
        // for b's name finds nothing.
        assertEquals(urls("http://a"), urls(BookSourceManager.searchBlocked("%甲%")));
        assertTrue(BookSourceManager.searchBlocked("%乙%").isEmpty());

        BookSourceBean blocked = BookSourceManager.getBlockedSources().get(0);
        blocked.setIsBlocked(false);
        // Unblocking and saving puts a back into search, in manual order a then b by serial
        // numbers 0 and 1, and empties the blocked set.
        BookSourceManager.saveSource(blocked, false);
        assertEquals(urls("http://a", "http://b"), urls(BookSourceManager.search(BookSourceManager.SORT_MANUAL, "%站%")));
        assertEquals(0, BookSourceManager.getBlockedCount());
    }

    @Test
    public void pinnedSourceLeadsTheManualOrderAndWeightLeadsItsOwn() {
        BookSourceManager.saveSources(Arrays.asList(source("http://a", "甲站", null, 0),
                source("http://b", "乙站", null, 1), source("http://c", "丙站", null, 2)), false);
        BookSourceBean c = BookSourceManager.getBookSource("http://c");
        // saveSourceOrder on c, serial 2, is expected to put it first in manual order, ahead of a
        // and b, which keep their order from serials 0 and 1.
        BookSourceManager.saveSourceOrder(c);
        assertEquals(urls("http://c", "http://a", "http://b"), urls(BookSourceManager.search(BookSourceManager.SORT_MANUAL, "%")));

        BookSourceBean b = BookSourceManager.getBookSource("http://b");
        // b's weight is set one above the largest stored weight, then raised by one selection and
        // saved again.
        b.setWeight(BookSourceManager.getMaxWeight() + 1);
        BookSourceManager.saveSource(b, false);
        b.increaseWeightBySelection();
        BookSourceManager.saveSource(b, false);
        assertEquals("http://b", BookSourceManager.search(BookSourceManager.SORT_WEIGHT, "%").get(0).getBookSourceUrl());
        // After both saves, 501 is expected as the largest stored weight.
        assertEquals(501, BookSourceManager.getMaxWeight());
    }

    private static BookSourceBean source(String url, String name, String group, int serialNumber) {
        BookSourceBean source = new BookSourceBean();
        source.setBookSourceUrl(url);
        source.setBookSourceName(name);
        source.setBookSourceGroup(group);
        source.setSerialNumber(serialNumber);
        source.setEnable(true);
        return source;
    }

    private static List<String> urls(String... urls) {
        return Arrays.asList(urls);
    }

    private static List<String> urls(List<BookSourceBean> sources) {
        List<String> list = new ArrayList<>();
        for (BookSourceBean s : sources) list.add(s.getBookSourceUrl());
        return list;
    }
}

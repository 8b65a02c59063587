/*
 * Opens BookSearchActivity from the main screen's search icon and submits queries through its
 * search view. After each query it waits until the activity's running counter is back at 0, then
 * checks the merged result list and the kept search keys. The Site rule serves both sources that
 * are asked.
 */
package com.wd.shucn.activity.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wd.shucn.AppLaunch;
import com.wd.shucn.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Search from the main screen's search icon, against the stand-in book site's two sources. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();

    @Test
    public void searchMergesBooksOfAllSourcesAndKeepsTheKeys() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.searchIcon.performClick();
        BookSearchActivity search = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookSearchActivity.class);
        // Both sources find the book: it is listed once.
        search.binding.caption.searchView.setQuery("灯塔", true);
        // running counts searches still in flight. Waiting for 0, rather than for a row count,
        // means both sources have answered before the count is checked, so a late duplicate would
        // show.
        AppLaunch.idleUntil(() -> search.running.get() == 0, 10000);
        assertEquals(1, search.adapter.getICount());
        assertEquals("灯塔守夜人", search.adapter.getItem(0).getName());
        // The adapter count can be right before the RecyclerView lays out its row, so the laid-out
        // row is awaited before the window is checked.
        AppLaunch.idleUntil(() -> search.binding.rfRvSearchBooks.getRecyclerView().getChildCount() == 1, 5000);
        AppLaunch.assertUsable(search.getWindow().getDecorView());

        search.binding.caption.searchView.setQuery("林青", true);
        AppLaunch.idleUntil(() -> search.running.get() == 0, 10000);
        assertEquals(2, search.adapter.getICount());
        // An empty key is not searched and not kept.
        search.binding.caption.searchView.setQuery("  ", true);
        assertEquals(2, search.adapter.getICount());
        // There are two history chips, one for each real key; the blank query added none.
        assertEquals(2, search.binding.tflSearchHistory.getChildCount());

        // The kept keys, newest first, search again when tapped.
        TextView older = (TextView) search.binding.tflSearchHistory.getChildAt(1);
        assertEquals("灯塔", older.getText().toString());
        AppLaunch.tap(older);
        AppLaunch.idleUntil(() -> search.running.get() == 0, 10000);
        assertEquals(1, search.adapter.getICount());
        // Tapping the older key makes it the newest, so it now sits at index 0.
        assertEquals("灯塔", ((TextView) search.binding.tflSearchHistory.getChildAt(0)).getText().toString());
    }

    @Test
    public void booksOfOneAnswerAreAllToldToTheListAsInserted() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.searchIcon.performClick();
        BookSearchActivity search = AppLaunch.open(shadowOf(main).getNextStartedActivity(), BookSearchActivity.class);
        // A one-element array lets the anonymous observer add to a count the test can read, since
        // a captured local must be effectively final.
        int[] inserted = {0};
        search.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        // The first source's answer brings both books of the author at once.
        search.binding.caption.searchView.setQuery("林青", true);
        AppLaunch.idleUntil(() -> search.running.get() == 0, 10000);
        assertEquals(2, search.adapter.getICount());
        // This counts only insert notifications, because onChanged is not overridden. Two books
        // announced with a full data-set change would leave the count at 0.
        assertEquals("rows told to the list as inserted", 2, inserted[0]);
    }
}

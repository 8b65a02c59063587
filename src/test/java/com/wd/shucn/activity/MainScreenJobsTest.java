/*
 * Drives the main screen under Robolectric after AppLaunch has taken the app from launch to
 * MainActivity. Each test taps a tab, an icon or a menu item, then checks the pager page, the next
 * started activity or the popup that it leads to. setUp points the app at a local address before
 * launching, so each test starts from a fresh main screen.
 */
package com.wd.shucn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.wd.shucn.AppLaunch;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's own jobs, from the launcher: its tabs, its icons, its menu, and back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppLaunch.host("http://127.0.0.1:1");
        main = AppLaunch.startToMain();
    }

    @Test
    public void tabsSwitchBetweenShelfAndFind() {
        main.tabFind.performClick();
        AppLaunch.idleFor(500);
        assertEquals(1, main.content_ll.getCurrentItem());
        // Pager item 1 is the page the find tab selects, so it must now be the visible fragment.
        assertTrue(main.pagerAdapter.getItem(1).isVisible());
        main.tabShelf.performClick();
        AppLaunch.idleFor(500);
        assertEquals(0, main.content_ll.getCurrentItem());
        assertTrue(main.bookListFragment.isVisible());
    }

    @Test
    public void searchAndFunctionIconsOpenTheirScreens() {
        main.searchIcon.performClick();
        assertEquals(BookSearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.funcIcon.performClick();
        assertEquals(FunctionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuPopupOpensAndItsSettingsItemOpensTheFunctions() {
        main.icMenu.performClick();
        AppLaunch.idleFor(500);
        // The popup is read from the application's shadow, which returns the latest PopupWindow
        // shown anywhere in the app.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        assertTrue(main.isMenuShowing);
        AppLaunch.assertUsable(popup.getContentView().getRootView());
        AppLaunch.tap(popup.getContentView().findViewById(R.id.action_setting));
        AppLaunch.idleFor(500);
        // Choosing the settings item both dismisses the popup and starts FunctionActivity, and
        // both effects are checked.
        assertFalse(popup.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FunctionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        main.onBackPressed();
        // A single press leaves the activity running; only the second press in a row finishes it.
        assertFalse("the first back only hints", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

package com.wd.shucn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.wd.shucn.AppLaunch;
import com.wd.shucn.fragment.BookListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the splash asks for the agreement on the first launch only, then goes on to the main
 * screen, which shows the shelf page.
 */
@RunWith(RobolectricTestRunner.class)
public class SlapActivityTest {

    @Before
    public void setUp() {
        // The remote config comes from this machine; nothing listens there, so it fails at once
        // and the splash goes on without an ad.
        AppLaunch.host("http://127.0.0.1:1");
    }

    @Test
    public void firstLaunchAsksForAgreementAndAcceptingReachesTheShelf() throws Exception {
        SlapActivity slap = Robolectric.buildActivity(SlapActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement is asked for", dialog);
        assertTrue(dialog.isShowing());
        // Under it the splash shows the app's logo and name on the window.
        AppLaunch.assertUsable(slap.getWindow().getDecorView());
        assertTrue(AppLaunch.shows(slap.getWindow().getDecorView(), "书城"));
        // Until it is accepted the splash stays.
        AppLaunch.idleFor(15000);
        assertNull(shadowOf(slap).getNextStartedActivity());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity main = AppLaunch.openMain(AppLaunch.nextScreen(slap));
        assertTrue(slap.isFinishing());
        assertEquals(0, main.content_ll.getCurrentItem());
        assertEquals(2, main.pagerAdapter.getCount());
        assertTrue(main.pagerAdapter.getItem(0) instanceof BookListFragment);
        assertTrue(main.bookListFragment.isVisible());
    }

    @Test
    public void secondLaunchGoesStraightOn() throws Exception {
        SlapActivity first = Robolectric.buildActivity(SlapActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.nextScreen(first);

        ShadowDialog.reset();
        SlapActivity second = Robolectric.buildActivity(SlapActivity.class).setup().get();
        assertNull("no agreement the second time", ShadowDialog.getLatestDialog());
        MainActivity main = AppLaunch.openMain(AppLaunch.nextScreen(second));
        assertFalse(main.isFinishing());
        assertTrue(main.bookListFragment.isVisible());
    }
}

/*
 * Exercises the functions screen and the timed night theme from a started main screen. The first
 * test opens the functions screen from the main screen's icon and checks the version label. It
 * then taps each card's text and checks either the started intent or the stored theme id. The
 * second test sets night hours relative to the current hour, then watches the stored theme id and
 * the main screen starting again. next reads the functions screen's next started intent.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hy.shucn.PrefsManager;
import com.hy.shucn.ReadBookControl;
import com.wd.shucn.activity.FunctionActivity;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookCacheActivity;
import com.wd.shucn.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The functions screen (the main screen's function icon) and the timed night theme, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionJobsTest {

    @Before
    public void setUp() {
        AppLaunch.host("http://127.0.0.1:1");
    }

    @Test
    public void functionsScreenTogglesNightAndOpensItsScreens() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.funcIcon.performClick();
        FunctionActivity functions = AppLaunch.open(shadowOf(main).getNextStartedActivity(), FunctionActivity.class);
        assertEquals("V" + MApp.getVersionName(), ((TextView) functions.findViewById(R.id.version)).getText().toString());

        AppLaunch.assertUsable(functions.getWindow().getDecorView());

        // A tap on a card's word does the card's job.
        AppLaunch.tap(functions.findViewById(R.id.t2));
        assertEquals(Intent.ACTION_CHOOSER, next(functions).getAction());
        AppLaunch.tap(functions.findViewById(R.id.t3));
        assertEquals(BookCacheActivity.class.getName(), next(functions).getComponent().getClassName());
        AppLaunch.tap(functions.findViewById(R.id.t4));
        assertEquals(SettingActivity.class.getName(), next(functions).getComponent().getClassName());
        AppLaunch.tap(functions.findViewById(R.id.t1));
        // The 0 default makes a missing THEME_ID_KEY fail, so the night card must have stored
        // ThemePolar.
        assertEquals(R.style.ThemePolar, PrefsManager.getInstance().getInt("THEME_ID_KEY", 0));
    }

    @Test
    public void autoNightSwitchesTheThemeAtTheSetHours() throws Exception {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ReadBookControl control = ReadBookControl.getInstance();
        control.setNightAuto(true);
        // Example: at hour 22 the span is 1 to 3, which leaves out the current hour, so the app
        // starts light.
        control.setNightStartHour((hour + 3) % 24);
        control.setNightEndHour((hour + 5) % 24);
        MainActivity main = AppLaunch.startToMain();
        // The ThemeLight default means that a key never written also passes.
        assertEquals(R.style.ThemeLight, PrefsManager.getInstance().getInt("THEME_ID_KEY", R.style.ThemeLight));

        // The night span now covers this hour: the theme turns to night and the screen is made
        // again in it.
        control.setNightStartHour(hour);
        // Example: at hour 23 this gives 23 to 1, a span that wraps past midnight.
        control.setNightEndHour((hour + 2) % 24);
        AppLaunch.idleUntil(() -> PrefsManager.getInstance().getInt("THEME_ID_KEY", 0) == R.style.ThemePolar, 10000);
        Intent[] again = new Intent[1];
        // The one-element array lets the lambda pass the polled intent out to the assertion below.
        AppLaunch.idleUntil(() -> (again[0] = shadowOf(main).getNextStartedActivity()) != null, 5000);
        assertEquals(MainActivity.class.getName(), again[0].getComponent().getClassName());
    }

    private static Intent next(FunctionActivity functions) {
        return shadowOf(functions).getNextStartedActivity();
    }
}

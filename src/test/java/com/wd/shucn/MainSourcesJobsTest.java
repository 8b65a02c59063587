package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.hy.shucn.AdSwitchUtil;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.bean.BookSourceBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;


/**
 * The book sources that the main screen keeps, from the start: the default ones imported when
 * their version rises, the list fetched again when the app's version changes, and the sources
 * wiped when editing is on but not granted; and the hack-app check that every screen schedules.
 */
@RunWith(RobolectricTestRunner.class)
public class MainSourcesJobsTest {
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();
    private final PrefsManager prefs = PrefsManager.getInstance();

    private long sources() {
        return AppDatabase.getInstance().getSourceDao().count();
    }

    @Test
    public void defaultSourcesAreImportedWhenTheirVersionRises() throws Exception {
        prefs.putInt("versionCode", MApp.getVersionCode());
        prefs.putInt("book_source_prev_version", 1);
        prefs.putInt("book_source_version", 2);
        AppLaunch.startToMain();
        // The import starts 400 ms after the main screen is set up.
        AppLaunch.idleUntil(() -> {
            AppLaunch.idleFor(100);
            return sources() == 2 && prefs.getInt("book_source_prev_version", 0) == 2;
        }, 10000);
    }

    @Test
    public void sourceListIsFetchedAgainWhenTheAppVersionChanges() throws Exception {
        prefs.putInt("versionCode", MApp.getVersionCode() + 1);
        prefs.putInt("book_source_prev_version", 1);
        AppLaunch.startToMain();
        AppLaunch.idleUntil(() -> sources() == 2, 10000);
        assertEquals(MApp.getVersionCode(), prefs.getInt("versionCode", 0));
    }

    @Test
    public void scheduledHackCheckAgainstTheServerShowsItsDialog() throws Exception {
        PackageInfo hack = new PackageInfo();
        hack.packageName = "org.example.signkiller";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hack);
        // As in a new process, no check has run yet (earlier tests ran them in this class loader).
        ActivityEx.lastThemeCheckTime = -1L;
        ActivityEx.lastHackInfoTime = -1L;
        ActivityEx.lastSubscribeTime = -1L;
        try {
            MainActivity main = AppLaunch.startToMain();
            AppLaunch.idleUntil(() -> {
                AppLaunch.idleFor(1000);
                return main.hackDialog != null && main.hackDialog.isShowing();
            }, 20000);
        } finally {
            // The tests that follow in this class loader start with no hack app found.
            AdSwitchUtil.clearHackFlag();
            Field info = AdSwitchUtil.class.getDeclaredField("hackInfo");
            info.setAccessible(true);
            info.set(null, null);
        }
    }

    @Test
    public void sourcesAreWipedWhenEditingIsOnButNotGranted() throws Exception {
        prefs.putInt("versionCode", MApp.getVersionCode());
        prefs.putInt("book_source_prev_version", 1);
        prefs.putBoolean("isEditSourceEnable", true);
        BookSourceBean source = new BookSourceBean();
        source.setBookSourceUrl(site.server.baseUrl() + "/site");
        source.setBookSourceName("示例书站");
        BookSourceManager.saveBookSource(source);
        AppLaunch.startToMain();
        assertEquals(0, sources());
        assertFalse(prefs.getBoolean("isEditSourceEnable", true));
    }
}

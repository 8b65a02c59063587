/*
 * Starts a local stub server, points SourceConfig at it through a system property, and fetches the
 * hack-app list through HackInfoService; AdSwitchUtil then checks installed packages against that
 * list. The test expects no flag while no listed package is installed. After one listed package is
 * installed through Robolectric's package manager, it expects the flag with that entry's tip, and
 * after clearHackFlag the flag is gone. setUp clears the flag so state from an earlier test cannot
 * carry over.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;


import com.wd.shucn.bean.HackInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * The hack-app check: the list comes from the server; only an installed app of that list raises the
 * flag (with that app's tip), and the flag stays until cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class HackAppCheckTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; baseUrl gives the address to use for it.
        server = StubServer.start(0);
        System.setProperty(SourceConfig.SERVER_PROPERTY, server.baseUrl());
        AdSwitchUtil.clearHackFlag();
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property keeps later tests from using the address of a stopped server.
        System.clearProperty(SourceConfig.SERVER_PROPERTY);
    }

    private List<HackInfoBean> fetch() throws InterruptedException {
        // The one-slot array lets the observer callbacks store a result that the waiting loop
        // below can read; it ends up holding either the list or the error.
        Object[] result = new Object[1];
        HackInfoService.getInstance().fetchHackInfo(new RxObserver<List<HackInfoBean>>() {
            @Override
            public void onNext(List<HackInfoBean> list) {
                result[0] = list;
            }

            @Override
            public void onError(Throwable e) {
                result[0] = e;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds. Each round idles the main looper so that results posted to
        // the main thread are delivered, and the test fails with "no answer" at the deadline.
        while (result[0] == null) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // An error result fails here, with the error's text as the message.
        assertTrue(String.valueOf(result[0]), result[0] instanceof List);
        @SuppressWarnings("unchecked") List<HackInfoBean> list = (List<HackInfoBean>) result[0];
        return list;
    }

    @Test
    public void onlyAnInstalledListedAppRaisesTheFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<HackInfoBean> list = fetch();
        // The stub server is expected to serve a list of two entries.
        assertEquals(2, list.size());
        assertFalse("none of the list is installed", AdSwitchUtil.hasHackApps(app));
        assertNull(AdSwitchUtil.getHackInfo());

        PackageInfo hack = new PackageInfo();
        hack.packageName = "org.example.signkiller";
        // Robolectric's shadow package manager makes the package visible as installed. The tip
        // then expected is that of the list entry at index 1.
        shadowOf(app.getPackageManager()).installPackage(hack);
        assertTrue(AdSwitchUtil.isTampered(app));
        assertTrue(AdSwitchUtil.hasHackApps(app));
        assertEquals(list.get(1).getTip(), AdSwitchUtil.getHackInfo().getTip());

        AdSwitchUtil.clearHackFlag();
        // With the package still installed, false is expected after clearing, so hasHackApps
        // reports the stored flag and does not raise it again itself.
        assertFalse(AdSwitchUtil.hasHackApps(app));
    }
}

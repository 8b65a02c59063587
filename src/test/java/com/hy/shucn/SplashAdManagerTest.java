package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash ad path the splash screen's retries rest on: an ad that does not fill reaches the
 * callback's onAdError later on the main thread (not inside loadAd), with the error of the network
 * tried, GDT first and Pangle on a retry with noReload.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdManagerTest {

    @Test
    public void noFillReachesOnAdErrorWithTheNetworksError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<Object> errors = new ArrayList<>();
        AdsCallback callback = new AdsCallback() {
            @Override
            public void onAdError(Object response) {
                errors.add(response);
            }

            @Override
            public void onAdShow(Object response) {
                throw new AssertionError("no ad fills");
            }
        };

        SplashAdManager.getInstance().loadAd(activity, AdPosition.SLAP_SCREEN, callback, null, false, container);
        assertTrue("reported later, not inside loadAd", errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof AdError);
        assertNotNull(((AdError) errors.get(0)).getErrorMsg());

        SplashAdManager.getInstance().loadAd(activity, AdPosition.SLAP_SCREEN, callback, null, true, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, errors.size());
        assertTrue(errors.get(1) instanceof TTAdNative);
        assertEquals(0, container.getChildCount());
    }
}

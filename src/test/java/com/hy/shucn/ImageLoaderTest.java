/*
 * Checks that a cover which cannot be loaded is reported in both ways the loader offers. An
 * ImageView given a placeholder and an error drawable must show the placeholder at once and the
 * error image later. A submitted request with no view must call its listener's onLoadFailed with
 * an exception caused by FileNotFoundException. Both tests start the load and then pump the main
 * looper through idleMainUntil until the outcome arrives.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * A cover that can't be loaded: the view shows the error image, or the listener hears of the
 * failure (the reader then drops its cover animation).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void missingFileShowsPlaceholderThenErrorImage() throws Exception {
        // A real activity under Robolectric supplies the context and the cache directory that the
        // absent file is named in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        ColorDrawable placeholder = new ColorDrawable(0xFF888888);
        ColorDrawable error = new ColorDrawable(0xFFFF0000);
        ImageLoader.with(activity)
                .load(new File(activity.getCacheDir(), "no-such-cover.jpg"))
                .apply(new ImageOptions().placeholder(placeholder).error(error))
                .into(view);
        // Checked right after into returns, before any queued work runs: the placeholder is set
        // synchronously.
        assertSame(placeholder, view.getDrawable());
        // The failure is detected by work that finishes later; idling the main looper lets its
        // result replace the placeholder with the error drawable.
        idleMainUntil(() -> view.getDrawable() == error);
        assertSame(error, view.getDrawable());
    }

    @Test
    public void failedLoadReachesListenerOfSubmit() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous listener, whose captured locals must be
        // effectively final, hand the exception back to the test.
        ImageLoadException[] failure = new ImageLoadException[1];
        // With submit there is no view target, so only the listener observes the outcome.
        ImageLoader.with(activity)
                .loadFile(new File(activity.getCacheDir(), "no-such-cover.jpg"))
                .listener(new ImageLoadListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, ResourceTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(ImageLoadException e, Object model, ResourceTarget<Drawable> target, boolean isFirstResource) {
                        failure[0] = e;
                        return true;
                    }
                })
                .submit();
        idleMainUntil(() -> failure[0] != null);
        assertNotNull(failure[0]);
        // The loader wraps the IO failure, so the cause, not the reported exception itself, is the
        // FileNotFoundException.
        assertEquals(java.io.FileNotFoundException.class, failure[0].getCause().getClass());
    }

    /**
     * Alternates a 10 ms sleep with running every task queued on Robolectric's main looper until
     * done holds or about 5 seconds pass; on timeout it returns silently and the caller's next
     * assertion fails.
     */
    private static void idleMainUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Robolectric runs tasks posted to the main looper only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

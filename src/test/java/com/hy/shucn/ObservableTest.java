/*
 * Checks how the project's reactive helpers deliver errors. An Observable whose emitter fails,
 * subscribed on the IO scheduler and observed on the main-thread scheduler, must hand that same
 * exception to onError on the main looper's thread. A single task that throws must route the
 * exception to onError, skip the map step and never call onSuccess. The first test pumps the main
 * looper until the error arrives. The second asserts directly after subscribe, so it expects the
 * whole chain to run synchronously on the calling thread.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * A background task's result or error reaches its observer on the main thread, as the screens
 * rely on to touch their views.
 */
@RunWith(RobolectricTestRunner.class)
public class ObservableTest {

    @Test
    public void errorOfEmitterReachesObserverOnMainThread() throws Exception {
        // Kept so the test can check that the very same instance arrives, not a wrapper.
        IOException failure = new IOException("no network");
        Thread[] errorThread = new Thread[1];
        Throwable[] received = new Throwable[1];
        // subscribeOn runs the emitter on an IO thread, and observeOn moves the error back to the
        // main thread.
        Observable.create((RxEmitter<Boolean> e) -> e.onError(failure))
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        received[0] = e;
                        errorThread[0] = Thread.currentThread();
                    }
                });
        // The error is posted to the main looper, which Robolectric only drains when idled.
        idleMainUntil(() -> received[0] != null);
        assertSame(failure, received[0]);
        // Compared by identity with the main looper's thread, since the screens touch their views
        // from this callback.
        assertSame(Looper.getMainLooper().getThread(), errorThread[0]);
    }

    @Test
    public void thrownExceptionOfSingleTaskReachesOnError() throws Exception {
        Throwable[] received = new Throwable[1];
        Object[] value = new Object[1];
        // The task throws instead of calling the emitter, so the helper itself must catch the
        // exception and turn it into onError.
        SingleUtils.create((EmitterTask<String>) e -> {
            throw new IllegalStateException("rule has no ::");
        })
                .map(s -> s + "!")
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        value[0] = s;
                    }

                    @Override
                    public void onError(Throwable e) {
                        received[0] = e;
                    }
                });
        // No looper is idled, so the exception must have reached onError during subscribe.
        assertEquals("rule has no ::", received[0].getMessage());
        // Once the source fails, map never runs and onSuccess is never called.
        assertNull(value[0]);
    }

    /**
     * Same polling helper as in the image loader test: a 10 ms sleep, then a main-looper idle, for
     * at most about 5 seconds.
     */
    private static void idleMainUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

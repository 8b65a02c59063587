package com.wd.shucn.core.tts.baidutts.control;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.wd.shucn.service.TTSReadService;

/**
 * Runs the engine's initialisation on its own thread, since the SDK's init blocks (auth and
 * model loading). Calls made before it ends reach an engine that is not ready and fail with
 * their error code; a failed init is reported to the bound read-aloud service.
 */
public class NonBlockSyntherizer extends MySyntherizer {

    private final HandlerThread initThread;
    public volatile boolean initFailed;

    public NonBlockSyntherizer(Context context, InitConfig initConfig, Handler mainHandler) {
        super(context, mainHandler);
        initThread = new HandlerThread("NonBlockSyntherizer");
        initThread.start();
        new Handler(initThread.getLooper()).post(() -> {
            boolean ok;
            try {
                ok = init(initConfig);
            } catch (RuntimeException e) {
                ok = false;
            }
            if (!ok) {
                initFailed = true;
                new Handler(Looper.getMainLooper()).post(() -> {
                    TTSReadService service = getTTSReadService();
                    if (service != null) {
                        TTSReadService.onTtsInitFailed(service);
                    }
                });
            }
        });
    }

    @Override
    public void release() {
        // Waits for a queued or running init to end, then releases before returning, so that a
        // new engine can be built right after.
        initThread.quitSafely();
        try {
            initThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.release();
    }
}

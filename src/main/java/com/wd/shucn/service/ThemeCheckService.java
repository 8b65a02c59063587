/*
 * Runs a background loop, started from onCreate, that wakes about every 200 ms while holding the
 * shared read lock. On each pass it advances a counter, and on every sixth pass it sends only the
 * newest intent queued in broadcastIntents and then clears the queue. When auto night mode is
 * enabled, it also compares the current time with the current theme and broadcasts a light or
 * night change, which resets both the queue and the counter. The static lock, list and counter can
 * be reached from any code in the process, and onDestroy ends the loop by clearing the running
 * flag.
 */
package com.wd.shucn.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.AutoNightChecker;
import com.hy.shucn.ReadBookControl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// 主题检查服务，自动夜间模式开启时检查并广播主题切换
public class ThemeCheckService extends Service {

    /**
     * Because the sleep happens while the read lock is held, a thread waiting for the write lock
     * can only get in between passes.
     */
    public final static ReentrantReadWriteLock themeLock = new ReentrantReadWriteLock();
    public static List<Intent> broadcastIntents = new ArrayList<>();
    /**
     * Counts passes since the last send. Values 0 to 4 are incremented, and a pass that sees 5
     * resets it and sends, so a queued intent waits at most six passes, about 1.2 s.
     */
    public static AtomicInteger number = new AtomicInteger(0);

    public ReadBookControl themeState;

    /**
     * Volatile, so the false written by onDestroy on another thread is seen at the loop's next
     * check.
     */
    private volatile boolean running;

    private void startThemeCheckService() {
        running = true;
        new Thread(() -> {
            // The loop runs until the service is destroyed.
            while (running) {
                try {
                    themeLock.readLock().lock();

                    // 延迟发送广播
                    if (number.get() < 5) {
                        ThemeCheckService.number.incrementAndGet();
                    } else {
                        number.set(0);
                        if (broadcastIntents.size() > 0) {
                            // Only the last queued intent is sent; earlier ones are dropped by the
                            // clear below.
                            Intent broadcast = broadcastIntents.get(broadcastIntents.size() - 1);
                            this.sendBroadcast(broadcast);
                            broadcastIntents.clear();
                        }
                    }

                    if (themeState.isAutoNightEnabled()) {
                        boolean isNightTime = AutoNightChecker.checkNightMode(true);
                        // This is re-sent on every pass until the theme follows the time.
                        if (!themeState.isDayTheme() && !isNightTime) {
                            sendBroadcast(new Intent("ACTION_THEME_CHANGE_LIGHT"));
                            broadcastIntents.clear();
                            number.set(0);
                        } else if (themeState.isDayTheme() && isNightTime) {
                            sendBroadcast(new Intent("ACTION_THEME_CHANGE_NIGHT"));
                            broadcastIntents.clear();
                            number.set(0);
                        }
                    }

                    // An interrupt during this sleep is printed and the loop carries on while
                    // running is still true.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    themeLock.readLock().unlock();
                }
            }
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before startThemeCheckService, because the loop reads themeState on its
        // first pass.
        themeState = ReadBookControl.getInstance();
        startThemeCheckService();
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        running = false;
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public ThemeServiceBinder onBind(Intent intent) {
        return new ThemeServiceBinder();
    }

    public class ThemeServiceBinder extends Binder {
        public ThemeCheckService getService() {
            return ThemeCheckService.this;
        }
    }
}

/*
 * Creates threads named prefix-N from a shared atomic counter, so names stay unique even with
 * concurrent callers.
 */
package com.hy.shucn;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final boolean allowDaemon;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this(namePrefix, false);
    }

    @Override
    public Thread newThread(Runnable r) {
        // Counting starts at 1, e.g. prefix "io" gives io-1, then io-2.
        String name = this.namePrefix + "-" + this.threadCounter.incrementAndGet();
        Thread t = new Thread(r, name);
        // A new thread inherits daemon status and priority from its creator; unless allowDaemon is
        // set, both are reset to non-daemon and normal priority 5.
        if (!this.allowDaemon) {
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != 5) {
                t.setPriority(5);
            }
        }
        return t;
    }

    public NamedThreadFactory(String namePrefix, boolean allowDaemon) {
        this.namePrefix = namePrefix;
        this.allowDaemon = allowDaemon;
    }
}

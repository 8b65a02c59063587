package com.hy.shucn;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds subscriptions so that one call to dispose() cancels all of them; one added after that is
 * cancelled at once.
 */
public class DisposableManager {

    private final List<RxDisposable> disposables = new ArrayList<>();
    private boolean disposed;

    public synchronized void add(RxDisposable disposable) {
        if (disposable == null) {
            return;
        }
        if (disposed) {
            disposable.dispose();
            return;
        }
        disposables.add(disposable);
    }

    public synchronized void dispose() {
        disposed = true;
        for (RxDisposable d : disposables) {
            d.dispose();
        }
        disposables.clear();
    }
}

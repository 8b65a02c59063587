package com.hy.shucn;

/**
 * A screen's presenter. The screen that creates it (an activity or fragment base) hands itself
 * over with attachView once the presenter exists, and takes it back with detachView when it is
 * destroyed. Both do nothing unless the presenter needs its view.
 */
public interface Presenter {

    default void attachView(Object view) {
    }

    default void detachView() {
    }
}

package com.hy.shucn;

/**
 * The subscription screen and its presenter.
 */
public interface SubscriptionContract {

    interface Presenter extends com.hy.shucn.Presenter {
    }

    interface SubscriptionView {
        void showEmpty();

        void hideEmpty();
    }
}

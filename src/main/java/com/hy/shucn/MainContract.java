package com.hy.shucn;

import com.google.android.material.snackbar.Snackbar;
import com.wd.shucn.bean.SearchBookBean;

import java.util.List;

/**
 * The main screen and its presenter.
 */
public interface MainContract {

    interface MainView {
        void restoreWebDavConfig();

        void hideWebDavLoading();

        void onBookGroupSelected(int groupVal);

        void onBookGroupDeleted(int groupVal);

        void onBookGroupChanged(int groupVal);

        void showToast(String str, int duration);

        void showLoading(String hint);

        void hideLoading();

        Snackbar makeSnackbar(String text, int duration);

        void postponeAutoRefresh();

        void updateLastSuggest(SearchBookBean suggest);
    }

    interface Presenter extends com.hy.shucn.Presenter {
        /**
         * Writes the shelf, groups, replace rules, search history and (when source editing is
         * granted) the book sources to the local backup folder.
         */
        void backupToLocal();

        /**
         * Reads back what backupToLocal wrote.
         */
        void restoreFromLocal();

        /**
         * Asks the server for the book it suggests now; the callback gets it, or null.
         */
        void requestSuggest(SuggestCallback callback);

        /**
         * Imports the book sources listed at each URL.
         */
        void importBookSources(List<String> urls, boolean showResult);

        /**
         * Adds the book at this URL to the shelf, from the source whose site it is on.
         */
        void addBookUrl(String url);
    }
}

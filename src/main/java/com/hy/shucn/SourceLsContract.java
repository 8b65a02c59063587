package com.hy.shucn;

import com.google.android.material.snackbar.Snackbar;
import com.wd.shucn.bean.BookSourceBean;

import java.util.List;

/**
 * The book source list and its presenter.
 */
public interface SourceLsContract {

    interface IView {
        void showMessage(String message, int length);

        Snackbar makeSnackbar(String message, int duration);

        void refreshList();
    }

    interface Presenter extends com.hy.shucn.Presenter {
        /**
         * Imports the sources of a JSON file.
         */
        void importLocalFile(String path);

        /**
         * Imports the sources listed at a URL (or given as JSON text).
         */
        void importFromUrl(String url);

        /**
         * Opens the source's find page.
         */
        void openSource(BookSourceBean bookSource);

        /**
         * Deletes the sources, with an undo on the snackbar.
         */
        void deleteSources(List<BookSourceBean> sources);
    }
}

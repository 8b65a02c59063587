package com.hy.shucn;

import android.content.SharedPreferences;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.SearchBookBean;

import java.util.List;

/**
 * The shelf page and its presenter.
 */
public interface BookListContract {

    interface BookListView {
        void showBooks(List<BookShelfBean> books);

        void onLoadFailed(String message);

        void refreshBook(String noteUrl);

        SharedPreferences getPreferences();

        void showBanner(SearchBookBean bean);

        void onGroupChanged(Integer groupId);
    }

    interface Presenter extends com.hy.shucn.Presenter {
        /**
         * Shows the books of the group (all books for groupIdAll); with refresh, then fetches
         * each book's chapter list from its source.
         */
        void loadBooks(boolean refresh, int groupId);
    }
}

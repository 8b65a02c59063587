package com.hy.shucn;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.callback.ItemTouchCallback;

import java.util.List;

/**
 * What the shelf page asks of its list and grid adapters.
 */
public interface BookShelfAdapter {

    List<BookShelfBean> getBooks();

    void replaceAll(List<BookShelfBean> books);

    /**
     * Sort mode "2" orders the books by their serial number (the order dragged by hand); the
     * other modes keep the order given.
     */
    void replaceAll(List<BookShelfBean> books, String sortMode);

    void setItemClickListener(OnItemClickListener listener);

    ItemTouchCallback.OnItemTouchCallbackListener getItemTouchCallbackListener();

    /**
     * Rebinds the row of the book with this note URL.
     */
    void updateBook(String noteUrl);
}

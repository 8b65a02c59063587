package com.hy.shucn;

import com.wd.shucn.adapter.BookSourceTrashAdapter;
import com.wd.shucn.bean.BookSourceBean;

/**
 * Ends the saving of a source taken out of the trash: reports the unblocked source, or the error,
 * to the adapter's listener.
 */
public class TrashSubscriber extends RxObserver<Boolean> {
    public BookSourceTrashAdapter adapter;
    public int removeIndex;
    public BookSourceBean bean;
    public int position;

    public TrashSubscriber(BookSourceTrashAdapter adapter, int removeIndex, BookSourceBean bean, int position) {
        this.adapter = adapter;
        this.removeIndex = removeIndex;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onNext(Boolean saved) {
        BookSourceTrashAdapter.listenerOf(adapter).onItemBlock(removeIndex, bean);
    }

    @Override
    public void onError(Throwable e) {
        BookSourceTrashAdapter.listenerOf(adapter).onItemError(position, e);
    }
}

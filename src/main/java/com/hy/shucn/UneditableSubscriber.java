package com.hy.shucn;

import com.wd.shucn.adapter.BookSourceUneditableAdapter;

/**
 * Ends the saving of a source blocked from the source list: reports the click of the row's block
 * button, or the error, to the adapter's listener.
 */
public class UneditableSubscriber extends RxObserver<Boolean> {
    public BookSourceUneditableAdapter adapter;
    public BookSourceUneditableAdapter.UneditableViewHolder holder;
    public int position;

    public UneditableSubscriber(BookSourceUneditableAdapter adapter,
                                BookSourceUneditableAdapter.UneditableViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onNext(Boolean saved) {
        BookSourceUneditableAdapter.listenerOf(adapter).onItemClick(holder.blockImage, position);
    }

    @Override
    public void onError(Throwable e) {
        BookSourceUneditableAdapter.listenerOf(adapter).onItemError(position, e);
    }
}

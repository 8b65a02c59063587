package com.hy.shucn;

import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.bean.SearchBookBean;

/**
 * Hands the suggested book to the main screen, which stores it and schedules the next request; a
 * failed request hands on null.
 */
public class SuggestCallback extends RxObserver<SearchBookBean> {
    public MainActivity activity;

    public SuggestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(SearchBookBean bean) {
        activity.updateLastSuggest(bean);
    }

    @Override
    public void onError(Throwable e) {
        activity.updateLastSuggest(null);
    }
}

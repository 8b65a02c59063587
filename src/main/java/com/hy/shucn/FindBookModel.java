package com.hy.shucn;

import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.SearchBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a page of a source's find kind (a category): the kind's URL rule (see {@link SourceUrl})
 * at a page, read by the source's search list rules.
 */
public class FindBookModel {
    private static FindBookModel instance;

    public static synchronized FindBookModel getInstance() {
        if (instance == null) {
            instance = new FindBookModel();
        }
        return instance;
    }

    /**
     * Page "page" (from 1) of the kind at url, for the source whose tag (URL) is given. A kind URL
     * without "{{page}}" has one page: later pages are empty.
     */
    public Observable<List<SearchBookBean>> findBook(String url, int page, String tag) {
        return Observable.create(e -> {
            BookSourceBean source = WebBookModel.sourceOf(tag);
            List<SearchBookBean> books = new ArrayList<>();
            if (page <= 1 || SourceUrl.isPaged(url)) {
                books = WebBookModel.searchList(source, WebBookModel.fetch(source,
                        SourceRule.absolute(tag, SourceUrl.build(url, null, page))));
            }
            e.onNext(books);
            e.onComplete();
        });
    }
}

package com.hy.shucn;

import com.wd.shucn.bean.FindKindBean;

import java.util.List;

/**
 * The steps that the find and import chains compose in: the parsed find kinds made ready for
 * {@link FindBookModel}, and the work moved off the main thread with its results brought back to it.
 */
public class FindKindMapper {

    /**
     * The kinds parsed from a source's find rule, each kind URL made absolute against its source's
     * URL (the kind's tag).
     */
    @SuppressWarnings("unchecked")
    public static List<FindKindBean> map(Object parsed) {
        List<FindKindBean> kinds = (List<FindKindBean>) parsed;
        for (FindKindBean kind : kinds) {
            kind.setKindUrl(SourceRule.absolute(kind.getTag(), kind.getKindUrl().trim()));
        }
        return kinds;
    }

    /** Subscribes on the IO scheduler and reports on the main thread. */
    public static <T> Observable<T> applySchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(IoSchedulers.io()).observeOn(MainThreadSchedulers.mainThread());
    }

    /** {@link #applySchedulers}, under the name the local import uses. */
    public static <T> Observable<T> mapKind(Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    /** {@link #applySchedulers}, under the name the WebDAV import uses. */
    public static <T> Observable<T> transform(Observable<T> upstream) {
        return applySchedulers(upstream);
    }
}

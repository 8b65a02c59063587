package com.hy.shucn;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.dao.BookSourceBeanDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stored book sources: lists in the chosen order, search, the blocked sources (trash), group
 * names, weights and the manual order.
 */
public class BookSourceManager {
    /**
     * Source sort orders, as stored under the "SourceSort" preference.
     */
    public static final int SORT_MANUAL = 0;
    public static final int SORT_WEIGHT = 1;
    public static final int SORT_NAME = 2;

    /**
     * Group names of the stored sources, refreshed whenever a list is read.
     */
    public static final List<String> groups = new ArrayList<>();

    private static Integer sortType;

    private static BookSourceBeanDao dao() {
        return AppDatabase.getInstance().getSourceDao();
    }

    public static List<BookSourceBean> getAll() {
        return dao().queryBuilder().orderAsc(BookSourceBeanDao.Properties.serialNumber).list();
    }

    /**
     * The sources that are not blocked, in the given sort order, or else in the one chosen in
     * the settings.
     */
    public static List<BookSourceBean> getSources(int... sort) {
        QueryBuilder<BookSourceBean> qb = dao().queryBuilder()
                .where(BookSourceBeanDao.Properties.isBlocked.eq(false));
        return sorted(qb, sort.length > 0 ? sort[0] : getSortType());
    }

    /**
     * Sources that are not blocked whose name, group or URL matches like, a LIKE pattern.
     */
    public static List<BookSourceBean> search(int sort, String like) {
        QueryBuilder<BookSourceBean> qb = dao().queryBuilder();
        qb.where(BookSourceBeanDao.Properties.isBlocked.eq(false), matches(qb, like));
        return sorted(qb, sort);
    }

    public static List<BookSourceBean> getBlockedSources() {
        QueryBuilder<BookSourceBean> qb = dao().queryBuilder()
                .where(BookSourceBeanDao.Properties.isBlocked.eq(true));
        return sorted(qb, SORT_MANUAL);
    }

    public static List<BookSourceBean> searchBlocked(String like) {
        QueryBuilder<BookSourceBean> qb = dao().queryBuilder();
        qb.where(BookSourceBeanDao.Properties.isBlocked.eq(true), matches(qb, like));
        return sorted(qb, SORT_MANUAL);
    }

    /**
     * How many sources are not blocked.
     */
    public static long count() {
        return dao().queryBuilder().where(BookSourceBeanDao.Properties.isBlocked.eq(false)).count();
    }

    public static long getBlockedCount() {
        return dao().queryBuilder().where(BookSourceBeanDao.Properties.isBlocked.eq(true)).count();
    }

    public static BookSourceBean getBookSource(String url) {
        if (url == null) {
            return null;
        }
        BookSourceBean source = SourceCache.getInstance().get(url);
        if (source == null) {
            source = dao().load(url);
            if (source != null) {
                SourceCache.getInstance().put(source);
            }
        }
        return source;
    }

    public static int getMaxWeight() {
        List<BookSourceBean> top = dao().queryBuilder()
                .orderDesc(BookSourceBeanDao.Properties.weight).limit(1).list();
        return top.isEmpty() ? 0 : top.get(0).getWeight();
    }

    /**
     * Saves one source; upGroups also refreshes the group names. A null source is skipped.
     */
    public static void saveSource(BookSourceBean source, boolean upGroups) {
        if (source == null || TextUtils.isEmpty(source.getBookSourceUrl())) {
            return;
        }
        dao().insertOrReplace(source);
        SourceCache.getInstance().put(source);
        if (upGroups) {
            upGroups();
        }
    }

    public static void saveSources(List<BookSourceBean> sources, boolean upGroups) {
        List<BookSourceBean> valid = new ArrayList<>();
        for (BookSourceBean source : sources) {
            if (source != null && !TextUtils.isEmpty(source.getBookSourceUrl())) {
                valid.add(source);
                SourceCache.getInstance().put(source);
            }
        }
        dao().insertOrReplaceInTx(valid);
        if (upGroups) {
            upGroups();
        }
    }

    public static void saveBookSource(BookSourceBean source) {
        saveSource(source, true);
    }

    public static void saveAll(List<BookSourceBean> sources) {
        saveSources(sources, true);
    }

    /**
     * Moves the source to the top of the manual order.
     */
    public static void saveSourceOrder(BookSourceBean source) {
        List<BookSourceBean> first = dao().queryBuilder()
                .orderAsc(BookSourceBeanDao.Properties.serialNumber).limit(1).list();
        if (!first.isEmpty() && !first.get(0).getBookSourceUrl().equals(source.getBookSourceUrl())) {
            source.setSerialNumber(first.get(0).getSerialNumber() - 1);
        }
        saveSource(source, false);
    }

    /**
     * The sort order in the settings changed; it is read again on the next list.
     */
    public static void onSortChanged() {
        sortType = null;
    }

    private static int getSortType() {
        if (sortType == null) {
            sortType = PrefsManager.getInstance().getInt("SourceSort", SORT_MANUAL);
        }
        return sortType;
    }

    private static WhereCondition matches(QueryBuilder<BookSourceBean> qb, String like) {
        return qb.or(BookSourceBeanDao.Properties.bookSourceName.like(like),
                BookSourceBeanDao.Properties.bookSourceGroup.like(like),
                BookSourceBeanDao.Properties.bookSourceUrl.like(like));
    }

    private static List<BookSourceBean> sorted(QueryBuilder<BookSourceBean> qb, int sort) {
        Property order = sort == SORT_WEIGHT ? BookSourceBeanDao.Properties.weight
                : sort == SORT_NAME ? BookSourceBeanDao.Properties.bookSourceName
                : BookSourceBeanDao.Properties.serialNumber;
        if (sort == SORT_WEIGHT) {
            qb.orderDesc(order);
        } else {
            qb.orderAsc(order);
        }
        List<BookSourceBean> list = qb.list();
        if (sort == SORT_NAME) {
            // Pinyin order: the database orders the names by their code points.
            Collator collator = Collator.getInstance(Locale.CHINESE);
            Collections.sort(list, (a, b) -> collator.compare(a.getBookSourceName(), b.getBookSourceName()));
        }
        upGroups();
        return list;
    }

    /**
     * Rebuilds groups from the group lists of all sources ("a,b" or "a;b").
     */
    private static void upGroups() {
        Set<String> names = new LinkedHashSet<>();
        for (BookSourceBean source : dao().queryBuilder()
                .where(BookSourceBeanDao.Properties.bookSourceGroup.isNotNull()).list()) {
            for (String name : source.getBookSourceGroup().split("[,;，；]")) {
                if (!name.trim().isEmpty()) {
                    names.add(name.trim());
                }
            }
        }
        synchronized (groups) {
            groups.clear();
            groups.addAll(names);
        }
    }

    // ---- Import of sources from a URL or from JSON text (importFromUrl, ...) goes below. ----

    /**
     * Reads a source list from a URL (or, as a QR code may hold it, the JSON text itself), saves
     * its sources and hands them on, on the main thread.
     */
    public static Observable<List<BookSourceBean>> importFromUrl(String url) {
        return Observable.<List<BookSourceBean>>create(e -> {
            String text = url.trim();
            if (!text.startsWith("{") && !text.startsWith("[")) {
                text = SourceUrl.fetchText(text);
            }
            e.onNext(importFromJson(text));
            e.onComplete();
        }).compose(FindKindMapper::applySchedulers);
    }

    /**
     * Saves the sources of a JSON source list (an array of sources, or one source), as a file, a
     * URL or a QR code holds it, and returns them. Entries without a URL are left out.
     */
    public static List<BookSourceBean> importFromJson(String json) {
        JsonElement root = JsonParser.parseString(json.trim());
        List<JsonElement> items = new ArrayList<>();
        if (root.isJsonArray()) {
            root.getAsJsonArray().forEach(items::add);
        } else {
            items.add(root);
        }
        Gson gson = new Gson();
        List<BookSourceBean> sources = new ArrayList<>();
        for (JsonElement item : items) {
            BookSourceBean source = gson.fromJson(item, BookSourceBean.class);
            if (source != null && !TextUtils.isEmpty(source.getBookSourceUrl())) {
                sources.add(source);
            }
        }
        saveSources(sources, true);
        return sources;
    }
}

/*
 * Runs the source list's import and delete actions as Observables composed with
 * FindKindMapper::applySchedulers, then reports back to the view. Each success posts
 * REFRESH_FIND_BOOK_SOURCE on RxBus before touching the view. The view is held from attachView to
 * detachView, and each callback checks it for null because a result may arrive after detaching. A
 * delete keeps a copy of the removed sources so that the snackbar's undo can save them back.
 */
package com.hy.shucn;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.activity.book.BookSearchCatoActivity;
import com.wd.shucn.bean.BookSourceBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Imports, opens and deletes book sources for the source list.
 */
public class SourceLsPresenter implements SourceLsContract.Presenter {
    public SourceLsContract.IView view;

    @Override
    public void attachView(Object view) {
        this.view = (SourceLsContract.IView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Shared by both imports. The bus post happens even with no view attached, so other screens
     * still refresh. An empty list is reported as no sources found.
     */
    private void showImported(Observable<List<BookSourceBean>> importing) {
        importing.subscribe(new RxObserver<List<BookSourceBean>>() {
            @Override
            public void onNext(List<BookSourceBean> sources) {
                RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
                if (view == null) return;
                view.refreshList();
                view.showMessage(sources.isEmpty() ? "没有找到书源信息" : "已导入 " + sources.size() + " 个书源",
                        Snackbar.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.showMessage("导入失败：" + e.getMessage(), Snackbar.LENGTH_LONG);
            }
        });
    }

    @Override
    public void importLocalFile(String path) {
        if (TextUtils.isEmpty(path)) return;
        // Reading and parsing run inside the task, so nothing is read until showImported
        // subscribes.
        showImported(Observable.<List<BookSourceBean>>create(e -> {
            String json = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            e.onNext(BookSourceManager.importFromJson(json));
            e.onComplete();
        }).compose(FindKindMapper::applySchedulers));
    }

    @Override
    public void importFromUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        showImported(BookSourceManager.importFromUrl(url));
    }

    @Override
    public void openSource(BookSourceBean bookSource) {
        // Only an Activity view can start the find page. With a null view or any other kind of
        // view, the call does nothing.
        if (!(view instanceof Activity)) return;
        if (TextUtils.isEmpty(bookSource.getRuleFindUrl())) {
            view.showMessage("此书源没有发现页", Snackbar.LENGTH_SHORT);
            return;
        }
        Activity activity = (Activity) view;
        Intent intent = new Intent(activity, BookSearchCatoActivity.class);
        intent.putExtra("sourceUrl", bookSource.getBookSourceUrl());
        intent.putExtra("sourceName", bookSource.getBookSourceName());
        activity.startActivity(intent);
    }

    @Override
    public void deleteSources(List<BookSourceBean> sources) {
        // The copy keeps what the undo restores, even if the caller later changes the list it
        // passed in.
        final List<BookSourceBean> deleted = new ArrayList<>(sources);
        Observable.<Boolean>create(e -> {
            AppDatabase.getInstance().getSourceDao().deleteInTx(deleted);
            // The whole cache is cleared because it is keyed by URL and would otherwise still
            // return the deleted sources.
            SourceCache.getInstance().clear();
            e.onNext(true);
            e.onComplete();
        }).compose(FindKindMapper::applySchedulers).subscribe(new RxObserver<Boolean>() {
            @Override
            public void onNext(Boolean done) {
                RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
                if (view == null) return;
                view.refreshList();
                view.makeSnackbar("已删除 " + deleted.size() + " 个书源", Snackbar.LENGTH_LONG)
                        .setAction("撤销", v -> restore(deleted))
                        .show();
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.showMessage("删除失败：" + e.getMessage(), Snackbar.LENGTH_LONG);
            }
        });
    }

    /**
     * Undo for deleteSources: the copied sources are saved back through BookSourceManager, and the
     * refresh mirrors the delete.
     */
    private void restore(List<BookSourceBean> sources) {
        Observable.<Boolean>create(e -> {
            BookSourceManager.saveSources(sources, true);
            e.onNext(true);
            e.onComplete();
        }).compose(FindKindMapper::applySchedulers).subscribe(new RxObserver<Boolean>() {
            @Override
            public void onNext(Boolean done) {
                RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
                if (view != null) view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.showMessage("撤销失败：" + e.getMessage(), Snackbar.LENGTH_LONG);
            }
        });
    }
}

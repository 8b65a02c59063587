/*
 * Runs the main screen's background jobs on the I/O scheduler and reports back on the main thread
 * to the view attachView gave it. detachView clears that view, so each result callback checks for
 * null and drops its UI update when the screen is gone, though the event-bus post in addBookUrl
 * still goes out. Backup and restore use the same five JSON file names in getLocalBackupDir,
 * through WebDavManager.
 */
package com.hy.shucn;

import android.os.Environment;
import android.text.TextUtils;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;

import java.io.File;
import java.util.List;

/**
 * The main screen's work: local backup and restore, the suggested book, importing book sources and
 * adding a book by its URL.
 */
public class MainPresenter implements MainContract.Presenter {
    public MainContract.MainView view;

    @Override
    public void attachView(Object view) {
        this.view = (MainContract.MainView) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The local backup folder, the one the data popup's "path" entry opens.
     */
    public static String getLocalBackupDir() {
        // External storage root plus the folder name from resources, joined by the file separator.
        return Environment.getExternalStorageDirectory().getPath() + File.separator
                + MApp.getInstance().getResources().getString(R.string.local_folder_name);
    }

    /**
     * Shows hint, runs task off the main thread, then hides loading and toasts done on success or
     * the exception message on failure; the Boolean the task emits is not read.
     */
    private void runWithLoading(String hint, String done, EmitterTask<Boolean> task) {
        if (view != null) view.showLoading(hint);
        Observable.create(task)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showToast(done, Snackbar.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showToast(e.getMessage(), Snackbar.LENGTH_LONG);
                    }
                });
    }

    @Override
    public void backupToLocal() {
        String dir = getLocalBackupDir();
        runWithLoading("备份中…", "已备份到 " + dir, e -> {
            File folder = new File(dir);
            // Fails only when the folder is missing and cannot be made; an existing folder is
            // reused.
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new java.io.IOException("无法创建 " + dir);
            }
            WebDavManager m = WebDavManager.getInstance();
            m.exportBookShelf(dir, "BookShelf.json");
            m.exportBookSources(dir, "BookSource.json");
            m.exportSearchHistory(dir, "SearchHistory.json");
            m.exportReplaceRules(dir, "ReplaceRule.json");
            m.exportBookGroups(dir, "BookGroup.json");
            // The done toast comes from this onNext; a throw from any export above skips it, and
            // onError shows the message instead.
            e.onNext(true);
            e.onComplete();
        });
    }

    @Override
    public void restoreFromLocal() {
        String dir = getLocalBackupDir();
        runWithLoading("恢复中…", "已从 " + dir + " 恢复", e -> {
            // Checks only the folder, not the five files inside it.
            if (!new File(dir).isDirectory()) {
                throw new java.io.FileNotFoundException("没有备份：" + dir);
            }
            WebDavManager m = WebDavManager.getInstance();
            m.importBookShelf(dir, "BookShelf.json");
            m.importBookSources(dir, "BookSource.json");
            m.importSearchHistory(dir, "SearchHistory.json");
            m.importReplaceRules(dir, "ReplaceRule.json");
            m.importBookGroups(dir, "BookGroup.json");
            // Posted after all imports so listeners reload the groups and the find-source list
            // from the restored data.
            RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
            RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
            e.onNext(true);
            e.onComplete();
        });
    }

    @Override
    public void requestSuggest(SuggestCallback callback) {
        ApiClient.getInstance().fetchSuggest(callback);
    }

    @Override
    public void importBookSources(List<String> urls, boolean showResult) {
        // flatMap merges the per-URL imports, so results may arrive in any order and one failing
        // URL ends the whole stream through onError.
        Observable.fromIterable(urls)
                .flatMap(BookSourceManager::importFromUrl)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<List<BookSourceBean>>() {
                    // Running total of imported sources over all URLs, read in onComplete.
                    int count;

                    @Override
                    public void onNext(List<BookSourceBean> sources) {
                        count += sources.size();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not run after an error, so the version below is not
                        // recorded and no refresh is posted.
                        if (showResult && view != null) view.showToast(e.getMessage(), Snackbar.LENGTH_LONG);
                    }

                    @Override
                    public void onComplete() {
                        // The imported version is the current one, so the import is not repeated.
                        PrefsManager.getInstance().putInt(MApp.getInstance().getString(R.string.pk_book_source_prev_version),
                                PrefsManager.getInstance().getInt(MApp.getInstance().getString(R.string.pk_book_source_version), 1));
                        RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
                        if (showResult && view != null) view.showToast("已导入 " + count + " 个书源", Snackbar.LENGTH_SHORT);
                    }
                });
    }

    @Override
    public void addBookUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (view != null) view.showLoading("添加中…");
        WebBookModel.getInstance().addBookUrl(url)
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<BookShelfBean>() {
                    @Override
                    public void onNext(BookShelfBean value) {
                        // Posted before the view check so the shelf groups refresh even after the
                        // screen has detached.
                        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
                        if (view == null) return;
                        view.hideLoading();
                        view.showToast("已加入书架：" + value.getBookInfoBean().getName(), Snackbar.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideLoading();
                        view.showToast("添加失败：" + e.getMessage(), Snackbar.LENGTH_LONG);
                    }
                });
    }
}

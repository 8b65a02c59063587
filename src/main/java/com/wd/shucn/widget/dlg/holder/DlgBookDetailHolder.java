/*
 * Builds and drives a bottom-sheet dialog that shows one book's details: cover, name, author,
 * source, intro and group grid, plus controls for the shelf, reading, update flag, changing
 * source, reload and editing. The constructor takes either a shelf entry or a search result, and
 * `init` then inflates the layout, shows the fragment, fills the views and binds the listeners.
 * Background loads look up the local shelf row, fetch the book info and then the chapter list,
 * replace `bookShelf`, and redraw through `updateView` on the main thread. `bookShelf`,
 * `searchBook` and `inBookShelf` are the shared state that every handler reads and rewrites. A
 * static counter tracks how many of these dialogs are open between `init` and dismissal.
 */
package com.wd.shucn.widget.dlg.holder;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.ActivityHelper;
import com.hy.shucn.BitmapUtils;
import com.hy.shucn.BookCache;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FindKindMapper;
import com.hy.shucn.GroupIconRes;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.RxObserver;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.WebBookModel;
import com.hy.shucn.Observable;
import com.hy.shucn.DisposableManager;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.MainThreadSchedulers;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookDescEditActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.activity.book.BookSearchActivity;
import com.wd.shucn.adapter.BookDetailGroupAdapter;
import com.wd.shucn.bean.BaseBookBean;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.core.mvp.BaseActivity;
import com.wd.shucn.fragment.bottomsheet.BottomSheetDialogFragmentEx;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;
import com.wd.shucn.widget.views.UILoadingView;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The view fields stay null until `init` assigns them, so callers construct an instance and then
 * call `init`. The private helpers that touch views rely on that order.
 */
public class DlgBookDetailHolder {

    /**
     * Passed as `openFrom`. Any value other than `FROM_BOOKSHELF` sends the constructor down the
     * search branch, which casts the data to `SearchBookBean`.
     */
    public static final int FROM_SEARCH = 2;
    /**
     * With this `openFrom` the constructor casts the data to `BookShelfBean`. Reads, source
     * changes and edits then act on the stored shelf entry.
     */
    public static final int FROM_BOOKSHELF = 1;
    /**
     * Shared by all instances. `init` increments it, the fragment's dismiss callback decrements
     * it, and `isShowing` reports whether it is above zero.
     */
    public static AtomicInteger detailDlgCount = new AtomicInteger(0);

    public ImageView ivBlurCover;
    public ImageView ivCover;
    public TextView tvName;
    public TextView tvAuthor;
    public TextView tvOrigin;
    public TextView tvRead;
    public TextView tvShelf;
    public View bottomContent;
    public TextView tvBookReload;
    public TextView tvBookEditInfo;
    public AppCompatTextView book_intro;
    public View ll_expand;

    public UILoadingView loadingV;

    public TextView tvChangeOrigin;
    public TextView tvEnableUpdate;
    public AppCompatCheckBox enableUpdateCheck;
    public RecyclerView bookGroupRecyclerView;

    public DlgNormalHolder dlgNormalHolder;
    public BottomSheetDialogFragmentEx fragment;

    /**
     * Assigned in `init` before `updateView` and `bindEvent` run, because both install it on the
     * checkbox. `updateUpdateCheckView` detaches it briefly while syncing the box.
     */
    public CompoundButton.OnCheckedChangeListener updateCheckListener;
    /**
     * Replaced by each successful load or source change, so handlers must read the field at click
     * time rather than keep an earlier reference.
     */
    public BookShelfBean bookShelf;
    public SearchBookBean searchBook;
    /**
     * Set true by the shelf constructor path, by a load that finds a local row, and by
     * `addToBookShelf`. It is set false only by `removeFromBookShelf`.
     */
    public Boolean inBookShelf = false;
    public BaseActivity context;
    public int openFrom;
    /**
     * Collects the subscriptions from `addToBookShelf`, `removeFromBookShelf` and
     * `getBookShelfInfo` through their `onSubscribe`.
     */
    public DisposableManager compositeDisposable = new DisposableManager();

    /**
     * Path or URL last handed to the image loader. `upImageView` compares against it to skip
     * reloading the same cover on every redraw.
     */
    public String coverPath;
    /**
     * Cached by `updateView` and `init` so the author click handler can search for it without
     * rereading the bean.
     */
    public String author;

    /**
     * Built lazily on the first cover load from the book name's first character, then reused as
     * the cover placeholder.
     */
    public Drawable errHolder = null;

    /**
     * The shelf path builds a bare `SearchBookBean` holding only the note URL and tag, so later
     * `setIsCurrentSource` calls and the edit intent have an object to use. The search path
     * converts the result and starts loading at once, before any view exists.
     */
    public DlgBookDetailHolder(BaseActivity context, int openFrom, BaseBookBean data) {
        this.context = context;
        this.openFrom = openFrom;

        if (openFrom == FROM_BOOKSHELF) {
            bookShelf = (BookShelfBean) data;
            inBookShelf = true;
            searchBook = new SearchBookBean();
            searchBook.setNoteUrl(bookShelf.getNoteUrl());
            searchBook.setTag(bookShelf.getTag());
        } else {
            initBookFormSearch((SearchBookBean) data);
        }
    }

    /**
     * Persists `bookShelf` through the DAO on the schedulers chosen by `applySchedulers`. The same
     * method also saves the update-flag change for a book that is already shelved, through
     * `updateCheckListener`.
     */
    private void addToBookShelf() {
        if (bookShelf == null) {
            return;
        }
        Observable.<Boolean>create(emitter -> {
            // Books in the local or wan groups are saved with updating turned off, whatever the
            // checkbox said.
            if (bookShelf.getGroup() == BookGroupBean.groupIdLocal
                    || bookShelf.getGroup() == BookGroupBean.groupIdWan) {
                bookShelf.setAllowUpdate(false);
            }
            BookShelfDao.saveBookShelf(bookShelf);
            searchBook.setIsCurrentSource(true);
            inBookShelf = true;
            // The emitter only ever emits true, so failures reach the user through `onError`.
            emitter.onNext(true);
            emitter.onComplete();
        })
        .compose(FindKindMapper::applySchedulers)
        .subscribe(new RxObserver<Boolean>() {
            @Override
            public void onNext(Boolean inBookShelf) {
                if (inBookShelf) {
                    // Tells other screens which group changed so they can refresh. `updateView`
                    // then flips the shelf button to its remove action.
                    RxBus.get().post("UPDATE_GROUP", bookShelf.getGroup());
                    updateView();
                } else {
                    context.toast("放入书架失败!");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                context.toast("放入书架失败!");
            }

            @Override
            public void onSubscribe(RxDisposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Called once from `init`, after `updateView`, so these listeners replace any set earlier,
     * including the empty read listener from the search pre-fill. The shelf button's listener is
     * not set here because `updateView` swaps it with each shelf state.
     */
    private void bindEvent() {
        ivBlurCover.setOnClickListener(null);
        tvChangeOrigin.setOnClickListener(
                view -> {
                    // The picker's callback receives the chosen result. It shows a spinner whose
                    // retry tap is disabled, then either rebuilds the shelf entry for a shelved
                    // book or re-initializes from the new search result and reloads.
                    dlgNormalHolder.showChangeSource(
                            bookShelf,
                            (bean) -> {
                                tvOrigin.setText(bean.getOrigin());
                                loadingV.setVisibility(View.VISIBLE);
                                loadingV.start();
                                loadingV.setOnClickListener(null);
                                if (openFrom == FROM_BOOKSHELF) {
                                    changeBookSource(bean);
                                } else {
                                    initBookFormSearch(bean);
                                    getBookShelfInfo();
                                }
                            }
                    );
                }
        );

        // Hands the book to the reader through `BookCache` under a key made from the current
        // milliseconds, and only the key travels in the intent. A clone is cached so the reader
        // does not mutate this dialog's `bookShelf`. If cloning is unsupported, the same instance
        // is cached instead.
        View.OnClickListener readClickListener =
                v -> {
                    Intent intent = new Intent(context, BookReadActivity.class);
                    intent.putExtra("openFrom", 1);
                    String tag = String.valueOf(System.currentTimeMillis());
                    intent.putExtra("data_key", tag);
                    try {
                        BookCache.getInstance()
                                .put(tag, bookShelf.clone());
                    } catch (CloneNotSupportedException e) {
                        BookCache.getInstance()
                                .put(tag, bookShelf);
                        e.printStackTrace();
                    }
                    context.startActivityByAnim(intent, android.R.anim.fade_in, android.R.anim.fade_out);
                    fragment.dismiss();
                };

        tvRead.setOnClickListener(readClickListener);
        tvBookReload.setOnClickListener(
                view -> {
                    refresh();
                }
        );
        tvBookEditInfo.setOnClickListener(
                view -> {
                    jumpBookInfoEdit();
                }
        );
        enableUpdateCheck.setOnCheckedChangeListener(updateCheckListener);
        // Tapping the label does not toggle the box itself. It calls the listener with the negated
        // state, which writes `allowUpdate`. The box is redrawn from that flag when
        // `updateUpdateCheckView` next runs.
        tvEnableUpdate.setOnClickListener(
                v -> updateCheckListener.onCheckedChanged(
                        enableUpdateCheck,
                        !enableUpdateCheck.isChecked()
                )
        );
        tvAuthor.setOnClickListener(
                v -> {
                    // An empty author does nothing and leaves the dialog open.
                    if (TextUtils.isEmpty(author)) {
                        return;
                    }
                    // Starts a new search screen only when none is already in the activity stack.
                    // Otherwise it posts `search_book` so the existing screen runs the query,
                    // which avoids stacking duplicate screens. The sheet closes either way.
                    if (!ActivityHelper.getInstance()
                            .isExist(BookSearchActivity.class)) {
                        BookSearchActivity.start(context, author);
                        context.overridePendingTransition(
                                R.anim.trans_in_right,
                                R.anim.trans_out_left
                        );
                    } else {
                        RxBus.get().post("search_book", author);
                    }
                    fragment.dismiss();
                }
        );
    }

    /**
     * Builds a fresh shelf entry from the chosen result and copies the reading position from the
     * current one: serial number, last and current chapter names, chapter index and page. It then
     * fetches the new source's info and chapter list on the io scheduler. A success goes to
     * `saveChangedBook`. A failure calls `updateView` to hide the spinner and shows the error
     * message.
     */
    private void changeBookSource(SearchBookBean newBook) {
        BookShelfBean newBookShelf = BookShelfDao.getBookFromSearchBook(newBook);
        newBookShelf.setSerialNumber(bookShelf.getSerialNumber());
        newBookShelf.setLastChapterName(bookShelf.getLastChapterName());
        newBookShelf.setDurChapterName(bookShelf.getDurChapterName());
        newBookShelf.setDurChapter(bookShelf.getDurChapter());
        newBookShelf.setDurChapterPage(bookShelf.getDurChapterPage());
        WebBookModel.getInstance()
                .getBookInfo(newBookShelf)
                .flatMap(book
                        -> WebBookModel.getInstance()
                        .getChapterList(book)
                )
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<BookShelfBean>() {
                            @Override
                            public void onError(Throwable throwable) {
                                updateView();
                                context.toast("换源失败！" + throwable.getMessage());
                            }

                            @Override
                            public void onNext(BookShelfBean returnBookShelf) {
                                saveChangedBook(returnBookShelf);
                            }
                        }
                );
    }

    /**
     * Leaves the spinner visible and turns it into a retry button. The listener clears itself
     * before reloading, so repeated taps during a load start nothing extra.
     */
    private void getBookShelfError() {
        loadingV.setVisibility(View.VISIBLE);
        loadingV.start();
        loadingV.setOnClickListener(
                view -> {
                    loadingV.setOnClickListener(null);
                    getBookShelfInfo();
                }
        );
    }

    /**
     * Pipeline: look up a stored row by note URL, then fetch book info, then fetch the chapter
     * list. A stored row replaces `bookShelf` and sets `inBookShelf`, so its saved progress, group
     * and flags feed the fetch. The lookup runs wherever `applySchedulers` subscribes.
     */
    private void getBookShelfInfo() {
        Observable.<BookShelfBean>create(
                emitter -> {
                    BookShelfBean localBook = BookShelfDao.getBookShelfByUrl(
                            bookShelf.getNoteUrl()
                    );
                    if (localBook != null) {
                        inBookShelf = true;
                        bookShelf = localBook;
                    }
                    emitter.onNext(bookShelf);
                    emitter.onComplete();
                }
        )
                .flatMap(bookShelfBean
                        -> WebBookModel.getInstance()
                        .getBookInfo(bookShelfBean)
                )
                .flatMap(book
                        -> WebBookModel.getInstance()
                        .getChapterList(book)
                )
                .compose(FindKindMapper::applySchedulers)
                .subscribe(new RxObserver<BookShelfBean>() {
                    @Override
                    public void onNext(BookShelfBean book) {
                        // A shelved book keeps the chapter index the user was on before the
                        // refresh. Only the fetched info and chapter data are adopted.
                        if (openFrom == FROM_BOOKSHELF && bookShelf != null) {
                            int durChapter = bookShelf.getDurChapter();
                            bookShelf = book;
                            bookShelf.setDurChapter(durChapter);
                        } else {
                            bookShelf = book;
                        }
                        // `bottomContent` is null until `init` inflates the layout. The group grid
                        // is therefore rebuilt only once views exist, which also lets it reflect a
                        // changed `inBookShelf` or group.
                        if (bottomContent != null) {
                            setGrpListV();
                        }
                        updateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        context.toast(e.getLocalizedMessage());
                        // Errors are shown and the spinner becomes a retry control instead of
                        // being hidden.
                        getBookShelfError();
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A null result closes the dialog if its fragment exists. During construction the fragment is
     * still null, so nothing is dismissed. Otherwise the result becomes the new `searchBook`, its
     * DAO-built shelf entry becomes `bookShelf`, and a load starts.
     */
    private void initBookFormSearch(SearchBookBean bean) {
        if (bean == null) {
            if (fragment != null) {
                fragment.dismiss();
            }
            return;
        }

        searchBook = bean;
        bookShelf = BookShelfDao.getBookFromSearchBook(searchBook);
        getBookShelfInfo();
    }

    /**
     * True while at least one detail dialog lies between `init` and its dismissal.
     */
    public static boolean isShowing() {
        return detailDlgCount.get() > 0;
    }

    /**
     * A shelved book is edited by note URL. A search result has no stored row, so the whole bean
     * is passed as the `searchBook` extra. The sheet is dismissed after launching.
     */
    private void jumpBookInfoEdit() {
        if (openFrom == FROM_BOOKSHELF) {
            BookDescEditActivity.start(context, bookShelf.getNoteUrl());
        } else {
            Intent intent = new Intent(context, BookDescEditActivity.class);
            intent.putExtra("searchBook", searchBook);
            context.startActivity(intent);
        }
        context.overridePendingTransition(
                R.anim.trans_in_bottom,
                0
        );
        fragment.dismiss();
    }

    /**
     * Manual reload. It shows the spinner with retry disabled, and `updateView` or
     * `getBookShelfError` settles it when the load ends.
     */
    private void refresh() {
        loadingV.setVisibility(View.VISIBLE);
        loadingV.start();
        loadingV.setOnClickListener(null);
        getBookShelfInfo();
    }

    /**
     * Deletes the stored row and marks the search result as no longer the current source. On
     * success it posts `UPDATE_GROUP` with `groupIdSelf` and redraws, which flips the shelf button
     * back to add.
     */
    private void removeFromBookShelf() {
        if (bookShelf == null) {
            return;
        }
        Observable.<Boolean>create(emitter -> {
            BookShelfDao.removeBook(bookShelf);
            searchBook.setIsCurrentSource(false);
            inBookShelf = false;
            emitter.onNext(true);
            emitter.onComplete();
        })
        .compose(FindKindMapper::applySchedulers)
        .subscribe(new RxObserver<Boolean>() {
            @Override
            public void onNext(Boolean inBookShelf) {
                if (inBookShelf) {
                    RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
                    updateView();
                } else {
                    context.toast("删除书籍失败！");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                context.toast("删除书籍失败！");
            }

            @Override
            public void onSubscribe(RxDisposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Replaces the old shelf row with the new-source entry on the io scheduler. It carries over
     * the custom cover and group, and maps the old reading position onto the new chapter list
     * through `findDurChapter`, taking that chapter's name. The old row is removed before the new
     * one is saved.
     */
    private void saveChangedBook(BookShelfBean newBookShelf) {
        Observable.<BookShelfBean>create(
                emitter -> {
                    // Example: the old source had 120 chapters and the new one 118, so `hasUpdate`
                    // is cleared. With 130 chapters the flag is left as fetched.
                    if (newBookShelf.getChapterListSize() <= bookShelf.getChapterListSize()) {
                        newBookShelf.setHasUpdate(false);
                    }
                    newBookShelf.setCustomCoverPath(bookShelf.getCustomCoverPath());
                    newBookShelf.setDurChapter(
                            BookShelfDao.findDurChapter(
                                    bookShelf,
                                    newBookShelf
                            )
                    );
                    newBookShelf.setDurChapterName(newBookShelf.getChapter(newBookShelf.getDurChapter()).getDurChapterName());
                    newBookShelf.setGroup(bookShelf.getGroup());
                    BookShelfDao.removeBook(bookShelf);
                    BookShelfDao.saveBookShelf(newBookShelf);
                    emitter.onNext(newBookShelf);
                    emitter.onComplete();
                }
        )
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<BookShelfBean>() {

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        updateView();
                        context.toast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BookShelfBean bookShelf) {
                        RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
                        DlgBookDetailHolder.this.bookShelf = bookShelf;
                        updateView();

                        // Any exception here is printed and swallowed, so a weighting problem
                        // never undoes the completed source change. For example, a null from
                        // `getBookSourceByTag` throws at `increaseWeightBySelection` and is
                        // caught.
                        String bookTag = DlgBookDetailHolder.this.bookShelf.getTag();
                        try {
                            long saveTime = System.currentTimeMillis();
                            String bookName = DlgBookDetailHolder.this.bookShelf.getBookInfoBean().getName();

                            BookSourceBean sourceBean = BookShelfDao.getBookSourceByTag(bookTag);
                            // If the previously chosen source was picked for this same book less
                            // than 60,000 ms ago, it loses 450 weight because the user switched
                            // away quickly. Example: saved at 10,000 and now 50,000 gives a
                            // difference of 40,000, under the window, so the penalty applies.
                            if (DlgSourceChangeHolder.savedSource.getBookSource() != null &&
                                    saveTime - DlgSourceChangeHolder.savedSource.getSaveTime() < 1000 * 60 &&
                                    DlgSourceChangeHolder.savedSource.getBookName().equals(bookName)) {
                                DlgSourceChangeHolder.savedSource.getBookSource().increaseWeight(-450);
                            }
                            // The previous source is saved, and then the record is overwritten
                            // with the current book name, time and source. The current source is
                            // then saved after `increaseWeightBySelection`.
                            BookShelfDao.saveBookSource(DlgSourceChangeHolder.savedSource.getBookSource());
                            DlgSourceChangeHolder.savedSource.setBookName(bookName);
                            DlgSourceChangeHolder.savedSource.setSaveTime(saveTime);
                            DlgSourceChangeHolder.savedSource.setBookSource(sourceBean);

                            sourceBean.increaseWeightBySelection();
                            BookShelfDao.saveBookSource(sourceBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds the group picker. For search results, or any book whose tag is not `loc_book`, the
     * group with value 2 is hidden. For `loc_book` books the groups with values 0 and 1 are
     * hidden. This method runs again after each load, so it must rebuild everything it sets.
     */
    private void setGrpListV() {
        List<BookGroupBean> grpList = GroupIconRes.getGroups();
        BookGroupBean pinnedGrp = null;
        BookGroupBean unreadGrp = null;
        if (openFrom == FROM_SEARCH || bookShelf.getTag().compareTo("loc_book") != 0) {
            for (BookGroupBean grp : grpList) {
                if (grp.getVal() == 2) {
                    pinnedGrp = grp;
                    break;
                }
            }
            if (pinnedGrp != null) {
                grpList.remove(pinnedGrp);
            }
        } else if (bookShelf.getTag().compareTo("loc_book") == 0) {
            for (BookGroupBean grp : grpList) {
                // The loop stops as soon as both groups are found.
                if (grp.getVal() == 0) {unreadGrp = grp;}
                if (grp.getVal() == 1) {pinnedGrp = grp;}
                if (null != pinnedGrp && null != unreadGrp) {break;}
            }
            if (pinnedGrp != null) {
                grpList.remove(pinnedGrp);
            }

            if (unreadGrp != null) {
                grpList.remove(unreadGrp);
            }

        }
        // Column count equals the group count capped at 8, with a floor of 1 for an empty list.
        // Five groups give five columns in one row. Eleven give eight columns and a second row of
        // three.
        GridLayoutManager layoutManager = new RecyclerViewNoBugGirdLayoutManager(
                context,
                grpList.size() != 0 ? Math.min(grpList.size(), 8) : 1);
        bookGroupRecyclerView.setLayoutManager(layoutManager);
        // Old decorations are removed first. Otherwise every rebuild would add another decoration
        // and stack the offsets.
        while (bookGroupRecyclerView.getItemDecorationCount() > 0) {
            bookGroupRecyclerView.removeItemDecorationAt(0);
        }
        bookGroupRecyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect,
                                               @NonNull View view,
                                               @NonNull RecyclerView parent,
                                               @NonNull RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        // Only items past the first row get a 2.5dp top gap. With 8 columns,
                        // positions 0 to 7 get 0 and position 8 onward gets the gap.
                        if (position > layoutManager.getSpanCount() - 1) {
                            outRect.top = DensityUtils.dp2px(2.5f);
                        } else {
                            outRect.top = 0;
                        }

                    }
                }
        );

        // The adapter receives the current `bookShelf` and a snapshot of `inBookShelf`, which is
        // why the grid is rebuilt after loads that can change either.
        BookDetailGroupAdapter bookGroupAdapter = new BookDetailGroupAdapter(context, bookShelf, inBookShelf);
        bookGroupAdapter.setGroups(grpList);
        bookGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int index) {
                // After a group click, a shelved book's screens are told to refresh, and the
                // update flag is re-derived from the book's group. Local and wan groups force
                // updating off and every other group turns it on. The checkbox then resyncs.
                if (openFrom == FROM_BOOKSHELF) {
                    RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
                }
                if (bookShelf.getGroup() == BookGroupBean.groupIdLocal
                        || bookShelf.getGroup() == BookGroupBean.groupIdWan) {
                    bookShelf.setAllowUpdate(false);
                } else {
                    bookShelf.setAllowUpdate(true);
                }
                updateUpdateCheckView();
            }

            @Override
            public void onLongClick(View view, int index) {
            }
        });
        bookGroupRecyclerView.setAdapter(bookGroupAdapter);
    }

    /**
     * Applies theme-derived backgrounds: a filled accent pill for the read button, an outlined
     * pill for the shelf button, and 8dp rounded outlines for the three small action buttons. It
     * also tints the checkbox. Called once from `init`.
     */
    private void setViewBg() {
        tvRead.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        0,
                        0,
                        ThemeUtils.resolveColorAttr(context, R.attr.colorBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated),
                        DensityUtils.dp2px(20)
                )
        );
        tvShelf.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        DensityUtils.dp2px(.5f),
                        0,
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorDivider),
                        DensityUtils.dp2px(20)
                )
        );
        bottomContent.setBackground(
                DrawableUtils.getBottomSheetBg(context)
        );
        tvEnableUpdate.setBackground(
                DrawableUtils.getSelectableBg(context, 0)
        );
        tvChangeOrigin.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        DensityUtils.dp2px(.5f),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorDivider),
                        DensityUtils.dp2px(8)
                )
        );
        tvBookReload.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        DensityUtils.dp2px(.5f),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorDivider),
                        DensityUtils.dp2px(8)
                )
        );
        tvBookEditInfo.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        DensityUtils.dp2px(.5f),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetSecond),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorDivider),
                        DensityUtils.dp2px(8)
                )
        );
        CompoundButtonCompat.setButtonTintList(
                enableUpdateCheck,
                DrawableUtils.getCheckBoxTint(context)
        );
    }

    /**
     * Confirmation dialog for removing the book. Confirming removes it and closes both this dialog
     * and the detail sheet. Cancelling closes only the confirmation.
     */
    private void showDeleteBookDlg() {
        View contentView = (View) LayoutInflater.from(context)
                .inflate(
                        R.layout.dialog_normal_confirm,
                        null,
                        false
                );
        contentView.setBackground(
                DrawableUtils.getCornerDrawable(
                        0,
                        context.getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius),
                        0,
                        DrawableUtils.getDialogBgColor(context)
                )
        );
        TextView tvConfirmTitle = contentView.findViewById(R.id.title);
        TextView tvConfirmMsgTv = contentView.findViewById(R.id.msg_tv);
        TextView tvCancel = contentView.findViewById(R.id.cancel);
        TextView tvConfirm = contentView.findViewById(R.id.confirm);

        tvConfirm.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        0,
                        0,
                        ThemeUtils.resolveColorAttr(context, R.attr.colorBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated),
                        DensityUtils.dp2px(20)
                )
        );
        tvCancel.setBackground(
                DrawableUtils.getRoundRectDrawable(
                        DensityUtils.dp2px(.5f),
                        0,
                        ThemeUtils.resolveColorAttr(context, R.attr.colorCardBg),
                        ThemeUtils.resolveColorAttr(context, R.attr.colorDivider),
                        DensityUtils.dp2px(20)
                )
        );

        tvCancel.setTextColor(ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated));
        tvConfirm.setTextColor(ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefault));

        tvConfirmTitle.setText(R.string.remove_from_bookshelf);
        tvConfirmMsgTv.setText(R.string.sure_remove_from_bookshelf);
        tvCancel.setText(R.string.no);
        tvConfirm.setText(R.string.yes);
        // A one-slot array lets the click lambdas refer to a dialog that is only created after
        // they are set. The slot is filled by `show` before any button can be tapped.
        Dialog[] dlg = new Dialog[1];
        tvCancel.setOnClickListener(
                view -> {
                    dlg[0].dismiss();
                }
        );
        tvConfirm.setOnClickListener(
                view -> {
                    removeFromBookShelf();
                    dlg[0].dismiss();
                    fragment.dismiss();
                }
        );
        dlg[0] = new AlertDialog.Builder(context, R.style.alertDialogTheme)
                .setView(contentView)
                .show();
    }

    private void upChapterSizeTv() {
    }

    /**
     * Loads the cover twice: a sharp copy with the letter placeholder, and a blurred copy for the
     * backdrop. An empty path, an unchanged path or a finishing activity returns early.
     */
    private void upImageView(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return;
        }
        if (Objects.equals(coverPath, pathOrUrl)) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        if (errHolder == null) {
            // The placeholder bitmap draws the first character of the book name, so this needs
            // `bookShelf` and its info bean to exist at that point.
            errHolder = new BitmapDrawable(
                    context.getResources(),
                    BitmapUtils.createTextBitmap(
                            bookShelf.getBookInfoBean()
                                    .getName()
                                    .substring(0, 1),
                            DensityUtils.dp2px(32),
                            ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefault),
                            DensityUtils.dp2px(12)
                    )
            );
        }
        // Recorded before loading, so a later call with the same value returns at the equality
        // check.
        coverPath = pathOrUrl;

        // Any value starting with `http`, `https` included, is loaded as a URL. Everything else is
        // treated as a local file path.
        if (this.coverPath.startsWith("http")) {
            ImageLoader.with(context)
                    .load(this.coverPath)
                    .apply(
                            new ImageOptions()
                                    .dontAnimate()
                                    .diskCacheStrategy(CacheStrategy.ALL)
                                    .centerCrop()
                                    .placeholder(errHolder)
                    )
                    .into(ivCover);

            ImageLoader.with(context)
                    .load(this.coverPath)
                    .apply(
                            new ImageOptions()
                                    .dontAnimate()
                                    .diskCacheStrategy(CacheStrategy.ALL)
                                    .centerCrop()
                                    .placeholder(R.drawable.img_cover_gs)
                    )
                    .apply(new ImageOptions().blur(25))
                    .into(ivBlurCover);
        } else {
            File file = new File(this.coverPath);
            ImageLoader.with(context)
                    .load(file)
                    .apply(
                            new ImageOptions()
                                    .dontAnimate()
                                    .diskCacheStrategy(CacheStrategy.ALL)
                                    .centerCrop()
                                    .placeholder(errHolder)
                    )
                    .into(ivCover);

            ImageLoader.with(context)
                    .load(file)
                    .apply(
                            new ImageOptions()
                                    .dontAnimate()
                                    .diskCacheStrategy(CacheStrategy.ALL)
                                    .centerCrop()
                                    .placeholder(R.drawable.img_cover_gs)
                    )
                    .apply(new ImageOptions().blur(25))
                    .into(ivBlurCover);
        }

    }

    /**
     * Hides the label and checkbox for local and wan groups. Otherwise it syncs the box to
     * `allowUpdate`.
     */
    private void updateUpdateCheckView() {
        tvEnableUpdate.setVisibility(
                bookShelf.getGroup() == BookGroupBean.groupIdLocal
                        || bookShelf.getGroup() == BookGroupBean.groupIdWan ? View.GONE : View.VISIBLE
        );
        enableUpdateCheck.setVisibility(
                bookShelf.getGroup() == BookGroupBean.groupIdLocal
                        || bookShelf.getGroup() == BookGroupBean.groupIdWan ? View.GONE : View.VISIBLE
        );
        // A no-op listener is installed during `setChecked` so the programmatic change does not
        // fire `updateCheckListener`. That listener would save the shelved book again through
        // `addToBookShelf`, which redraws and calls back here. The real listener is restored
        // afterward.
        enableUpdateCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {});
        enableUpdateCheck.setChecked(
                bookShelf.getAllowUpdate()
        );
        enableUpdateCheck.setOnCheckedChangeListener(updateCheckListener);
    }

    /**
     * Redraws from `bookShelf`. Every path ends by stopping the spinner and disabling its retry
     * tap, so each load, save or failure that calls this clears the loading state.
     */
    private void updateView() {
        if (bookShelf != null) {
            BookInfoBean bookInfo = bookShelf.getBookInfoBean();
            tvName.setText(bookInfo.getName());
            author = bookInfo.getAuthor();

            tvAuthor.setText(
                    TextUtils.isEmpty(
                            author
                    ) ? "未知" : author
            );

            // The shelf button's action follows the shelf state. Shelved books get
            // remove-with-confirmation and a continue label; others get add and a start label.
            if (inBookShelf) {
                tvShelf.setText(R.string.remove_from_bookshelf);
                tvRead.setText(R.string.continue_read);
                tvShelf.setOnClickListener(
                        view -> {
                            showDeleteBookDlg();
                        }
                );

            } else {
                tvShelf.setText(R.string.add_to_shelf);
                tvRead.setText(R.string.start_read);
                tvShelf.setOnClickListener(
                        view -> {
                            addToBookShelf();
                        }
                );
            }

            String origin = bookInfo.getOrigin();
            if (!TextUtils.isEmpty(origin)) {
                tvOrigin.setText(origin);
                tvOrigin.setVisibility(View.VISIBLE);
            } else {
                // `INVISIBLE` rather than `GONE` keeps the source line's space in the layout.
                tvOrigin.setVisibility(View.INVISIBLE);
            }

            // A user-set custom cover wins over the source's cover URL.
            if (!TextUtils.isEmpty(bookShelf.getCustomCoverPath())) {
                upImageView(bookShelf.getCustomCoverPath());
            } else {
                upImageView(bookInfo.getCoverUrl());
            }

            if (!TextUtils.isEmpty(bookShelf.getBookInfoBean().getIntroduce())) {
                book_intro.setText(bookShelf.getBookInfoBean().getIntroduce());
                // Tapping the intro forwards to the expand container's click. Without an intro,
                // that container gets an empty background and no click action.
                book_intro.setOnClickListener((v) -> {
                    ll_expand.performClick();
                });
            } else {
                ll_expand.setBackground(new ColorDrawable());
                ll_expand.setOnClickListener(null);
            }
            upChapterSizeTv();
        }
        loadingV.setVisibility(View.GONE);
        loadingV.stop();
        loadingV.setOnClickListener(null);
        updateUpdateCheckView();
    }

    /**
     * Order matters. The counter and bus registration come first. Views are then found so every
     * field is set before anything draws, and the fragment is shown with a dismiss callback that
     * closes `dlgNormalHolder`, unregisters and decrements the counter. The rest fills the views,
     * listeners and grid.
     */
    public void init() {
        detailDlgCount.incrementAndGet();
        RxBus.get().register(this);
        View contentView = (View) LayoutInflater.from(context)
                .inflate(
                        R.layout.dialog_book_detail,
                        null,
                        false
                );
        bottomContent = contentView.findViewById(R.id.ifl_content);
        ivBlurCover = contentView.findViewById(R.id.iv_blur_cover);
        ivCover = contentView.findViewById(R.id.book_cover);
        tvName = contentView.findViewById(R.id.book_name);
        tvAuthor = contentView.findViewById(R.id.author_name);
        tvOrigin = contentView.findViewById(R.id.book_source);
        tvRead = contentView.findViewById(R.id.right_btn);
        tvShelf = contentView.findViewById(R.id.left_btn);
        loadingV = contentView.findViewById(R.id.rl_loading);

        tvChangeOrigin = contentView.findViewById(R.id.change_origin);
        tvEnableUpdate = contentView.findViewById(R.id.book_enable_update);
        enableUpdateCheck = contentView.findViewById(R.id.book_enable_update_check);
        tvBookReload = contentView.findViewById(R.id.book_reload);
        tvBookEditInfo = contentView.findViewById(R.id.book_edit_info);

        bookGroupRecyclerView = contentView.findViewById(R.id.grp_recyclerview);
        ll_expand = contentView.findViewById(R.id.ll_expand);
        book_intro = contentView.findViewById(R.id.book_intro);

        fragment = new BottomSheetDialogFragmentEx();
        // `dlgNormalHolder` is assigned just below, after `show`. The callback reads the field
        // only when the sheet is dismissed.
        fragment.setDismissCallback(() -> {
            dlgNormalHolder.dismiss();
            RxBus.get().unregister(this);
            detailDlgCount.decrementAndGet();
        });
        fragment.setContentView(contentView);
        fragment.show(context.getSupportFragmentManager(), "tagId=2131492963");

        dlgNormalHolder = new DlgNormalHolder(context);

        // For search results the views are pre-filled from the `SearchBookBean` so the sheet has
        // content before the load returns. A null `searchBook` returns before any listener is
        // bound.
        if (openFrom == FROM_SEARCH) {
            if (this.searchBook == null)  {
                return;
            }
            SearchBookBean bean = this.searchBook;
            upImageView(bean.getCoverUrl());
            tvName.setText(bean.getName());
            author = bean.getAuthor();

            tvAuthor.setText(
                    TextUtils.isEmpty(
                            author
                    ) ? "未知" : author
            );

            String origin = bean.getOrigin();
            if (TextUtils.isEmpty(origin)) {
                origin = "未知";
            }

            tvOrigin.setText(origin);

            tvShelf.setText(R.string.add_to_shelf);
            tvRead.setText(R.string.start_read);
            tvRead.setOnClickListener(v -> {
            });
        }

        // Writes the checkbox state into `bookShelf`. Only a book already on the shelf is saved,
        // and an unshelved book keeps the flag in memory until it is added.
        updateCheckListener = (buttonView, isChecked) -> {
            bookShelf.setAllowUpdate(isChecked);
            if (inBookShelf) {
                addToBookShelf();
            }
        };

        updateView();
        setViewBg();
        bindEvent();
        setGrpListV();

        // A search-opened dialog loads again now that views exist. The constructor's load may have
        // run before the views were inflated, when `bottomContent` was still null.
        if (openFrom == FROM_SEARCH) {
            getBookShelfInfo();
        }
    }

}

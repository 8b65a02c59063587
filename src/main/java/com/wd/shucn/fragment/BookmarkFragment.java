/*
 * Lists one book's bookmarks: initData queries them from the database by the noteUrl argument, and
 * bindView shows them in a BookmarkAdapter. The full list stays in bookmarks so filterBookmarks
 * can narrow what is shown without querying again. Clicks are passed on as RxBus posts to the
 * reader's SKIP_TO_CHAPTER and OPEN_BOOK_MARK tags, each followed by SEARCH_VIEW_COLLAPSE.
 */
package com.wd.shucn.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.DbHelper;
import com.hy.shucn.Presenter;
import com.hy.shucn.ReadBookPresenter;
import com.wd.shucn.R;
import com.wd.shucn.adapter.BookmarkAdapter;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.dao.BookmarkBeanDao;
import com.wd.shucn.databinding.FragmentBookmarkListBinding;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bookmarks of a book; a tap opens the marked page in the reader, a long press the bookmark's
 * editor there, and either closes the chapter screen.
 */
public class BookmarkFragment extends FragmentEx<Presenter> {
    public FragmentBookmarkListBinding binding;
    public BookmarkAdapter adapter;
    /**
     * Starts empty, so bindView and filterBookmarks have a list even when no noteUrl was given.
     */
    public List<BookmarkBean> bookmarks = new ArrayList<>();

    public BookmarkFragment() {
    }

    /**
     * The noteUrl goes into the argument Bundle so it survives the framework recreating the
     * fragment through the empty constructor.
     */
    public BookmarkFragment(String noteUrl) {
        Bundle args = new Bundle();
        args.putString("noteUrl", noteUrl);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookmark_list;
    }

    @Override
    public void initData() {
        String noteUrl = getArguments() == null ? null : getArguments().getString("noteUrl");
        if (noteUrl != null) {
            // Sorting by chapter index and then page index puts the bookmarks in reading order.
            bookmarks = DbHelper.getInstance().getBookmarkDao().queryBuilder()
                    .where(BookmarkBeanDao.Properties.NoteUrl.eq(noteUrl))
                    .orderAsc(BookmarkBeanDao.Properties.ChapterIndex, BookmarkBeanDao.Properties.PageIndex)
                    .list();
        }
    }

    @Override
    public void bindView() {
        binding = FragmentBookmarkListBinding.bind(requireView());
        adapter = new BookmarkAdapter(new BookmarkAdapter.BookmarkClickListener() {
            @Override
            public void onPageClick(int chapterIndex, int pageIndex) {
                // The payload is a two-int array, chapter first and page second, the same shape
                // ChapterListFragment posts on this tag.
                RxBus.get().post(ReadBookPresenter.SKIP_TO_CHAPTER, new int[]{chapterIndex, pageIndex});
                RxBus.get().post("SEARCH_VIEW_COLLAPSE", true);
            }

            @Override
            public void onBookmarkLongClick(BookmarkBean bookmarkBean) {
                // The bookmark itself is posted, so the reader receives the whole entry, not just
                // its position.
                RxBus.get().post(ReadBookPresenter.OPEN_BOOK_MARK, bookmarkBean);
                RxBus.get().post("SEARCH_VIEW_COLLAPSE", true);
            }
        });
        binding.rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        adapter.setItems(bookmarks);
    }

    /**
     * Shows only the bookmarks whose chapter name or text holds the text; an empty text shows them
     * all.
     */
    public void filterBookmarks(String text) {
        // Before bindView there is no adapter, so a filter call then does nothing.
        if (adapter == null) return;
        if (TextUtils.isEmpty(text)) {
            adapter.setItems(bookmarks);
            return;
        }
        List<BookmarkBean> found = new ArrayList<>();
        for (BookmarkBean bookmark : bookmarks) {
            // contains is case-sensitive, so "ch" does not match "Chapter"; a bookmark whose name
            // and text are both null never matches.
            if ((bookmark.getChapterName() != null && bookmark.getChapterName().contains(text))
                    || (bookmark.getContent() != null && bookmark.getContent().contains(text))) {
                found.add(bookmark);
            }
        }
        adapter.setItems(found);
    }
}

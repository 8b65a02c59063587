/*
 * Shows the chapter list of the BookShelfBean that BookChapterLsActivity holds: initData takes the
 * book from the activity, and bindView fills a BookChapterAdapter with its chapters and scrolls to
 * the chapter being read. setupListeners wires the jump-to-top, jump-to-bottom and back-to-current
 * controls. filterChapters narrows the list by chapter name and restores the full list when the
 * text is empty.
 */
package com.wd.shucn.fragment;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.Presenter;
import com.hy.shucn.ReadBookPresenter;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookChapterLsActivity;
import com.wd.shucn.adapter.BookChapterAdapter;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.databinding.FragmentChapterListBinding;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter list of the book of the chapter screen, at the chapter being read; a tap opens that
 * chapter in the reader and closes the screen.
 */
public class ChapterListFragment extends FragmentEx<Presenter> {
    public FragmentChapterListBinding binding;
    public BookChapterAdapter adapter;
    public BookShelfBean bookShelf;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter_list;
    }

    @Override
    public void initData() {
        // The cast means the fragment only works inside BookChapterLsActivity; any other host
        // throws ClassCastException.
        bookShelf = ((BookChapterLsActivity) requireActivity()).getBookShelf();
    }

    @Override
    public void bindView() {
        binding = FragmentChapterListBinding.bind(requireView());
        // With no book the binding exists but adapter stays null, which the bottom button and
        // filterChapters check.
        if (bookShelf == null) return;
        adapter = new BookChapterAdapter(bookShelf, (chapterIndex, pageIndex) -> {
            // The payload is a two-int array, chapter first and page second, the same shape
            // BookmarkFragment posts on this tag.
            RxBus.get().post(ReadBookPresenter.SKIP_TO_CHAPTER, new int[]{chapterIndex, pageIndex});
            RxBus.get().post("SEARCH_VIEW_COLLAPSE", true);
        });
        binding.rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        adapter.setChapters(bookShelf.getChapterList());
        adapter.setShowChapterList(true);
        adapter.setCurrentIndex(bookShelf.getDurChapter());
        binding.rvList.scrollToPosition(bookShelf.getDurChapter());
        // Example: with durChapter 4 in a list of 120 chapters the header reads "name (5/120)",
        // because durChapter counts from 0.
        binding.tvCurrentChapterInfo.setText(String.format("%s (%d/%d)", bookShelf.getDurChapterName(),
                bookShelf.getDurChapter() + 1, bookShelf.getChapterList().size()));
    }

    @Override
    public void setupListeners() {
        binding.ivChapterTop.setOnClickListener(v -> binding.rvList.scrollToPosition(0));
        binding.ivChapterBottom.setOnClickListener(v -> {
            if (adapter != null && adapter.getItemCount() > 0) {
                // The last index is the count minus one; the count check avoids scrolling to -1 on
                // an empty list.
                binding.rvList.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        binding.llChapterBaseInfo.setOnClickListener(v -> {
            // Returns to the chapter being read, as stored on the book, not to a filtered
            // position.
            if (bookShelf != null) binding.rvList.scrollToPosition(bookShelf.getDurChapter());
        });
    }

    /**
     * Shows only the chapters whose name holds the text; an empty text shows them all.
     */
    public void filterChapters(String text) {
        if (adapter == null || bookShelf == null) return;
        if (TextUtils.isEmpty(text)) {
            // An empty text puts back the book's full chapter list.
            adapter.setChapters(bookShelf.getChapterList());
            return;
        }
        List<ChapterListBean> found = new ArrayList<>();
        for (ChapterListBean chapter : bookShelf.getChapterList()) {
            // contains is case-sensitive, and chapters with a null name never match.
            if (chapter.getDurChapterName() != null && chapter.getDurChapterName().contains(text)) {
                found.add(chapter);
            }
        }
        adapter.setChapters(found);
    }
}

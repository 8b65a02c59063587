/*
 * Builds the find page from the book sources: loadGroups reads every source on an IO thread, keeps
 * those that are enabled, unblocked and have a find rule, parses each rule into kinds and hands
 * the groups to a FindAdapter on the main thread. The fragment is registered with RxBus from
 * onCreate to onDestroy, and while registered a source change event reruns loadGroups once the
 * adapter exists. A group tap starts BookSearchCatoActivity with the source's URL and name, a book
 * tap opens its detail dialog, and long presses act as taps.
 */
package com.wd.shucn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.Observable;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.Presenter;
import com.hy.shucn.RxObserver;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookSearchCatoActivity;
import com.wd.shucn.adapter.bookfind.FindAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.FindKindBean;
import com.wd.shucn.bean.FindKindGroupBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.core.mvp.BaseActivity;
import com.wd.shucn.databinding.FragmentBookFindBinding;
import com.wd.shucn.widget.decorations.BottomGapDecoration;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;
import com.wd.shucn.widget.recycler.expandable.ele.RecyclerViewData;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The find page: one row per enabled book source with a find rule, each showing pages of books
 * from the source's kinds. Tapping a row opens the source's categories, tapping a book its detail.
 * The rows are rebuilt when the sources change (REFRESH_FIND_BOOK_SOURCE, sourceListChange).
 */
public class BookFindFragment extends FragmentEx<Presenter> {
    public FindAdapter adapter;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_find;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, longer than the view's life, so events can
        // arrive before bindView has run.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void bindView() {
        super.bindView();
        FragmentBookFindBinding binding = FragmentBookFindBinding.bind(getView());
        adapter = new FindAdapter(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // A null item from getItem ends the tap without starting anything.
                RecyclerViewData<FindKindGroupBean, FindKindBean> item = adapter.getItem(position);
                if (item == null) return;
                Intent intent = new Intent(getActivity(), BookSearchCatoActivity.class);
                // The group tag holds the source URL, as set in loadGroups.
                intent.putExtra("sourceUrl", item.getGroupData().getGroupTag());
                intent.putExtra("sourceName", item.getGroupData().getGroupName());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View v, int position) {
                // A long press does exactly what a tap does.
                onClick(v, position);
            }
        }, new FindAdapter.BookClickListener<SearchBookBean>() {
            @Override
            public void onItemClick(SearchBookBean bean) {
                if (!DlgBookDetailHolder.isShowing()) {
                    new DlgBookDetailHolder((BaseActivity) getActivity(), 2, bean).init();
                }
            }

            @Override
            public void onItemLongClick(SearchBookBean bean) {
                onItemClick(bean);
            }
        });
        binding.rvFindRight.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        binding.rvFindRight.setAdapter(adapter);
        binding.rvFindRight.addItemDecoration(BottomGapDecoration.newInstance(142.0f));
        // Groups are loaded only after the adapter exists, so the result has somewhere to go.
        loadGroups();
    }

    /**
     * Parses each source's find rule ("name::url" entries split by "&&" or new lines) into its
     * kinds; a source whose rule does not parse is left out.
     */
    public void loadGroups() {
        Observable.<List<RecyclerViewData<FindKindGroupBean, FindKindBean>>>create(e -> {
            List<RecyclerViewData<FindKindGroupBean, FindKindBean>> groups = new ArrayList<>();
            for (BookSourceBean source : BookSourceManager.getAll()) {
                // Sources that are disabled, blocked, marked unable to find, or have an empty find
                // rule are skipped.
                if (!source.getEnable() || source.getIsBlocked() || source.isFindUnable()
                        || TextUtils.isEmpty(source.getRuleFindUrl())) {
                    continue;
                }
                List<FindKindBean> kinds = new ArrayList<>();
                try {
                    // Example: "Hot::/hot&&New::/new" plus a new line and "Top::/top" gives three
                    // entries; the + merges runs of separators such as "&&" followed by a new
                    // line, so no empty piece forms between them.
                    for (String entry : source.getRuleFindUrl().split("(&&|\n)+")) {
                        // Blank entries, such as the empty piece before a leading separator, are
                        // skipped.
                        if (entry.trim().isEmpty()) continue;
                        // An entry with no "::" gives a one-element array, so parts[1] throws and
                        // the catch drops the whole source, not only that entry.
                        String[] parts = entry.split("::");
                        FindKindBean kind = new FindKindBean();
                        // Each kind carries its source's name and URL, the same values its group
                        // gets below.
                        kind.setGroup(source.getBookSourceName());
                        kind.setTag(source.getBookSourceUrl());
                        kind.setKindName(parts[0]);
                        kind.setKindUrl(parts[1]);
                        kinds.add(kind);
                    }
                } catch (Exception ex) {
                    // Skipping here discards any kinds parsed before the failure.
                    continue;
                }
                // A rule made only of separators or blanks yields no kinds and so no group.
                if (kinds.isEmpty()) continue;
                FindKindGroupBean group = new FindKindGroupBean();
                group.setGroupName(source.getBookSourceName());
                group.setGroupTag(source.getBookSourceUrl());
                groups.add(new RecyclerViewData<>(group, kinds, true));
            }
            // The list is emitted once and then completed, so each call leads to one setGroups.
            e.onNext(groups);
            e.onComplete();
        }).subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<List<RecyclerViewData<FindKindGroupBean, FindKindBean>>>() {
                    @Override
                    public void onNext(List<RecyclerViewData<FindKindGroupBean, FindKindBean>> groups) {
                        if (adapter != null) adapter.setGroups(groups);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("REFRESH_FIND_BOOK_SOURCE"), @Tag("sourceListChange")})
    public void onSourcesChanged(Boolean changed) {
        // The Boolean is not read: any post on either tag reloads, and before bindView the event
        // is ignored because bindView loads the groups itself.
        if (adapter != null) loadGroups();
    }
}

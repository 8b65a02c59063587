package com.wd.shucn.widget.dlg.holder;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wd.shucn.R;
import com.wd.shucn.bean.BookmarkBean;

/**
 * The bookmark box (layout mo_dialog_bookmark): the chapter name and an editable note. A new
 * bookmark can only be saved; an existing one can also be deleted or opened at its chapter and
 * page. Each button closes the box through its DlgNormalHolder.
 */
public class DlgBookmarkEditHolder {

    public interface OnBookmarkClick {
        void saveBookmark(BookmarkBean bookmarkBean);

        void delBookmark(BookmarkBean bookmarkBean);

        void openChapter(int chapterIndex, int pageIndex);
    }

    private final View view;

    public DlgBookmarkEditHolder(Activity activity, BookmarkBean bookmark, boolean isNew,
                                 OnBookmarkClick listener, DlgNormalHolder owner) {
        view = activity.getLayoutInflater().inflate(R.layout.mo_dialog_bookmark, null, false);
        TextView chapterName = view.findViewById(R.id.tvChapterName);
        EditText content = view.findViewById(R.id.tie_content);
        View open = view.findViewById(R.id.tv_ok);
        View save = view.findViewById(R.id.tv_save);
        View del = view.findViewById(R.id.tv_del);
        chapterName.setText(bookmark.getChapterName());
        content.setText(bookmark.getContent());
        open.setVisibility(isNew ? View.GONE : View.VISIBLE);
        del.setVisibility(isNew ? View.GONE : View.VISIBLE);
        save.setOnClickListener(v -> {
            bookmark.setContent(content.getText().toString());
            owner.dismiss();
            listener.saveBookmark(bookmark);
        });
        del.setOnClickListener(v -> {
            owner.dismiss();
            listener.delBookmark(bookmark);
        });
        open.setOnClickListener(v -> {
            owner.dismiss();
            listener.openChapter(bookmark.getChapterIndex(), bookmark.getPageIndex());
        });
    }

    public View getView() {
        return view;
    }
}

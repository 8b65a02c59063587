/*
 * Builds a new book source from a form of text fields and stores it. readSource clears earlier
 * field errors, checks the name and the URL, and copies every field into a BookSourceBean through
 * text(), which turns blank input into null. save() takes that bean and keeps the serial number of
 * any source already stored under the same URL, or else uses the current source count. It then
 * saves the source, posts "REFRESH_FIND_BOOK_SOURCE" and finishes with RESULT_OK.
 */
package com.wd.shucn.activity.source;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.Presenter;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.databinding.ActivitySourceEditBinding;

/**
 * A new book source, its rules typed field by field. Saving needs a name and a URL; the source is
 * stored enabled, after the others, and the list it was opened from is reloaded (result OK).
 */
public class SourceEditActivity extends ActivityEx<Presenter> {
    public ActivitySourceEditBinding binding;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initContentView() {
        binding = ActivitySourceEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        super.initViews();
        // The first action is hidden, and the second shows a check mark that saves the form.
        binding.caption.title.setText("新建书源");
        binding.caption.action1.setVisibility(View.GONE);
        binding.caption.action2.setImageResource(R.drawable.ic_check_black_24dp);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.caption.navigationIcon.setOnClickListener(v -> onBackPressed());
        binding.caption.action2.setOnClickListener(v -> save());
    }

    /**
     * Trims the input and returns null when nothing is left, so rules left blank are stored as
     * null rather than "". For example, "  " gives null and " a " gives "a".
     */
    private static String text(EditText editText) {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    /**
     * The source of the fields; null when the name or the URL is missing (the field says so).
     */
    public BookSourceBean readSource() {
        // Errors from an earlier attempt are cleared first, so a field that has been corrected no
        // longer shows one.
        binding.bookSourceNameLayout.setError(null);
        binding.bookSourceUrlLayout.setError(null);
        // The name is checked before the URL, so when both are empty only the name field shows an
        // error.
        if (TextUtils.isEmpty(text(binding.tieBookSourceName))) {
            binding.bookSourceNameLayout.setError("请输入书源名称");
            return null;
        }
        if (TextUtils.isEmpty(text(binding.tieBookSourceUrl))) {
            binding.bookSourceUrlLayout.setError("请输入书源地址");
            return null;
        }
        BookSourceBean source = new BookSourceBean();
        source.setBookSourceName(text(binding.tieBookSourceName));
        source.setBookSourceUrl(text(binding.tieBookSourceUrl));
        source.setBookSourceGroup(text(binding.tieBookSourceGroup));
        source.setLoginUrl(text(binding.tieLoginUrl));
        source.setHttpUserAgent(text(binding.tieHttpUserAgent));
        source.setRuleFindUrl(text(binding.tieRuleFindUrl));
        source.setRuleSearchUrl(text(binding.tieRuleSearchUrl));
        source.setRuleSearchList(text(binding.tieRuleSearchList));
        source.setRuleSearchName(text(binding.tieRuleSearchName));
        source.setRuleSearchAuthor(text(binding.tieRuleSearchAuthor));
        source.setRuleSearchKind(text(binding.tieRuleSearchKind));
        source.setRuleSearchLastChapter(text(binding.tieRuleSearchLastChapter));
        source.setRuleSearchCoverUrl(text(binding.tieRuleSearchCoverUrl));
        source.setRuleSearchNoteUrl(text(binding.tieRuleSearchNoteUrl));
        source.setRuleBookUrlPattern(text(binding.tieRuleBookUrlPattern));
        source.setRuleBookName(text(binding.tieRuleBookName));
        source.setRuleBookAuthor(text(binding.tieRuleBookAuthor));
        source.setRuleBookKind(text(binding.tieRuleBookKind));
        source.setRuleBookLastChapter(text(binding.tieRuleBookLastChapter));
        source.setRuleCoverUrl(text(binding.tieRuleCoverUrl));
        source.setRuleIntroduce(text(binding.tieRuleIntroduce));
        source.setRuleChapterListUrl(text(binding.tieRuleChapterListUrl));
        source.setRuleChapterListUrlNext(text(binding.tieRuleChapterListUrlNext));
        source.setRuleChapterList(text(binding.tieRuleChapterList));
        source.setRuleChapterName(text(binding.tieRuleChapterName));
        source.setRuleContentUrl(text(binding.tieRuleContentUrl));
        source.setRuleContentUrlNext(text(binding.tieRuleContentUrlNext));
        source.setRuleBookContent(text(binding.tieRuleBookContent));
        // Every saved source is stored enabled, whatever state it had before.
        source.setEnable(true);
        return source;
    }

    public void save() {
        BookSourceBean source = readSource();
        if (source == null) return;
        // A stored source with the same URL counts as the same source and keeps its serial number,
        // so it keeps its place. Otherwise the stored count is used, so with 5 sources stored the
        // new one gets 5.
        BookSourceBean old = BookSourceManager.getBookSource(source.getBookSourceUrl());
        source.setSerialNumber(old != null ? old.getSerialNumber() : (int) BookSourceManager.count());
        BookSourceManager.saveSource(source, true);
        // Tells the screens listening on this tag to reload their source lists.
        RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
        setResult(Activity.RESULT_OK);
        finish();
    }
}

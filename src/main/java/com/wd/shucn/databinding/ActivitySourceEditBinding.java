/*
 * Holds typed references to the views of the source-editing layout, so callers can read and fill
 * its fields without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up every required child by resource ID in a fixed order, builds the nested caption
 * binding, and passes everything to the constructor, which only stores the references. If any
 * required view is absent, bind throws a NullPointerException naming the first missing view, so
 * callers never receive a partly filled binding.
 */
package com.wd.shucn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wd.shucn.R;
import com.wd.shucn.widget.views.UITextInputLayout;

/**
 * Implements ViewBinding, whose only method here is getRoot. Every reference is a public final
 * field set once in the constructor, so a binding stays tied to the view tree it was built from;
 * inflating the layout again needs a new binding rather than reusing this one.
 */
public final class ActivitySourceEditBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind gets it by casting the view it was given,
     * so the layout's top-level element must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with ID til_bookSourceGroup; when that view is missing the error names
     * tilBookSourceGroup, not this field. The next two layouts and the httpUserAgent and loginUrl
     * layouts follow the same pattern of a til_ ID and a til... error name behind a ...Layout
     * field.
     */
    @NonNull
    public final UITextInputLayout bookSourceGroupLayout;

    @NonNull
    public final UITextInputLayout bookSourceNameLayout;

    @NonNull
    public final UITextInputLayout bookSourceUrlLayout;

    /**
     * A nested binding for the included caption view, not a view itself; bind creates it with
     * CaptionAction2Binding.bind on the view found under R.id.caption, so that view's children are
     * reached through this object.
     */
    @NonNull
    public final CaptionAction2Binding caption;

    /**
     * Looked up under R.id.ll_content and reported as llContent when missing, although the field
     * is named contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final UITextInputLayout httpUserAgentLayout;

    @NonNull
    public final UITextInputLayout loginUrlLayout;

    /**
     * Found under R.id.scrollView; the binding only holds the reference and sets no scrolling
     * behaviour of its own.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Each tie... edit text has a matching input layout further down, for example tieRuleSearchUrl
     * and tilRuleSearchUrl; for the first five edit texts the matching layout uses a ...Layout
     * name instead of til.... bind finds these under tie_ IDs, mostly camel case, with
     * tie_book_source_name and tie_book_source_url in snake case.
     */
    @NonNull
    public final AppCompatEditText tieBookSourceGroup;

    @NonNull
    public final AppCompatEditText tieBookSourceName;

    @NonNull
    public final AppCompatEditText tieBookSourceUrl;

    @NonNull
    public final AppCompatEditText tieHttpUserAgent;

    @NonNull
    public final AppCompatEditText tieLoginUrl;

    @NonNull
    public final AppCompatEditText tieRuleBookAuthor;

    @NonNull
    public final AppCompatEditText tieRuleBookContent;

    @NonNull
    public final AppCompatEditText tieRuleBookKind;

    @NonNull
    public final AppCompatEditText tieRuleBookLastChapter;

    @NonNull
    public final AppCompatEditText tieRuleBookName;

    @NonNull
    public final AppCompatEditText tieRuleBookUrlPattern;

    @NonNull
    public final AppCompatEditText tieRuleChapterList;

    @NonNull
    public final AppCompatEditText tieRuleChapterListUrl;

    @NonNull
    public final AppCompatEditText tieRuleChapterListUrlNext;

    @NonNull
    public final AppCompatEditText tieRuleChapterName;

    @NonNull
    public final AppCompatEditText tieRuleContentUrl;

    @NonNull
    public final AppCompatEditText tieRuleContentUrlNext;

    @NonNull
    public final AppCompatEditText tieRuleCoverUrl;

    @NonNull
    public final AppCompatEditText tieRuleFindUrl;

    @NonNull
    public final AppCompatEditText tieRuleIntroduce;

    @NonNull
    public final AppCompatEditText tieRuleSearchAuthor;

    @NonNull
    public final AppCompatEditText tieRuleSearchCoverUrl;

    @NonNull
    public final AppCompatEditText tieRuleSearchKind;

    @NonNull
    public final AppCompatEditText tieRuleSearchLastChapter;

    @NonNull
    public final AppCompatEditText tieRuleSearchList;

    @NonNull
    public final AppCompatEditText tieRuleSearchName;

    @NonNull
    public final AppCompatEditText tieRuleSearchNoteUrl;

    @NonNull
    public final AppCompatEditText tieRuleSearchUrl;

    /**
     * Typed only as View, so callers get generic View operations on it without a cast; it is the
     * last view bind checks before building the binding.
     */
    @NonNull
    public final View topShadow;

    /**
     * Input layouts for the rule fields, each found under the til_ ID matching its field name and
     * paired with the tie... field of the same suffix.
     */
    @NonNull
    public final UITextInputLayout tilRuleBookAuthor;

    @NonNull
    public final UITextInputLayout tilRuleBookContent;

    @NonNull
    public final UITextInputLayout tilRuleBookKind;

    @NonNull
    public final UITextInputLayout tilRuleBookLastChapter;

    @NonNull
    public final UITextInputLayout tilRuleBookName;

    @NonNull
    public final UITextInputLayout tilRuleBookUrlPattern;

    @NonNull
    public final UITextInputLayout tilRuleChapterList;

    @NonNull
    public final UITextInputLayout tilRuleChapterListUrl;

    @NonNull
    public final UITextInputLayout tilRuleChapterListUrlNext;

    @NonNull
    public final UITextInputLayout tilRuleChapterName;

    @NonNull
    public final UITextInputLayout tilRuleContentUrl;

    @NonNull
    public final UITextInputLayout tilRuleContentUrlNext;

    @NonNull
    public final UITextInputLayout tilRuleCoverUrl;

    @NonNull
    public final UITextInputLayout tilRuleFindUrl;

    @NonNull
    public final UITextInputLayout tilRuleIntroduce;

    @NonNull
    public final UITextInputLayout tilRuleSearchAuthor;

    @NonNull
    public final UITextInputLayout tilRuleSearchCoverUrl;

    @NonNull
    public final UITextInputLayout tilRuleSearchKind;

    @NonNull
    public final UITextInputLayout tilRuleSearchLastChapter;

    @NonNull
    public final UITextInputLayout tilRuleSearchList;

    @NonNull
    public final UITextInputLayout tilRuleSearchName;

    @NonNull
    public final UITextInputLayout tilRuleSearchNoteUrl;

    /**
     * Last input layout field; its lookup is the final input-layout check in bind before
     * topShadow.
     */
    @NonNull
    public final UITextInputLayout tilRuleSearchUrl;

    public ActivitySourceEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull CaptionAction2Binding caption,
            @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
            @NonNull AppCompatEditText tieBookSourceGroup,
            @NonNull AppCompatEditText tieBookSourceName, @NonNull AppCompatEditText tieBookSourceUrl,
            @NonNull AppCompatEditText tieHttpUserAgent, @NonNull AppCompatEditText tieLoginUrl,
            @NonNull AppCompatEditText tieRuleBookAuthor, @NonNull AppCompatEditText tieRuleBookContent,
            @NonNull AppCompatEditText tieRuleBookKind,
            @NonNull AppCompatEditText tieRuleBookLastChapter,
            @NonNull AppCompatEditText tieRuleBookName,
            @NonNull AppCompatEditText tieRuleBookUrlPattern,
            @NonNull AppCompatEditText tieRuleChapterList,
            @NonNull AppCompatEditText tieRuleChapterListUrl,
            @NonNull AppCompatEditText tieRuleChapterListUrlNext,
            @NonNull AppCompatEditText tieRuleChapterName,
            @NonNull AppCompatEditText tieRuleContentUrl,
            @NonNull AppCompatEditText tieRuleContentUrlNext,
            @NonNull AppCompatEditText tieRuleCoverUrl, @NonNull AppCompatEditText tieRuleFindUrl,
            @NonNull AppCompatEditText tieRuleIntroduce,
            @NonNull AppCompatEditText tieRuleSearchAuthor,
            @NonNull AppCompatEditText tieRuleSearchCoverUrl,
            @NonNull AppCompatEditText tieRuleSearchKind,
            @NonNull AppCompatEditText tieRuleSearchLastChapter,
            @NonNull AppCompatEditText tieRuleSearchList,
            @NonNull AppCompatEditText tieRuleSearchName,
            @NonNull AppCompatEditText tieRuleSearchNoteUrl,
            @NonNull AppCompatEditText tieRuleSearchUrl,
            @NonNull UITextInputLayout bookSourceGroupLayout,
            @NonNull UITextInputLayout bookSourceNameLayout,
            @NonNull UITextInputLayout bookSourceUrlLayout,
            @NonNull UITextInputLayout httpUserAgentLayout,
            @NonNull UITextInputLayout loginUrlLayout,
            @NonNull UITextInputLayout tilRuleBookAuthor,
            @NonNull UITextInputLayout tilRuleBookContent,
            @NonNull UITextInputLayout tilRuleBookKind,
            @NonNull UITextInputLayout tilRuleBookLastChapter,
            @NonNull UITextInputLayout tilRuleBookName,
            @NonNull UITextInputLayout tilRuleBookUrlPattern,
            @NonNull UITextInputLayout tilRuleChapterList,
            @NonNull UITextInputLayout tilRuleChapterListUrl,
            @NonNull UITextInputLayout tilRuleChapterListUrlNext,
            @NonNull UITextInputLayout tilRuleChapterName,
            @NonNull UITextInputLayout tilRuleContentUrl,
            @NonNull UITextInputLayout tilRuleContentUrlNext,
            @NonNull UITextInputLayout tilRuleCoverUrl, @NonNull UITextInputLayout tilRuleFindUrl,
            @NonNull UITextInputLayout tilRuleIntroduce,
            @NonNull UITextInputLayout tilRuleSearchAuthor,
            @NonNull UITextInputLayout tilRuleSearchCoverUrl,
            @NonNull UITextInputLayout tilRuleSearchKind,
            @NonNull UITextInputLayout tilRuleSearchLastChapter,
            @NonNull UITextInputLayout tilRuleSearchList,
            @NonNull UITextInputLayout tilRuleSearchName,
            @NonNull UITextInputLayout tilRuleSearchNoteUrl,
            @NonNull UITextInputLayout tilRuleSearchUrl, @NonNull View topShadow) {
        // Assignment order differs from the parameter order but has no effect, since each line
        // stores one independent argument.
        this.rootView = rootView;
        // The five layouts without a til prefix receive the views bind found under
        // til_bookSourceGroup, til_book_source_name, til_book_source_url, til_httpUserAgent and
        // til_loginUrl.
        this.bookSourceGroupLayout = bookSourceGroupLayout;
        this.bookSourceNameLayout = bookSourceNameLayout;
        this.bookSourceUrlLayout = bookSourceUrlLayout;
        this.caption = caption;
        this.contentLayout = contentLayout;
        this.httpUserAgentLayout = httpUserAgentLayout;
        this.loginUrlLayout = loginUrlLayout;
        this.scrollView = scrollView;
        this.tieBookSourceGroup = tieBookSourceGroup;
        this.tieBookSourceName = tieBookSourceName;
        this.tieBookSourceUrl = tieBookSourceUrl;
        this.tieHttpUserAgent = tieHttpUserAgent;
        this.tieLoginUrl = tieLoginUrl;
        this.tieRuleBookAuthor = tieRuleBookAuthor;
        this.tieRuleBookContent = tieRuleBookContent;
        this.tieRuleBookKind = tieRuleBookKind;
        this.tieRuleBookLastChapter = tieRuleBookLastChapter;
        this.tieRuleBookName = tieRuleBookName;
        this.tieRuleBookUrlPattern = tieRuleBookUrlPattern;
        this.tieRuleChapterList = tieRuleChapterList;
        this.tieRuleChapterListUrl = tieRuleChapterListUrl;
        this.tieRuleChapterListUrlNext = tieRuleChapterListUrlNext;
        this.tieRuleChapterName = tieRuleChapterName;
        this.tieRuleContentUrl = tieRuleContentUrl;
        this.tieRuleContentUrlNext = tieRuleContentUrlNext;
        this.tieRuleCoverUrl = tieRuleCoverUrl;
        this.tieRuleFindUrl = tieRuleFindUrl;
        this.tieRuleIntroduce = tieRuleIntroduce;
        this.tieRuleSearchAuthor = tieRuleSearchAuthor;
        this.tieRuleSearchCoverUrl = tieRuleSearchCoverUrl;
        this.tieRuleSearchKind = tieRuleSearchKind;
        this.tieRuleSearchLastChapter = tieRuleSearchLastChapter;
        this.tieRuleSearchList = tieRuleSearchList;
        this.tieRuleSearchName = tieRuleSearchName;
        this.tieRuleSearchNoteUrl = tieRuleSearchNoteUrl;
        this.tieRuleSearchUrl = tieRuleSearchUrl;
        // topShadow is assigned here, between the two groups, but it is the last constructor
        // parameter; only the parameter position matters to callers.
        this.topShadow = topShadow;
        this.tilRuleBookAuthor = tilRuleBookAuthor;
        this.tilRuleBookContent = tilRuleBookContent;
        this.tilRuleBookKind = tilRuleBookKind;
        this.tilRuleBookLastChapter = tilRuleBookLastChapter;
        this.tilRuleBookName = tilRuleBookName;
        this.tilRuleBookUrlPattern = tilRuleBookUrlPattern;
        this.tilRuleChapterList = tilRuleChapterList;
        this.tilRuleChapterListUrl = tilRuleChapterListUrl;
        this.tilRuleChapterListUrlNext = tilRuleChapterListUrlNext;
        this.tilRuleChapterName = tilRuleChapterName;
        this.tilRuleContentUrl = tilRuleContentUrl;
        this.tilRuleContentUrlNext = tilRuleContentUrlNext;
        this.tilRuleCoverUrl = tilRuleCoverUrl;
        this.tilRuleFindUrl = tilRuleFindUrl;
        this.tilRuleIntroduce = tilRuleIntroduce;
        this.tilRuleSearchAuthor = tilRuleSearchAuthor;
        this.tilRuleSearchCoverUrl = tilRuleSearchCoverUrl;
        this.tilRuleSearchKind = tilRuleSearchKind;
        this.tilRuleSearchLastChapter = tilRuleSearchLastChapter;
        this.tilRuleSearchList = tilRuleSearchList;
        this.tilRuleSearchName = tilRuleSearchName;
        this.tilRuleSearchNoteUrl = tilRuleSearchNoteUrl;
        this.tilRuleSearchUrl = tilRuleSearchUrl;
    }

    /**
     * Returns the same root stored at construction, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Form for a caller that places the returned root itself, for example as a screen's content:
     * no parent and no attachment.
     */
    @NonNull
    public static ActivitySourceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root is inflated without layout parameters generated
        // from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_source_edit and binds it. When attachToParent is true, parent
     * must be non-null, because it is dereferenced to add the root.
     */
    @NonNull
    public static ActivitySourceEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // and not parent; with true, inflate would return the parent and bind would search and
        // cast the wrong view. A non-null parent still lets the inflater build layout parameters
        // for the root.
        View root = inflater.inflate(R.layout.activity_source_edit, parent, false);
        // Attaching by hand after inflation keeps the binding wrapped around the layout root
        // whatever this flag says.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflation path ends here, so a layout lacking a required ID fails at inflation
        // time with bind's exception.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required IDs, such as a root inflated elsewhere.
     * findViewById searches rootView and its descendants and returns the first match, so if an ID
     * occurs more than once only one of those views is bound. Returns a fully filled binding or
     * throws; it never returns null.
     */
    @NonNull
    public static ActivitySourceEditBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing, used in the exception message
        String name;
        // The labelled block is the single exit for every failed lookup: a break jumps past the
        // return to the throw below, carrying whatever name was set last.
        missingId: {
            // Each step sets name before its lookup, so on failure name already names the view not
            // found. Example: if caption and ll_content exist but scrollView does not, name
            // becomes scrollView just before the null check breaks out, and the message reads
            // Missing required view with ID: scrollView.
            name = "caption";
            // The caption check is inverted compared with the rest: instead of breaking on null,
            // all later lookups run inside this if, so a missing caption falls through to the
            // throw with name still caption.
            View caption = rootView.findViewById(R.id.caption);
            if (caption != null) {
                // Built before the remaining lookups, so if CaptionAction2Binding.bind throws for
                // a missing child of its own, that exception leaves here before any later view is
                // checked.
                CaptionAction2Binding binding_caption = CaptionAction2Binding.bind(caption);
                name = "llContent";
                // The ID is ll_content, the reported name is llContent and the stored field is
                // contentLayout; anyone tracing a reported name back must map it to this field.
                ConstraintLayout llContent = rootView.findViewById(R.id.ll_content);
                if (llContent == null) {
                    break missingId;
                }
                name = "scrollView";
                ScrollView scrollView = rootView.findViewById(R.id.scrollView);
                if (scrollView == null) {
                    break missingId;
                }
                // Edit-text lookups run in constructor-parameter order; because the first null
                // ends the sequence, the reported view is the earliest missing one in this order
                // even when several are missing.
                name = "tieBookSourceGroup";
                AppCompatEditText tieBookSourceGroup = rootView.findViewById(R.id.tie_bookSourceGroup);
                if (tieBookSourceGroup == null) {
                    break missingId;
                }
                name = "tieBookSourceName";
                // This ID and tie_book_source_url use snake case while their neighbours use camel
                // case; the name strings stay camel case either way, so messages do not echo the
                // XML ID exactly.
                AppCompatEditText tieBookSourceName = rootView.findViewById(R.id.tie_book_source_name);
                if (tieBookSourceName == null) {
                    break missingId;
                }
                name = "tieBookSourceUrl";
                AppCompatEditText tieBookSourceUrl = rootView.findViewById(R.id.tie_book_source_url);
                if (tieBookSourceUrl == null) {
                    break missingId;
                }
                name = "tieHttpUserAgent";
                AppCompatEditText tieHttpUserAgent = rootView.findViewById(R.id.tie_httpUserAgent);
                if (tieHttpUserAgent == null) {
                    break missingId;
                }
                name = "tieLoginUrl";
                AppCompatEditText tieLoginUrl = rootView.findViewById(R.id.tie_loginUrl);
                if (tieLoginUrl == null) {
                    break missingId;
                }
                name = "tieRuleBookAuthor";
                // From here the rule fields come in prefix groups, RuleBook, RuleChapter,
                // RuleContent, RuleCover, RuleFind, RuleIntroduce and RuleSearch, and the
                // input-layout run below repeats the same groups in the same order.
                AppCompatEditText tieRuleBookAuthor = rootView.findViewById(R.id.tie_ruleBookAuthor);
                if (tieRuleBookAuthor == null) {
                    break missingId;
                }
                name = "tieRuleBookContent";
                AppCompatEditText tieRuleBookContent = rootView.findViewById(R.id.tie_ruleBookContent);
                if (tieRuleBookContent == null) {
                    break missingId;
                }
                name = "tieRuleBookKind";
                AppCompatEditText tieRuleBookKind = rootView.findViewById(R.id.tie_ruleBookKind);
                if (tieRuleBookKind == null) {
                    break missingId;
                }
                name = "tieRuleBookLastChapter";
                AppCompatEditText tieRuleBookLastChapter = rootView.findViewById(R.id.tie_ruleBookLastChapter);
                if (tieRuleBookLastChapter == null) {
                    break missingId;
                }
                name = "tieRuleBookName";
                AppCompatEditText tieRuleBookName = rootView.findViewById(R.id.tie_ruleBookName);
                if (tieRuleBookName == null) {
                    break missingId;
                }
                name = "tieRuleBookUrlPattern";
                AppCompatEditText tieRuleBookUrlPattern = rootView.findViewById(R.id.tie_ruleBookUrlPattern);
                if (tieRuleBookUrlPattern == null) {
                    break missingId;
                }
                name = "tieRuleChapterList";
                AppCompatEditText tieRuleChapterList = rootView.findViewById(R.id.tie_ruleChapterList);
                if (tieRuleChapterList == null) {
                    break missingId;
                }
                name = "tieRuleChapterListUrl";
                AppCompatEditText tieRuleChapterListUrl = rootView.findViewById(R.id.tie_ruleChapterListUrl);
                if (tieRuleChapterListUrl == null) {
                    break missingId;
                }
                name = "tieRuleChapterListUrlNext";
                // Each ...Next view is a separate required view checked right after its base
                // field; a layout that keeps tie_ruleChapterListUrl but drops this one still
                // fails, naming tieRuleChapterListUrlNext.
                AppCompatEditText tieRuleChapterListUrlNext = rootView.findViewById(R.id.tie_ruleChapterListUrlNext);
                if (tieRuleChapterListUrlNext == null) {
                    break missingId;
                }
                name = "tieRuleChapterName";
                AppCompatEditText tieRuleChapterName = rootView.findViewById(R.id.tie_ruleChapterName);
                if (tieRuleChapterName == null) {
                    break missingId;
                }
                name = "tieRuleContentUrl";
                AppCompatEditText tieRuleContentUrl = rootView.findViewById(R.id.tie_ruleContentUrl);
                if (tieRuleContentUrl == null) {
                    break missingId;
                }
                name = "tieRuleContentUrlNext";
                AppCompatEditText tieRuleContentUrlNext = rootView.findViewById(R.id.tie_ruleContentUrlNext);
                if (tieRuleContentUrlNext == null) {
                    break missingId;
                }
                name = "tieRuleCoverUrl";
                AppCompatEditText tieRuleCoverUrl = rootView.findViewById(R.id.tie_ruleCoverUrl);
                if (tieRuleCoverUrl == null) {
                    break missingId;
                }
                name = "tieRuleFindUrl";
                AppCompatEditText tieRuleFindUrl = rootView.findViewById(R.id.tie_ruleFindUrl);
                if (tieRuleFindUrl == null) {
                    break missingId;
                }
                name = "tieRuleIntroduce";
                AppCompatEditText tieRuleIntroduce = rootView.findViewById(R.id.tie_ruleIntroduce);
                if (tieRuleIntroduce == null) {
                    break missingId;
                }
                name = "tieRuleSearchAuthor";
                AppCompatEditText tieRuleSearchAuthor = rootView.findViewById(R.id.tie_ruleSearchAuthor);
                if (tieRuleSearchAuthor == null) {
                    break missingId;
                }
                name = "tieRuleSearchCoverUrl";
                AppCompatEditText tieRuleSearchCoverUrl = rootView.findViewById(R.id.tie_ruleSearchCoverUrl);
                if (tieRuleSearchCoverUrl == null) {
                    break missingId;
                }
                name = "tieRuleSearchKind";
                AppCompatEditText tieRuleSearchKind = rootView.findViewById(R.id.tie_ruleSearchKind);
                if (tieRuleSearchKind == null) {
                    break missingId;
                }
                name = "tieRuleSearchLastChapter";
                AppCompatEditText tieRuleSearchLastChapter = rootView.findViewById(R.id.tie_ruleSearchLastChapter);
                if (tieRuleSearchLastChapter == null) {
                    break missingId;
                }
                name = "tieRuleSearchList";
                AppCompatEditText tieRuleSearchList = rootView.findViewById(R.id.tie_ruleSearchList);
                if (tieRuleSearchList == null) {
                    break missingId;
                }
                name = "tieRuleSearchName";
                AppCompatEditText tieRuleSearchName = rootView.findViewById(R.id.tie_ruleSearchName);
                if (tieRuleSearchName == null) {
                    break missingId;
                }
                name = "tieRuleSearchNoteUrl";
                AppCompatEditText tieRuleSearchNoteUrl = rootView.findViewById(R.id.tie_ruleSearchNoteUrl);
                if (tieRuleSearchNoteUrl == null) {
                    break missingId;
                }
                name = "tieRuleSearchUrl";
                AppCompatEditText tieRuleSearchUrl = rootView.findViewById(R.id.tie_ruleSearchUrl);
                if (tieRuleSearchUrl == null) {
                    break missingId;
                }
                // Input-layout lookups begin here. For the first five the name and local variable
                // say til..., but the constructor stores them in the ...Layout fields, so an error
                // naming tilLoginUrl refers to the loginUrlLayout field.
                name = "tilBookSourceGroup";
                // If the view under this ID exists but is not a UITextInputLayout, the implicit
                // cast on assignment throws ClassCastException, which bypasses the missing-view
                // message; the same holds for every typed lookup here.
                UITextInputLayout tilBookSourceGroup = rootView.findViewById(R.id.til_bookSourceGroup);
                if (tilBookSourceGroup == null) {
                    break missingId;
                }
                name = "tilBookSourceName";
                UITextInputLayout tilBookSourceName = rootView.findViewById(R.id.til_book_source_name);
                if (tilBookSourceName == null) {
                    break missingId;
                }
                name = "tilBookSourceUrl";
                UITextInputLayout tilBookSourceUrl = rootView.findViewById(R.id.til_book_source_url);
                if (tilBookSourceUrl == null) {
                    break missingId;
                }
                name = "tilHttpUserAgent";
                UITextInputLayout tilHttpUserAgent = rootView.findViewById(R.id.til_httpUserAgent);
                if (tilHttpUserAgent == null) {
                    break missingId;
                }
                name = "tilLoginUrl";
                UITextInputLayout tilLoginUrl = rootView.findViewById(R.id.til_loginUrl);
                if (tilLoginUrl == null) {
                    break missingId;
                }
                name = "tilRuleBookAuthor";
                UITextInputLayout tilRuleBookAuthor = rootView.findViewById(R.id.til_ruleBookAuthor);
                if (tilRuleBookAuthor == null) {
                    break missingId;
                }
                name = "tilRuleBookContent";
                UITextInputLayout tilRuleBookContent = rootView.findViewById(R.id.til_ruleBookContent);
                if (tilRuleBookContent == null) {
                    break missingId;
                }
                name = "tilRuleBookKind";
                UITextInputLayout tilRuleBookKind = rootView.findViewById(R.id.til_ruleBookKind);
                if (tilRuleBookKind == null) {
                    break missingId;
                }
                name = "tilRuleBookLastChapter";
                UITextInputLayout tilRuleBookLastChapter = rootView.findViewById(R.id.til_ruleBookLastChapter);
                if (tilRuleBookLastChapter == null) {
                    break missingId;
                }
                name = "tilRuleBookName";
                UITextInputLayout tilRuleBookName = rootView.findViewById(R.id.til_ruleBookName);
                if (tilRuleBookName == null) {
                    break missingId;
                }
                name = "tilRuleBookUrlPattern";
                UITextInputLayout tilRuleBookUrlPattern = rootView.findViewById(R.id.til_ruleBookUrlPattern);
                if (tilRuleBookUrlPattern == null) {
                    break missingId;
                }
                name = "tilRuleChapterList";
                UITextInputLayout tilRuleChapterList = rootView.findViewById(R.id.til_ruleChapterList);
                if (tilRuleChapterList == null) {
                    break missingId;
                }
                name = "tilRuleChapterListUrl";
                UITextInputLayout tilRuleChapterListUrl = rootView.findViewById(R.id.til_ruleChapterListUrl);
                if (tilRuleChapterListUrl == null) {
                    break missingId;
                }
                name = "tilRuleChapterListUrlNext";
                UITextInputLayout tilRuleChapterListUrlNext = rootView.findViewById(R.id.til_ruleChapterListUrlNext);
                if (tilRuleChapterListUrlNext == null) {
                    break missingId;
                }
                name = "tilRuleChapterName";
                UITextInputLayout tilRuleChapterName = rootView.findViewById(R.id.til_ruleChapterName);
                if (tilRuleChapterName == null) {
                    break missingId;
                }
                name = "tilRuleContentUrl";
                UITextInputLayout tilRuleContentUrl = rootView.findViewById(R.id.til_ruleContentUrl);
                if (tilRuleContentUrl == null) {
                    break missingId;
                }
                name = "tilRuleContentUrlNext";
                UITextInputLayout tilRuleContentUrlNext = rootView.findViewById(R.id.til_ruleContentUrlNext);
                if (tilRuleContentUrlNext == null) {
                    break missingId;
                }
                name = "tilRuleCoverUrl";
                UITextInputLayout tilRuleCoverUrl = rootView.findViewById(R.id.til_ruleCoverUrl);
                if (tilRuleCoverUrl == null) {
                    break missingId;
                }
                name = "tilRuleFindUrl";
                UITextInputLayout tilRuleFindUrl = rootView.findViewById(R.id.til_ruleFindUrl);
                if (tilRuleFindUrl == null) {
                    break missingId;
                }
                name = "tilRuleIntroduce";
                UITextInputLayout tilRuleIntroduce = rootView.findViewById(R.id.til_ruleIntroduce);
                if (tilRuleIntroduce == null) {
                    break missingId;
                }
                name = "tilRuleSearchAuthor";
                UITextInputLayout tilRuleSearchAuthor = rootView.findViewById(R.id.til_ruleSearchAuthor);
                if (tilRuleSearchAuthor == null) {
                    break missingId;
                }
                name = "tilRuleSearchCoverUrl";
                UITextInputLayout tilRuleSearchCoverUrl = rootView.findViewById(R.id.til_ruleSearchCoverUrl);
                if (tilRuleSearchCoverUrl == null) {
                    break missingId;
                }
                name = "tilRuleSearchKind";
                UITextInputLayout tilRuleSearchKind = rootView.findViewById(R.id.til_ruleSearchKind);
                if (tilRuleSearchKind == null) {
                    break missingId;
                }
                name = "tilRuleSearchLastChapter";
                UITextInputLayout tilRuleSearchLastChapter = rootView.findViewById(R.id.til_ruleSearchLastChapter);
                if (tilRuleSearchLastChapter == null) {
                    break missingId;
                }
                name = "tilRuleSearchList";
                UITextInputLayout tilRuleSearchList = rootView.findViewById(R.id.til_ruleSearchList);
                if (tilRuleSearchList == null) {
                    break missingId;
                }
                name = "tilRuleSearchName";
                UITextInputLayout tilRuleSearchName = rootView.findViewById(R.id.til_ruleSearchName);
                if (tilRuleSearchName == null) {
                    break missingId;
                }
                name = "tilRuleSearchNoteUrl";
                UITextInputLayout tilRuleSearchNoteUrl = rootView.findViewById(R.id.til_ruleSearchNoteUrl);
                if (tilRuleSearchNoteUrl == null) {
                    break missingId;
                }
                name = "tilRuleSearchUrl";
                UITextInputLayout tilRuleSearchUrl = rootView.findViewById(R.id.til_ruleSearchUrl);
                if (tilRuleSearchUrl == null) {
                    break missingId;
                }
                name = "topShadow";
                // Typed only as View, so any view under top_shadow passes and this lookup can fail
                // only by being null.
                View topShadow = rootView.findViewById(R.id.top_shadow);
                if (topShadow == null) {
                    break missingId;
                }

                // Reached only when every lookup above returned non-null, which is what makes the
                // @NonNull fields true for bindings built here. The cast of rootView throws
                // ClassCastException if the given root is not a ConstraintLayout, and because it
                // runs after all lookups, a wrong root type with every child present still fails
                // at this point.
                return new ActivitySourceEditBinding((ConstraintLayout) rootView, binding_caption,
                        llContent, scrollView, tieBookSourceGroup,
                        tieBookSourceName, tieBookSourceUrl, tieHttpUserAgent, tieLoginUrl,
                        tieRuleBookAuthor, tieRuleBookContent, tieRuleBookKind, tieRuleBookLastChapter,
                        tieRuleBookName, tieRuleBookUrlPattern, tieRuleChapterList, tieRuleChapterListUrl,
                        tieRuleChapterListUrlNext, tieRuleChapterName, tieRuleContentUrl,
                        tieRuleContentUrlNext, tieRuleCoverUrl, tieRuleFindUrl, tieRuleIntroduce,
                        tieRuleSearchAuthor, tieRuleSearchCoverUrl, tieRuleSearchKind,
                        tieRuleSearchLastChapter, tieRuleSearchList, tieRuleSearchName,
                        tieRuleSearchNoteUrl, tieRuleSearchUrl, tilBookSourceGroup,
                        tilBookSourceName, tilBookSourceUrl, tilHttpUserAgent, tilLoginUrl,
                        tilRuleBookAuthor,
                        tilRuleBookContent, tilRuleBookKind, tilRuleBookLastChapter, tilRuleBookName,
                        tilRuleBookUrlPattern, tilRuleChapterList, tilRuleChapterListUrl,
                        tilRuleChapterListUrlNext, tilRuleChapterName, tilRuleContentUrl,
                        tilRuleContentUrlNext, tilRuleCoverUrl, tilRuleFindUrl, tilRuleIntroduce,
                        tilRuleSearchAuthor, tilRuleSearchCoverUrl, tilRuleSearchKind,
                        tilRuleSearchLastChapter, tilRuleSearchList, tilRuleSearchName,
                        tilRuleSearchNoteUrl, tilRuleSearchUrl, topShadow);
            }
        }
        // Reached through any break, or when caption is absent. The message ends with the
        // camel-case name set last, not the resource ID, so for a missing ll_content it reads
        // Missing required view with ID: llContent.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}

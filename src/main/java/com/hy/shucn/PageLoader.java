/*
 * Splits a book's chapters into pages and draws them into the page view's bitmaps. It keeps a
 * window of three chapters around curChapterPos; skipToChapter and the page moves at a chapter
 * boundary shift this window and request new neighbours from loadChapter. Reads of the chapter
 * list and of chapter text run on a single worker thread and are posted back, where layout splits
 * the text into pages and redraw refreshes the bitmaps. closeBook stops the worker and drops any
 * pending posts.
 */
package com.hy.shucn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.drawpage.PageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lays a book out into pages and draws them for the page view. It holds the chapter list and
 * the previous, current and next chapters; the subclasses only say how the chapter list and a
 * chapter's text are read. Loading runs on a worker thread; results and the listener calls
 * come on the main thread.
 */
public abstract class PageLoader {

    /**
     * isFromChapter is true when the page was set by a chapter load or a chapter move, and false
     * for a step within the chapter or for skipToPage.
     */
    public interface OnPageChangeListener {
        void onCategoryFinish(List<ChapterListBean> chapters);

        void onChapterChange(int pos);

        void onPageCountChange(int count);

        void onPageChange(int chapterIndex, int pageIndex, boolean isFromChapter);
    }

    protected final PageView pageView;
    protected BookShelfBean book;
    protected final ReadBookControl control = ReadBookControl.getInstance();
    /**
     * Worker results pass through post on this handler, so they update chapter state on the main
     * thread.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker, so reads of the chapter list and of chapters run one at a time, in the
     * order they were submitted.
     */
    protected ExecutorService executor = Executors.newSingleThreadExecutor();
    protected OnPageChangeListener listener;
    /**
     * Never null: it starts empty, and onChapterListLoaded replaces a null list with an empty one.
     */
    protected List<ChapterListBean> chapterList = new ArrayList<>();
    /**
     * Any of the three can be null at the ends of the list or before loading; each is laid out
     * when its text arrives.
     */
    protected ChapterInfo prevChapter;
    protected ChapterInfo curChapter;
    protected ChapterInfo nextChapter;
    /**
     * The chapter index into chapterList and the page index within curChapter's pages.
     */
    protected int curChapterPos;
    protected int curPagePos;
    /**
     * The page to show once the current chapter is laid out; -1 for its last page.
     */
    protected int pendingPagePos;
    /**
     * Set by closeBook; once it is true, post drops queued results.
     */
    protected boolean isClose;
    /**
     * The direction recorded by onTurnStart and applied by onPageAnimEnd; it is null between
     * turns.
     */
    private PageAnim.Direction pendingTurn;
    /**
     * Incremented for each chapter-list request; a successful result whose generation no longer
     * matches is dropped.
     */
    private int listGeneration;

    protected int displayWidth;
    protected int displayHeight;
    protected int paddingLeft;
    protected int paddingRight;
    protected int paddingTop;
    protected int paddingBottom;
    /**
     * The text area inside the paddings, clamped to at least 1 by updateMargins.
     */
    protected int visibleWidth;
    protected int visibleHeight;
    /**
     * Height of the top and bottom tip bands that hold the title, the page number and the status.
     */
    protected int tipHeight;
    protected float textSize;
    protected float titleSize;
    protected float lineGap;
    protected float paragraphGap;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Drawable background;
    /**
     * The battery percentage shown in the bottom-right tip; it starts at 100.
     */
    protected int battery = 100;

    /**
     * Starts at the book's saved chapter and page. The display size stays 0 until setDisplaySize,
     * so layout produces no pages before that.
     */
    public PageLoader(PageView pageView, BookShelfBean book) {
        this.pageView = pageView;
        this.book = book;
        this.curChapterPos = book.getDurChapter();
        this.curPagePos = book.getDurChapterPage();
        this.pendingPagePos = curPagePos;
        initPaint();
    }

    /**
     * Reads the book's chapter list; runs on the worker thread.
     */
    protected abstract List<ChapterListBean> loadChapterList() throws Exception;

    /**
     * Reads one chapter's raw text; runs on the worker thread.
     */
    protected abstract String loadChapterContent(ChapterListBean chapter) throws Exception;

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    //region layout settings
    private void initPaint() {
        // Text size is 20dp scaled by the size setting's percent; for example, a percent of 1.1
        // gives 22dp. The title is 1.2 times that, the line gap is half the text size times the
        // spacing percent, and the paragraph gap is the text size times the setting divided by 10.
        textSize = DensityUtils.dpToPx(20f * control.getTxtSize().getPercent());
        titleSize = textSize * 1.2f;
        lineGap = textSize * 0.5f * control.getLineSpacing().getPercent();
        paragraphGap = textSize * control.getParagraphSpacing() / 10f;
        tipHeight = DensityUtils.dpToPx(24f);

        Typeface typeface = Typeface.DEFAULT;
        String fontPath = control.getFontFilePath();
        // A font is loaded only from an existing file; if Typeface creation throws, the default
        // typeface stays.
        if (!TextUtils.isEmpty(fontPath) && new File(fontPath).isFile()) {
            try {
                typeface = Typeface.createFromFile(fontPath);
            } catch (RuntimeException ignored) {
            }
        }
        int color = control.getTextColor();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.setFakeBoldText(control.isBold());
        titlePaint.setTypeface(typeface);
        titlePaint.setTextSize(titleSize);
        titlePaint.setColor(color);
        titlePaint.setFakeBoldText(true);
        tipPaint.setTextSize(DensityUtils.dpToPx(12f));
        tipPaint.setColor(color);
        // An alpha of 160 out of 255 dims the tips against the body text.
        tipPaint.setAlpha(160);
        background = control.getTextBackground(pageView.getContext());
        // Runs last because the paddings depend on tipHeight set above.
        updateMargins();
    }

    private void updateMargins() {
        int horizontal = DensityUtils.dpToPx(40f * control.getHorizontalSpacing().getPercent());
        int vertical = DensityUtils.dpToPx(40f * control.getVerticalSpacing().getPercent());
        paddingLeft = horizontal;
        paddingRight = horizontal;
        // The top padding stacks the tip band, the margin and, unless the status bar is hidden,
        // its height; the bottom padding stacks only the tip band and the margin.
        paddingTop = tipHeight + vertical + statusBarOffset();
        paddingBottom = tipHeight + vertical;
        // Clamped to 1 so that the widths and heights used by breakText and the page budget stay
        // positive while the display size is still 0.
        visibleWidth = Math.max(1, displayWidth - paddingLeft - paddingRight);
        visibleHeight = Math.max(1, displayHeight - paddingTop - paddingBottom);
    }

    private int statusBarOffset() {
        return control.getHideStatusBar() ? 0 : pageView.getStatusBarHeight();
    }

    /**
     * Margins come first because applyPageMode passes the paddings to the view; relayout then
     * re-splits pages for the new visible area.
     */
    public void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
        updateMargins();
        applyPageMode();
        relayout();
    }

    /**
     * Builds the page animation from the turn mode: 0 cover, 1 simulation, 2 slide, 3 scroll,
     * 4 none.
     */
    private void applyPageMode() {
        PageAnim.PageMode mode;
        // Any value outside 1 to 4, including 0, falls back to cover.
        switch (control.getTurnMode()) {
            case 1:
                mode = PageAnim.PageMode.SIMULATION;
                break;
            case 2:
                mode = PageAnim.PageMode.SLIDE;
                break;
            case 3:
                mode = PageAnim.PageMode.SCROLL;
                break;
            case 4:
                mode = PageAnim.PageMode.NONE;
                break;
            default:
                mode = PageAnim.PageMode.COVER;
        }
        // The old animation is aborted, released and cleared before setPageMode installs one for
        // the new mode.
        if (pageView.pageAnim != null) {
            pageView.pageAnim.abortAnim();
            pageView.pageAnim.release();
            pageView.pageAnim = null;
        }
        // The view receives the top padding without the status bar offset, that is, the tip band
        // plus the margin.
        pageView.setPageMode(mode, paddingTop - statusBarOffset(), paddingBottom);
    }

    /**
     * Re-reads the settings and rebuilds the paints and margins. It rebuilds the animation only
     * once the display size is known, then lays out all three chapters again.
     */
    public void refreshUi() {
        control.updateReaderSettings();
        initPaint();
        if (displayWidth > 0) {
            applyPageMode();
        }
        relayout();
    }

    /**
     * refreshLayout and upMargin both run the full refreshUi.
     */
    public void refreshLayout() {
        refreshUi();
    }

    public void upMargin() {
        refreshUi();
    }

    /**
     * Only colours and the background change, so the pages are redrawn without a relayout.
     */
    public void upBackground() {
        background = control.getTextBackground(pageView.getContext());
        int color = control.getTextColor();
        textPaint.setColor(color);
        titlePaint.setColor(color);
        tipPaint.setColor(color);
        tipPaint.setAlpha(160);
        redraw();
    }
    //endregion

    //region chapter loading
    public void refreshChapterList() {
        // The current chapter shows as loading while the worker reads the list; a placeholder is
        // created at curChapterPos if there is none.
        final int generation = ++listGeneration;
        if (curChapter == null) {
            curChapter = new ChapterInfo(curChapterPos, "");
        }
        curChapter.status = ChapterInfo.Status.LOADING;
        redraw();
        executor.execute(() -> {
            try {
                List<ChapterListBean> list = loadChapterList();
                post(() -> {
                    // Drops a list from an older request when another refreshChapterList call has
                    // started since.
                    if (generation == listGeneration) {
                        onChapterListLoaded(list);
                    }
                });
            } catch (Exception e) {
                // The error is applied without a generation check, to whichever chapter is current
                // when it arrives.
                post(() -> {
                    curChapter.status = ChapterInfo.Status.ERROR;
                    curChapter.message = e.getMessage();
                    redraw();
                });
            }
        });
    }

    /**
     * Clamps the saved chapter to the list and keeps the saved page only if the clamp left the
     * chapter index unchanged. For example, a saved chapter 120 with 100 chapters opens chapter 99
     * at page 0.
     */
    protected void onChapterListLoaded(List<ChapterListBean> list) {
        chapterList = list == null ? new ArrayList<>() : list;
        if (listener != null) {
            listener.onCategoryFinish(chapterList);
        }
        // An empty list shows a CATEGORY_EMPTY placeholder and loads no chapter.
        if (chapterList.isEmpty()) {
            curChapter = new ChapterInfo(0, "");
            curChapter.status = ChapterInfo.Status.CATEGORY_EMPTY;
            redraw();
            return;
        }
        int chapter = Math.max(0, Math.min(curChapterPos, chapterList.size() - 1));
        skipToChapter(chapter, chapter == curChapterPos ? curPagePos : 0);
    }

    /**
     * Runs the work on the main thread, skipping it if the book was closed in the meantime.
     */
    private void post(Runnable runnable) {
        mainHandler.post(() -> {
            if (!isClose) {
                runnable.run();
            }
        });
    }

    protected String chapterTitle(int pos) {
        return chapterList.get(pos).getDurChapterName();
    }

    /**
     * A chapter placeholder whose text is read on the worker thread and laid out when it comes.
     */
    protected ChapterInfo loadChapter(int pos) {
        // Out-of-range positions return null, which is how the window gets null neighbours at the
        // ends of the book.
        if (pos < 0 || pos >= chapterList.size()) {
            return null;
        }
        ChapterListBean bean = chapterList.get(pos);
        ChapterInfo chapter = new ChapterInfo(pos, bean.getDurChapterName());
        executor.execute(() -> {
            try {
                String content = loadChapterContent(bean);
                // Replacement rules keyed by the book name and chapter title are applied on the
                // worker, after null content has been turned into an empty string.
                String text = ReplaceRuleProcessor.getInstance().applyReplaceRules(
                        book.getBookInfoBean().getName(), chapter.title, content == null ? "" : content);
                post(() -> {
                    chapter.content = text;
                    // Text that is blank after trimming is marked EMPTY rather than FINISH.
                    chapter.status = TextUtils.isEmpty(text.trim()) ? ChapterInfo.Status.EMPTY : ChapterInfo.Status.FINISH;
                    onChapterLoaded(chapter);
                });
            } catch (Exception e) {
                post(() -> {
                    chapter.status = ChapterInfo.Status.ERROR;
                    chapter.message = e.getMessage();
                    onChapterLoaded(chapter);
                });
            }
        });
        return chapter;
    }

    /**
     * Lays out the chapter that arrived, whichever it is. Only while it is still current does
     * pendingPagePos choose the page: -1, or a page past the end, selects the last page, so a
     * pending page 12 in a 10-page chapter opens page 9.
     */
    private void onChapterLoaded(ChapterInfo chapter) {
        layout(chapter);
        if (chapter == curChapter) {
            if (pendingPagePos < 0 || pendingPagePos >= chapter.getPageSize()) {
                curPagePos = Math.max(0, chapter.getPageSize() - 1);
            } else {
                curPagePos = pendingPagePos;
            }
            if (listener != null) {
                listener.onPageCountChange(chapter.getPageSize());
                listener.onPageChange(curChapterPos, curPagePos, true);
            }
        }
        // A chapter that has already left the window is laid out but causes no redraw.
        if (chapter == curChapter || chapter == prevChapter || chapter == nextChapter) {
            redraw();
        }
    }

    /**
     * Reads the current chapter again, for a refresh of its text.
     */
    public void refreshDurChapter() {
        // With no list yet, the list is loaded first, and onChapterListLoaded then opens the
        // chapter.
        if (chapterList.isEmpty()) {
            refreshChapterList();
            return;
        }
        skipToChapter(curChapterPos, curPagePos);
    }

    /**
     * Reads the chapter list and the current chapter again, after the charset, the chapter
     * rule or the source changed.
     */
    public void updateChapter() {
        // The neighbours are dropped, but curChapter stays and shows LOADING until the new list
        // arrives and skipToChapter replaces it.
        prevChapter = null;
        nextChapter = null;
        pendingPagePos = curPagePos;
        refreshChapterList();
    }

    public void changeSourceFinish(BookShelfBean bookShelfBean) {
        // A null bean marks the current chapter as failed and keeps the old book.
        if (bookShelfBean == null) {
            setStatus(ChapterInfo.Status.ERROR);
            return;
        }
        book = bookShelfBean;
        curChapterPos = book.getDurChapter();
        curPagePos = book.getDurChapterPage();
        pendingPagePos = curPagePos;
        // While the list is empty, navigation sees no chapters until the new source's list loads.
        chapterList = new ArrayList<>();
        prevChapter = null;
        nextChapter = null;
        refreshChapterList();
    }
    //endregion

    //region layout
    private void relayout() {
        // Re-splits all three chapters after a size or font change, then clamps the page if the
        // chapter now has fewer pages; for example, page 14 becomes 11 when a larger font leaves
        // 12 pages.
        for (ChapterInfo chapter : new ChapterInfo[]{prevChapter, curChapter, nextChapter}) {
            if (chapter != null) {
                layout(chapter);
            }
        }
        if (curChapter != null && curChapter.getPageSize() > 0) {
            int pages = curChapter.getPageSize();
            if (curPagePos >= pages) {
                curPagePos = pages - 1;
            }
            if (listener != null) {
                listener.onPageCountChange(pages);
            }
        }
        redraw();
    }

    /**
     * Splits the chapter's text into pages that fit the visible area.
     */
    protected void layout(ChapterInfo chapter) {
        // The pages are replaced first, so a chapter that is not FINISH, or any chapter before the
        // display size is known, ends with zero pages.
        chapter.pages = new ArrayList<>();
        if (chapter.status != ChapterInfo.Status.FINISH || chapter.content == null || displayWidth <= 0) {
            return;
        }
        List<ChapterInfo.Page> pages = chapter.pages;
        ChapterInfo.Page page = new ChapterInfo.Page();
        // remain tracks the vertical space left on the page being filled.
        float remain = visibleHeight;
        String title = chapter.title == null ? "" : chapter.title.trim();
        while (title.length() > 0) {
            // A breakText result of 0 is forced to 1 so the loop always consumes at least one
            // character.
            int n = Math.max(1, titlePaint.breakText(title, true, visibleWidth, null));
            page.lines.add(title.substring(0, n));
            page.titleLines++;
            title = title.substring(n);
            remain -= titleSize + lineGap;
        }
        // One extra textSize separates the title from the body, matching the gap that drawLines
        // adds after the last title line.
        if (page.titleLines > 0) {
            remain -= textSize;
        }
        StringBuilder indent = new StringBuilder();
        // indent holds getSuojin() ideographic spaces (U+3000), prefixed to every paragraph.
        for (int i = 0; i < control.getSuojin(); i++) {
            indent.append('\u3000');
        }
        for (String paragraph : chapter.content.split("\n")) {
            // Leading whitespace, ideographic spaces included, and trailing whitespace are
            // stripped, so only the configured indent remains.
            paragraph = paragraph.replaceAll("^[\\s\u3000]+|\\s+$", "");
            if (paragraph.isEmpty()) {
                continue;
            }
            String text = indent + paragraph;
            while (text.length() > 0) {
                // Before each line, the page is closed when less than textSize remains. For
                // example, with a height of 1000, textSize 50 and lineGap 25, each line costs 75;
                // after 13 lines, 25 is left, so page 14 starts.
                if (remain < textSize) {
                    page.position = pages.size();
                    pages.add(page);
                    page = new ChapterInfo.Page();
                    remain = visibleHeight;
                }
                int n = Math.max(1, textPaint.breakText(text, true, visibleWidth, null));
                String line = text.substring(0, n);
                text = text.substring(n);
                remain -= textSize + lineGap;
                // The last line of a paragraph is marked with a trailing newline; drawLines strips
                // it and adds paragraphGap, the same gap that is deducted here.
                if (text.isEmpty()) {
                    line += "\n";
                    remain -= paragraphGap;
                }
                page.lines.add(line);
            }
        }
        // The last partial page is kept, and a chapter with no lines still gets one empty page.
        if (!page.lines.isEmpty() || pages.isEmpty()) {
            page.position = pages.size();
            pages.add(page);
        }
    }
    //endregion

    //region drawing
    /**
     * Draws the page at pageOnCur (-1 previous, 0 current, 1 next) into each bitmap given.
     */
    public void drawPage(Bitmap bitmap, Bitmap other, int pageOnCur) {
        // The same page is drawn into both bitmaps; the second is skipped when it is the same
        // object.
        if (bitmap != null) {
            drawPageOn(bitmap, pageOnCur);
        }
        if (other != null && other != bitmap) {
            drawPageOn(other, pageOnCur);
        }
    }

    private void drawPageOn(Bitmap bitmap, int pageOnCur) {
        Canvas canvas = new Canvas(bitmap);
        Object[] target = pageAt(pageOnCur);
        ChapterInfo chapter = (ChapterInfo) target[0];
        ChapterInfo.Page page = (ChapterInfo.Page) target[1];
        drawFrame(canvas, chapter, page);
        drawLines(canvas, chapter, page, paddingTop);
    }

    /**
     * The chapter and page at an offset from the current page; the page is null while that
     * chapter is not laid out.
     */
    private Object[] pageAt(int pageOnCur) {
        // Crosses into a neighbouring chapter when the offset leaves the current one. Going
        // forward keeps the overflow: with 10 pages, page 9 plus 1 is page 10, and minus 10 gives
        // page 0 of nextChapter. Going back lands on prevChapter's last page. A current chapter
        // with no pages counts as one page.
        ChapterInfo chapter = curChapter;
        int page = curPagePos;
        if (chapter != null && pageOnCur != 0) {
            page += pageOnCur;
            if (chapter.getPageSize() == 0 || page < 0 || page >= chapter.getPageSize()) {
                if (pageOnCur > 0) {
                    page -= Math.max(1, chapter.getPageSize());
                    chapter = nextChapter;
                } else {
                    chapter = prevChapter;
                    page = prevChapter == null ? 0 : prevChapter.getPageSize() - 1;
                }
            }
        }
        return new Object[]{chapter, chapter == null ? null : chapter.getPage(page)};
    }

    /**
     * The background is drawn even with no chapter. The ellipsized chapter title goes top left,
     * "page/total" bottom left, and, if enabled, the clock and battery bottom right.
     */
    private void drawFrame(Canvas canvas, ChapterInfo chapter, ChapterInfo.Page page) {
        if (background != null) {
            background.setBounds(0, 0, displayWidth, displayHeight);
            background.draw(canvas);
        }
        if (chapter == null) {
            return;
        }
        // Baselines sit inside the tip bands: the top one below the status bar offset, the bottom
        // one just above the display's bottom edge.
        float tipTop = statusBarOffset() + tipHeight * 0.7f;
        float tipBottom = displayHeight - tipHeight * 0.4f;
        if (chapter.title != null) {
            canvas.drawText(ellipsize(chapter.title, visibleWidth), paddingLeft, tipTop, tipPaint);
        }
        if (page != null) {
            canvas.drawText((page.position + 1) + "/" + chapter.getPageSize(), paddingLeft, tipBottom, tipPaint);
        }
        if (control.isShowTimeBattery()) {
            // The time is taken when the bitmap is drawn, so it changes only when redraw runs, for
            // example through updateTime.
            String status = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) + "  " + battery + "%";
            canvas.drawText(status, displayWidth - paddingRight - tipPaint.measureText(status), tipBottom, tipPaint);
        }
    }

    /**
     * When the text is cut, one more character is dropped to make room for the ellipsis; 20
     * characters with 15 fitting become 14 plus "…".
     */
    private String ellipsize(String text, int width) {
        int n = tipPaint.breakText(text, true, width, null);
        return n < text.length() ? text.substring(0, Math.max(0, n - 1)) + "…" : text;
    }

    private void drawLines(Canvas canvas, ChapterInfo chapter, ChapterInfo.Page page, float top) {
        if (chapter == null) {
            return;
        }
        // A chapter that is not FINISH, or a missing page, shows its status message centred
        // horizontally, with its baseline at the middle of the visible area below top.
        if (chapter.status != ChapterInfo.Status.FINISH || page == null) {
            String tip = statusText(chapter);
            canvas.drawText(tip, (displayWidth - textPaint.measureText(tip)) / 2f, top + visibleHeight / 2f, textPaint);
            return;
        }
        float y = top;
        for (int i = 0; i < page.lines.size(); i++) {
            String line = page.lines.get(i);
            boolean isTitle = i < page.titleLines;
            Paint paint = isTitle ? titlePaint : textPaint;
            // y advances by the line's size before drawing because drawText places the baseline at
            // y; the gaps added afterwards mirror the deductions in layout.
            y += isTitle ? titleSize : textSize;
            canvas.drawText(line.endsWith("\n") ? line.substring(0, line.length() - 1) : line, paddingLeft, y, paint);
            y += lineGap;
            if (line.endsWith("\n")) {
                y += paragraphGap;
            }
            // After the last title line, the textSize gap that layout reserved is added.
            if (isTitle && i == page.titleLines - 1) {
                y += textSize;
            }
        }
    }

    /**
     * ERROR appends the exception message when there is one; LOADING and any other status fall
     * back to the loading message.
     */
    private String statusText(ChapterInfo chapter) {
        switch (chapter.status) {
            case ERROR:
                return "加载失败" + (TextUtils.isEmpty(chapter.message) ? "" : "：" + chapter.message);
            case EMPTY:
                return "本章没有内容";
            case CATEGORY_EMPTY:
                return "目录为空";
            case CHANGE_SOURCE:
                return "正在换源...";
            default:
                return "正在加载...";
        }
    }

    /**
     * Scroll mode: the page background and the tips of the current page.
     */
    public void drawContent(Canvas canvas) {
        drawFrame(canvas, curChapter, curChapter == null ? null : curChapter.getPage(curPagePos));
    }

    /**
     * Scroll mode: the current page's text from y down, and the following pages under it.
     */
    public void drawContentAt(Canvas canvas, float y) {
        // Draws up to three consecutive pages, at offsets 0, 1 and 2, stacked visibleHeight apart,
        // and stops once y passes the bottom of the display.
        for (int i = 0; y < displayHeight && i < 3; i++) {
            Object[] target = pageAt(i);
            drawLines(canvas, (ChapterInfo) target[0], (ChapterInfo.Page) target[1], y);
            y += visibleHeight;
        }
    }

    /**
     * Redraws the three page bitmaps (or the scrolled view) from the current position.
     */
    protected void redraw() {
        // Page-turn modes have their current, next and previous bitmaps rebuilt through the view;
        // scroll mode skips this, and the view is invalidated in every mode.
        if (pageView.pageAnim != null && !(pageView.pageAnim instanceof ScrollPageAnim)) {
            pageView.loadPage(0);
            pageView.prepareNext(1);
            pageView.preparePrev(-1);
        }
        pageView.invalidate();
    }

    /**
     * Returns whether the level changed; an unchanged level causes no redraw.
     */
    public boolean updateBattery(int level) {
        if (level == battery) {
            return false;
        }
        battery = level;
        redraw();
        return true;
    }

    public void updateTime() {
        redraw();
    }
    //endregion

    //region navigation
    public boolean hasPrev() {
        // True past the first page of a laid-out chapter, or when an earlier chapter exists in a
        // loaded list.
        if (curChapter != null && curChapter.getPageSize() > 0 && curPagePos > 0) {
            return true;
        }
        return curChapterPos > 0 && !chapterList.isEmpty();
    }

    public boolean hasNext(int stopX) {
        // A chapter that is still loading has no pages, so only the chapter count decides.
        if (curChapter != null && curPagePos < curChapter.getPageSize() - 1) {
            return true;
        }
        return curChapterPos < chapterList.size() - 1;
    }

    public void onTurnStart(PageAnim.Direction direction) {
        // Only the direction is recorded; the position changes in onPageAnimEnd.
        pendingTurn = direction;
    }

    /**
     * Ends a turn: the page the animation turned to becomes the current page.
     */
    public void onPageAnimEnd() {
        PageAnim.Direction direction = pendingTurn;
        // Cleared before moving, so a second end call without a new start only redraws.
        pendingTurn = null;
        if (direction == PageAnim.Direction.NEXT) {
            moveToNext();
        } else if (direction == PageAnim.Direction.PREV) {
            moveToPrev();
        }
        redraw();
    }

    /**
     * Steps one page within the chapter. At the last page it shifts the window forward: the
     * current chapter becomes the previous one, the preloaded next chapter (or a fresh load)
     * becomes current, and a new next chapter is requested, opening at page 0.
     */
    private void moveToNext() {
        if (curChapter != null && curPagePos < curChapter.getPageSize() - 1) {
            curPagePos++;
            pageChanged();
        } else if (curChapterPos < chapterList.size() - 1) {
            prevChapter = curChapter;
            curChapter = nextChapter != null ? nextChapter : loadChapter(curChapterPos + 1);
            curChapterPos++;
            nextChapter = loadChapter(curChapterPos + 1);
            curPagePos = 0;
            pendingPagePos = 0;
            chapterChanged();
        }
    }

    /**
     * Mirrors moveToNext, but the new chapter opens at its last page; pendingPagePos -1 sends a
     * chapter that is still loading to its last page when it arrives.
     */
    private void moveToPrev() {
        if (curChapter != null && curChapter.getPageSize() > 0 && curPagePos > 0) {
            curPagePos--;
            pageChanged();
        } else if (curChapterPos > 0) {
            nextChapter = curChapter;
            curChapter = prevChapter != null ? prevChapter : loadChapter(curChapterPos - 1);
            curChapterPos--;
            prevChapter = loadChapter(curChapterPos - 1);
            curPagePos = Math.max(0, curChapter.getPageSize() - 1);
            pendingPagePos = -1;
            chapterChanged();
        }
    }

    private void pageChanged() {
        if (listener != null) {
            listener.onPageChange(curChapterPos, curPagePos, false);
        }
    }

    /**
     * The book's saved chapter is updated only when a listener is set. The page count and page are
     * reported now only for a chapter that is already laid out; otherwise onChapterLoaded reports
     * them.
     */
    private void chapterChanged() {
        if (listener != null) {
            book.setDurChapter(curChapterPos);
            listener.onChapterChange(curChapterPos);
            if (curChapter.status == ChapterInfo.Status.FINISH) {
                listener.onPageCountChange(curChapter.getPageSize());
                listener.onPageChange(curChapterPos, curPagePos, true);
            }
        }
    }

    public void turnToNextPage() {
        pageView.turnToNext();
    }

    public void turnToPrePage() {
        pageView.turnToPrev();
    }

    public boolean skipNextChapter() {
        if (curChapterPos >= chapterList.size() - 1) {
            return false;
        }
        // Moves to the last page first so that moveToNext crosses the chapter boundary instead of
        // stepping one page.
        curPagePos = Math.max(0, curChapter == null ? 0 : curChapter.getPageSize() - 1);
        moveToNext();
        redraw();
        return true;
    }

    public boolean skipPreChapter() {
        if (curChapterPos <= 0) {
            return false;
        }
        // Unlike a backward page move, this reloads the window and opens the previous chapter at
        // its first page.
        skipToChapter(curChapterPos - 1, 0);
        return true;
    }

    public void skipToPage(int page) {
        if (curChapter == null || curChapter.getPageSize() == 0) {
            return;
        }
        // Clamps to the chapter's pages, so page 50 in a 12-page chapter becomes 11; nothing
        // happens while the chapter has no pages.
        curPagePos = Math.max(0, Math.min(page, curChapter.getPageSize() - 1));
        pageChanged();
        redraw();
    }

    public void skipToChapter(int chapter, int page) {
        if (chapter < 0 || chapter >= chapterList.size()) {
            return;
        }
        // Discards the window and reloads all three chapters, even ones already loaded. The page
        // becomes pending and is clamped in onChapterLoaded; a negative page becomes 0.
        curChapterPos = chapter;
        curPagePos = Math.max(0, page);
        pendingPagePos = curPagePos;
        // Submitted first, so the current chapter's read is ahead of its neighbours' on the single
        // worker.
        curChapter = loadChapter(chapter);
        prevChapter = loadChapter(chapter - 1);
        nextChapter = loadChapter(chapter + 1);
        if (listener != null) {
            book.setDurChapter(chapter);
            listener.onChapterChange(chapter);
        }
        redraw();
    }
    //endregion

    //region content
    public ChapterInfo.Status getPageStatus() {
        return curChapter == null ? ChapterInfo.Status.LOADING : curChapter.status;
    }

    public void setStatus(ChapterInfo.Status status) {
        if (curChapter == null) {
            curChapter = new ChapterInfo(curChapterPos, "");
        }
        curChapter.status = status;
        // For any status other than FINISH, layout leaves no pages, so the status message is
        // drawn.
        layout(curChapter);
        redraw();
    }

    public int getCurChapterPos() {
        return curChapterPos;
    }

    public int getCurPagePos() {
        return curPagePos;
    }

    /**
     * The text of the current page, for copying.
     */
    public String getContent() {
        ChapterInfo.Page page = curChapter == null ? null : curChapter.getPage(curPagePos);
        return page == null ? "" : page.getText(false);
    }

    /**
     * The current chapter for reading aloud: one line per page, so a line's index is its page
     * index, with the pages before the current one left empty.
     */
    public String getUnreadContent() {
        if (curChapter == null || curChapter.status != ChapterInfo.Status.FINISH) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < curChapter.getPageSize(); i++) {
            if (i > 0) {
                sb.append('\n');
            }
            if (i >= curPagePos) {
                // Newlines within a page become spaces, so each page stays on one line and a
                // line's index remains its page index.
                sb.append(curChapter.pages.get(i).getText(true).replace('\n', ' ').trim());
            }
        }
        return sb.toString();
    }

    /**
     * Reading aloud started the line of this index, that is this page: the reader follows it.
     */
    public void readAloudStart(int pos) {
        // An index outside the chapter, or one that is already current, is ignored.
        if (curChapter != null && pos != curPagePos && pos >= 0 && pos < curChapter.getPageSize()) {
            skipToPage(pos);
        }
    }

    /**
     * Progress within the page being read; the reader turns by whole pages, so nothing moves.
     */
    public void readAloudLength(int length) {
    }

    public void closeBook() {
        // isClose is set first, so a result posted after the queue is cleared is still dropped by
        // post; shutdownNow interrupts the worker.
        isClose = true;
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        prevChapter = null;
        curChapter = null;
        nextChapter = null;
    }
    //endregion
}

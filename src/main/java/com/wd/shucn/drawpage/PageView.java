/*
 * Renders book pages and turns them by touch or by call. initPageLoader chooses a PageLoader for
 * the book, onSizeChanged hands the view size to that loader, and setPageMode builds the PageAnim
 * only once both a size and a loader exist. Touch events are filtered here and then passed to the
 * animation, which calls back through animListener to ask whether pages exist and to draw content
 * through the loader. Detaching from the window releases the animation and drops both objects, so
 * initPageLoader and setPageMode must run again before pages can be shown.
 */
package com.wd.shucn.drawpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.hy.shucn.CoverPageAnim;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.EpubPageLoader;
import com.hy.shucn.FileIconResolver;
import com.hy.shucn.HorizontalPageAnim;
import com.hy.shucn.NetPageLoader;
import com.hy.shucn.NonePageAnim;
import com.hy.shucn.PageAnim;
import com.hy.shucn.PageLoader;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ReaderPresenter;
import com.hy.shucn.ScrollPageAnim;
import com.hy.shucn.SimulationPageAnim;
import com.hy.shucn.SlidePageAnim;
import com.hy.shucn.TxtPageLoader;
import com.wd.shucn.MApp;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.bean.BookShelfBean;

import java.util.Objects;

public class PageView extends View {
    public static final String TAG = PageView.class.getSimpleName();
    // 是否已经调用了onSizeChanged
    public boolean sizeReady;
    public int width = 0;
    public int height = 0;
    /**
     * The status bar height is refreshed on every initPageLoader call and added to the scroll
     * offset when the status bar is visible.
     */
    public int statusBarHeight = 0;    // 状态栏高度
    /**
     * This is where the last accepted ACTION_DOWN landed, and it is compared with later moves
     * against the touch slop.
     */
    public int downX = 0;
    public int downY = 0;
    /**
     * Becomes true once the finger travels at least the touch slop on either axis, and is reset on
     * each accepted down.
     */
    public boolean moved = false;
    /**
     * Set when a gesture begins at a screen edge; every event of that gesture is swallowed until
     * its ACTION_UP clears it.
     */
    public boolean edgeTouch = false;
    //控制属性
    public ReadBookControl readConfig = ReadBookControl.getInstance();
    /**
     * Refreshed from the touch listener on each accepted down; while it is false, every non-down
     * event is consumed without reaching the animation.
     */
    public boolean canTurn = true;
    //中间部分点击的范围
    public RectF centerRect = null;
    //动画类
    public PageAnim pageAnim;
    //加载器
    public PageLoader pageLoader;
    //动画监听
    public com.hy.shucn.PageAnim.PageAnimListener animListener = new PageAnim.PageAnimListener() {
        // The animation asks whether pages exist through hasPrev and hasNext, which also show a
        // toast when there is none. Turn-start and end events go to the page loader, and drawing
        // requests come back to this view.
        @Override
        public boolean hasPrevPage() {
            return hasPrev();
        }

        @Override
        public boolean hasNextPage(int stopX) {
            return hasNext(stopX);
        }

        @Override
        public void onAnimEnd() {
            pageLoader.onPageAnimEnd();
        }

        @Override
        public void onScrollStart() {
            if (touchListener != null) {
                touchListener.onScrollStart();
            }
        }

        @Override
        public void onCenterClick() {
            if (touchListener != null) {
                touchListener.onCenterClick();
            }
        }

        @Override
        public void onAnimFinish() {
        }

        @Override
        public void startTurn(com.hy.shucn.PageAnim.Direction direction) {
            pageLoader.onTurnStart(direction);
        }

        @Override
        public void drawContentAt(Canvas canvas, float offset) {
            PageView.this.drawContentAt(canvas, offset);
        }

        @Override
        public void drawContent(Canvas canvas) {
            PageView.this.drawContent(canvas);
        }
    };

    public BookReadActivity activity;
    public TouchListener touchListener;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSizeReady() {
        return sizeReady;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * 初始化PageLoader，这样外部可以对PageLoader进行操作
     */
    public PageLoader initPageLoader(BookReadActivity activity, BookShelfBean book) {
        // The activity and status bar height are updated on every call, but the loader is created
        // only once; later calls return the existing loader, even for a different book.
        this.activity = activity;
        statusBarHeight = ReaderPresenter.getStatusBarHeight(activity);
        if (pageLoader != null) {
            return pageLoader;
        }
        // A book tagged other than "loc_book" loads through NetPageLoader. Local books are split
        // by file suffix: ".epub" in any letter case uses EpubPageLoader, and anything else uses
        // TxtPageLoader.
        if (!Objects.equals(book.getTag(), "loc_book")) {
            pageLoader = new NetPageLoader(this, book);
        } else if (FileIconResolver.getFileSuffix(book.getNoteUrl()).equalsIgnoreCase(".epub")) {
            pageLoader = new EpubPageLoader(this, book);
        } else {
            pageLoader = new TxtPageLoader(this, book);
        }
        // If onSizeChanged has already recorded a size, it is passed on now, because that callback
        // will not run again just for a new loader.
        if (width != 0 || height != 0) {
            pageLoader.setDisplaySize(width, height);
        }
        return pageLoader;
    }

    public BookReadActivity getActivity() {
        return activity;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    public void computeScroll() {
        // This advances the animation's scroller each frame while a turn is animating.
        if (pageAnim != null) {
            pageAnim.scrollAnim();
        }
        super.computeScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is aborted before it is released. Clearing both references means drawing
        // and page preparation do nothing until the view is set up again.
        if (pageAnim != null) {
            pageAnim.abortAnim();
            pageAnim.release();
        }
        pageLoader = null;
        pageAnim = null;
    }

    public void setPageMode(PageAnim.PageMode mode, int pageOffset, int topOffset) {
        // Calls made before layout or before initPageLoader return silently and must be repeated
        // later.
        if (width == 0 || height == 0 || pageLoader == null) {
            return;
        }
        // 未隐藏状态栏时偏移加上状态栏高度
        if (!readConfig.getHideStatusBar().booleanValue()) {
            // pageOffset and topOffset are used only by SCROLL mode. For example, a pageOffset of
            // 0 with a visible 72px status bar reaches ScrollPageAnim as 72.
            pageOffset += statusBarHeight;
        }
        switch (mode) {
            case SIMULATION:
                pageAnim = new SimulationPageAnim(width, height, this, animListener);
                break;
            case COVER:
                pageAnim = new CoverPageAnim(width, height, this, animListener);
                break;
            case SLIDE:
                pageAnim = new SlidePageAnim(width, height, this, animListener);
                break;
            case NONE:
                pageAnim = new NonePageAnim(width, height, this, animListener);
                break;
            case SCROLL:
                pageAnim = new ScrollPageAnim(width, height, 0, pageOffset, topOffset, this, animListener);
                break;
            default:
                pageAnim = new SimulationPageAnim(width, height, this, animListener);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only scroll mode lets the base View draw first; the other animations paint the whole
        // frame themselves.
        if (pageAnim instanceof ScrollPageAnim) {
            super.onDraw(canvas);
        }
        if (pageAnim != null) {
            pageAnim.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        width = w;
        height = h;
        sizeReady = true;
        if (pageLoader != null && w > 0 && h > 0) {
            pageLoader.setDisplaySize(w, h);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // 调用父类的onTouch事件
        try {
            // An IllegalArgumentException from the base handler is logged, and the event is
            // reported as not consumed.
            super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
        if (pageAnim == null) {
            return true;
        }
        if (!canTurn && event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (edgeTouch) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                edgeTouch = false;
            }
            return true;
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down counts as an edge touch if it carries edge flags or its raw Y lies within
                // 5dp of the top or bottom of the display. If 5dp is 15px, a 1920px display
                // accepts raw Y only from 15 to 1905.
                if (event.getEdgeFlags() != 0 ||
                        event.getRawY() < DensityUtils.dpToPx(5.0F)
                        || event.getRawY() > DensityUtils.getDisplayMetrics().heightPixels - DensityUtils.dpToPx(5.0F)) {
                    edgeTouch = true;
                    return true;
                }
                downX = x;
                downY = y;
                moved = false;
                // This runs before touchListener is checked for null elsewhere, so a listener must
                // be set before touches arrive.
                canTurn = touchListener.canTurnPage();
                pageAnim.handleTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // onMoveStart fires on every move past the horizontal slop, not just once per
                // gesture.
                if (Math.abs(downX - event.getX()) > slop) {
                    touchListener.onMoveStart();
                }
                // 判断是否移动了
                if (!moved) {
                    // Until the slop is passed, moves never reach the animation, so small jitter
                    // still ends as a tap.
                    moved = Math.abs(downX - event.getX()) >= slop || Math.abs(downY - event.getY()) >= slop;
                }
                if (moved) {
                    pageAnim.handleTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:// 抬起
                touchListener.onTouchUp();
                // A tap inside centerRect calls onEdgeClick and stops there. A tap outside it is
                // dropped when click turning is off, when an animation is running, or in scroll
                // mode with the "disableScrollClickTurn" preference set; because && binds tighter,
                // that preference matters only in scroll mode.
                if (!moved) {
                    if (centerRect == null) {
                        centerRect = new RectF(width / 3f, height / 4f, width * 2 / 3f, height * 3 / 4f);
                    }
                    //点击了中间位置
                    if (centerRect.contains(x, y)) {
                        if (touchListener != null) {
                            touchListener.onEdgeClick();
                        }
                        return true;
                    } else {
                        // 这里需要判断 在滚动模式中禁止滚动翻页和 屏幕点击翻页时要禁止翻页
                        if (!readConfig.getCanClickTurn()
                                || isAnimRunning()
                                || pageAnim instanceof ScrollPageAnim
                                && MApp.getPreferences().getBoolean("disableScrollClickTurn", false)) {
                            return true;
                        }
                    }
                }
                // Drags, and taps that pass the checks above, are handed to the animation to
                // finish the turn.
                pageAnim.handleTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // On cancel only the listener is told; the animation receives no event.
                touchListener.onTouchUp();
                break;
        }
        return true;
    }

    /**
     * 是否正在执行动画
     */
    public boolean isAnimRunning() {
        return pageAnim != null && pageAnim.isRunning();
    }

    /**
     * 判断是否存在上一页
     */
    private boolean hasPrev() {
        // Each time this is asked with no earlier page, a toast is shown.
        if (pageLoader.hasPrev()) {
            return true;
        } else {
            showToast("没有上一页");
        }
        return false;
    }

    /**
     * 判断是否存在下一页
     */
    private boolean hasNext(int stopX) {
        if (pageLoader.hasNext(stopX)) {
            return true;
        } else {
            showToast("没有下一页");
        }
        return false;
    }

    /**
     * 滑动开始
     */
    private void startTurn(PageAnim.Direction direction) {
        // A programmatic turn does nothing when no touch listener is set.
        if (touchListener == null) return;

        abortAnim();

        if (direction == PageAnim.Direction.NEXT) {
            // A next turn acts as if the touch were at the bottom-right corner (width, height); a
            // previous turn uses the bottom-left corner (0, height).
            int x = width;
            int y = height;
            pageAnim.setStartPoint(x, y);
            pageAnim.setTouchPoint(x, y);
            // With no page to go to, the direction and the no-next flag are set and the animation
            // is not started.
            if (!hasNext(0)) {
                pageAnim.setDirection(PageAnim.Direction.NEXT);
                ((HorizontalPageAnim) pageAnim).setNoNext(true);
                return;
            }
            pageAnim.setDirection(PageAnim.Direction.NEXT);
        } else {
            int x = 0;
            int y = height;
            pageAnim.setStartPoint(x, y);
            pageAnim.setTouchPoint(x, y);
            pageAnim.setDirection(PageAnim.Direction.PREV);
            if (!hasPrev()) {
                ((HorizontalPageAnim) pageAnim).setNoNext(true);
                return;
            }
        }

        ((HorizontalPageAnim) pageAnim).setNoNext(false);
        ((HorizontalPageAnim) pageAnim).setCancel(false);
        pageAnim.startAnim();
    }

    public void turnToNext() {
        // Scroll mode turns through its own turnPage; the other modes use the simulated corner
        // touch in startTurn.
        if (pageAnim instanceof ScrollPageAnim) {
            ((ScrollPageAnim) pageAnim).turnPage(PageAnim.Direction.NEXT);
        } else {
            startTurn(PageAnim.Direction.NEXT);
        }
    }

    public void turnToPrev() {
        if (pageAnim instanceof ScrollPageAnim) {
            ((ScrollPageAnim) pageAnim).turnPage(PageAnim.Direction.PREV);
        } else {
            startTurn(PageAnim.Direction.PREV);
        }
    }

    public void drawContent(Canvas canvas) {
        // Drawing waits for the first onSizeChanged and does nothing once the loader has been
        // cleared.
        if (!sizeReady) {
            return;
        }
        if (pageLoader != null) {
            pageLoader.drawContent(canvas);
        }
    }

    public void drawContentAt(Canvas canvas, float y) {
        if (!sizeReady) {
            return;
        }
        if (pageLoader != null) {
            pageLoader.drawContentAt(canvas, y);
        }
    }

    public Bitmap getCachedBitmap(int stopX) {
        // Returns the animation's bitmap for stopX, or null when no page mode is set;
        // getPageBitmap does the same lookup.
        return pageAnim == null ? null : pageAnim.getBitmap(stopX);
    }

    public Bitmap getPageBitmap(int stopX) {
        return pageAnim == null ? null : pageAnim.getBitmap(stopX);
    }

    /**
     * 翻页准备
     */
    public void prepareNext(int stopX) {
        if (!sizeReady) {
            return;
        }
        if (pageLoader == null) {
            return;
        }
        // The loader gets a null current bitmap here and draws only into the animation's bitmap
        // for stopX.
        Bitmap mCurBitmap = null;
        Bitmap mNextBitmap = getCachedBitmap(stopX);
        pageLoader.drawPage(mCurBitmap, mNextBitmap, stopX);
    }

    public void preparePrev(int stopX) {
        if (!sizeReady) {
            return;
        }
        if (pageLoader == null) {
            return;
        }
        // In every mode both bitmaps come from the same getBitmap(stopX) lookup.
        Bitmap mNextBitmap = pageAnim instanceof ScrollPageAnim ?
                getPageBitmap(stopX) : getCachedBitmap(stopX);
        Bitmap mCurBitmap = getPageBitmap(stopX);
        pageLoader.drawPage(mCurBitmap, mNextBitmap, stopX);
    }

    public void abortAnim() {
        // pageAnim is dereferenced without a check, so a page mode must have been set first.
        pageAnim.abortAnim();
    }

    public void loadPage(int stopX) {
        if (!sizeReady) {
            return;
        }
        if (pageLoader == null) {
            return;
        }
        // Only a current bitmap is supplied, and the next is null.
        Bitmap mCurBitmap = getPageBitmap(stopX);
        Bitmap mNextBitmap = null;
        pageLoader.drawPage(mCurBitmap, mNextBitmap, stopX);
    }

    public void showToast(String msg) {
        // The activity is set only by initPageLoader, so it must have been called before any
        // toast.
        activity.showMsg(this, msg);
    }

    /**
     * canTurnPage is asked on each accepted down, onTouchUp fires on both up and cancel, and
     * onScrollStart and onCenterClick come from the animation through animListener.
     */
    public interface TouchListener {
        // 是否可以执行后续逻辑
        boolean canTurnPage();

        void onMoveStart();

        // 小说窗口中点击了，响应事件
        void onEdgeClick();

        // 在中间位置点击了，响应事件
        void onCenterClick();

        void onScrollStart();

        // 触屏结束
        void onTouchUp();
    }
}

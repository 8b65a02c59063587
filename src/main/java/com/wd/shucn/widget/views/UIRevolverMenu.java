/*
 * Runs a floating round button that drags freely over a full-size layout and, when tapped, fans up
 * to ten icon buttons out on a circle around itself. The user can turn the circle by dragging any
 * icon; on release it settles to a rotation of 0 or ±180 degrees. init creates a background view
 * and the main button and places the button once it has been measured. toggle then re-reads the
 * saved position, builds the icons with initChildMenus, places each one with getChildLayoutParams
 * and animates them out of the button. The button position (an "x-y" string) and the rotation (an
 * int) are kept in PrefsManager. mainBtnW/mainBtnH, mainBtnCenterXY and degreeOffset are the state
 * that the placement, drag and snap code all share.
 */
package com.wd.shucn.widget.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BitmapUtils;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.RequestBuilder;
import com.hy.shucn.RequestOptions;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 悬浮按钮
 */
public class UIRevolverMenu extends FrameLayout
{
    /**
     * Margin kept between the button and the layout edges. It also shifts the circle's centre GAP
     * pixels outward from the button centre, on the button's side of the screen.
     */
    public static final int GAP = DensityUtils.dpToPx(10.0f);
    /**
     * Compared against degreeOnceOffsetAbs, the degrees the icons have turned during the current
     * touch. Once a touch reaches this value, the icon's click and long click are ignored.
     */
    public static        int      minMainBtnClickOffset = DensityUtils.dpToPx(1.5f);
    /**
     * Transparent view filling the layout behind the buttons. It is shown only while the menu is
     * open, so a tap anywhere outside the icons closes the menu.
     */
    public               View     bgView;
    public               PrefsManager prefUtil;

    /**
     * Current rotation of the icon circle in degrees. getChildLayoutParams subtracts it from each
     * slot's base angle, so a positive value turns the icons clockwise on screen.
     */
    public float degreeOffset;

    /**
     * Icon views currently added to this layout, in slot order. The list is emptied when the close
     * animation ends, and that is what makes toggle rebuild the icons on the next open.
     */
    public List<View>                  cldViews         = new ArrayList<>();
    public AppCompatImageView          mainBtn;
    public ValueAnimator               menusToggleAnimation;
    public ValueAnimator               mainBtnHideAnimation;
    public ValueAnimator               mainBtnSettleAnimation;
    /**
     * Last touch point, relative to the main button, during a drag of the main button.
     */
    public float[]                     mainMoveXY       = new float[2];
    /**
     * Signed movement summed since ACTION_DOWN; it is added to the button margins on each move.
     */
    public float[]                     mainOffsetXY     = new float[2];
    /**
     * Centre of the icon circle in window coordinates, set by updateMainBtnCenterXY. The icon drag
     * code measures angles around this point.
     */
    public float[]                     mainBtnCenterXY  = new float[2];
    /**
     * Last raw touch point during an icon drag; it is reset to zeros on ACTION_UP.
     */
    public float[]                     itemMoveXY       = new float[2];
    /**
     * Signed degrees applied to the rotation during the current icon touch. Movement counts here
     * only after the 12-degree dead zone has been passed.
     */
    public float                       degreeOnceOffset       = 0;
    /**
     * Absolute degrees moved during the current icon touch, including the dead zone. It decides
     * both the dead zone and whether a click still counts.
     */
    public float                       degreeOnceOffsetAbs    = 0;
    /**
     * Absolute distance moved on each axis since ACTION_DOWN on the main button. Either axis
     * reaching clickSlop turns the gesture into a drag.
     */
    public float[]                     mainBtnOffsetXY  = new float[2];
    public AtomicBoolean               isMainBtnDragged = new AtomicBoolean(false);
    public AtomicBoolean               isMenuOpened     = new AtomicBoolean(false);
    public AtomicBoolean               isAutoFixRunning = new AtomicBoolean(false);
    /**
     * Measured size of the main button. It stays 0 until the first global layout pass fills it in.
     */
    public int                         mainBtnW;
    public int                         mainBtnH;
    /**
     * Icon size as a fraction of the main button size; 1 makes the icons the same size as the
     * button.
     */
    public float  childSizeRate    = 1F;
    public int mainBtnR = DensityUtils.dpToPx(48.0f);
    /**
     * Space between the edge of the main button and the edge of an icon along the radius. It is
     * about 34dp for the 48dp button.
     */
    public int radiusGap           = (int) (mainBtnR * 0.7083333f);
    /**
     * Timestamps in milliseconds of the last ACTION_DOWN and ACTION_UP on the main button. The
     * click listener compares them.
     */
    public AtomicLong                  pressDownTime    = new AtomicLong(0);
    public AtomicLong                  pressUpTime      = new AtomicLong(0);
    /**
     * Items set by setMenuItems, sorted ascending by index.
     */
    public  List<UIRevolverMenuItem>    items            = new ArrayList<>();

    public UIRevolverMenu(@NonNull Context context) {
        this(context, null);
    }

    public UIRevolverMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIRevolverMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates the 200 ms scale animation from 1 to 0 only on first use and then reuses it. start()
     * shrinks and hides the button; reverse() shows it and grows it back.
     */
    private void checkMainBtnHideAnimation() {
        if (mainBtnHideAnimation == null) {
            mainBtnHideAnimation = ValueAnimator.ofFloat(1, 0);
            /** 放大缩小动画 */
            mainBtnHideAnimation.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mainBtn.setScaleX(value);
                mainBtn.setScaleY(value);
            });
            mainBtnHideAnimation.addListener(new AnimatorListenerAdapter() {

                // Only the reverse (show) run makes the button visible, and it does so at the
                // start so the growth can be seen.
                @Override
                public void onAnimationStart(Animator animation,boolean isReverse) {
                    if (isReverse) {
                        mainBtn.setVisibility(View.VISIBLE);
                    }
                }

                // Only the forward (hide) run hides the button, at the end. INVISIBLE keeps its
                // layout slot, so the saved margins stay valid.
                @Override
                public void onAnimationEnd(Animator animation,boolean isReverse) {
                    if (!isReverse) {
                        mainBtn.setVisibility(View.INVISIBLE);
                    }
                }
            });
            mainBtnHideAnimation.setDuration(200);
            // f(t) = (1−t)·t³ + t, with f(0)=0 and f(1)=1. At t=0.5 it gives 0.0625 + 0.5 =
            // 0.5625, so the motion runs slightly ahead of linear in the middle.
            mainBtnHideAnimation.setInterpolator(t -> {
                return (1 - t) * t * t * t + t;
            });
        }
    }

    /**
     * 修正角度
     * @param offset
     */
    private void fixDegree(float offset) {


        // Moves every existing icon to its slot for a rotation of offset degrees. The open path
        // and the snap animation call it; with no icons it does nothing.
        if (cldViews.size() > 0) {
            for (int i = 0; i < cldViews.size(); i++) {
                cldViews.get(i).setLayoutParams(getChildLayoutParams(i, offset));
            }
        }
    }

    /**
     * 修正item按钮位置
     *
     * @param offset
     */
    private void fixItems(double offset) {
        // Same placement as fixDegree; the icon drag handler calls it on every move past the dead
        // zone.
        for (int i = 0; i < cldViews.size(); i++) {
            cldViews.get(i).setLayoutParams(getChildLayoutParams(i, offset));
        }
    }

    /**
     * Builds the params for slot offsetIndex at rotation offset. The slot is anchored at the saved
     * button position, moved GAP outward, and then shifted by a polar offset. The radius is half
     * the button plus radiusGap plus half an icon, centre to centre. The icon's existing params
     * object is reused when there is one.
     */
    private FrameLayout.LayoutParams getChildLayoutParams(int offsetIndex, double offset) {

        float distance;
        distance = mainBtnW / 2.0f + radiusGap + childSizeRate * mainBtnW / 2f;

        FrameLayout.LayoutParams lp;
        // While initChildMenus is still adding icons, cldViews.size() equals offsetIndex, so a new
        // square params object of icon size is made.
        if (offsetIndex < cldViews.size() && cldViews.get(offsetIndex) != null&&cldViews.get(offsetIndex).getLayoutParams()!=null) {
            lp = (LayoutParams) cldViews.get(offsetIndex).getLayoutParams();
        } else {
            lp = new LayoutParams((int) (childSizeRate * mainBtnW), (int) (childSizeRate * mainBtnW));
        }
        float[] menuXY = getMenuXY();
        double startAngle;
        lp.gravity = Gravity.START | Gravity.TOP;
        // 每个菜单间隔 36°
        if (mainBtn.getLeft() + mainBtnW / 2.0f > DensityUtils.getScreenSize(getContext())[0] / 2f) {
            // On the right half of the screen, slot 0 starts at 90° (straight up); on the left
            // half it starts at 270° (straight down). Each further slot adds 36°, turning
            // counterclockwise on screen, so ten slots fill the whole circle.
            startAngle = 90 + 36 * offsetIndex;
            // Without a saved position, the bottom-right default from init is used.
            if (menuXY == null) {
                lp.leftMargin = getWidth() - mainBtnW;
                lp.topMargin = (int) (getHeight() - GAP - mainBtnH - (childSizeRate * mainBtnH) - radiusGap);
            } else {
                // The ±GAP here matches the ±GAP in updateMainBtnCenterXY, so the circle the icons
                // sit on and the centre that drags are measured around are the same point.
                lp.setMargins((int) menuXY[0] + GAP, (int) menuXY[1], 0, 0);
            }
        } else {
            startAngle = 270 + 36 * offsetIndex;
            if (menuXY == null) {
                lp.leftMargin = getWidth() - GAP - mainBtnW;
                lp.topMargin = (int) (getHeight() - GAP - mainBtnH - (childSizeRate * mainBtnH) - radiusGap);
            } else {
                lp.setMargins((int) menuXY[0] - GAP, (int) menuXY[1], 0, 0);
            }
        }
        startAngle -= offset;

        double radian = Math.toRadians(startAngle);
        double R = distance;
        // The two half-size terms turn the centre offset into a left/top offset. With
        // childSizeRate 1 they cancel, leaving cos·R. The y term is subtracted because screen y
        // grows downward. Example: right side, slot 0, rotation 0: the angle is 90°, so the icon
        // sits R straight above the button.
        double wOffset = mainBtnW / 2.0f + Math.cos(radian) * R - childSizeRate * mainBtnW / 2.0f;
        double hOffset = mainBtnW / 2.0f - R * Math.sin(radian) - childSizeRate * mainBtnW / 2.0f;

        lp.leftMargin += (wOffset);
        lp.topMargin += (hOffset);

        return lp;
    }

    /**
     * 把角度归整到 0、180 或 -180 中最近的一个
     */
    private int getFixedEndDegree(float degree) {
        // Truncates toward zero and takes the remainder keeping its sign, then maps it to 0 or
        // ±180 with 90 as the cut. Examples: 45→0, 90→180, 300→180, −89→0, −90→−180, −370→−10→0.
        int fixedDegree = Float.valueOf(degree).intValue() % 360;
        if (fixedDegree == 0 || fixedDegree == 180 || fixedDegree == -180) {
            return fixedDegree;
        }

        if (fixedDegree > 0) {
            if (fixedDegree < 90) {
                fixedDegree = 0;
            } else {
                fixedDegree = 180;
            }
        }

        if (fixedDegree < 0) {
            if (fixedDegree > -90) {
                fixedDegree = 0;
            } else {
                fixedDegree = -180;
            }
        }
        return fixedDegree;
    }

    private float[] getMenuXY() {
        // Reads the saved button margins. It returns null only when nothing has been saved yet.
        String strXY = prefUtil.getString(getResources().getString(R.string.pk_menu_xy), null);
        if (strXY == null) {
            return null;
        }
        // The "-" separator means both values must be non-negative. The drag code clamps the
        // margins at 0 and the settle targets are at least GAP, which keeps them that way.
        String[] strs = strXY.split("-");
        return new float[]{Float.parseFloat(strs[0]), Float.parseFloat(strs[1])};
    }

    /**
     * Returns which quarter around the circle centre a raw touch point falls in: 1 upper right, 2
     * upper left, 3 lower left, 4 lower right. Points on the horizontal line count as upper;
     * points on the vertical line count as right.
     */
    private int getPointQuadrant(float x, float y) {
        int[] mainBtnCoord = new int[2];
        mainBtn.getLocationInWindow(mainBtnCoord);

        float xOffset;
        if (mainBtn.getLeft() + mainBtnW / 2f > DensityUtils.getScreenSize(getContext())[0] / 2f) {
            xOffset = mainBtnCoord[0] + mainBtnW / 2.0f + GAP;
        } else {
            xOffset = mainBtnCoord[0] + mainBtnW / 2.0f - GAP;
        }

        float yOffset = mainBtnCoord[1] + mainBtnH / 2.0f;

        if (x >= xOffset && y <= yOffset) {
            return 1;
        }

        if (x < xOffset && y <= yOffset) {
            return 2;
        }

        if (x < xOffset && y > yOffset) {
            return 3;
        }

        return 4;
    }

    /**
     * prefUtil must be set first, because getMenuXY and saveMenuXY read it. bgView is added before
     * the main button so it sits below the button in child order.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {

        prefUtil = PrefsManager.getInstance();
        // The saved rotation is snapped to 0 or ±180 before it is used.
        degreeOffset = getFixedEndDegree(PrefsManager.getInstance().getInt("revolverMenuDegree", 0));

        bgView = new View(getContext());
        addView(bgView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bgView.setOnClickListener(v -> {
            if (isMenuOpened()) {
                toggle();
            }
        });
        bgView.setVisibility(GONE);

        initMainBtn(false);

        // The button size is known only after measuring, so placement waits for the first layout
        // pass. The listener removes itself so placement runs only once.
        mainBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mainBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mainBtnW = mainBtn.getMeasuredWidth();
                mainBtnH = mainBtn.getMeasuredHeight();

                float[] menuXY = getMenuXY();
                FrameLayout.LayoutParams lp = (LayoutParams) mainBtn.getLayoutParams();
                lp.gravity = Gravity.START | Gravity.TOP;
                if (menuXY == null) {
                    lp.leftMargin = getWidth() - GAP - mainBtnW;
                    // The default spot is the bottom-right corner, raised by one icon height plus
                    // radiusGap so the icons have room below the button.
                    lp.topMargin = (int) (getHeight() - GAP - mainBtnH - (childSizeRate * mainBtnH) - radiusGap);
                } else {
                    lp.setMargins((int) menuXY[0], (int) menuXY[1], 0, 0);
                }
                // Saving right away means every later getMenuXY call finds a position.
                saveMenuXY(lp.leftMargin, lp.topMargin);
                updateMainBtnCenterXY();
                mainBtn.setLayoutParams(lp);
            }
        });

        // Runs from 1 to 0. At 1 every icon is translated onto the main button; at 0 it rests in
        // its slot. reverse() plays the close.
        menusToggleAnimation = ValueAnimator.ofFloat(1, 0);
        menusToggleAnimation.addUpdateListener(animation ->
        {
            float animationFraction = (float) animation.getAnimatedValue();
            for (View childView : cldViews) {
                // The translation is recomputed on each frame from the current positions, scaled
                // by the animated value.
                float translationX = (mainBtn.getLeft() - childView.getLeft()) * animationFraction;
                float translationY = (mainBtn.getTop() - childView.getTop()) * animationFraction;
                childView.setTranslationX(translationX);
                childView.setTranslationY(translationY);
                // Alpha follows the elapsed fraction, so icons fade in while moving out and fade
                // out during the reverse run.
                childView.setAlpha(animation.getAnimatedFraction());
            }
        });

        menusToggleAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation,boolean isReverse) {
                // After the close, the icons are removed and the list cleared, so the next open
                // builds them from the current items.
                if (isReverse) {
                    for (View cldView : cldViews)
                        removeView(cldView);
                    cldViews.clear();
                }
            }
        });

        menusToggleAnimation.setDuration(200);
        menusToggleAnimation.setInterpolator(t -> {
            return (1 - t) * t * t * t + t;
        });
    }

    /**
     * Builds one image view per item, but only for 1 to 10 items. It works on a copy of the list,
     * but the index values it changes belong to the shared item objects.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initChildMenus() {

        List<UIRevolverMenuItem> cldMenuItems = new ArrayList<>(items);

        if (cldMenuItems.size() == 0) {
            return;
        }

        if (cldMenuItems.size() > 10)//10个或者以内
        {
            return;
        }

        if (getContext() == null)
            return;
        if (getMenuSide() == SIDE.left) {
            // On the left side, indices are rotated by half the item count. This happens only
            // while the first item still has index 0, so it runs once per item set. Example with
            // 0,1,2,3 and half 2: 0→2, 1→3, 2→4, 3→1.
            if (cldMenuItems.get(0).index == 0) {
                for (int i = 0; i < cldMenuItems.size(); i++) {
                    int index = cldMenuItems.get(i).index;
                    if (index > cldMenuItems.size() / 2) {
                        cldMenuItems.get(i).index = index - cldMenuItems.size() / 2;
                    } else {
                        cldMenuItems.get(i).index = index + cldMenuItems.size() / 2;
                    }
                }
            }

            // Sorts in descending order, so the item with the highest index takes slot 0.
            Collections.sort(cldMenuItems, (o1, o2) -> o2.index.compareTo(o1.index));
        }
        int padding = DensityUtils.dpToPx(12);//图片默认padding
        for (int i = 0; i < cldMenuItems.size(); i++) {
            UIRevolverMenuItem item = cldMenuItems.get(i);

            if (item == null) {
                continue;
            }

            AppCompatImageView itemImage = new AppCompatImageView(getContext(), null, android.R.style.Widget_ActionButton);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // One level below the main button, so the button is drawn on top of the icons.
                itemImage.setElevation(mainBtn.getElevation() - 1);
            }
            //判断下资源id有没有
            if (item.iconRes != -1 && item.iconRes != 0) {
                // If loading the resource throws, a fallback drawable is picked from the first
                // character of the title; other titles get no image.
                try {
                    itemImage.setImageResource(item.iconRes);
                } catch (Exception e) {
                    if (item.getTitle().startsWith("追")) {
                        itemImage.setImageResource(R.drawable.zhuigeng);
                    } else if (item.getTitle().startsWith("完")) {
                        itemImage.setImageResource(R.drawable.wanben);
                    } else if (item.getTitle().startsWith("本")) {
                        itemImage.setImageResource(R.drawable.bendi);
                    }
                }
            } else {
                // Without a resource or a path, the title's first character is drawn as a bitmap
                // 65% of the icon width. Without a title, a plus icon is shown.
                if (item.getIconPath() == null) {
                    if (item.getTitle() != null && item.getTitle().length() > 0) {
                        itemImage.setImageBitmap(BitmapUtils.createTextBitmap(item.getTitle().substring(0, 1), (int) (mainBtnW * childSizeRate * 0.65f),
                                ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault)));
                    } else {
                        itemImage.setImageResource(R.drawable.ic_add);
                    }
                } else {
                    // With a path, the image is loaded asynchronously with centre crop and disk
                    // caching.
                    RequestBuilder<Drawable> requestBuilder = ImageLoader.with(getContext())
                            .load(item.getIconPath());
                    RequestOptions options = (ImageOptions) new ImageOptions()
                            .centerCrop()
                            .diskCacheStrategy(CacheStrategy.ALL).build();
                    requestBuilder
                            .apply(options.override((int) childSizeRate * mainBtnH, (int) childSizeRate * mainBtnH))
                            .into(itemImage);
                }
            }
            // Tint is applied only to icons not loaded from a path, so loaded pictures keep their
            // own colours.
            if (item.getIconPath() == null) {
                ImageViewCompat.setImageTintList(itemImage, ColorStateList.valueOf(
                        ThemeUtils.resolveColorAttr(getContext(), R.attr.colorWidgetDefault)));
            }
            itemImage.setBackground(DrawableUtils.getRippleDrawable(getContext()));
            itemImage.setPadding(padding, padding, padding, padding);
            // Placed at rotation 0 here. fixDegree applies the current rotation once all icons
            // have been added.
            LayoutParams layoutParams = getChildLayoutParams(i, 0);
            cldViews.add(itemImage);
            // The listener receives the position in the sorted copy, not item.index.
            final int index = i;
            itemImage.setOnClickListener(view -> {
                // A touch that turned the circle does not also count as a click.
                if (degreeOnceOffsetAbs >= minMainBtnClickOffset) {
                    return;
                }

                if (item.clickListener != null) {
                    item.clickListener.onClick(view, index);
                }
            });
            itemImage.setOnLongClickListener(view -> {
                if (degreeOnceOffsetAbs >= minMainBtnClickOffset) {
                    return false;
                }

                if (item.clickListener != null) {
                    item.clickListener.onLongClick(view, index);
                }
                return true;
            });

            itemImage.setOnTouchListener((v, event) ->
            {

                // Returns false so the view's own click and long-click handling still sees the
                // events.
                double direction;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        double mainBtnDistance = Math.hypot((mainBtnCenterXY[1] - itemMoveXY[1]), (mainBtnCenterXY[0] - itemMoveXY[0]));
                        double curTouchDistance = Math.hypot((mainBtnCenterXY[1] - event.getRawY()), (mainBtnCenterXY[0] - event.getRawX()));

                        // asin gives an angle from −90 to 90 from the vertical offset and the
                        // distance, so it cannot tell left from right. The quarter test supplies
                        // the sign. Moving the finger clockwise around the centre gives a positive
                        // direction on both sides.
                        double tanMain = Math.toDegrees(Math.asin(((itemMoveXY[1] - mainBtnCenterXY[1]) / mainBtnDistance)));
                        double tanCur = Math.toDegrees(Math.asin(((event.getRawY() - mainBtnCenterXY[1]) / curTouchDistance)));

                        int pointQuadrant = getPointQuadrant(event.getRawX(), event.getRawY());
                        if (pointQuadrant == 1 || pointQuadrant == 4) {
                            direction = 0 + (tanCur - tanMain);
                        } else {
                            direction = 0 + (0 + tanMain - tanCur);
                        }

                        degreeOnceOffsetAbs += Math.abs(direction);
                        // The first 12 degrees of a touch are counted but not applied, so small
                        // jitter does not turn the circle. After that, every step is applied.
                        if (degreeOnceOffsetAbs > 12) {
                            degreeOffset += direction;
                            degreeOnceOffset += direction;
                            fixItems(degreeOffset);
                        }
                        itemMoveXY[0] = event.getRawX();
                        itemMoveXY[1] = event.getRawY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        itemMoveXY[0] = event.getRawX();
                        itemMoveXY[1] = event.getRawY();
                        degreeOnceOffset = 0f;
                        degreeOnceOffsetAbs = 0f;
                        break;
                    // A cancelled touch is consumed without snapping.
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // On release the reference point is cleared and the rotation snaps.
                        itemMoveXY = new float[2];
                        startAutoFix();
                        break;
                }

                return false;
            });

            addView(itemImage, layoutParams);
        }
        fixDegree(degreeOffset);
    }

    /**
     * The first call creates and adds the button. Later calls with isReset true, made from toggle,
     * rebuild its params from the saved position and save it again.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initMainBtn(boolean isReset) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mainBtnR, mainBtnR);
        if (isReset) {
            float[] menuXY = getMenuXY();
            lp.gravity = Gravity.START | Gravity.TOP;
            if (menuXY == null) {
                lp.leftMargin = getWidth() - GAP - mainBtnW;
                lp.topMargin = (int) (getHeight() - GAP - mainBtnH - (childSizeRate * mainBtnH) - radiusGap);
            } else {
                lp.setMargins((int) menuXY[0], (int) menuXY[1], 0, 0);
            }
            saveMenuXY(lp.leftMargin, lp.topMargin);
            updateMainBtnCenterXY();
        }
        if (mainBtn == null) {
            mainBtn = new AppCompatImageView(getContext(), null, android.R.style.Widget_ActionButton);
            mainBtn.setImageResource(R.mipmap.ic_launcher_foreground);
            int padding = DensityUtils.dpToPx(6);//图片默认padding
            mainBtn.setPadding(padding, padding, padding, padding);
            mainBtn.setBackground(DrawableUtils.getRippleDrawable(getContext()));
            mainBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mainBtn.setId(com.wd.shucn.R.id.menu_btn);
            final int clickSlop = DensityUtils.dpToPx(5.0f);
            // Movement beyond clickSlop on either axis cancels the click.
            mainBtn.setOnClickListener(v -> {
                if (mainBtnOffsetXY[0] > clickSlop || mainBtnOffsetXY[1] > clickSlop) {
                    return;
                }
                // Closes an open menu when the button was not dragged. Otherwise it toggles when
                // the button was not dragged and the up time is later than the down time.
                if (!isMainBtnDragged() && isMenuOpened()) {
                    toggle();
                } else if (!(isMainBtnDragged() || !(pressUpTime.get() - pressDownTime.get() > 0))) {
                    toggle();
                }
            });
            // Never lets a click follow. When the menu is open and the button has not moved, it
            // posts "UPDATE_GROUP" on RxBus with the all-groups id.
            mainBtn.setOnLongClickListener(v -> {
                if (mainBtnOffsetXY[0] >= clickSlop || mainBtnOffsetXY[1] >= clickSlop) {
                    return true;
                }
                if (isMenuOpened()) {
                    RxBus.get().post("UPDATE_GROUP", Integer.valueOf(BookGroupBean.groupIdAll));
                }
                return true;
            });

            mainBtn.setOnTouchListener((v, event) ->
            {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The button can only be dragged while the menu is closed. Any move sets
                        // the dragged flag, even one within the slop.
                        if (!isMenuOpened()) {
                            mainOffsetXY[0] += (event.getX() - mainMoveXY[0]);
                            mainOffsetXY[1] += (event.getY() - mainMoveXY[1]);

                            mainBtnOffsetXY[0] += Math.abs(event.getX() - mainMoveXY[0]);
                            mainBtnOffsetXY[1] += Math.abs(event.getY() - mainMoveXY[1]);

                            mainMoveXY[0] = event.getX();
                            mainMoveXY[1] = event.getY();

                            // Once past the slop, the margins move by the summed offset and are
                            // clamped so the button stays fully inside this layout.
                            if (mainBtnOffsetXY[0] >= clickSlop || mainBtnOffsetXY[1] >= clickSlop) {
                                lp.leftMargin = (int) (lp.leftMargin + mainOffsetXY[0]);
                                lp.topMargin = (int) (lp.topMargin + mainOffsetXY[1]);
                                if (lp.topMargin < 0) {
                                    lp.topMargin = 0;
                                } else if (lp.topMargin > getHeight() - mainBtnH) {
                                    lp.topMargin = getHeight() - mainBtnH;
                                }

                                if (lp.leftMargin < 0) {
                                    lp.leftMargin = 0;
                                } else if (lp.leftMargin > getWidth() - mainBtnW) {
                                    lp.leftMargin = getWidth() - mainBtnW;
                                }
                                mainBtn.setLayoutParams(lp);

                            }
                            isMainBtnDragged.set(true);
                        }

                        break;
                    case MotionEvent.ACTION_DOWN:
                        mainMoveXY[0] = event.getX();
                        mainMoveXY[1] = event.getY();
                        pressDownTime.set(System.currentTimeMillis());
                        mainBtnOffsetXY[0] = 0;
                        mainBtnOffsetXY[1] = 0;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isMainBtnDragged.set(false);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Resets the drag values, then lets the settle animation snap the button
                        // to an edge.
                        mainOffsetXY = new float[2];
                        mainMoveXY = new float[2];
                        startMainBtnSettleAnimation();
                        isMainBtnDragged.set(false);
                        pressUpTime.set(System.currentTimeMillis());
                        break;
                }

                return false;
            });

            // Elevation of 10dp plus 11px, which the icons sit one below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                mainBtn.setElevation(DensityUtils.dpToPx(10.0f) + 11);

            addView(mainBtn, lp);
        } else {
            mainBtn.setLayoutParams(lp);
        }
    }

    /**
     * Stores the margins as floats, e.g. (912, 1500) becomes "912.0-1500.0", which getMenuXY reads
     * back.
     */
    private void saveMenuXY(float x, float y) {
        float[] menuXY = {x, y};
        String strXY = menuXY[0] + "-" + menuXY[1];
        prefUtil.putString(getResources().getString(R.string.pk_menu_xy), strXY);
    }

    /**
     * Snaps the rotation after an icon drag. Nothing happens while a snap is running, when the
     * touch applied no turn, or when the rotation is 0.
     */
    private void startAutoFix() {
        if (isAutoFixRunning.get()) {
            return;
        }

        if (degreeOnceOffset == 0f) {
            return;
        }

        if (degreeOffset == 0f) {
            return;
        }

        // Brings the rotation near the −180..180 range, e.g. 250 becomes (250−360)%360 = −110.
        if (Math.abs(degreeOffset % 360) <= 180) {

            degreeOffset = degreeOffset % 360;
        } else {

            degreeOffset = (degreeOffset - 360) % 360;
        }

        float targetValue;
        // A turn under 18° goes back to the angle the touch started from. A larger turn goes 180°
        // further in the drag's direction. Example: start 0, turn +40: target = 40 − 40 + 180 =
        // 180. Turn +15: target = 0.
        if (Math.abs(degreeOnceOffset) < 18) {

            targetValue = degreeOffset % 360 - degreeOnceOffset % 360;
        } else {

            if (degreeOnceOffset < 0) {

                targetValue = degreeOffset % 360 - degreeOnceOffset % 360 - 180;
            } else {

                targetValue = degreeOffset % 360 - degreeOnceOffset % 360 + 180;
            }
        }

        // The snapped value is saved now, while the animation runs to the exact target.
        PrefsManager.getInstance().putInt("revolverMenuDegree", getFixedEndDegree(targetValue));

        ValueAnimator rotateAnimator = ValueAnimator.ofFloat(degreeOffset, targetValue);
        rotateAnimator.addUpdateListener(animation ->
        {
            float value = (float) animation.getAnimatedValue();

            // degreeOffset is updated only on the last frame; earlier frames just move the icons.
            if (animation.getAnimatedFraction() >= 1) {
                degreeOffset = value;
                degreeOnceOffset = 0;
            }
            fixDegree(value);
        });
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            // The running flag covers the whole animation, so a release during a snap starts no
            // second one.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAutoFixRunning.set(false);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAutoFixRunning.set(true);
            }
        });
        rotateAnimator.setDuration(400);
        rotateAnimator.setInterpolator(t -> {
            return (1 - t) * t * t * t + t;
        });
        rotateAnimator.start();
    }

    /**
     * A new settle replaces any one still running.
     */
    private void startMainBtnSettleAnimation() {
        if (mainBtnSettleAnimation != null) {
            mainBtnSettleAnimation.cancel();
            mainBtnSettleAnimation = null;
        }
        FrameLayout.LayoutParams lp = (LayoutParams) mainBtn.getLayoutParams();
        int start_x = lp.leftMargin;
        int start_y = lp.topMargin;
        int end_x, end_y;
        // Goes to whichever vertical edge is nearer, GAP pixels in from it.
        if (start_x > (getWidth() / 2) - (mainBtnW / 2)) {
            end_x = getWidth() - GAP - mainBtnW;
        } else {
            end_x = GAP;
        }

        // Keeps the button inside a band that leaves one icon plus radiusGap above and below.
        // Example: height 1000, GAP 20, button 100, radiusGap 70 gives a band of 190..710. A start
        // of 50 becomes 190; 800 becomes 710; 400 stays.
        if (start_y < (GAP + (mainBtnH * childSizeRate) + radiusGap)) {
            end_y = (int) (GAP + (mainBtnH * childSizeRate) + radiusGap);
        } else {
            if (start_y > ((getHeight() - GAP) - (mainBtnH * childSizeRate) - radiusGap - mainBtnH)) {
                end_y = (int) ((getHeight() - GAP) - (mainBtnH * childSizeRate) - radiusGap - mainBtnH);
            } else {
                end_y = start_y;
            }
        }
        mainBtnSettleAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(180);
        mainBtnSettleAnimation.setInterpolator(t ->
        {
            // (1−t)·t + t³: f(0.5) = 0.25 + 0.125 = 0.375.
            return (1 - t) * t + t * t * t;
        });
        mainBtnSettleAnimation.addUpdateListener(animation ->
        {
            float fraction = animation.getAnimatedFraction();
            lp.leftMargin = (int) (start_x + (end_x - start_x) * fraction);
            lp.topMargin = (int) (start_y + (end_y - start_y) * fraction);
            mainBtn.setLayoutParams(lp);
        });
        mainBtnSettleAnimation.addListener(new AnimatorListenerAdapter() {
            // Saves the final spot and moves the circle centre there, so the next open and the
            // next drag use it.
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                saveMenuXY(lp.leftMargin, lp.topMargin);
                updateMainBtnCenterXY();
            }
        });
        mainBtnSettleAnimation.start();
    }

    /**
     * Sets the circle centre to the button centre in window coordinates, moved GAP outward on the
     * button's side of the screen, as getChildLayoutParams does.
     */
    private void updateMainBtnCenterXY() {
        int[] mainBtnCoord = new int[2];
        mainBtn.getLocationInWindow(mainBtnCoord);

        float xOffset;
        if (mainBtn.getLeft() + mainBtnW / 2f > DensityUtils.getScreenSize(getContext())[0] / 2f) {
            xOffset = mainBtnCoord[0] + mainBtnW / 2.0f + GAP;
        } else {
            xOffset = mainBtnCoord[0] + mainBtnW / 2.0f - GAP;
        }

        float yOffset = mainBtnCoord[1] + mainBtnH / 2.0f;

        mainBtnCenterXY[0] = xOffset;
        mainBtnCenterXY[1] = yOffset;
    }

    /**
     * Compares the circle centre with half of this layout's width, not the screen width.
     */
    public SIDE getMenuSide() {
        if (mainBtnCenterXY[0] <= getWidth() / 2f) {
            return SIDE.left;
        } else {
            return SIDE.right;
        }
    }

    /**
     * Stops any hide or show that is running, then shrinks the button from scale 1 to 0.
     */
    public void hideMainBtn() {
        if (mainBtn == null)
            return;

        if (mainBtnHideAnimation != null && mainBtnHideAnimation.isRunning()) {
            mainBtnHideAnimation.cancel();
        }

        checkMainBtnHideAnimation();
        mainBtnHideAnimation.start();
    }

    public boolean isMainBtnDragged() {
        return isMainBtnDragged.get();
    }

    public boolean isMenuOpened() {
        return isMenuOpened.get();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An IllegalArgumentException thrown by the framework's handling is printed and the event
        // reported as not handled.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    public void setMenuItems(List<UIRevolverMenuItem> items) throws Exception {
        // An open menu is closed first so the old icons animate away.
        if (isMenuOpened()) {
            toggle();
        }
        // Rejects null or more than 10 items. An empty list is accepted, and opening the menu then
        // adds no icons.
        if (items == null || items.size() > 10) {
            throw (new Exception("浮动按钮只支持0 ～ 10"));
        } else {
            // Keeps the caller's list itself and sorts it in place by index.
            this.items = items;
            Collections.sort(items);
        }
    }

    /**
     * Stops any hide or show that is running, then plays the scale from 0 back to 1, making the
     * button visible at the start.
     */
    public void showMainBtn() {
        if (mainBtn == null)
            return;

        if (mainBtnHideAnimation != null && mainBtnHideAnimation.isRunning()) {
            mainBtnHideAnimation.cancel();
        }

        checkMainBtnHideAnimation();
        mainBtnHideAnimation.reverse();
    }

    public void toggle() {

        // Closing reverses the animation; its end listener removes the icons.
        if (isMenuOpened()) {
            menusToggleAnimation.reverse();
            bgView.setVisibility(GONE);
        } else {
            // Opening re-places the button from the saved position, then builds the icons or, if
            // some remain from an unfinished close, only moves them.
            initMainBtn(true);
            if (cldViews.size() == 0) {
                initChildMenus();
            } else {
                fixDegree(degreeOffset);
            }
            // This read comes after the icons are placed, so they were placed with the rotation
            // held before it.
            degreeOffset = PrefsManager.getInstance().getInt("revolverMenuDegree", 0);
            menusToggleAnimation.start();
            bgView.setVisibility(VISIBLE);
        }

        // The flag flips last, after either branch has run.
        isMenuOpened.set(!isMenuOpened());
    }


    public enum SIDE {left, right}

    /**
     * One menu entry. setMenuItems and initChildMenus order entries by index, which defaults to −1
     * for the no-argument constructor.
     */
    public static class UIRevolverMenuItem implements Comparable<UIRevolverMenuItem> {
        public UIRevolverMenuItem() {

        }

        public UIRevolverMenuItem(String title, int iconRes, String iconPath, int solidColor, int strokeClr, int itemClr, OnItemClickListener clickListener, Integer index) {
            this.title = title;
            this.iconRes = iconRes;
            this.iconPath = iconPath;
            this.solidColor = solidColor;
            this.strokeClr = strokeClr;
            this.itemClr = itemClr;
            this.clickListener = clickListener;
            this.index = index;
        }


        public String             title;
        public int                iconRes;
        public String             iconPath;
        public int                solidColor;
        public int                strokeClr;
        public int                itemClr;
        public OnItemClickListener clickListener;
        public Integer            index = -1;

        public OnItemClickListener getClickListener() {
            return clickListener;
        }

        public String getIconPath() {
            return iconPath;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getItemClr() {
            return itemClr;
        }

        public int getSolidColor() {
            return solidColor;
        }

        public int getStrokeClr() {
            return strokeClr;
        }

        public String getTitle() {
            return title;
        }

        public void setClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public void setItemClr(int itemClr) {
            this.itemClr = itemClr;
        }

        public void setSolidColor(int solidColor) {
            this.solidColor = solidColor;
        }

        public void setStrokeClr(int strokeClr) {
            this.strokeClr = strokeClr;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Ascending by index; an index that is null makes this throw.
         */
        @Override
        public int compareTo(UIRevolverMenuItem other) {
            return this.index.compareTo(other.index);
        }
    }
}

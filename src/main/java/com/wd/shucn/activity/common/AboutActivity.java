/*
 * The About screen of the app. initContentView inflates the layout and binds views, initData loads
 * the QQ group titles and keys, initListeners wires each row, and tintNavigationIcon records the
 * icon's on-screen position once layout is done. Rows open license pages, email, market or update
 * checks, sharing, and a bottom sheet of QQ groups whose taps go to handleQqGroupClick. Rapid taps
 * on the base-info block spawn particle icons that fly along a Bezier curve to targetPoint. After
 * a randomly chosen number of taps, and only when "source_edit_granted" is set, the taps lead to
 * the confirm dialog that stores "isEditSourceEnable".
 */
package com.wd.shucn.activity.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hy.shucn.ShareHelper;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ColorUtils;
import com.hy.shucn.Observable;
import com.hy.shucn.QqGroupClickListener;
import com.hy.shucn.Presenter;
import com.hy.shucn.FileUtils;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.AdSwitchUtil;
import com.umeng.socialize.UMShareAPI;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.activity.setting.SettingLicenseActivity;
import com.wd.shucn.adapter.JoinQQGroupAdapter;
import com.wd.shucn.fragment.bottomsheet.BottomSheetDialogFragmentEx;
import com.wd.shucn.widget.evaluator.BezierEvaluator;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.Iterator;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AboutActivity extends ActivityEx {


    /**
     * Parallel arrays filled in initData: qqGroupKeys[i] is the key sent to QQ for the title
     * qqGroups[i].
     */
    public String [] qqGroups;
    public String [] qqGroupKeys;

    /**
     * Bounded queue of particle views, read by clearParticles. spawnParticle offers each new view
     * and polls it straight back before animating it.
     */
    public Queue<ImageView> particleViews = new ArrayBlockingQueue<>(10);
    /**
     * Screen position of the app icon minus the status bar height. It stays null until the first
     * global layout in tintNavigationIcon and is the end point of every particle curve.
     */
    public Point targetPoint;
    public Random random = new Random();
    /**
     * Created with the activity, so its posts run on that thread; the Observable callbacks use it
     * to show the hack dialog.
     */
    public Handler handler3 = new Handler();


    @BindView(R.id.tv_disclaimer)
    public TextView tvDisclaimer;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_mail)
    public TextView tvMail;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_update)
    public TextView tvUpdate;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    @BindView(R.id.tv_app_summary)
    public TextView tvAppSummary;

    @BindView(R.id.l_disclaimer)
    public View vwDisclaimer;
    @BindView(R.id.l_privacy)
    public View vwPrivacy;
    @BindView(R.id.l_agreement)
    public View vwAgreement;
    @BindView(R.id.l_email)
    public View vwMail;
    @BindView(R.id.l_checkupdate)
    public View vwUpdate;
    @BindView(R.id.l_qq)
    public View vwQq;
    @BindView(R.id.l_share)
    public View vwShare;

    @BindView(R.id.l_baseinfo)
    public View baseInfo;
    @BindView(R.id.icon)
    public ImageView icon;

    @BindView(R.id.navigation_icon)
    public View backV;

    @BindView(R.id.caption)
    public View caption;

    @BindView(R.id.ll_content)
    public ConstraintLayout llContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    // 用户点击群直接加群
    public void handleQqGroupClick(String title) {
        if (title.equals(qqGroups[0])) {
            if (launchQqGroupIntent(qqGroupKeys[0])) {
                copyToClipboard(title.substring(5));
            }
        } else if (title.equals(qqGroups[1])) {
            if (launchQqGroupIntent(qqGroupKeys[1])) {
                copyToClipboard(title.substring(5));
            }
        } else if (title.equals(qqGroups[2])) {
            if (launchQqGroupIntent(qqGroupKeys[2])) {
                copyToClipboard(title.substring(5));
            }
        } else if (title.equals(qqGroups[3])) {
            if (launchQqGroupIntent(qqGroupKeys[3])) {
                copyToClipboard(title.substring(5));
            }
        } else {
            copyToClipboard(title.substring(5));
        }
    }

    /**
     * Puts the text on the clipboard with no label; the "copied" toast appears only when the
     * clipboard service exists.
     */
    private void copyToClipboard(String title) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, title);
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
            toast(R.string.copy_complete);
        }
    }

    /**
     * Returns false when QQ accepted the intent and true when startActivity threw, so callers copy
     * the group number only as a fallback. The key is appended to the URI as given, after the
     * pre-encoded query string.
     */
    private boolean launchQqGroupIntent(String qqGroupKey) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKey));
        try {
            startActivity(intent);
            return false;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return true;
        }
    }

    /**
     * Removes each queued particle from the layout and then empties the queue; the baseInfo click
     * handler calls it when a tap comes more than 500 ms after the previous one.
     */
    private void clearParticles() {
        Iterator<ImageView> it = particleViews.iterator();

        while (it.hasNext()) {
            if (it.hasNext()) {
                ImageView item = it.next();
                llContent.removeView(item);
            }
        }

        particleViews.clear();
    }

    /**
     * Set while the edit-source dialog is up and cleared by its dismiss listener, so repeated
     * qualifying taps open only one dialog.
     */
    public boolean dialogShowing = false;

    @SuppressLint("NewApi")
    private synchronized void showEditSourceDialog() {

        if (dialogShowing) {
            return;
        }

        dialogShowing = true;

        // One-element holder so the button lambdas can reach the dialog, which is assigned only
        // after the buttons are wired.
        final Dialog[] dialog = new Dialog[1];
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_normal_confirm, null, false);

        view.setBackground(DrawableUtils.createRoundedDrawable(0, (float) getResources().getDimensionPixelSize(R.dimen.pop_dlg_radius)
                , 0, DrawableUtils.getDialogBackgroundColor(this)));

        TextView tvTitle = view.findViewById(R.id.title);
        TextView tvMsg = view.findViewById(R.id.msg_tv);
        TextView tvCancel = view.findViewById(R.id.cancel);
        TextView tvConfirm = view.findViewById(R.id.confirm);

        tvConfirm.setBackground(DrawableUtils.createButtonDrawable(0, 0, ThemeUtils.resolveColorAttr(this,
                R.attr.colorBg), ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated),
                DensityUtils.dp2px(20f)));
        tvCancel.setBackground(DrawableUtils.createButtonDrawable(DensityUtils.dp2px(0.5f), 0, ThemeUtils.resolveColorAttr(this,
                R.attr.colorCardBg), ThemeUtils.resolveColorAttr(this, R.attr.colorDivider),
                DensityUtils.dp2px(20f)));

        // 设置文本颜色
        tvCancel.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorCtlActivated));
        tvConfirm.setTextColor(ThemeUtils.resolveColorAttr(this, R.attr.colorWidgetDefault));

        tvTitle.setText(R.string.edit_source_enable_title);
        tvMsg.setText(R.string.edit_source_enable_msg);
        tvCancel.setText(R.string.no);
        tvConfirm.setText(R.string.edit_source_enable_yes);

        // 取消框
        tvCancel.setOnClickListener(v1 -> dialog[0].dismiss());

        // 确定框
        tvConfirm.setOnClickListener(v1 -> {
            dialog[0].dismiss();

            PrefsManager.getInstance().putBoolean("isEditSourceEnable", true);
        });

        dialog[0] = new AlertDialog.Builder(this, R.style.alertDialogTheme)
                .setView(view).show();

        // Registered after show(), so the guard resets however the dialog closes; touches outside
        // cannot dismiss it.
        dialog[0].setOnDismissListener(dialogInterface -> dialogShowing = false);

        dialog[0].setCanceledOnTouchOutside(false);
    }

    private void spawnParticle() {
        // The particle has the icon's size and is pinned to the top-left of llContent, so its
        // translation acts as its position in that layout.
        ImageView image = new ImageView(this);

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(icon.getWidth(),
                icon.getHeight());
        params.topToTop = R.id.ll_content;
        params.leftToLeft = R.id.ll_content;

        // Picks a random start inside llContent. nextInt throws if the width or height is 0, so
        // this needs a laid-out view.
        image.setTranslationX(random.nextInt(llContent.getWidth()));
        image.setTranslationY(random.nextInt(llContent.getHeight()));
        image.setPivotY(icon.getHeight() / 2f);
        image.setPivotX(icon.getWidth() / 2f);

        particleViews.offer(image);

        ImageView view = particleViews.poll();

        if (view != null) {

            view.setImageResource(R.mipmap.ic_launcher_foreground);

            llContent.addView(view, params);

            // The control point is the midpoint between the start and baseInfo's position. For
            // example, a start of (100, 800) and baseInfo at (300, 200) give a control point of
            // (200, 500). The curve runs from the start to targetPoint.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(new Point((int) (image.getTranslationX() + baseInfo.getX()) / 2, (int) (image.getTranslationY() + baseInfo.getY()) / 2)),
                    new Point((int) image.getTranslationX(), (int) image.getTranslationY()), targetPoint);

            valueAnimator.addUpdateListener(animation -> {
                Point point = (Point) animation.getAnimatedValue();

                // Alpha and scale follow the animation fraction but never go below 0.3. At
                // fraction 0.1 the particle is drawn at 30%, and at 0.6 it is drawn at 60%.
                float percent = animation.getAnimatedFraction();

                if (percent < 0.3f) {
                    percent = 0.3f;
                }

                view.setAlpha(percent);
                view.setTranslationX(point.x);
                view.setTranslationY(point.y);
                view.setScaleX(percent);
                view.setScaleY(percent);
            });

            // The view is removed on cancel and on either form of end callback, so finished
            // particles do not stay in llContent.
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    llContent.removeView(view);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    llContent.removeView(view);
                }

                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    llContent.removeView(view);
                }
            });

            valueAnimator.setDuration(1200);
            valueAnimator.start();
        }
    }

    @Override
    public void applySystemBars() {
        super.applySystemBars();
        if (!isImmersionStatusBar()) {
            statusBar.setDarkFont(false);
        } else if (ColorUtils.isLightColor(ThemeUtils.getWindowBackgroundColor(this))) {
            statusBar.setDarkFontWithAlpha(true, 0.2f);
        } else {
            statusBar.setDarkFont(false);
        }
        statusBar.apply();
    }

    @Override
    public Presenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initListeners() {

        backV.setOnClickListener(v -> onBackPressed());

        vwMail.setOnClickListener(
                v -> startIntent(Intent.ACTION_SENDTO, "mailto:" + getResources().getString(R.string.email)));

        vwDisclaimer.setOnClickListener(v -> {
            Intent intent = new Intent(this, SettingLicenseActivity.class);
            intent.putExtra("type", "service_disclaimer");
            startActivity(intent);
        });

        vwPrivacy.setOnClickListener(v -> {
            Intent intent = new Intent(this, SettingLicenseActivity.class);
            intent.putExtra("type", "service_privacy");
            startActivity(intent);
        });

        vwAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, SettingLicenseActivity.class);
            intent.putExtra("type", "service_agreement");
            startActivity(intent);
        });


        // Market builds send the user to the store page for this package. Other builds check for
        // tampering first and show the hack dialog through handler3 instead of calling
        // checkUpdate(true).
        vwUpdate.setOnClickListener(v -> {
            if (AdSwitchUtil.isMarketChannel(this)){
                FileUtils
                        .getInstance(this)
                        .openInMarket(getApplicationInfo().packageName, "");
            }else {
                Observable.create(e -> {
                    if (AdSwitchUtil.isTampered(AboutActivity.this)){
                        handler3.post(()->
                                showHackDialog());
                    }else {
                        FileUtils.getInstance(AboutActivity.this).checkUpdate(true);
                    }
                }).subscribe();
            }

        });

        // Builds a bottom sheet listing the QQ groups. The adapter gets the titles, the display
        // names from qq_group_name and a QqGroupClickListener that holds this activity and the
        // sheet.
        vwQq.setOnClickListener(v -> {

            @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_qq, null, false);
            view.findViewById(R.id.top_shadow).setBackgroundColor(DrawableUtils.getShadowColor(this));

            ThemeUtils.updateShadowViews(view, DensityUtils.dp2px(1.5f), -1);

            view.setBackground(DrawableUtils.createSheetBackground(this));

            BottomSheetDialogFragmentEx dialogF = new BottomSheetDialogFragmentEx();

            dialogF.setContent(view);

            RecyclerView rvList = view.findViewById(R.id.rv_list);
            rvList.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            rvList.setAdapter(new JoinQQGroupAdapter(getContext(), qqGroups,
                    getResources().getStringArray(R.array.qq_group_name),
                    new QqGroupClickListener(this, dialogF), "立即加入"));

            dialogF.show(getSupportFragmentManager(), "qqFragment");
        });

        vwShare.setOnClickListener(v -> {

            ShareHelper.showShareDialog(getSupportFragmentManager(), this, null);
        });

        // 连续点击检测
        {
            AtomicInteger clickTimes = new AtomicInteger(0);
            AtomicLong lastClickTime = new AtomicLong(-1L);
            // The gap is measured from the previous counted tap. A tap more than 500 ms after it
            // resets the count to 0, clears particles and is itself not counted, so the next tap
            // starts again at 1. The second quick tap and each one after it spawns a particle.
            baseInfo.setOnClickListener(v -> {
                long currentTime = System.currentTimeMillis();

                // 间隔大于 500ms 则重新计数
                if (lastClickTime.get() != -1L && (currentTime - lastClickTime.get()) > 500) {
                    lastClickTime.set(-1L);
                    clickTimes.set(0);

                    clearParticles();
                } else {
                    lastClickTime.set(currentTime);
                    clickTimes.incrementAndGet();
                }

                if (clickTimes.get() > 1) {
                    spawnParticle();
                }

                // The threshold is redrawn on every tap as 5 plus 0 to 4, so a run of 6 quick taps
                // passes when the draw is 5 or 6.
                if (clickTimes.get() >= 5 + random.nextInt(5)) // 随机 5 - 9次
                {
                    if (!PrefsManager.getInstance().getBoolean("source_edit_granted", false))
                        return;

                    Observable.create(e->{
                        if (AdSwitchUtil.isTampered(AboutActivity.this)){
                            handler3.post(this::showHackDialog);
                        }else {
                            if (PrefsManager.getInstance().getBoolean("isEditSourceEnable", false)) {
                                toast(R.string.edit_source_enable_already);
                            } else {
                                showEditSourceDialog();
                            }
                        }
                    }).subscribe();

                }

            });
        }
    }

    @Override
    public void initContentView() {

        // The window background is set before setContentView, and ButterKnife.bind must follow
        // setContentView so that the bound views exist.
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getWindowBackgroundColor(this));
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
    }

    @Override
    public void tintNavigationIcon() {

        super.tintNavigationIcon();

        tvVersion.setText(getResources().getString(R.string.version_name, MApp.getVersionName()));

        // The listener removes itself first so targetPoint is computed only once, after the icon
        // has real screen coordinates.
        icon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                icon.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int[] location = new int[2];
                icon.getLocationOnScreen(location);

                targetPoint = new Point(location[0], location[1] - DensityUtils.getStatusBarHeight());
            }
        });


        backV.setBackground(DrawableUtils.createRippleBackground(this, 0));

    }

    /**
     * The two arrays must be in the same order, because handleQqGroupClick pairs them by index.
     */
    @Override
    public void initData() {
        //获取群组数据
        qqGroups= getResources().getStringArray(R.array.qq_group);
        qqGroupKeys= getResources().getStringArray(R.array.qq_group_keys);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Share results are forwarded to UMShareAPI, and onDestroy releases it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * If no activity can handle the intent, or parsing fails, the exception is caught and a
     * "cannot open" tip is shown instead.
     */
    public void startIntent(String action, String url) {
        try {
            Intent intent = new Intent(action);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showTips(R.string.can_not_open, -1);
        }
    }
}

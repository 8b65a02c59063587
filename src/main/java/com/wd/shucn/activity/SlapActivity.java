/*
 * Splash screen that obtains user agreement and phone and storage permissions, then tries to show
 * a splash ad before moving to the main screen or straight into the reader. After permissions,
 * loadSplashAd and startCountdown arm an overall deadline timer. showSplashAd asks the ad manager
 * for an ad; its callbacks replace that deadline with ad-specific timers, retry on errors, or
 * defer leaving until onResume after a click. Timer expiries, cancellations and exhausted retries
 * all end in skipToNext, which the jumped flag lets run once; it cancels the four timers,
 * navigates and finishes. The static helpers expose the private steps and timer fields.
 */
package com.wd.shucn.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hy.shucn.AdPosition;
import com.hy.shucn.AdsCallback;
import com.hy.shucn.AdSwitchUtil;
import com.hy.shucn.ApiClient;
import com.hy.shucn.BarVisibilityFlag;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.NetworkUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.PermissionGuard;
import com.hy.shucn.Presenter;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.ReadBookControl;
import com.hy.shucn.ReaderPresenter;
import com.hy.shucn.RxObserver;
import com.hy.shucn.SplashAdManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookReadActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SlapActivity extends ActivityEx {
    @BindView(R.id.ll_content)
    public ViewGroup content;
    @BindView(R.id.splash_holder)
    public AppCompatImageView splashHolder;
    @BindView(R.id.skip_view)
    public AppCompatTextView skipView;

    /**
     * Upper bound on ad reload attempts made from onAdError before the screen gives up and moves
     * on.
     */
    public final int maxRetry = 10;
    /**
     * Counts reload attempts across all showSplashAd calls. This class never resets it, so the
     * limit covers the activity's whole life.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    @SuppressWarnings("deprecation")
    public CountDownTimer adTimer;
    /**
     * Five-second timer that ends the splash after a SplashAD ad is shown.
     */
    public CountDownTimer secondTimer;
    /**
     * In onAdClicked an existing instance is replaced by a two-second timer that moves on.
     * onResume cancels it before jumping itself.
     */
    public CountDownTimer fallbackTimer;
    // 广告被点击后置位，回到本页时直接跳转
    public boolean pendingJump = false;
    /**
     * Overall deadline started by startCountdown, lasting 5 or 10 seconds. It is cancelled once an
     * ad is actually shown, so the ad's own timers decide.
     */
    public CountDownTimer mainTimer;

    /**
     * Opens the main screen with the fade animations; the caller finishes this activity
     * afterwards.
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivityWithAnim(intent, R.anim.fade_in_main, R.anim.fade_out_main);
    }


    @SuppressWarnings("Deprecated")
    private void startBookReadActivity() {
        Intent intent = new Intent(this, BookReadActivity.class);
        // The openFrom extra is set to 1 for launches made from this screen.
        intent.putExtra("openFrom", 1);
        startActivityWithAnim(intent, R.anim.fade_in_main, R.anim.fade_out_main);
    }

    /**
     * 加载闪屏广告
     */
    @SuppressWarnings("deprecation")
    private void loadSplashAd() {
        // With no network, startCountdown(false) runs here. Both callers then call
        // startCountdown(true), which cancels it and leaves a 10-second deadline.
        if (!NetworkUtils.isNetworkAvailable()) {
            startCountdown(false);
        } else {
            ApiClient.getInstance()
                .fetchConfig(new RxObserver<Object>() {
                    // Runs on both success and error, so a failed config fetch still leads to
                    // either an ad or a countdown. Ads need the ads_on preference and
                    // AdSwitchUtil's approval. Otherwise a 5-second deadline replaces the current
                    // one, shortening the 10-second timer if this callback arrives after that
                    // timer started.
                    public void onFilterContinue() {
                        boolean canShowAd = false;
                        if (PrefsManager.getInstance().getBoolean("ads_on", false)) {
                            canShowAd = AdSwitchUtil.canShowAd(SlapActivity.this);
                        }
                        if (!canShowAd) {
                            startCountdown(false);
                        } else {
                            showSplashAd(false);
                        }
                    }

                    @Override
                    public void onNext(Object response) {
                        onFilterContinue();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //处理异常保证项目运行正常
                        onFilterContinue();
                    }
                });
            // Bookshelf sync runs alongside the config fetch whenever the ever_init_his_shelf
            // preference is still false.
            if (!PrefsManager.getInstance().getBoolean("ever_init_his_shelf", false)) {
                MApp.getInstance().syncBookShelf();
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public Presenter createStatusBar() {
        return null;
    }

    /**
     * Makes the status bar transparent. Dark status icons with 0.2 alpha are used only when
     * immersion is on and the reading settings ask for dark icons. A navigation bar with height is
     * hidden on its own; otherwise FLAG_HIDE_BAR is used. init() applies the settings last.
     */
    @Override
    public void applySystemBars() {
        super.applySystemBars();
        statusBar.transparentStatusBar();
        ReadBookControl readBookControl = ReadBookControl.getInstance();
        if (isImmersionStatusBar()) {
            if(readBookControl.getDarkStatusIcon()){
                statusBar.statusBarDarkFont(true, 0.2f);
            }else {
                statusBar.statusBarDarkFont(false);
            }
        } else {
            statusBar.statusBarDarkFont(false);
        }
        if(ReaderPresenter.getNavigationBarHeight(this) > 0){
            statusBar.hideBar(BarVisibilityFlag.FLAG_HIDE_NAVIGATION_BAR);
        }else {
            statusBar.hideBar(BarVisibilityFlag.FLAG_HIDE_BAR);
        }
        statusBar.init();
    }

    @Override
    public void initData() {
        super.initData();
        PermissionGuard permissionGuard = PermissionGuard.getInstance();
        // Permissions are checked only after agreement: either at once, or from the dialog's
        // callback.
        if(!permissionGuard.isAgreed()){
            permissionGuard.showAgreementDialog(this, new OnItemClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Position 0 terminates the whole process; every other position proceeds to
                    // the permission check.
                    if(position == 0) {
                        //结束你的程序
                        System.exit(0);
                        //并释放资源
                        System.gc();
                    } else {
                        checkAndRequestPermissions();
                    }
                }

                @Override
                public void onLongClick(View v, int position) {

                }
            });
        }else{
            checkAndRequestPermissions();
        }
    }

    @Override
    public void tintNavigationIcon() {
        super.tintNavigationIcon();
        try {
            // If the binding left splashHolder empty, it is looked up again directly; lookup
            // failures are ignored.
            if (splashHolder == null) {
                splashHolder = findViewById(R.id.splash_holder);
            }
        } catch (Exception e) {
            // 忽略
        }
        // A missing skip view triggers an app restart through MApp.
        if (skipView == null) {
            MApp.getInstance().restartApp(this);
        }
        // The skip view gets a transparent rounded background with a 12dp radius and starts fully
        // transparent.
        skipView.setBackground(DrawableUtils.createRoundDrawable(Color.TRANSPARENT, Color.TRANSPARENT, -1, 0x12000000, DensityUtils.dp2px(12.0F)));
        skipView.setAlpha(0F);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPreCreate() {
        // 从后台被带到前台时直接结束本页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The theme must be set before setContentView, and ButterKnife.bind must come after it so
        // the bound views already exist.
        setTheme(R.style.WelcomeTheme);
        setContentView(R.layout.activity_slap);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Records in preferences that the splash was shown at start.
        PrefsManager.getInstance().putBoolean("slapShowedAtStart", true);
    }


    /**
     * Set once by skipToNext. It guards against navigating twice and stops showSplashAd from
     * loading after leaving.
     */
    public AtomicBoolean jumped = new AtomicBoolean(false);

    /**
     * Cancels every timer so none can fire runSkip while this screen is finishing; mainTimer is
     * also cleared.
     */
    @Override
    public void finish() {
        if (mainTimer != null) {
            mainTimer.cancel();
            mainTimer = null;
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        if (fallbackTimer != null) {
            fallbackTimer.cancel();
        }
        super.finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroy() {
        // activity destroy时取消所有的任务
        if (mainTimer != null) {
            mainTimer.cancel();
            mainTimer = null;
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (secondTimer != null) {
            secondTimer.cancel();
        }
        if (fallbackTimer != null) {
            fallbackTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Single exit point: timers, ad callbacks and the resume-after-click path all reach it through
     * runSkip.
     */
    private void skipToNext() {
        // 已跳转，故无需重复操作
        if (jumped.get()) {
            return;
        }
        jumped.set(true);
        // 主线程定时器取消掉
        if (mainTimer != null) {
            mainTimer.cancel();
            mainTimer = null;
        }
        // 取消广告计时器
        if (null != adTimer) {
            adTimer.cancel();
        }
        // 取消广告计时器
        if (null != secondTimer) {
            secondTimer.cancel();
        }
        if (fallbackTimer != null) {
            fallbackTimer.cancel();
        }
        // A true pk_default_read setting opens the reader. False or absent opens the main screen.
        // Either way this activity then finishes.
        boolean defaultReadBook = prefs.getBoolean(getResources().getString(R.string.pk_default_read), false);
        if (defaultReadBook) {
            startBookReadActivity();
        } else {
            startMainActivity();
        }
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1024 matches the request code used in checkAndRequestPermissions. The check has a side
        // effect: a denial requests permissions again. Full success starts loading the ad. Any
        // other outcome opens this app's settings page and finishes.
        if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
            // 尝试开始广告
            loadSplashAd();
            startCountdown(true);
        } else {
            showToast("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。");
            // 进入应用详情设置页
            Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI opens this app's own details page rather than the general settings
            // list.
            Uri uri = Uri.parse("package:" + getPackageName());
            settingIntent.setData(uri);
            startActivity(settingIntent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after an ad click drops the fallback timer and moves on immediately.
        if (pendingJump) {
            if (fallbackTimer != null) {
                fallbackTimer.cancel();
                fallbackTimer = null;
            }
            skipToNext();
        }
    }

    /**
     * An empty results array counts as all granted, since the loop finds no denial.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                checkAndRequestPermissions();
                return false;
            }
        }
        return true;
    }

    private void checkAndRequestPermissions() {
        // Collects only the permissions not yet granted. With none missing, the ad and a 10-second
        // deadline start at once; otherwise the result arrives in onRequestPermissionsResult with
        // code 1024.
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (list.size() == 0) {
            // 尝试开始广告
            loadSplashAd();
            startCountdown(true);
        } else {
            // The list is copied into an array because requestPermissions takes a String array.
            String[] permissions = new String[list.size()];
            list.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, 1024);
        }
    }

    @SuppressWarnings("deprecation")
    private void showSplashAd(boolean noReload) {
        // Rechecked on every call, including retries from onAdError, so no ad loads after
        // navigation or once ads are switched off.
        if (jumped.get() || !PrefsManager.getInstance().getBoolean("ads_on", false)
            || !AdSwitchUtil.canShowAd(SlapActivity.this)) {
            return;
        }
        // The ad manager receives the skip view, the noReload flag and the splash container, and
        // reports results through the callbacks below.
        SplashAdManager.getInstance()
            .loadAd(this, AdPosition.SLAP_SCREEN, new AdsCallback() {

                // Used for TTSplashAd: runs a visible 5-second countdown on the skip view that
                // moves on when it ends.
                private void showSkipCountdown() {
                    // 只使用第 0 位，记录倒计时剩余毫秒数
                    final long[] lastTickTime = new long[5000];
                    // 设置立即跳转
                    skipView.setOnClickListener(view -> {
                        // Clicks are ignored while more than 2000 ms remain in the countdown.
                        if (lastTickTime[0] > 2000) {
                            return;
                        }
                        runSkip(SlapActivity.this);
                    });
                    // Ticks every 1000 ms over 5000 ms. Each tick stores the remaining time in
                    // lastTickTime[0] for the click check.
                    adTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            lastTickTime[0] = millisUntilFinished;
                            if (skipView != null) {
                                // Shows the remaining whole seconds rounded up. At 4998 ms it
                                // prints " 5 ". Below 3000 ms, e.g. 2998 ms, it prints "跳过 3" with
                                // the skip label.
                                skipView.setText(
                                    String.format(Locale.US,
                                        millisUntilFinished < 3000L ? "跳过 %d" : " %d ",
                                        (millisUntilFinished / 1000) + 1));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Reaching zero moves on whether or not the skip view was tapped.
                            runSkip(SlapActivity.this);
                        }
                    }.start();
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onAdShow(Object response) {
                    // An ad on screen takes over: the overall deadline and any earlier SplashAD
                    // timer are cancelled before the type-specific timer starts.
                    if (mainTimer != null) {
                        mainTimer.cancel();
                        mainTimer = null;
                    }
                    if (secondTimer != null) {
                        secondTimer.cancel();
                        secondTimer = null;
                    }
                    // A SplashAD gets a silent 5-second timer and a TTSplashAd gets the visible
                    // skip countdown; other response types start no timer.
                    if (response instanceof SplashAD) {
                        secondTimer = new CountDownTimer(5000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                runSkip(SlapActivity.this);
                            }
                        }.start();
                    } else if (response instanceof TTSplashAd) {
                        showSkipCountdown();
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling the ad stops its timers and leaves at once.
                    if (adTimer != null) {
                        adTimer.cancel();
                    }
                    if (secondTimer != null) {
                        secondTimer.cancel();
                    }
                    runSkip(SlapActivity.this);
                }

                @Override
                public void onAdError(Object response) {
                    // When the error message contains either listed code, the retry passes true as
                    // noReload; other errors retry with false.
                    boolean needOnePlacedAgain = false;
                    if (response instanceof AdError) {
                        final AdError adError = (AdError) response;
                        if (adError.getErrorMsg().contains("112001") || adError.getErrorMsg().contains("102006")) {
                            needOnePlacedAgain = true;
                        }
                    } else if (response instanceof TTAdNative) {
                    }
                    // Retries while fewer than maxRetry attempts have been made. With 10, the
                    // counter goes 1 to 10 over ten retries, and the eleventh error in total moves
                    // on after a 200 ms delay.
                    if (retryCount.get() >= maxRetry) {
                        new CountDownTimer(200, 50) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                // 继续接下来流程
                                runSkip(SlapActivity.this);
                            }
                        }.start();
                    } else {
                        retryCount.incrementAndGet();
                        showSplashAd(needOnePlacedAgain);
                    }
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onAdClicked() {
                    // 设置跳转标志，在onResume中处理
                    pendingJump = true;
                    // Only an already existing fallback timer is replaced, by a 2-second one that
                    // moves on if onResume has not done so first.
                    if (fallbackTimer != null) {
                        fallbackTimer.cancel();
                        fallbackTimer = null;
                        fallbackTimer = new CountDownTimer(2000, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                runSkip(SlapActivity.this);
                            }
                        }.start();
                    }
                }
            }, skipView, noReload, findViewById(R.id.splash_container));
    }

    @SuppressWarnings("deprecation")
    private void startCountdown(boolean longDuration) {
        if (mainTimer != null) {
            mainTimer.cancel();
            mainTimer = null;
        }
        // Replaces any running deadline: 10000 ms after permissions, 5000 ms when ads are
        // unavailable. Ticks are ignored and expiry moves on.
        mainTimer = new CountDownTimer(longDuration ? 10000 : 5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                runSkip(SlapActivity.this);
            }
        }.start();
    }

    // 供内部类访问的辅助方法
    public static void runSkip(SlapActivity activity) {
        activity.skipToNext();
    }

    public static void runPermissionCheck(SlapActivity activity) {
        activity.checkAndRequestPermissions();
    }

    public static void startCountdownStatic(SlapActivity activity, boolean longDuration) {
        activity.startCountdown(longDuration);
    }

    public static void showSplashAdStatic(SlapActivity activity, boolean noReload) {
        activity.showSplashAd(noReload);
    }

    public static CountDownTimer getMainTimer(SlapActivity activity) {
        return activity.mainTimer;
    }

    /**
     * Each setter returns the value it stored, so callers can assign and use it in one expression.
     */
    public static CountDownTimer setMainTimer(SlapActivity activity, CountDownTimer timer) {
        activity.mainTimer = timer;
        return timer;
    }

    public static CountDownTimer getSecondTimer(SlapActivity activity) {
        return activity.secondTimer;
    }

    public static CountDownTimer setSecondTimer(SlapActivity activity, CountDownTimer timer) {
        activity.secondTimer = timer;
        return timer;
    }

    public static boolean setPendingJump(SlapActivity activity, boolean value) {
        activity.pendingJump = value;
        return value;
    }

    /**
     * Exposes the live counter itself, so changes made through it affect the retry limit.
     */
    public static AtomicInteger getRetryCount(SlapActivity activity) {
        return activity.retryCount;
    }

    public static CountDownTimer getAdTimer(SlapActivity activity) {
        return activity.adTimer;
    }

    public static CountDownTimer setAdTimer(SlapActivity activity, CountDownTimer timer) {
        activity.adTimer = timer;
        return timer;
    }

    public static CountDownTimer getFallbackTimer(SlapActivity activity) {
        return activity.fallbackTimer;
    }

    public static CountDownTimer setFallbackTimer(SlapActivity activity, CountDownTimer timer) {
        activity.fallbackTimer = timer;
        return timer;
    }
}

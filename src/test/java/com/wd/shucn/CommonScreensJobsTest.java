/*
 * Reaches several secondary screens from a real launch. The Site rule gives each test its own
 * server and host setup, startToMain passes the launcher, and each later screen is built from the
 * intent that next reads after the user's click. Background work runs by pumping the main looper.
 * The download service that the update screen starts is built and run by hand in
 * runDownloadService, since Robolectric only records started services. The update tests make their
 * own UpdateInfoBean through a Parcel, pointing at the server's APK with a checksum that doesn't
 * match.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hy.shucn.FileUtils;
import com.hy.shucn.SourceConfig;
import com.wd.shucn.activity.FunctionActivity;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.common.AboutActivity;
import com.wd.shucn.activity.common.QRActivity;
import com.wd.shucn.activity.common.UpdateActivity;
import com.wd.shucn.activity.setting.SettingActivity;
import com.wd.shucn.activity.setting.SettingLicenseActivity;
import com.wd.shucn.activity.setting.SettingThemeActivity;
import com.wd.shucn.activity.subscribe.SubscriptionActivity;
import com.wd.shucn.adapter.SubscriptionOrderAdapter;
import com.wd.shucn.bean.UpdateInfoBean;
import com.wd.shucn.service.UpdateAppService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import javax.imageio.ImageIO;


/**
 * Themes, the agreement page's SSL error, About, the update download, the QR scan and the
 * subscription plans, each from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensJobsTest {
    /**
     * Starts a server before each test and stops it after, so no test sees another's server.
     */
    @Rule
    public final AppLaunch.Site site = new AppLaunch.Site();

    private static Intent next(Activity activity) {
        // Takes the next recorded start off the queue, so each call returns a new intent, and null
        // means none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SettingActivity openSettings(MainActivity main) {
        // Settings is two steps from the main screen: first the function screen, then its settings
        // row.
        main.funcIcon.performClick();
        FunctionActivity func = AppLaunch.open(next(main), FunctionActivity.class);
        func.findViewById(R.id.ll_setting).performClick();
        return AppLaunch.open(next(func), SettingActivity.class);
    }

    @Test
    public void pickedThemeAppliesToEveryScreenAndDragDownCloses() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.tabTheme.performClick();
        SettingThemeActivity themes = AppLaunch.open(next(main), SettingThemeActivity.class);
        AppLaunch.idleFor(100);
        RecyclerView list = themes.findViewById(R.id.themeList);
        AppLaunch.assertUsable(themes.getWindow().getDecorView());
        // Adapter position 1 is the second theme. tap goes through the window, so the row must
        // really be on top at its centre.
        AppLaunch.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name));
        // The theme screen restarts itself in the new theme.
        assertTrue(themes.isFinishing());
        SettingThemeActivity again = AppLaunch.open(next(themes), SettingThemeActivity.class);
        // The restarted screen, and a screen opened after it, must both apply the deep theme.
        assertEquals(R.style.ThemeDeep, again.appliedThemeId);
        main.funcIcon.performClick();
        assertEquals(R.style.ThemeDeep, AppLaunch.open(next(main), FunctionActivity.class).appliedThemeId);

        // Dragged by its caption (the pages below scroll).
        View sheet = again.findViewById(R.id.shucn);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=5, on the caption. The 400-pixel move alone must not close the
        // screen, only the release after it does.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 5, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 405, 0));
        assertFalse(again.isFinishing());
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 405, 0));
        assertTrue("dragged down, the screen closes", again.isFinishing());
    }

    @Test
    public void navigationBarTakesTheThemeColour() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        // With the default theme the bar colour equals light_bg.
        assertEquals(main.getColor(R.color.light_bg), main.getWindow().getNavigationBarColor());
        // The light bar gets dark icons.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Test
    public void dragStartedWhileTheSheetSlidesBackStaysUnderTheFinger() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        main.tabTheme.performClick();
        SettingThemeActivity themes = AppLaunch.open(next(main), SettingThemeActivity.class);
        View sheet = themes.findViewById(R.id.shucn);
        // Frames come with the clock, as on a display, so the slide back takes its time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        long t = SystemClock.uptimeMillis();
        // A short drag: let go, the sheet slides back.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 5, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 95, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 95, 0));
        // Up to 30 frames, about half a second, until the sheet is within 20 px. The check after
        // it needs the sheet still above 0, that is, caught while sliding.
        for (int frame = 0; frame < 30 && sheet.getTranslationY() > 20; frame++) {
            AppLaunch.idleFor(16);
        }
        assertTrue("sliding back", sheet.getTranslationY() > 0 && sheet.getTranslationY() <= 20);
        // Caught again on its way back and pulled down a little.
        t = SystemClock.uptimeMillis();
        // A new press at 95 moves to 155, pulling the sheet 60 px. The slide-back must stop, so
        // 400 ms of idle leaves the sheet where it was put.
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 95, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 155, 0));
        float held = sheet.getTranslationY();
        AppLaunch.idleFor(400);
        assertEquals("the held sheet stays where the finger put it", held, sheet.getTranslationY(), 0.01f);
        assertFalse(themes.isFinishing());
    }

    @Test
    public void agreementPageSslErrorAsksAndCancels() throws Exception {
        SettingActivity settings = openSettings(AppLaunch.startToMain());
        SettingsJobsTest.click(settings, settings.getString(R.string.service_agreement));
        SettingLicenseActivity license = AppLaunch.open(next(settings), SettingLicenseActivity.class);
        WebView web = license.findViewById(R.id.web_view);
        boolean[] cancelled = new boolean[1];
        // Only cancel is overridden. The flag records that the dialog's negative button called it.
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The page's own WebViewClient gets an untrusted-certificate error for the agreement URL.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler,
                new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, SourceConfig.agreementUrl));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppLaunch.idleFor(100);
        assertTrue(cancelled[0]);
    }

    @Test
    public void aboutShowsVersionChecksUpdateAndOffersGroupsMailShare() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        AboutActivity.start(main);
        AboutActivity about = AppLaunch.open(next(main), AboutActivity.class);
        // The label is the prefix followed by MApp's version name.
        assertEquals("版本 " + MApp.getVersionName(), about.tvVersion.getText().toString());

        about.vwUpdate.performClick();
        Intent[] update = new Intent[1];
        // The update check runs in the background, so the looper is pumped until the update screen
        // is started.
        AppLaunch.idleUntil(() -> (update[0] = next(about)) != null, 10000);
        assertEquals(UpdateActivity.class.getName(), update[0].getComponent().getClassName());

        about.vwMail.performClick();
        assertEquals("mailto:" + about.getString(R.string.email), next(about).getDataString());
        about.vwShare.performClick();
        // The started intent holds the actual send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, next(about).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        about.vwQq.performClick();
        AppLaunch.idleFor(100);
        // The groups sheet is the fragment tagged qqFragment. Tapping the first row's extra text
        // must start an intent whose data ends with that group's key.
        Fragment sheet = about.getSupportFragmentManager().findFragmentByTag("qqFragment");
        RecyclerView groups = sheet.getView().findViewById(R.id.rv_list);
        assertEquals(4, groups.getAdapter().getItemCount());
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.extraTxt).performClick();
        assertTrue(next(about).getDataString().endsWith("placeholder-key-1"));
    }

    /** Runs the download service that the update screen started (the host's part) to its end. */
    private static void runDownloadService(Consumer<UpdateAppService> started) throws Exception {
        Intent start;
        do {
            // Skips other started services until the update service's intent turns up. If none was
            // started, start becomes null and the loop throws.
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UpdateAppService.class.getName().equals(start.getComponent().getClassName()));
        // Runs onStartCommand with flags 0 and start id 1, as the system would.
        ServiceController<UpdateAppService> service = Robolectric.buildService(UpdateAppService.class, start)
                .create().startCommand(0, 1);
        started.accept(service.get());
        // The download is over when the service stops itself. destroy then runs its teardown, and
        // the idles let posted results reach the update screen.
        AppLaunch.idleUntil(() -> shadowOf(service.get()).isStoppedBySelf(), 10000);
        AppLaunch.idleFor(100);
        service.destroy();
        AppLaunch.idleFor(100);
    }

    @Test
    public void updateDownloadsInTheServiceAndOffersInstall() throws Exception {
        SettingActivity settings = openSettings(AppLaunch.startToMain());
        SettingsJobsTest.click(settings, settings.getString(R.string.check_update));
        Intent[] intent = new Intent[1];
        AppLaunch.idleUntil(() -> (intent[0] = next(settings)) != null, 10000);
        UpdateActivity update = AppLaunch.open(intent[0], UpdateActivity.class);
        assertEquals("下载更新", update.tvDownloadProgress.getText().toString());
        AppLaunch.assertUsable(update.getWindow().getDecorView());

        AppLaunch.tap(update.tvDownloadProgress);
        Notification[] progress = new Notification[1];
        // The foreground notification is read while the service is running, before destroy.
        runDownloadService(service -> progress[0] = shadowOf(service).getLastForegroundNotification());
        assertNotNull("the progress is in the notification", progress[0]);
        // The notification's own intent and its first action's intent must both be immutable.
        assertTrue(shadowOf(progress[0].contentIntent).isImmutable());
        assertTrue(shadowOf(progress[0].actions[0].actionIntent).isImmutable());
        // After the download, the same label offers to install.
        assertEquals("安装更新", update.tvDownloadProgress.getText().toString());

        update.vDownload.performClick();
        // The install intent views the file with the Android package-archive MIME type.
        Intent install = next(update);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** The update information for the stand-in server's APK, with an MD5 that the APK doesn't have. */
    private UpdateInfoBean updateWithAnotherMd5() {
        Parcel parcel = Parcel.obtain();
        // The three strings must be written in the order that CREATOR reads them, and
        // setDataPosition(0) rewinds the parcel for that read.
        parcel.writeString(site.server.baseUrl() + "/apk/shucn.apk");
        parcel.writeString("0123456789abcdef0123456789abcdef");
        parcel.writeString("detail");
        parcel.setDataPosition(0);
        UpdateInfoBean info = UpdateInfoBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return info;
    }

    @Test
    public void apkWithAnotherMd5IsRefusedWithTheGenuineAppNotice() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        UpdateInfoBean info = updateWithAnotherMd5();
        // The info goes straight into the updateInfo extra, so no version check is involved.
        UpdateActivity update = AppLaunch.open(new Intent(main, UpdateActivity.class).putExtra("updateInfo", info),
                UpdateActivity.class);
        update.vDownload.performClick();
        runDownloadService(service -> { });
        assertTrue(ShadowToast.showedToast("APK文件MD5校验失败！请使用书省正版软件"));
        // A refused file leaves the label at download. The next tap starts no install, and no file
        // is left at the download path.
        assertEquals("下载更新", update.tvDownloadProgress.getText().toString());

        update.vDownload.performClick();
        assertNull("no install offered", next(update));
        assertFalse(new File(FileUtils.getDownloadPath("/shucn.apk")).exists());
    }

    @Test
    public void updateScreenWarnsOfABadApkOnlyWhenOneWasThere() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        UpdateInfoBean info = updateWithAnotherMd5();
        String warning = "文件MD5校验失败，已删除相关文件！请稍后重试。";
        UpdateActivity update = AppLaunch.open(new Intent(main, UpdateActivity.class).putExtra("updateInfo", info),
                UpdateActivity.class);
        assertEquals("下载更新", update.tvDownloadProgress.getText().toString());
        // With no file on disk, opening the screen must not warn.
        assertFalse("nothing was downloaded", ShadowToast.showedToast(warning));

        File apk = new File(FileUtils.getDownloadPath("/shucn.apk"));
        apk.getParentFile().mkdirs();
        // Three bytes can't match the MD5, so opening the screen again finds a bad file, warns and
        // deletes it.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        AppLaunch.open(new Intent(main, UpdateActivity.class).putExtra("updateInfo", info), UpdateActivity.class);
        assertTrue(ShadowToast.showedToast(warning));
        assertFalse(apk.exists());
    }

    @Test
    public void qrCameraIsMissingAndAPickedImageIsDecodedAndHandedOn() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        // Granted so that the test reaches the no-camera case rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRActivity qr = AppLaunch.open(new Intent(main, QRActivity.class), QRActivity.class);
        AppLaunch.idleFor(100);
        assertFalse("no camera: the screen stays for a picked image", qr.isFinishing());

        String text = site.server.baseUrl() + "/site/sources.json";
        // The code holds a URL on the server. Each module becomes one pixel of a 300 by 300 RGB
        // image.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Black (0) where the matrix bit is set, white elsewhere.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File png = new File(qr.getCacheDir(), "code.png");
        ImageIO.write(image, "png", png);

        qr.actionV.performClick();
        Intent pick = next(qr);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked image comes back as a file URI in the result data.
        shadowOf(qr).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppLaunch.idleUntil(qr::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        // The decoded text is handed back unchanged in the result extra.
        assertEquals(text, shadowOf(qr).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void subscriptionShowsPlansAndMarksTheChosenOneWithoutBuying() throws Exception {
        MainActivity main = AppLaunch.startToMain();
        SubscriptionActivity.start(main);
        SubscriptionActivity subscription = AppLaunch.open(next(main), SubscriptionActivity.class);
        AppLaunch.idleFor(100);
        AppLaunch.assertUsable(subscription.getWindow().getDecorView());
        SubscriptionOrderAdapter plans = (SubscriptionOrderAdapter) subscription.recyclerView.getAdapter();
        // Eight plans are shown, and the first is checked before any tap.
        assertEquals(8, plans.getItemCount());
        assertTrue(plans.getItems().get(0).isChecked());

        View chosen = subscription.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_item);
        // Position 2 is the third plan. Clicking it must check it and uncheck the first, so only
        // one plan is chosen at a time.
        chosen.performClick();
        AppLaunch.idleFor(100);
        assertTrue(plans.getItems().get(2).isChecked());
        assertFalse(plans.getItems().get(0).isChecked());
        // The holder's view is looked up again after the click, since the click may rebind the
        // rows.
        chosen = subscription.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_item);
        // The drawable the background was made from shows that the row is drawn as checked.
        assertEquals(R.drawable.bg_subscription_normal_checked, shadowOf(chosen.getBackground()).getCreatedFromResId());
        // No purchase screen starts and no toast is shown.
        assertNull("nothing is bought", next(subscription));
        assertNull(ShadowToast.getLatestToast());
    }
}

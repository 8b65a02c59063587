package com.wd.shucn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.preference.PreferenceManager;

import com.hy.shucn.ActivityStack;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.PrefsManager;
import com.wd.shucn.core.tts.TTSProviderAbstract;
import com.wd.shucn.core.tts.baidutts.BaiduTTSProvider;
import com.wd.shucn.core.tts.systts.SystemTTSProvider;

/**
 * The application. It sets its instance before anything else, opens the database and creates the
 * read-aloud notification channel.
 */
public class MApp extends Application {
    public static final String channelIdReadAloud = "channel_read_aloud";
    /**
     * Permissions asked for before local files are read or written.
     */
    public static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Turns page tracking (ActivityTracker) on or off.
     */
    public static boolean enabled = true;
    private static MApp instance;

    /**
     * Text of the account group in the settings; the group shows only when it is set.
     */
    public String text;
    private TTSProviderAbstract ttsProvider;
    private String ttsEngine;

    public static MApp getInstance() {
        return instance;
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(instance);
    }

    private static PackageInfo getPackageInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        AppDatabase.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelIdReadAloud,
                    getString(R.string.read_aloud), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * The first-run shelf sync. The shelf of this device is its own history, so the sync only
     * records that it has been done.
     */
    public void syncBookShelf() {
        PrefsManager.getInstance().putBoolean("ever_init_his_shelf", true);
    }

    /**
     * Starts the launcher screen in a new task and closes the given one.
     */
    public void restartApp(Activity activity) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        activity.finish();
    }

    /**
     * The provider of the engine stored under "tts_engine": "sys" the system one, "baidu" Baidu's,
     * "none" (not chosen yet) no provider. It is built again only when the choice changes.
     */
    public synchronized TTSProviderAbstract getTtsProvider() {
        String engine = PrefsManager.getInstance().getString("tts_engine", "none");
        if (!engine.equals(ttsEngine)) {
            ttsEngine = engine;
            if (engine.equals("sys")) {
                ttsProvider = SystemTTSProvider.getInstance(this);
            } else if (engine.equals("baidu")) {
                ttsProvider = BaiduTTSProvider.getInstance(this);
            } else {
                ttsProvider = null;
            }
        }
        return ttsProvider;
    }
}

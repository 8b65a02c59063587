package com.hy.shucn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.wd.shucn.bean.HackInfoBean;

import java.io.File;
import java.util.Map;

/**
 * Whether ads may show, and the checks for a hacked install: hack apps (from the server's list,
 * see {@link HackInfoService}) installed beside this app, and whether this APK is the published
 * one.
 */
public class AdSwitchUtil {
    /** Application meta-data naming the build's channel; a market channel is any but "official". */
    public static final String CHANNEL_META = "CHANNEL";

    private static volatile boolean hackFound = false;
    private static volatile HackInfoBean hackInfo = null;

    /** The remote config's ad switch. */
    public static boolean isAdsOn(Context context) {
        return PrefsManager.getInstance().getBoolean("ads_on", false);
    }

    /** Ads are on and the screen that would show one is not closing. */
    public static boolean canShowAd(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        return isAdsOn(context);
    }

    /**
     * Looks for an installed app of the hack list. When one is found, the flag is set and its info
     * kept for the dialog; the flag stays until {@link #clearHackFlag()}.
     */
    public static boolean checkHackApps(Context context) {
        PackageManager pm = context.getPackageManager();
        for (Map.Entry<String, HackInfoBean> app : HackInfoService.getInstance().getHackApps().entrySet()) {
            try {
                pm.getPackageInfo(app.getKey(), 0);
                hackInfo = app.getValue();
                hackFound = true;
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    public static boolean hasHackApps(Context context) {
        return hackFound;
    }

    public static void clearHackFlag() {
        hackFound = false;
    }

    /** The info of the hack app found last, or null when none was found. */
    public static HackInfoBean getHackInfo() {
        return hackInfo;
    }

    /** Whether a hack app is installed now. */
    public static boolean isTampered(Context context) {
        return checkHackApps(context);
    }

    /**
     * Whether the installed APK is the published one of its version: its MD5 equals the one the
     * server gave for this version (see {@link ApiClient#fetchUpdateInfo}).
     */
    public static boolean isOfficialApk(Context context) {
        String officialMd5 = PrefsManager.getInstance().getString(ApiClient.PREF_OFFICIAL_MD5, null);
        File apk = new File(context.getApplicationInfo().sourceDir);
        if (TextUtils.isEmpty(officialMd5) || !apk.isFile()) {
            return false;
        }
        return officialMd5.equalsIgnoreCase(FileHashUtils.getFileMd5(apk));
    }

    /** Whether this build is one of an app market's (its channel meta-data is set and not "official"). */
    public static boolean isMarketChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString(CHANNEL_META);
            return !TextUtils.isEmpty(channel) && !"official".equals(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

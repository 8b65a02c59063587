// Stand-in for the Huawei PPS ad SDK's app utility: I(context, package) opens the installed app of
// that package and says whether it could.
package com.huawei.openalliance.ad.utils;

import android.content.Context;
import android.content.Intent;

public class d {
    public static boolean I(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}

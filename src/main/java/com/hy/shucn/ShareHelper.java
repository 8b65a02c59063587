package com.hy.shucn;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

/**
 * Shares the app through the system share sheet: the given text, or the app's name and its
 * server's address.
 */
public class ShareHelper {
    public static void showShareDialog(FragmentManager fragmentManager, Activity activity, String text) {
        if (text == null) {
            text = activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                    + " " + SourceConfig.getBaseUrl();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}

package com.hy.shucn;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.wd.shucn.R;

import java.io.File;
import java.util.Locale;

/**
 * File names to icons, suffixes and sizes; opening files and folders in other apps.
 */
public final class FileIconResolver {

    private FileIconResolver() {
    }

    /** The name's suffix with its dot, e.g. ".epub"; "" when it has none. */
    public static String getFileSuffix(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash ? name.substring(dot) : "";
    }

    /** A book icon for txt and epub files, a generic one for other files. */
    public static int getIconRes(String name) {
        String suffix = getFileSuffix(name).toLowerCase(Locale.ROOT);
        if (suffix.equals(".txt") || suffix.equals(".epub")) {
            return R.drawable.ic_book;
        }
        return android.R.drawable.ic_menu_agenda;
    }

    /** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 as "1.5 KB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = size;
        int i = -1;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.ROOT, "%.1f %s", v, units[i]);
    }

    /** Opens the file with an app that handles its type. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String ext = getFileSuffix(path).replace(".", "").toLowerCase(Locale.ROOT);
        String mime = "apk".equals(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriFor(context, file), mime == null ? "*/*" : mime);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /** Opens the folder in a file manager. */
    public static void openFolder(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "resource/folder");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    static Uri uriFor(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开它的应用", Toast.LENGTH_SHORT).show();
        }
    }
}

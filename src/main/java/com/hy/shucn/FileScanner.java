package com.hy.shucn;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the txt and epub files on the external storage, in the background. The callback gets the
 * files of each top-level folder as it is done, on the main thread.
 */
public class FileScanner {

    public interface ScanCallback {
        void onFiles(List<File> files);
    }

    public static void scan(Context context, ScanCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File root = Environment.getExternalStorageDirectory();
            File[] children = root.listFiles();
            if (children == null) return;
            for (File child : children) {
                List<File> found = new ArrayList<>();
                collect(child, found);
                handler.post(() -> callback.onFiles(found));
            }
        }, "FileScanner").start();
    }

    static boolean isBookFile(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".txt") || name.endsWith(".epub");
    }

    private static void collect(File file, List<File> found) {
        if (file.isDirectory()) {
            if (file.getName().startsWith(".")) return;
            File[] children = file.listFiles();
            if (children == null) return;
            for (File child : children) {
                collect(child, found);
            }
        } else if (isBookFile(file)) {
            found.add(file);
        }
    }
}

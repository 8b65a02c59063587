/*
 * Keeps a short string value in a named file under a fixed cache folder on external storage, so
 * later calls with the same name get back the same value. readOrWriteCache holds an exclusive file
 * lock while it reads the file, returns the stored text when DeviceStore.isValidValue accepts it,
 * and otherwise overwrites the file with the caller's default and returns that. Subclasses add
 * handleResponse to process a JSON response.
 */
package com.hy.shucn;

import android.Manifest;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CachedValueStore {

    public boolean persistent;
    public boolean externalStorage;
    public boolean fallbackEnabled;
    public boolean locked;

    public CachedValueStore(boolean externalCache, boolean fallbackEnabled) {
        this.externalStorage = externalCache;
        this.fallbackEnabled = fallbackEnabled;
        this.locked = false;
    }
    /**
     * Unlike the two-argument constructor, which always leaves locked false, this one lets the
     * caller set it.
     */
    public CachedValueStore(boolean externalStorage, boolean fallbackEnabled, boolean locked) {
        this.externalStorage = externalStorage;
        this.fallbackEnabled = fallbackEnabled;
        this.locked = locked;
    }

    public abstract boolean handleResponse(JSONObject response) throws JSONException;

    /**
     * Returns the cached value for name, or defaultValue when storage is not mounted, the folder
     * cannot be created, or an IOException is tolerated below.
     */
    public String readOrWriteCache(String name, String defaultValue) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String path = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.snssdk.api.embed/cache";
            String fileName = path + "/" + name;
            RandomAccessFile raf = null;
            FileLock lock = null;
            try {
                File folder = new File(path);
                if (folder.exists() || folder.mkdirs()) {
                    File file = new File(fileName);
                    // Mode "rwd" creates the file if it is absent and writes content changes
                    // straight to the device.
                    raf = new RandomAccessFile(file, "rwd");
                    // Blocks until an exclusive lock on the whole file is held, so concurrent
                    // callers cannot interleave the read and the overwrite.
                    lock = raf.getChannel().lock();
                    String value = null;
                    if (file.isFile()) {
                        byte[] bytes = new byte[129];
                        // Reading up to 129 bytes detects values that are too long: only 1 to 128
                        // bytes count. A 200-byte file reads 129 and is rejected. An empty file
                        // reads -1.
                        int size = raf.read(bytes, 0, 129);
                        if (size > 0 && size < 129) {
                            value = new String(bytes, 0, size, "UTF-8");
                            if (DeviceStore.isValidValue(value)) {
                                return value;
                            }
                        }
                    }
                    // No valid cached value: store the default one
                    byte[] bytes = defaultValue.getBytes("UTF-8");
                    // Truncating first stops a longer old value from leaving stray bytes after the
                    // shorter new one.
                    raf.setLength(0L);
                    raf.write(bytes);
                    return defaultValue;
                }
            } catch (IOException e) {
                if (Build.VERSION.SDK_INT >= 23) {
                    // A result other than 0 (PERMISSION_GRANTED) turns the IOException into a
                    // SecurityException. Below API 23 the error is dropped and the default is
                    // returned.
                    if (UnitOfWork.getInstance().application.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                        throw new SecurityException(e);
                    }
                    Logger2.log(e);
                }
            } finally {
                // The lock is released before the file is closed, and errors on either step are
                // ignored so that the return value stands.
                if (lock != null) {
                    try {
                        lock.release();
                    } catch (Exception ignored) {
                    }
                }
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return defaultValue;
    }
}

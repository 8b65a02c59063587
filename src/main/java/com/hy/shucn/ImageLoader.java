package com.hy.shucn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Loads images from URLs (over OkHttp), files, content Uris and resources into image views or
 * listeners: decoding runs on a small pool, results are shown on the main thread, decoded images
 * are kept in memory and downloads on disk as the request's {@link CacheStrategy} says.
 *
 * <p>{@code ImageLoader.with(context).load(model).apply(options).into(imageView)}; a load for a
 * finished activity is dropped, and a view shows only the result of the last load started into it.
 */
public class ImageLoader {

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    static final Map<ImageView, ImageRequest<?>> VIEW_REQUESTS = new WeakHashMap<>();
    private static final BitmapPool POOL = new BitmapPool(8);
    private static OkHttpClient http;

    final Context context;

    ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(fragment.getContext());
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public BitmapPool getBitmapPool() {
        return POOL;
    }

    /** A URL, file path, content Uri string, File, Uri or drawable resource id. */
    public RequestBuilder<android.graphics.drawable.Drawable> load(Object model) {
        return new RequestBuilder<>(this, model);
    }

    public RequestBuilder<android.graphics.drawable.Drawable> loadUrl(String url) {
        return load(url);
    }

    public RequestBuilder<android.graphics.drawable.Drawable> loadFile(File file) {
        return load(file);
    }

    /** Drops the view's pending load, so its result no longer reaches the view. */
    public void clear(ImageView view) {
        VIEW_REQUESTS.remove(view);
    }

    /** False once the activity the loads belong to is finishing. */
    boolean isAlive() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    File diskCacheDir() {
        return new File(context.getApplicationContext().getCacheDir(), "image_cache");
    }

    static synchronized OkHttpClient http() {
        if (http == null) {
            http = new OkHttpClient();
        }
        return http;
    }
}

/*
 * start shows the placeholder, then fails an empty model, shows an Integer model as a drawable
 * resource, and looks other models up in the memory LruCache, keyed by model, size, crop and blur.
 * On a miss a pool thread reads the bytes from a file, a Uri or a URL (with the disk cache),
 * decodes them with sampling, crops, blurs and caches the bitmap, then posts the result to the
 * main thread. deliver and fail drop any result that current calls stale. The listener is asked
 * first, and the view changes only when it declines or is absent.
 */
package com.hy.shucn;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * One image load: what to load, how ({@link RequestOptions}), who hears of the result, and where it
 * goes: {@link #into(ImageView)} shows it in a view, {@link #submit()} only tells the listener.
 */
public class ImageRequest<T> {

    final ImageLoader loader;
    final Object model;
    final RequestOptions options = new RequestOptions();
    ImageLoadListener<T> listener;

    ImageRequest(ImageLoader loader, Object model) {
        this.loader = loader;
        this.model = model;
    }

    public ImageRequest<T> apply(RequestOptions requestOptions) {
        requestOptions.mergeInto(options);
        return this;
    }

    public ImageRequest<T> listener(ImageLoadListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public ImageRequest<T> override(int width, int height) {
        options.override(width, height);
        return this;
    }

    public void into(ImageView view) {
        if (loader.context == null) {
            return;
        }
        if (options.centerCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The entry must be made before start: current compares the view's entry with this
        // request, so a later into on the same view replaces it and this load's result is dropped.
        ImageLoader.VIEW_REQUESTS.put(view, this);
        start(new ViewTarget(view));
    }

    public void submit() {
        if (loader.context == null) {
            return;
        }
        // The target has no view, so its size is 0x0 unless override gave one, and only the
        // listener hears of the result.
        start(new ViewTarget(null));
    }

    // ---- loading ----

    private void start(ViewTarget target) {
        target.onLoadStarted(drawable(options.placeholder, options.placeholderId));
        // The placeholder is already showing, so a null or empty model ends with the error
        // drawable, or with the placeholder again when no error drawable is set.
        if (model == null || (model instanceof String && ((String) model).isEmpty())) {
            fail(target, new ImageLoadException("No image to load (empty model)"));
            return;
        }
        if (model instanceof Integer) {
            Drawable d = drawable(null, (Integer) model);
            if (d == null) {
                fail(target, new ImageLoadException("No drawable resource " + model));
            } else {
                deliver(target, d, DataSource.LOCAL);
            }
            return;
        }
        // Example key: model "cover.jpg" into a 200x300 view with centerCrop and no blur gives
        // "cover.jpg@200x300cb0"; the same model at another size or blur is a separate entry, and
        // a view not yet laid out gives "@0x0".
        int w = options.width > 0 ? options.width : target.width();
        int h = options.height > 0 ? options.height : target.height();
        String key = model + "@" + w + "x" + h + (options.centerCrop ? "c" : "") + "b" + options.blurRadius;
        Bitmap cached = options.cacheStrategy().memory() ? ImageLoader.MEMORY.get(key) : null;
        if (cached != null) {
            deliver(target, new BitmapDrawable(loader.context.getResources(), cached), DataSource.MEMORY_CACHE);
            return;
        }
        ImageLoader.EXECUTOR.execute(() -> {
            // A one-element array lets readUrl report, from inside the lambda, whether the bytes
            // came from the disk cache or the network; files and Uris leave it at LOCAL.
            DataSource[] source = {DataSource.LOCAL};
            try {
                // Reading, decoding, cropping and blurring run on the pool; only the drawable and
                // the view update go to the main thread through MAIN.
                Bitmap bitmap = decode(readBytes(source), w, h);
                if (options.cacheStrategy().memory()) {
                    ImageLoader.MEMORY.put(key, bitmap);
                }
                ImageLoader.MAIN.post(() -> deliver(target,
                        new BitmapDrawable(loader.context.getResources(), bitmap), source[0]));
            } catch (ImageLoadException e) {
                // Every failure reaches fail on the main thread; I/O and runtime errors are
                // wrapped with the model named in the message.
                ImageLoader.MAIN.post(() -> fail(target, e));
            } catch (IOException | RuntimeException e) {
                ImageLoader.MAIN.post(() -> fail(target, new ImageLoadException("Failed to load " + model, e)));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(ViewTarget target, Drawable drawable, DataSource source) {
        if (!current(target)) {
            return;
        }
        // The listener sees the drawable first, and the target shows it only when the listener
        // returns false or there is none; isFirstResource is passed as true on every call.
        if (listener == null || !listener.onResourceReady((T) drawable, model, (ResourceTarget<T>) target, source, true)) {
            target.onResourceReady(drawable, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void fail(ViewTarget target, ImageLoadException e) {
        if (!current(target)) {
            return;
        }
        if (listener == null || !listener.onLoadFailed(e, model, (ResourceTarget<T>) target, true)) {
            Drawable error = drawable(options.error, options.errorId);
            // The error drawable is shown, or the placeholder when no error drawable is set or it
            // cannot be loaded.
            target.onLoadFailed(error != null ? error : drawable(options.placeholder, options.placeholderId));
        }
    }

    /** Whether the result is still wanted: the screen is alive and no later load took the view. */
    private boolean current(ViewTarget target) {
        // A target without a view (from submit) depends only on the activity still running.
        return loader.isAlive() && (target.view == null || ImageLoader.VIEW_REQUESTS.get(target.view) == this);
    }

    private Drawable drawable(Drawable drawable, int resId) {
        // A set Drawable wins over the id, and id 0 means none; a resource that fails to load is
        // caught and gives null.
        if (drawable != null || resId == 0) {
            return drawable;
        }
        try {
            return loader.context.getResources().getDrawable(resId, loader.context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] readBytes(DataSource[] source) throws IOException, ImageLoadException {
        Context ctx = loader.context;
        if (model instanceof File) {
            return readFile((File) model);
        }
        if (model instanceof Uri) {
            return readUri((Uri) model);
        }
        if (!(model instanceof String)) {
            throw new ImageLoadException("No loader for " + model.getClass().getName());
        }
        String s = (String) model;
        if (s.startsWith("http://") || s.startsWith("https://")) {
            return readUrl(s, source);
        }
        if (s.startsWith(ContentResolver.SCHEME_CONTENT + ":") || s.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + ":")) {
            return readUri(Uri.parse(s));
        }
        if (s.startsWith("file://")) {
            return readFile(new File(Uri.parse(s).getPath()));
        }
        return readFile(new File(s));
    }

    private byte[] readUrl(String url, DataSource[] source) throws IOException {
        boolean disk = options.cacheStrategy().disk();
        // The name is built from the URL's hashCode in hex and its length, so the same URL maps to
        // the same file on every load.
        File cacheFile = new File(loader.diskCacheDir(), Integer.toHexString(url.hashCode()) + "_" + url.length());
        // The cache is read and written only under a strategy that has disk enabled; a hit reports
        // DATA_DISK_CACHE.
        if (disk && cacheFile.isFile()) {
            source[0] = DataSource.DATA_DISK_CACHE;
            return readFile(cacheFile);
        }
        source[0] = DataSource.REMOTE;
        try (Response response = ImageLoader.http().newCall(new Request.Builder().url(url).build()).execute()) {
            // A response that is not successful throws IOException, which start wraps into an
            // ImageLoadException.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] data = response.body().bytes();
            // The cache file is written only when its directory exists or can be made; otherwise
            // the image is still returned, just not cached.
            if (disk && (cacheFile.getParentFile().isDirectory() || cacheFile.getParentFile().mkdirs())) {
                try (OutputStream os = new FileOutputStream(cacheFile)) {
                    os.write(data);
                }
            }
            return data;
        }
    }

    private byte[] readUri(Uri uri) throws IOException {
        try (InputStream in = loader.context.getContentResolver().openInputStream(uri)) {
            // The resolver can return null instead of throwing, so null is turned into a failure
            // here.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            return readAll(in);
        }
    }

    private static byte[] readFile(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return readAll(in);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Stops when read returns 0 or -1.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private Bitmap decode(byte[] data, int w, int h) throws ImageLoadException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Two passes: the first reads only the dimensions so BitmapUtils.sampleSize can pick a
        // sample from the source and target sizes, and the second decodes with that sample.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, o);
        o.inSampleSize = BitmapUtils.sampleSize(o.outWidth, o.outHeight, w, h);
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, o);
        if (bitmap == null) {
            throw new ImageLoadException("Not an image: " + model);
        }
        // Crops only when a target size is known; a 0x0 target keeps the decoded shape.
        if (options.centerCrop && w > 0 && h > 0) {
            bitmap = centerCrop(bitmap, w, h);
        }
        if (options.blurRadius > 0) {
            bitmap = BitmapUtils.fastBlur(bitmap, options.blurRadius, true);
        }
        return bitmap;
    }

    /** Scales the bitmap to cover w x h and cuts off what lies outside, equally on both sides. */
    static Bitmap centerCrop(Bitmap src, int w, int h) {
        if (src.getWidth() == w && src.getHeight() == h) {
            return src;
        }
        // Example: 1000x500 into 200x200 gives scale max(0.2, 0.4) = 0.4, so a 500x500 cut taken
        // from x 250, y 0 is scaled down to 200x200.
        float scale = Math.max((float) w / src.getWidth(), (float) h / src.getHeight());
        int cw = Math.min(src.getWidth(), Math.round(w / scale));
        int ch = Math.min(src.getHeight(), Math.round(h / scale));
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(cut, w, h, true);
    }

    /** Shows the load's stages in an image view (none when there is no view). */
    static final class ViewTarget implements ResourceTarget<Drawable> {
        final ImageView view;
        /**
         * Kept only for callers of the ResourceTarget interface; the load above does not read it.
         */
        private LoadRequest request;

        ViewTarget(ImageView view) {
            this.view = view;
        }

        int width() {
            return view == null ? 0 : view.getWidth();
        }

        int height() {
            return view == null ? 0 : view.getHeight();
        }

        @Override
        public void addSizeCallback(SizeReadyListener cb) {
            // Reports the view's current size at once, without waiting for layout: 0x0 before
            // layout or without a view.
            cb.onSizeReady(width(), height());
        }

        @Override
        public void removeSizeCallback(SizeReadyListener cb) {
        }

        @Override
        public void setRequest(LoadRequest request) {
            this.request = request;
        }

        @Override
        public LoadRequest getRequest() {
            return request;
        }

        @Override
        public void onResourceReady(Drawable resource, ResourceTransition<? super Drawable> transition) {
            if (view != null) {
                view.setImageDrawable(resource);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            if (view != null) {
                view.setImageDrawable(errorDrawable);
            }
        }

        @Override
        public void onLoadStarted(Drawable placeholderDrawable) {
            if (view != null) {
                view.setImageDrawable(placeholderDrawable);
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholderDrawable) {
            // Clearing shows the placeholder, the same as the start of a load.
            onLoadStarted(placeholderDrawable);
        }
    }
}

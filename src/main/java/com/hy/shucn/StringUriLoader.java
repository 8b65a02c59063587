package com.hy.shucn;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * A {@link ModelDataLoader} that turns String urls/paths into {@link Uri}s and
 * delegates loading to a Uri loader.
 *
 * @param <Data> The type of data the loader will return.
 */
public class StringUriLoader<Data> implements ModelDataLoader<String, Data> {
    /**
     * Does the actual loading once the string has become a Uri.
     */
    public final ModelDataLoader<Uri, Data> uriLoader;

    public StringUriLoader(ModelDataLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Nullable
    public static Uri parseUri(String model) {
        Uri uri;
        if (TextUtils.isEmpty(model)) {
            return null;
        }

        if(model.charAt(0) == '/'){
            uri = toFileUri(model);
        }else{
            uri = Uri.parse(model);
            // Without a scheme the string is treated as a file path.
            if (uri.getScheme() == null) {
                uri = toFileUri(model);
            }
        }

        return uri;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Returns null when the string gives no Uri or the wrapped loader rejects that Uri, since
     * handles accepts every string.
     */
    @Override
    public ModelDataLoader.LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull LoadOptions options) {
        Uri uri = parseUri(model);
        return uri == null || !uriLoader.handles(uri) ? null
                : uriLoader.buildLoadData(uri, width, height, options);
    }

    /**
     * Accepts everything; the real check happens in buildLoadData, which may return null.
     */
    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    /**
     * Factory for loading {@link android.os.ParcelFileDescriptor}s from String paths.
     */
    public static class ParcelFileDescriptorFactory
            implements ModelDataLoaderFactory<String, ParcelFileDescriptor> {
        @NonNull
        @Override
        public ModelDataLoader<String, ParcelFileDescriptor> build(@NonNull LoaderFactoryRegistry factories) {
            return new StringUriLoader<>(factories.createLoader(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link InputStream}s from String paths.
     */
    public static class InputStreamFactory implements ModelDataLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelDataLoader<String, InputStream> build(@NonNull LoaderFactoryRegistry factories) {
            return new StringUriLoader<>(factories.createLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from String paths.
     */
    public static final class AssetFileDescriptorFactory
            implements ModelDataLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelDataLoader<String, AssetFileDescriptor> build(@NonNull LoaderFactoryRegistry factories) {
            return new StringUriLoader<>(factories.createLoader(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}

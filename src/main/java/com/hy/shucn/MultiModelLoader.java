/*
 * Combines several loaders for one model into a single load that falls back from source to source.
 * buildLoadData asks every loader that handles the model for its load data and wraps the resulting
 * fetchers in one MultiFetcher. That fetcher starts them one at a time in list order, moving on
 * when one yields null or fails. Failures are collected in a pooled list, and one exception
 * listing them is reported after the last fetcher fails.
 */
package com.hy.shucn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> models;
    public final Pools.Pool<List<Throwable>> listPool;

    public static class MultiFetcher<Data>
            implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> listPool;

        /**
         * Index of the fetcher in progress; it only moves forward.
         */
        public int currentIndex;
        public Priority priority;
        public DataFetcher.DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean isCancelled;

        public MultiFetcher(
                @NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> listPool) {
            this.listPool = listPool;
            // The fetchers list is checked to be non-empty, which getDataClass and getDataSource
            // rely on when reading index 0.
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = listPool.acquire();
            // The multi-fetcher passes itself as the callback, so results come back to onDataReady
            // or onLoadFailed.
            fetchers.get(currentIndex).loadData(priority, this);
            // A cancel that arrives while a fetcher is starting is applied again, so the newly
            // started fetcher is cancelled too.
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            // The pooled list goes back to the pool and the field is cleared. Every fetcher is
            // cleaned, not just the current one.
            if (exceptions != null) {
                listPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // Reported from the first fetcher, whichever one is running.
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // A null result counts as a miss and moves on to the next fetcher.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            Preconditions.checkNotNull(exceptions).add(e);

            startNextOrFail();
        }

        private void startNextOrFail() {
            if (isCancelled) {
                return;
            }

            // Example with three fetchers: failures at indexes 0 and 1 advance to 2. When index 2
            // fails, 2 < 2 is false and the callback receives the failure. After cancel, nothing
            // further is started or reported.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                Preconditions.checkNotNull(exceptions);
                // The exceptions are copied because cleanup hands the pooled list back for reuse.
                callback.onLoadFailed(new ImageLoadException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }

    public MultiModelLoader(
            @NonNull List<ModelLoader<Model, Data>> models, @NonNull Pools.Pool<List<Throwable>> listPool) {
        this.models = models;
        this.listPool = listPool;
    }


    @Override
    public boolean handles(@NonNull Model model) {
        // True if any loader accepts the model; false for an empty list.
        for (ModelLoader<Model, Data> modelLoader : models) {
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(models.toArray()) + '}';
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull Model model,
                                                             int width, int height, @NonNull Options options) {
        // sourceKey ends up as the key of the last loader that returned load data. Loaders A and C
        // returning keys kA and kC give fetchers [A, C] and key kC. Loaders that decline the model
        // or return null are skipped.
        Key sourceKey = null;
        int size = models.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = models.get(i);
            if (modelLoader.handles(model)) {
                ModelLoader.LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }

        // Null when no loader produced load data.
        return !fetchers.isEmpty() && sourceKey != null ? new ModelLoader.LoadData<>(sourceKey, new MultiFetcher<>(fetchers, listPool))
                : null;
    }

}

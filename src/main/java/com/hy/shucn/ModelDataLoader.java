/*
 * Loader contract: handles tells whether a model can be loaded, and buildLoadData pairs a source
 * key with its fetcher for a size and options.
 */
package com.hy.shucn;

/**
 * Turns a model into the data it loads (see {@link StringUriLoader}).
 */
public interface ModelDataLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

    boolean handles(Model model);

    class LoadData<Data> {
        public final Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            // Both arguments go through NullChecks.requireNonNull with a message naming the field.
            this.sourceKey = NullChecks.requireNonNull(sourceKey, "sourceKey is null");
            this.fetcher = NullChecks.requireNonNull(fetcher, "fetcher is null");
        }
    }
}

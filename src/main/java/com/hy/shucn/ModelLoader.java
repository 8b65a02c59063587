package com.hy.shucn;

/**
 * Turns a model into the data fetcher that loads it (see {@link MultiModelLoader}).
 */
public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    class LoadData<Data> {
        public final Key sourceKey;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            this.sourceKey = NullChecks.requireNonNull(sourceKey, "sourceKey is null");
            this.fetcher = NullChecks.requireNonNull(fetcher, "fetcher is null");
        }
    }
}

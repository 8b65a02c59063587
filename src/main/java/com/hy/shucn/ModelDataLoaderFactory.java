package com.hy.shucn;

/**
 * Builds a {@link ModelDataLoader}, possibly from the loaders a registry holds.
 */
public interface ModelDataLoaderFactory<Model, Data> {
    ModelDataLoader<Model, Data> build(LoaderFactoryRegistry factories);

    void teardown();
}

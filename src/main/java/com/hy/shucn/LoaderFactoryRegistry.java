/*
 * Keeps factories in the order they were appended and builds a loader from the first whose classes
 * fit; both methods share the list under the instance lock.
 */
package com.hy.shucn;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link ModelDataLoaderFactory}s known for each model and data class.
 */
public class LoaderFactoryRegistry {
    private static final class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelDataLoaderFactory<?, ?> factory;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelDataLoaderFactory<?, ?> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
                                                  ModelDataLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry(modelClass, dataClass, factory));
    }

    /** Builds the first loader registered for the two classes; fails when there is none. */
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> ModelDataLoader<Model, Data> createLoader(Class<Model> modelClass, Class<Data> dataClass) {
        for (Entry entry : entries) {
            // Matches when the entry's model class is the requested one or a supertype, and its
            // data class is the requested one or a subtype: an entry for (Object, InputStream)
            // serves (String, Object) but not (String, FileInputStream).
            if (entry.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.dataClass)) {
                // Calls build on every request; the registry is passed so a factory can look up
                // other loaders, which re-enters this lock on the same thread.
                return (ModelDataLoader<Model, Data>) entry.factory.build(this);
            }
        }
        throw new IllegalStateException("No loader for " + modelClass + " and " + dataClass);
    }
}

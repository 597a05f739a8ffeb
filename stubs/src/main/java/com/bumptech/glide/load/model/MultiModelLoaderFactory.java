/* Stand-in for Glide 4's MultiModelLoaderFactory: holds the registered ModelLoaderFactories by model and data class
   and builds (once) the loaders for a model class and a data class. */
package com.bumptech.glide.load.model;

import java.util.ArrayList;
import java.util.List;

public class MultiModelLoaderFactory {
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        entries.add(new Entry<>(modelClass, dataClass, factory));
    }

    /** The loaders of the registered entries whose model class takes modelClass and whose data is a dataClass. */
    @SuppressWarnings("unchecked")
    public synchronized <Model, Data> List<ModelLoader<Model, Data>> build(Class<Model> modelClass, Class<Data> dataClass) {
        List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (Entry<?, ?> entry : entries) {
            if (entry.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.dataClass)) {
                if (entry.loader == null) entry.loader = entry.factory.build(this);
                loaders.add((ModelLoader<Model, Data>) entry.loader);
            }
        }
        return loaders;
    }

    private static final class Entry<Model, Data> {
        final Class<Model> modelClass;
        final Class<Data> dataClass;
        final ModelLoaderFactory<? extends Model, ? extends Data> factory;
        ModelLoader<?, ?> loader;

        Entry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}

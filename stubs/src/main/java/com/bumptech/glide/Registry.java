/* Stand-in for Glide 4's Registry: the components the app's Glide modules register; here the ModelLoaders of
   models Glide can't load by itself (a registered loader whose data is the requested class gives the resource). */
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.util.ArrayList;
import java.util.List;

public class Registry {
    private final MultiModelLoaderFactory modelLoaderFactory = new MultiModelLoaderFactory();

    public <Model, Data> Registry append(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        modelLoaderFactory.append(modelClass, dataClass, factory);
        return this;
    }

    /** The registered loaders that handle model and give data of dataClass. */
    @SuppressWarnings("unchecked")
    <Model, Data> List<ModelLoader<Model, Data>> getModelLoaders(Model model, Class<Data> dataClass) {
        List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
        for (ModelLoader<Model, Data> loader : modelLoaderFactory.build((Class<Model>) model.getClass(), dataClass)) {
            if (loader.handles(model)) loaders.add(loader);
        }
        return loaders;
    }
}

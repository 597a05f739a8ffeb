/* Stand-in for Glide 4's ModelLoaderFactory: builds a ModelLoader when Glide first needs one for its model type. */
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {

    ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}

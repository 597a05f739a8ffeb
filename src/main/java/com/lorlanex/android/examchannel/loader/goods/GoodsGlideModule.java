package com.lorlanex.android.examchannel.loader.goods;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.velrono.data.server.entity.GoodsGroupListBean;

/**
 * The app's Glide components (named in the manifest): goods groups loaded by "goods:ID".
 */
public class GoodsGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(String.class, GoodsGroupListBean.class, new GoodsModelLoader.Factory());
    }
}

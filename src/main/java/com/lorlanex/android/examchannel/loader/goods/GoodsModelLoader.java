/*
 * Registered for String models, handles claims only those starting with "goods:". buildLoadData
 * uses the whole string as Glide's cache key and pairs it with a GoodsFetcher for the id after the
 * prefix. The fetcher runs a blocking Retrofit call on the thread Glide calls loadData on and
 * hands back the first returned group. It fails on an empty or unsuccessful response. cancel
 * aborts the call while it runs, and cleanup drops it.
 */
package com.lorlanex.android.examchannel.loader.goods;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.velrono.data.DataManager;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.response.GoodsGroupRes;

import retrofit2.Call;

/**
 * Loads the goods group of a "goods:ID" model (the home feed's and the exam channel's goods cards ask Glide for
 * them by id) from the server's goods-by-ids list.
 */
public class GoodsModelLoader implements ModelLoader<String, GoodsGroupListBean> {

    static final String PREFIX = "goods:";

    @Override
    public LoadData<GoodsGroupListBean> buildLoadData(String model, int width, int height, Options options) {
        // For "goods:123" the key is "goods:123" and the fetcher asks for "123".
        return new LoadData<>(new ObjectKey(model), new GoodsFetcher(model.substring(PREFIX.length())));
    }

    @Override
    public boolean handles(String model) {
        return model.startsWith(PREFIX);
    }

    public static class Factory implements ModelLoaderFactory<String, GoodsGroupListBean> {
        @Override
        public ModelLoader<String, GoodsGroupListBean> build(MultiModelLoaderFactory multiFactory) {
            return new GoodsModelLoader();
        }
    }

    private static class GoodsFetcher implements DataFetcher<GoodsGroupListBean> {
        private final String goodsId;
        private Call<GoodsGroupRes> call;

        GoodsFetcher(String goodsId) {
            this.goodsId = goodsId;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super GoodsGroupListBean> callback) {
            call = DataManager.getInstance().getEduServerApi().getGoodsGroupByIds(goodsId);
            try {
                GoodsGroupRes res = call.execute().body();
                // A null body, as Retrofit gives for an error status, fails the same as an empty
                // list, so the target shows its unloaded card.
                if (res == null || !res.isSuccessful() || res.data == null || res.data.isEmpty()) {
                    callback.onLoadFailed(new IllegalStateException("no goods " + goodsId));
                    return;
                }
                callback.onDataReady(res.data.get(0));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            call = null;
        }

        @Override
        public void cancel() {
            // The field is read once into a local, so a cleanup that nulls it between the check
            // and the call can't cause a null dereference.
            Call<GoodsGroupRes> running = call;
            if (running != null) {
                running.cancel();
            }
        }
    }
}

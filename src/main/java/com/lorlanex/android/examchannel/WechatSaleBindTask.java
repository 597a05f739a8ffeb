package com.lorlanex.android.examchannel;

import com.lorlanex.android.examchannel.model.FloatModel;
import com.lorlanex.android.platform.mvp.MvpView;

/** What the exam channel page shows of its loads. */
public interface WechatSaleBindTask {

    interface View extends MvpView {
        /** The page's modules, first from the cache (model.isFromCache()) and then from the network. */
        void onGetPairsSuccess(HomeModel model);

        void onGetDiscoverModelFailure(Throwable error);

        /** The channel's floating entry; null when it has none or the request failed. */
        void onFloatModelLoaded(FloatModel model);
    }
}

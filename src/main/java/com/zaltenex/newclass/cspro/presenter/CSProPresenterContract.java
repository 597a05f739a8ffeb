package com.zaltenex.newclass.cspro.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.cspro.response.CSProLastUserResourceLogRes;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.video.model.CSProPlayModel;

/** The CSPro play page's study path: the lessons to play, where the user left off, study progress. */
public interface CSProPresenterContract {

    interface View extends MvpView {
        void onGetPathResourceSuccess(@NonNull CSProPlayModel model, @Nullable Long resourceId);

        void onGetPathResourceFailure(@NonNull Throwable throwable);

        void onChangePathResourceSuccess(@NonNull CSProPlayModel csproAVPlayModel, long previousId, long nextId);

        void onChangePathResourceFailure(@NonNull Throwable throwable);

        void onGetLocalDownloadResourceSuccess(@NonNull CSProPlayModel csproAVPlayModel);

        void onGetLocalDownloadResourceFailure(@NonNull Throwable throwable);

        void onGetLastUserResourceLog(@Nullable CSProLastUserResourceLogRes.LastUserResourceLog result);

        void onGetLastUserResourceLogFailure(@Nullable Throwable throwable);
    }

    interface Presenter extends MvpPresenter<View> {
        void setPlayBackParams(CSProPlayBackVideoParams params);

        /**
         * The lessons of the path of the page's node videoId; with a resourceTaskId (the node played
         * before, e.g. after the teacher changed) the answer is a change from that node.
         */
        void getSingleTaskData(CSProPlayBackVideoParams params, long videoId, long resourceTaskId);

        /** Where the user left off in the node after previousNodeId. */
        void getNodeProgress(int goodsId, long productId, long previousNodeId);

        void getCategoryInfo(int categoryId);

        void saveProgress(int goodsId, int categoryId, long productId, long videoId, long recordTime);

        void submitStudyProgress(int goodsId, int categoryId, long productId, long videoId, long courseGoodsId);

        void reportProgress(int progress, int type, int goodsId);
    }
}

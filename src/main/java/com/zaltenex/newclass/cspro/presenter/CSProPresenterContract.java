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

    interface View extends MvpView, com.zaltenex.newclass.cspro.activity.video.CSProVideoListener {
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

        /** The day's plan (planDate, empty for today) as the lessons to play; node videoId first. */
        void getPlanPathVideoList(String planDate, int categoryId, long productId, long playTime, long videoId, int goodsId);

        /** The lessons of the user's own path for the day. */
        void getAutoMyPathVideoList(int secondCategoryId, int categoryId, long productId, long startDate, long endDate,
                                    long stageId, long playTime, long videoId, boolean refresh);

        void getLastUserResourceLog(int goodsId, long productId, long resourceId);

        /** The play info of a video of the path: its URLs, handout and homework. */
        void getPlayInfo(int resourceId, long pathId);

        /** The videos of a live lesson's playbacks (ids comma-separated). */
        void getPlaybackResources(long pathId, String resourceIds, boolean autoPlay);

        /** The node pathId read again, for its homework status. */
        void refreshHomework(int goodsId, int categoryId, long productId, long pathId, long nodeId);

        /** Whether the lessons of the category carry danmaku. */
        void checkBulletChat(int categoryId);

        void sendBullet(String content, int playPoint, int goodsId, int type, int categoryId, int resourceId, int productId, int pathId);

        void checkNpsPop(long curDate, int goodsId, int productId, int categoryId, boolean isPlaying);

        void submitNpsScore(int goodsId, int productId, int categoryId, int lessonId, int score, int resourceId, int npsType);

        void getCourseQrCode(int secondCategoryId);

        /** Whether the user may still evaluate the course's lessons. */
        void getEvaluatePermission(int goodsId, long productId);
    }
}

/*
 * Declares the plan-mode play page's contract. The view receives the day's plan as a play model,
 * or a failure whose throwable may be null. The presenter loads that plan and submits three
 * things: a video's homework as finished, the same homework as unfinished with a reason, and the
 * answers to a pre-class exercise.
 */
package com.zaltenex.newclass.cspro.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo;
import com.velrono.data.server.cspro.response.csprovideo.MaterialFile;
import com.zaltenex.newclass.video.model.CSProPlayModel;

/** The CSPro play page in plan mode: the day's plan to play, and the video's homework handed in. */
public interface CSProVideoPlayContract {

    interface View extends MvpView {
        void onGetPlanPathVideoListSuccess(@NonNull CSProPlayModel model);

        void onGetPlanPathVideoListFailure(@Nullable Throwable throwable);
    }

    /**
     * Generic in V so a presenter can be bound to any view extending View; CSProVideoPlayPresenter
     * binds it to View itself.
     */
    interface Presenter<V extends View> extends MvpPresenter<V> {
        void getStudyPlanData(String token, String date, int categoryId, long playTime, int type, long productId,
                              long nodeVideoId, int goodsId, boolean hasPreClassQuestions);

        /**
         * materialFile may be null, in which case no material id is sent; autoSubmit reaches the
         * server as 1 or 0.
         */
        void submitHomeworkFinished(int goodsId, int categoryId, long productId, long nodeVideoId, long playTime,
                                    String nodeChapterName, boolean autoSubmit, @Nullable MaterialFile materialFile);

        /**
         * Unlike the finished case this carries no play time; unfinishedType is sent as the reason
         * in its place.
         */
        void submitHomeworkUnfinished(int goodsId, int categoryId, long productId, long nodeVideoId,
                                      String nodeChapterName, String unfinishedType, boolean autoSubmit, @Nullable MaterialFile materialFile);

        void submitPreClassExercise(String token, long productId, int categoryId, CSProPreClassExerciseInfo info);
    }
}

/*
 * Declares the MVP contract for question tools. The presenter starts collect, option-collect,
 * remove, status and AI-analysis requests, and each outcome comes back on an IView callback. The
 * status and analysis requests take the screen's list of QuestionInfo.
 */
package com.zaltenex.newclass.studycenter.homework.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.studycenter.aianalysis.AiAnalysisListRes;
import com.velrono.data.server.studycenter.optioncollect.QuestionOptionCollect;
import com.velrono.data.server.studycenter.response.SCQuestionCollectionStatus;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import java.util.List;

/**
 * Question tools: collect / un-collect a question or an option, remove a wrong question, read
 * collection states and AI analyses.
 */
public interface IQToolContract {

    interface IView extends MvpView {
        void onCollectionResult(boolean isSuccess, int index);

        void onCollectionOptionResult(boolean isSuccess, boolean isCancel);

        void onRemoveErrorQuestion(boolean isSuccess);

        void onGetCollectionStatus(List<SCQuestionCollectionStatus> result);

        void onGetQuestionOptionCollectionStatus(List<QuestionOptionCollect> result);

        void onGetAiAnalysisResult(List<AiAnalysisListRes.AiAnalysis> result);
    }

    interface IPresenter extends MvpPresenter<IView> {
        /**
         * The boxed parameters (Long, Integer) can be passed as null, while the primitive ones
         * always carry a value.
         */
        void collectOrCancelQuestion(int sourceType, int sourceId, long questionId, int index, int questionType,
                                     Long parentId, Integer sceneType, Integer sceneId, Integer terminalType,
                                     Integer sourceFrom, Integer extra);

        void getQuestionAiAnalysisListByQuestionIds(List<QuestionInfo> homeworkList);

        /**
         * type and extra are sent alongside the question list; the statuses are delivered as a
         * list of SCQuestionCollectionStatus.
         */
        void getQuestionCollectionStatus(List<QuestionInfo> homeworkList, int type, Integer extra);

        void getQuestionOptionCollectionStatus(List<QuestionInfo> homeworkList, int type, Integer extra);

        void removeErrorQuestion(int bizType, int bizId, int subId, Integer terminalType);

        /**
         * The ids are primitives here, so none can be null; isCancel comes back as a flag on
         * onCollectionOptionResult next to success.
         */
        void saveQuestionOptionsCollect(String sessionId, int subjectId, int bizType, long questionId, long subId,
                                        long topicId, long optionId, boolean isCancel);
    }
}

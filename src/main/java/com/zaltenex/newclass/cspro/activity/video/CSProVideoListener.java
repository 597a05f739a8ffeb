/*
 * Receives the results of the play page's requests, mostly as pairs of one success method and one
 * failure method carrying the Throwable. It also takes the danmaku switch, the rating prompt check
 * and the pre-class answer detail.
 */
package com.zaltenex.newclass.cspro.activity.video;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.entity.EvaluateBean;
import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.velrono.data.server.entity.PaperQuestionAnswerDetailList;
import com.velrono.data.server.studycenter.response.SCBulletDetailsRes;
import com.zaltenex.newclass.video.CSProPlayListItem;
import com.zaltenex.newclass.video.model.CSProPlayModel;

import node.CSProPlaybackResource;

/** What the CSPro play page hears back from its requests: the day's lessons, play info, danmaku, homework and ratings. */
public interface CSProVideoListener {
    void onGetPlanPathVideoListSuccess(CSProPlayModel model);

    void onGetPlanPathVideoListFailure(Throwable throwable);

    void onGetAutoMyPathVideoListSuccess(CSProPlayModel model);

    void onGetAutoMyPathVideoListFailure(Throwable throwable);

    void onGetPlayInfoSuccess(CSProPlayListItem item);

    void onGetPlayInfoFailure(Throwable throwable);

    void onGetPlaybackResourceDetailBatchSuccess(CSProPlaybackResource resource, boolean autoPlay, boolean fromCache);

    /**
     * The failure counterpart of onGetPlaybackResourceDetailBatchSuccess, despite its shorter
     * name.
     */
    void onGetResourceDetailBatchFailure(Throwable throwable);

    void onRefreshHomeworkSuccess(CSProStudyPlanDetailRes.StudyPlanDetail detail);

    void onRefreshHomeworkFailed(Throwable throwable);

    void onSendBulletSuccess(SCBulletDetailsRes barrageDetails);

    void onSendBulletFailure(Throwable throwable);

    /** Whether the course's lessons carry danmaku: the danmaku bar and overlay show only then. */
    void setBarrageShown(boolean shown);

    void onCheckNpsPop(boolean needShow, boolean fromServer);

    /**
     * Only a success flag comes back; no Throwable comes with a failed submit.
     */
    void onSubmitNpsScoreResult(boolean success);

    void onGetCourseQrCodeSuccess(String url);

    void onGetCourseQrCodeFailure(Throwable throwable);

    void onGetEvaluatePermissionSuccess(EvaluateBean evaluateBean, int permission, int submit);

    void onGetEvaluatePermissionFailure(Throwable throwable);

    /**
     * Has no failure counterpart; the detail and the list arrive together in one call.
     */
    void onGetPreClassAnswerDetail(HomeworkAnswerDetail detail, PaperQuestionAnswerDetailList list);
}

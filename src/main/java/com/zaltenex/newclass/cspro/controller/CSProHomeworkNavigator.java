package com.zaltenex.newclass.cspro.controller;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.yy.android.educommon.log.Logger;

/**
 * Opens the screen of a study-plan node from the CSPro answer screens.
 */
public final class CSProHomeworkNavigator {

    private CSProHomeworkNavigator() {
    }

    /**
     * Opens the node: its paper (resource types 3 and 7) on the paper answer screen. Nodes of
     * other types have no screen reachable from here and are only logged.
     *
     * @param pathSource where the node is opened from (4: a homework's report)
     */
    public static void startStudyPlanDetail(Context context, long userProductId,
                                            CSProStudyPlanDetailRes.StudyPlanDetail detail,
                                            @Nullable CSProParams params, int pathSource,
                                            @Nullable String planDate) {
        int resourceType = detail.getResourceType();
        if (resourceType == 3 || resourceType == 7) {
            CSProPaperQuestionAnswerActivityV2.launch(context, detail.getObjId(),
                    params == null ? 0 : params.categoryId,
                    params == null ? 0 : params.secondCategoryId,
                    detail.productId,
                    detail.getObjId(), detail.getObjName(),
                    params == null ? 0 : params.goodsId,
                    0L, detail.getChapterId(), pathSource, planDate, detail.getPathId());
            return;
        }
        Logger.info(context, "keepon startStudyPlanDetail no screen for resourceType=" + resourceType);
    }
}

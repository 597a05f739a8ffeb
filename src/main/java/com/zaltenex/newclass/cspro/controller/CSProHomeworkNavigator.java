/*
 * Routes the CSPro answer screens to the next screen for a study-plan node: a paper, the user's
 * answers to the teacher's custom homework, or the ordinary homework. Every method is static and
 * keeps no state. Each one copies ids from the node's detail and, where given, from the
 * CSProParams into the launch arguments of the target activity.
 */
package com.zaltenex.newclass.cspro.controller;

import com.zaltenex.newclass.cspro.activity.question.CSProHomeworkAnswerActivityV2;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;
import com.zaltenex.newclass.studycenter.customhomework.CustomHomeworkAnswersViewActivity;
import com.zaltenex.newclass.studycenter.customhomework.model.CustomHomeworkAnswerParamsParams;
import com.zaltenex.newclass.studycenter.homework.bean.CSProBaseQuestionParamsCreater;

import android.content.Context;

import androidx.annotation.Nullable;

import com.velrono.data.server.cspro.entity.CSProSimpleResource;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.question.CSProPaperQuestionAnswerActivityV2;
import com.zaltenex.newclass.cspro.entity.CSProParams;
import com.yy.android.educommon.log.Logger;

/**
 * Opens the screen of a study-plan node from the CSPro answer screens.
 */
public final class CSProHomeworkNavigator {

    /**
     * Private, so the class cannot be instantiated from outside; it holds only static routes.
     */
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
        // Only the two resource types checked below have a target. Every other type ends at the
        // log line and opens nothing.
        int resourceType = detail.getResourceType();
        if (resourceType == 3 || resourceType == 7) {
            // Null params send 0 for the category, second category and goods ids. The detail
            // supplies the object, product, chapter and path ids.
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

    /** The teacher's own homework of the node: the user's answers to it. */
    public static void navigateToCustomHomework(Context context, CSProParams params,
                                                CSProStudyPlanDetailRes.StudyPlanDetail detail) {
        // Unlike startStudyPlanDetail, params must be non-null here: a null params throws at the
        // first setter that reads it.
        CustomHomeworkAnswerParamsParams answerParams = new CustomHomeworkAnswerParamsParams();
        answerParams.setProductId(params.productId);
        answerParams.setCategoryId(params.categoryId);
        answerParams.setGoodsId(params.goodsId);
        answerParams.setHomeworkId(detail.customHomeworkId);
        answerParams.setObjId(detail.getObjId());
        CustomHomeworkAnswersViewActivity.start(context, answerParams);
    }

    /** The node's after-class homework, answered on the homework screen. */
    public static void navigateToOrdinaryHomework(Context context, CSProParams params,
                                                  CSProStudyPlanDetailRes.StudyPlanDetail detail,
                                                  @Nullable String planDate, boolean fromReport) {
        // The base question params are built from the detail with 1 as the second argument. The
        // setters below then add the course ids, the plan date and the source on top.
        CSProBaseQuestionParams questionParams = CSProBaseQuestionParamsCreater.createCSProBaseQuestionParams(detail, 1);
        questionParams.setCategoryId(params.categoryId);
        questionParams.setSecondCategoryId(params.secondCategoryId);
        questionParams.setGoodsId(params.goodsId);
        questionParams.setPlanDate(planDate);
        // Path source 4 marks a homework opened from its report, and 1 any other opening.
        // startStudyPlanDetail documents the same 4.
        questionParams.setPathSource(fromReport ? 4 : 1);
        // The parent resource is a homework resource made from the detail's resource id.
        questionParams.parentResource = CSProSimpleResource.CreateHomeworkResource(detail.getResourceId());
        CSProHomeworkAnswerActivityV2.launch(context, questionParams);
    }
}

/*
 * Copies a study-plan node's ids and name into a new CSProBaseQuestionParams with the given open
 * type. The node's question list is converted into a list of long ids.
 */
package com.zaltenex.newclass.studycenter.homework.bean;

import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.zaltenex.newclass.cspro.activity.question.model.CSProBaseQuestionParams;

import java.util.ArrayList;

/** The question screen's params for a study-plan node's paper or homework. */
public final class CSProBaseQuestionParamsCreater {

    /**
     * A static helper only; no instances are created.
     */
    private CSProBaseQuestionParamsCreater() {
    }

    public static CSProBaseQuestionParams createCSProBaseQuestionParams(CSProStudyPlanDetailRes.StudyPlanDetail detail, int openType) {
        CSProBaseQuestionParams params = new CSProBaseQuestionParams();
        params.openType = openType;
        // The node's objId becomes the paper id, and its objName becomes knowledgeName.
        params.paperId = detail.getObjId();
        params.homeworkId = detail.getHomeworkId();
        params.pathId = detail.getPathId();
        params.productId = detail.getProductId();
        params.chapterId = detail.getChapterId();
        params.knowledgeName = detail.getObjName();
        // The node's questionList holds the ids of its homework's questions.
        if (detail.getQuestionList() != null) {
            ArrayList<Long> questionIds = new ArrayList<>();
            for (Object id : detail.getQuestionList()) {
                // Elements may be numbers or strings: 12 or "12" both give 12L. A non-numeric
                // string throws NumberFormatException and no params are returned.
                questionIds.add(id instanceof Number ? ((Number) id).longValue() : Long.parseLong(String.valueOf(id)));
            }
            params.questionIds = questionIds;
        }
        return params;
    }
}

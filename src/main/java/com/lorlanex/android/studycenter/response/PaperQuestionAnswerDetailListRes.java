/*
 * Bundles a paper's answer detail list with its submit-compare info, a chapter report, the paper
 * title and the user's answer id as both a number and a string. Only the compare info has a
 * setter; everything else is a public field. AnswerSummary pairs the total score with the user's
 * score as boxed Doubles, so either can be null.
 */
package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperQuestionAnswerDetailListRes extends BaseRes implements Serializable {
    public com.velrono.data.server.entity.PaperQuestionAnswerDetailList data;
    public com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData paperSubmitCompareInfoData;
    public com.velrono.data.server.cspro.response.CSProReviewReportByChapterRes.Data reportByChapterBean;
    public String paperTitle;
    public long userAnswerId;
    public String userAnswerIdStr;

    public void setPaperSubmitCompareInfoData(com.lorlanex.android.studycenter.model.CSProPaperSubmitCompareInfoData paperSubmitCompareInfoData) {
        this.paperSubmitCompareInfoData = paperSubmitCompareInfoData;
    }

    /** The scores of one answer sheet. */
    public static class AnswerSummary implements Serializable {
        public Double totalScore;
        public Double userScore;
    }
}

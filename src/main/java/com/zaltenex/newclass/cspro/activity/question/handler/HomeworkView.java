package com.zaltenex.newclass.cspro.activity.question.handler;

import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes;

/**
 * The report part of a paper screen, filled from the answers of the handed-in paper.
 */
public interface HomeworkView {

    void bindReportData(PaperQuestionAnswerDetailListRes res);
}

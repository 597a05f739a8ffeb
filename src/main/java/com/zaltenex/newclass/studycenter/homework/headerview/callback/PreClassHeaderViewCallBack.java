package com.zaltenex.newclass.studycenter.homework.headerview.callback;

import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import java.util.ArrayList;

/**
 * What the pre-class exercise screen's header reads from its screen (the current question, the
 * questions, the title, the line under the title while answering and in analysis) and the taps it
 * hands back.
 */
public interface PreClassHeaderViewCallBack {

    String getAnalyzeTypeDescription();

    String getAnswerTypeDescription();

    QuestionInfo getCurrentQuestionInfo();

    ArrayList<QuestionInfo> getHomeworkList();

    String getHomeworkTitleString();

    void onAnswerCardClick();

    void onBackClick();

    void onCollectClick();

    void onDescClick();

    void onSettingClick();
}

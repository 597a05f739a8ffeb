package com.zaltenex.newclass.studycenter.homework.headerview.callback;

import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import java.util.ArrayList;

/**
 * What a question screen's header reads from its screen (the current question, the questions, the
 * title, whether deleting is offered) and the taps it hands back.
 */
public interface HeaderViewCallBack {

    QuestionInfo getCurrentQuestionInfo();

    ArrayList<QuestionInfo> getHomeworkList();

    String getHomeworkTitleString();

    boolean isDeleteViewShow();

    void onBackClick();

    void onTopUpClick();

    void onAnswerCardClick();

    void onSettingClick();

    void onCollectClick();

    void onDeleteClick();

    void onFaqClick();

    void onCountTimeDownClick();

    void onShareClick();
}

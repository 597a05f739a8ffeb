package com.zaltenex.newclass.studycenter.homework.headerview.callback;

import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import java.util.ArrayList;

/**
 * What a landscape question screen's header reads from its screen (the current question, the
 * questions, the title) and the taps it hands back: back, answer card, collect and settings.
 */
public interface LandScapeHeaderViewCallBack {

    QuestionInfo getCurrentQuestionInfo();

    ArrayList<QuestionInfo> getHomeworkList();

    String getHomeworkTitleString();

    void onAnswerCardClick();

    void onBackClick();

    void onCollectClick();

    void onSettingClick();
}

package com.zaltenex.newclass.studycenter.homework.headerview;

import android.widget.TextView;

import com.zaltenex.newclass.studycenter.homework.widget.BaseQuestionViewFragment;

/**
 * The header of a question screen: the question index, the title, the count-down and the action
 * buttons (collect, top-up, delete, settings), refreshed as the screen pages through its questions.
 */
public interface QuestionHeaderViewHandler {

    /** The open type of the analysis (answers and explanations shown). */
    int OPEN_TYPE_ANALYZE = 2;

    TextView getCountDownTimeView();

    void onPageChange(int position, BaseQuestionViewFragment fragment);

    void refreshCollectQuestionViewStatus();

    void refreshCurrentQuestionIndex();

    void refreshHeaderLayout(int type);

    void refreshPageView();

    void refreshTopUpStatus();

    void setHomeworkTitle(String title);

    void showCollectViewVisible(boolean isVisible);

    void showCountDownTimeViewVisible(boolean isVisible);

    void showDeleteViewVisible(boolean isVisible);

    void showHomeworkTitleViewVisible(boolean isVisible);

    void showSettingViewVisible(boolean isVisible);

    void showTouchUpViewVisible(boolean isVisible);

    /** Whether the screen opened with [type] shows the analysis rather than asking for answers. */
    default boolean isOpenTypeAnalyze(int type) {
        return type == OPEN_TYPE_ANALYZE;
    }
}

/*
 * View contract for a homework question page. It joins the base question view with the study-plan
 * callbacks and exposes the ids and flags a presenter reads: index, goods, category, knowledge,
 * submitted and task mode. It also takes commands to jump to a question, show an enhance exercise,
 * go back or refresh.
 */
package com.zaltenex.newclass.cspro.activity.question.handler.homwork;

import android.view.View;

import com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo;
import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeworkQuestionView extends questionbase.QuestionBaseView, StudyPlanView {

    int getCurrentIndex();

    long getGoodsId();

    int getCategoryId();

    long getKnowledgeId();

    boolean isSubmitted();

    boolean isTaskMode();

    /**
     * 转跳到试题
     */
    void showQuestion(int questionNumber, @Nullable QuestionInfo questionInfo);

    void showEnhanceExercise(@NotNull CSProEnhanceExerciseInfo enhanceExerciseInfo);

    @NotNull
    View getShareWindowAnchorView();

    @Nullable
    CSProEnhanceExerciseInfo getCSProEnhanceExerciseInfo();

    @Nullable
    CSProPlayBackVideoParams getPlayBackParams();

    void onBackClick();

    void refreshView();
}

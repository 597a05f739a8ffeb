/*
 * Builds the homework report inside the study-handler container and sends every button to the
 * HomeworkQuestionView. The enhance and next-task buttons are shown according to that view's
 * current state, read again on each refresh. showHomeworkDetail grades each question from its
 * topics' answer details, fills the accuracy and count texts, and hides any earlier error.
 * showErrorMessage shows a failure text instead.
 */
package com.zaltenex.newclass.cspro.activity.question.handler.homwork;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrono.data.server.cspro.entity.preclass.CSProEnhanceExerciseInfo;
import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswerDetail;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.lorlanex.android.studycenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * The report of a handed-in CSPro homework, drawn into the screen's study-handler layout: how many
 * questions were right, wrong and left, and the ways on (the analysis, the enhance exercise, a
 * redo, the next task, back).
 */
public class HomeworkHandlerImpl implements HomeworkDetailView {

    private final HomeworkQuestionView questionView;
    private final TextView accuracyView;
    private final TextView countView;
    private final TextView errorView;
    private final View enhanceView;
    private final View nextTaskView;

    public HomeworkHandlerImpl(Activity activity, ViewGroup parent, HomeworkQuestionView questionView) {
        this.questionView = questionView;
        View root = LayoutInflater.from(activity).inflate(R.layout.cspro_homework_report_handler, parent, false);
        // The container is cleared first, so the report replaces whatever it showed before.
        parent.removeAllViews();
        parent.addView(root);
        accuracyView = root.findViewById(R.id.homework_report_accuracy);
        countView = root.findViewById(R.id.homework_report_count);
        errorView = root.findViewById(R.id.homework_report_error);
        enhanceView = root.findViewById(R.id.homework_report_enhance);
        nextTaskView = root.findViewById(R.id.homework_report_next_task);
        root.findViewById(R.id.homework_report_all_analyze).setOnClickListener(v -> questionView.onShowAllAnalyzeClick());
        root.findViewById(R.id.homework_report_wrong_analyze).setOnClickListener(v -> questionView.onShowWrongAnalyzeClick());
        root.findViewById(R.id.homework_report_redo).setOnClickListener(v -> questionView.onRedoClick());
        root.findViewById(R.id.homework_report_back).setOnClickListener(v -> questionView.onBackClick());
        nextTaskView.setOnClickListener(v -> questionView.onNextTaskClick());
        // The enhance info is read at tap time, so a tap after it has gone away does nothing.
        enhanceView.setOnClickListener(v -> {
            CSProEnhanceExerciseInfo enhanceExerciseInfo = questionView.getCSProEnhanceExerciseInfo();
            if (enhanceExerciseInfo != null) {
                questionView.showEnhanceExercise(enhanceExerciseInfo);
            }
        });
        // The initial visibility follows the screen's state when the handler is built.
        refreshView();
    }

    /** Shows or hides the enhance exercise and the next task as the screen's state now says. */
    public void refreshView() {
        // Both buttons are read from questionView every time, so this must run again whenever that
        // state changes.
        enhanceView.setVisibility(questionView.getCSProEnhanceExerciseInfo() != null ? View.VISIBLE : View.GONE);
        nextTaskView.setVisibility(questionView.isTaskMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHomeworkDetail(@NotNull HomeworkAnswerDetail detail, @NotNull List<QuestionInfo> listContent) {
        int right = 0;
        int wrong = 0;
        // Questions are counted as a whole, not per topic, and a null question or one with no
        // homework counts as unanswered.
        for (QuestionInfo questionInfo : listContent) {
            if (questionInfo == null || questionInfo.homework == null) {
                continue;
            }
            int result = 0;
            // result starts at 0 (unanswered), and topics with no answer detail are skipped. An
            // answered topic sets 1 only if it is right and nothing before it was wrong, so one
            // wrong topic makes the question wrong. For example, right, then unanswered, then
            // wrong goes 1, 1, 2.
            for (Homework.Topic topic : questionInfo.homework.topicList) {
                if (topic != null && topic.answerDetail != null) {
                    result = topic.answerDetail.isRight == 1 && result != 2 ? 1 : 2;
                }
            }
            if (result == 1) {
                right++;
            } else if (result == 2) {
                wrong++;
            }
        }
        int total = listContent.size();
        // Integer division rounds down, so 2 right of 3 shows "66%", and an empty list shows "0%"
        // without dividing by zero.
        accuracyView.setText(total == 0 ? "0%" : (right * 100 / total) + "%");
        // The unanswered count is whatever is neither right nor wrong, including null questions.
        countView.setText("共" + total + "题，答对" + right + "题，答错" + wrong + "题，未答" + (total - right - wrong) + "题");
        // A successful load hides any error left from an earlier failed attempt.
        errorView.setVisibility(View.GONE);
        refreshView();
        // The question view is refreshed too, after the counts are in place.
        questionView.refreshView();
    }

    @Override
    public void showErrorMessage(@Nullable String msg) {
        // A null or empty message falls back to the default retry text.
        errorView.setText(TextUtils.isEmpty(msg) ? "加载失败，请重试" : msg);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty: this handler posts no work and registers nothing beyond its own views' click
     * listeners.
     */
    @Override
    public void handleDestroy() {
    }
}

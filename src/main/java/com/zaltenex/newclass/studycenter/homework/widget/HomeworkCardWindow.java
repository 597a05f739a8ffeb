/*
 * Builds a popup answer card in code: a ScrollView holding a vertical layout with a title and rows
 * of numbered cells. fillCells rebuilds every cell from the question list, the show mode and the
 * theme. For that reason, setHorizontalData, setShowMode and handleQuestionLayoutTheme each refill
 * the cells after changing their input. Each cell's colour comes from cellColor, and a tap reports
 * the cell's position to the listener if one is set. showRight sizes and places the window before
 * showing it.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velrono.data.server.entity.Homework;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;
import com.zaltenex.newclass.studycenter.homework.widget.theme.CSProQuestionLayoutTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer card of a question screen: one numbered cell per question, marked answered (while
 * answering) or right / wrong (analysis). Tapping a cell hands its position to the listener. In
 * landscape the card slides in at the right edge, taking half the screen's width.
 */
public class HomeworkCardWindow extends PopupWindow {

    /** Show mode: answering, cells mark answered questions. */
    public static final int MODE_ANSWER = 0;
    /** Show mode: analysis, cells mark right and wrong questions. */
    public static final int MODE_ANALYZE = 1;

    /**
     * This is the number of cells per row. fillCells starts a new row at every multiple of 5, so
     * 12 questions give rows of 5, 5 and 2.
     */
    private static final int COLUMNS = 5;

    public interface OnHomeworkSelectListener {
        void onHomeworkSelect(int position);
    }

    private final Activity activity;
    private final boolean horizontal;
    private final LinearLayout content;
    private final List<QuestionInfo> questions = new ArrayList<>();
    private CSProQuestionLayoutTheme theme = new CSProQuestionLayoutTheme();
    private OnHomeworkSelectListener onHomeworkSelectListener;
    private int showMode = MODE_ANSWER;

    public HomeworkCardWindow(Activity activity, boolean horizontal) {
        super(activity);
        this.activity = activity;
        this.horizontal = horizontal;
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        setContentView(scrollView);
        setFocusable(true);
        setOutsideTouchable(true);
        // Applies the default theme's background straight away, before any custom theme arrives.
        applyTheme();
    }

    public void handleQuestionLayoutTheme(CSProQuestionLayoutTheme theme) {
        this.theme = theme;
        applyTheme();
        // The refill is needed because each cell reads its colours from the theme only when it is
        // created.
        fillCells();
    }

    public void setOnHomeworkSelectListener(OnHomeworkSelectListener onHomeworkSelectListener) {
        this.onHomeworkSelectListener = onHomeworkSelectListener;
    }

    /** The questions of the card, in page order. */
    public void setHorizontalData(List<QuestionInfo> homeworkList) {
        // Copies the items into the card's own list, so later changes to the caller's list do not
        // reach the card. Passing null leaves the card empty.
        questions.clear();
        if (homeworkList != null) {
            questions.addAll(homeworkList);
        }
        fillCells();
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        // cellColor depends on the mode, so the cells are rebuilt.
        fillCells();
    }

    /** Shows the card along the right edge of the screen. */
    public void showRight() {
        View decorView = activity.getWindow().getDecorView();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // In landscape the card takes half the screen's pixel width, so a 2400 px screen gives
        // 1200 px. Otherwise the card fills the width. The size is set again on each call, before
        // showing.
        setWidth(horizontal ? screenWidth / 2 : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        showAtLocation(decorView, Gravity.END | Gravity.TOP, 0, 0);
    }

    private void applyTheme() {
        setBackgroundDrawable(new ColorDrawable(theme.getBackgroundColor()));
    }

    private void fillCells() {
        content.removeAllViews();
        TextView title = new TextView(activity);
        title.setText("答题卡");
        title.setTextColor(theme.getTextColor());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, 0, 0, dp(12));
        content.addView(title);
        LinearLayout row = null;
        for (int i = 0; i < questions.size(); i++) {
            // row is null only before i = 0, and i = 0 always creates a row, so the addView below
            // never receives null.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                content.addView(row);
            }
            row.addView(createCell(i));
        }
    }

    private TextView createCell(final int position) {
        TextView cell = new TextView(activity);
        cell.setText(String.valueOf(position + 1));
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int color = cellColor(questions.get(position));
        // A colour of 0 marks an unmarked cell, which keeps the theme's text colour and has no
        // background. A marked cell is filled with its mark colour, and its number is drawn in the
        // theme's background colour.
        cell.setTextColor(color == 0 ? theme.getTextColor() : theme.getBackgroundColor());
        if (color != 0) {
            cell.setBackgroundColor(color);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(40), dp(40));
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        cell.setLayoutParams(params);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHomeworkSelectListener != null) {
                    onHomeworkSelectListener.onHomeworkSelect(position);
                }
            }
        });
        return cell;
    }

    /** The cell's mark colour, 0 for an unmarked cell. */
    private int cellColor(QuestionInfo questionInfo) {
        // A question without homework or topics shows as unmarked.
        if (questionInfo == null || questionInfo.homework == null || questionInfo.homework.topicList == null) {
            return 0;
        }
        boolean answered = false;
        boolean wrong = false;
        for (Homework.Topic topic : questionInfo.homework.topicList) {
            if (topic == null) {
                continue;
            }
            // A topic counts as answered when it holds a non-empty answer list or has any
            // answerDetail at all.
            if (topic.userAnswer != null && topic.userAnswer.answer != null && !topic.userAnswer.answer.isEmpty()) {
                answered = true;
            }
            if (topic.answerDetail != null) {
                answered = true;
                // Any answerDetail whose isRight is not 1 marks the whole question wrong, even if
                // its other topics are right.
                if (topic.answerDetail.isRight != 1) {
                    wrong = true;
                }
            }
        }
        if (!answered) {
            return 0;
        }
        // The wrong colour shows only in analysis mode. In answer mode, a wrong but answered
        // question gets the done colour like any other answered question.
        if (showMode == MODE_ANALYZE && wrong) {
            return theme.getWrongColor();
        }
        return theme.getDoneColor();
    }

    private int dp(int value) {
        // TypedValue converts dp to pixels and the cast then truncates, so 40 dp at density 2.75
        // gives 110 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}

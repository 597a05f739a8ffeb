/*
 * Builds the question page in code rather than from a layout. onCreateView makes a ScrollView
 * holding one vertical LinearLayout and calls bindQuestion, which clears that layout and appends
 * the question's views in order. bindTopic gives each topic either clickable options or a text
 * box, and appends the answer lines when analysis is on. Option taps and text edits write through
 * setUserAnswer onto the topic. A tap then rebuilds the whole page. handleShowAnalyze also
 * rebuilds the page, which turns every input off.
 */
package com.zaltenex.newclass.studycenter.homework.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.zaltenex.newclass.base.AppBaseFragment;

import com.velrono.data.server.entity.Homework;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.zaltenex.newclass.studycenter.homework.bean.QuestionInfo;

import java.util.ArrayList;

/**
 * One question page: the stem, each topic with its options (or a text box for case and discussion
 * questions), and once analysis is on, the right answer, the user's answer and the analysis. A
 * choice made here goes straight onto the topic's userAnswer.
 */
public class BaseQuestionViewFragment extends AppBaseFragment {

    /**
     * This is the Bundle key under which newInstance stores the question and from which
     * getQuestionInfo reads it back.
     */
    private static final String ARG_QUESTION = "question_info";
    private static final int COLOR_NORMAL = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#4F46E5");

    private QuestionInfo questionInfo;
    private LinearLayout contentLayout;
    /** Shows the paragraph (stem) title above the question, as in-class questions do. */
    public boolean showParagraph;

    public static BaseQuestionViewFragment newInstance(QuestionInfo questionInfo) {
        BaseQuestionViewFragment fragment = new BaseQuestionViewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_QUESTION, questionInfo);
        fragment.setArguments(args);
        // The page works on the screen's own object, so answers reach the screen's list.
        fragment.questionInfo = questionInfo;
        return fragment;
    }

    /** The question this page shows: the screen's own object, so answers reach the screen's list. */
    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.questionInfo = questionInfo;
    }

    public QuestionInfo getQuestionInfo() {
        // The field is filled from the arguments only while it is null, so a value set through
        // newInstance or setQuestionInfo takes precedence over the argument.
        if (questionInfo == null && getArguments() != null) {
            questionInfo = (QuestionInfo) getArguments().getSerializable(ARG_QUESTION);
        }
        return questionInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        contentLayout = new LinearLayout(inflater.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // dp rounds to the nearest pixel: at density 2.75, 16 dp gives 44 + 0.5 = 44.5, which
        // truncates to 44 pixels.
        int padding = dp(16);
        contentLayout.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentLayout);
        // This must run after contentLayout exists. bindQuestion returns early without it, so
        // calls made before the view is built draw nothing until this point.
        bindQuestion();
        return scrollView;
    }

    /** Shares the question's text to a friend through the system's share sheet. */
    public void onShareToFriendClick(long questionId) {
        QuestionInfo info = getQuestionInfo();
        // Does nothing unless the id matches this page's own question, so a call meant for another
        // question is ignored.
        if (getActivity() == null || info == null || info.homework == null || info.homework.id != questionId) {
            return;
        }
        String text = info.homework.content == null ? "" : Html.fromHtml(info.homework.content).toString();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        getActivity().startActivity(Intent.createChooser(intent, "分享题目"));
    }

    /** Turns the analysis on for this page and redraws it. */
    public void handleShowAnalyze() {
        // The flag lives on the QuestionInfo, so it takes effect even before the view exists. In
        // that case bindQuestion returns early, and onCreateView later draws the page with
        // analysis on.
        QuestionInfo info = getQuestionInfo();
        if (info != null) {
            info.isShowAnalyze = true;
        }
        bindQuestion();
    }

    private void bindQuestion() {
        QuestionInfo info = getQuestionInfo();
        if (contentLayout == null || info == null || info.homework == null) {
            return;
        }
        // Each bind rebuilds the page from scratch, so the views match the QuestionInfo's current
        // answers and analysis flag.
        contentLayout.removeAllViews();
        Homework homework = info.homework;
        if (showParagraph && !TextUtils.isEmpty(homework.title)) {
            addText(homework.title, 15, COLOR_NORMAL);
        }
        // Case and discussion questions are labelled subjective first. Otherwise, isMulti == 1
        // means multi-choice and any other value means single-choice.
        String type = homework.isCaseOrDiscussAnswerType() ? "主观题" : (homework.isMulti == 1 ? "多选题" : "单选题");
        addText((info.questionIndex + 1) + ". [" + type + "]", 13, Color.GRAY);
        if (!TextUtils.isEmpty(homework.content)) {
            addText(Html.fromHtml(homework.content), 16, COLOR_NORMAL);
        }
        for (Homework.Topic topic : homework.topicList) {
            if (topic != null) {
                bindTopic(homework, topic, info.isShowAnalyze);
            }
        }
    }

    private void bindTopic(Homework homework, Homework.Topic topic, boolean showAnalyze) {
        if (!TextUtils.isEmpty(topic.content)) {
            addText(Html.fromHtml(topic.content), 16, COLOR_NORMAL);
        }
        // A text box is used for case or discussion questions and also for any topic whose option
        // list is null or empty, so no topic is left without an input.
        if (homework.isCaseOrDiscussAnswerType() || topic.optionList == null || topic.optionList.isEmpty()) {
            bindTextAnswer(homework, topic, showAnalyze);
        } else {
            for (Homework.Option option : topic.optionList) {
                bindOption(homework, topic, option, showAnalyze);
            }
        }
        if (showAnalyze) {
            addText("正确答案：" + (topic.answerOption == null ? "" : topic.answerOption), 15, COLOR_SELECTED);
            // The chosen sequences are joined with no separator, so an answer of [A, C] shows as
            // "AC". When there is no answer, the unanswered text is shown instead.
            String userAnswer = topic.userAnswer == null || topic.userAnswer.answer == null
                    ? "" : TextUtils.join("", topic.userAnswer.answer);
            // The right/wrong suffix is added only when answerDetail exists; isRight == 1 means
            // right and any other value means wrong.
            String result = topic.answerDetail == null ? "" : (topic.answerDetail.isRight == 1 ? "（正确）" : "（错误）");
            addText("你的答案：" + (TextUtils.isEmpty(userAnswer) ? "未作答" : userAnswer) + result, 15, COLOR_NORMAL);
            if (!TextUtils.isEmpty(topic.analysisText)) {
                addText(Html.fromHtml("解析：" + topic.analysisText), 15, COLOR_NORMAL);
            }
        }
    }

    private void bindOption(Homework homework, Homework.Topic topic, Homework.Option option, boolean showAnalyze) {
        TextView optionView = addText(option.seq + ". " + Html.fromHtml(option.content == null ? "" : option.content), 16,
                isSelected(topic, option.seq) ? COLOR_SELECTED : COLOR_NORMAL);
        optionView.setPadding(0, dp(10), 0, dp(10));
        if (showAnalyze) {
            return;
        }
        optionView.setOnClickListener(v -> {
            // Works on a copy, so setUserAnswer replaces the topic's old list rather than changing
            // it in place.
            ArrayList<String> answer = topic.userAnswer != null && topic.userAnswer.answer != null
                    ? new ArrayList<>(topic.userAnswer.answer) : new ArrayList<>();
            if (homework.isMulti == 1) {
                // Multi-choice taps toggle. When seq was absent, remove returns false, and seq is
                // then added and the list sorted. From [A, C], tapping B gives [A, B, C]; tapping
                // C after that gives [A, B].
                if (!answer.remove(option.seq)) {
                    answer.add(option.seq);
                    java.util.Collections.sort(answer);
                }
            } else {
                // Single choice keeps only the tapped option, so tapping a different one replaces
                // the earlier choice.
                answer.clear();
                answer.add(option.seq);
            }
            setUserAnswer(homework, topic, answer);
            bindQuestion();
        });
    }

    private void bindTextAnswer(Homework homework, Homework.Topic topic, boolean showAnalyze) {
        EditText editText = new EditText(getContext());
        editText.setHint("请输入你的答案");
        editText.setMinLines(3);
        // The saved first answer is filled in before the watcher is added, so prefilling does not
        // write the answer back.
        if (topic.userAnswer != null && topic.userAnswer.answer != null && !topic.userAnswer.answer.isEmpty()) {
            editText.setText(topic.userAnswer.answer.get(0));
        }
        editText.setEnabled(!showAnalyze);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<String> answer = new ArrayList<>();
                // Blank or whitespace-only input stores an empty list, which isSelected and the
                // answer card treat as unanswered. Any other text is stored untrimmed.
                if (s.toString().trim().length() > 0) {
                    answer.add(s.toString());
                }
                setUserAnswer(homework, topic, answer);
            }
        });
        contentLayout.addView(editText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates the HomeworkAnswer on first use and stamps the question and topic ids on each write,
     * so the answer carries both ids whichever path wrote it.
     */
    private static void setUserAnswer(Homework homework, Homework.Topic topic, ArrayList<String> answer) {
        if (topic.userAnswer == null) {
            topic.userAnswer = new HomeworkAnswer();
        }
        topic.userAnswer.questionId = homework.id;
        topic.userAnswer.topicId = topic.id;
        topic.userAnswer.answer = answer;
    }

    private static boolean isSelected(Homework.Topic topic, String seq) {
        return topic.userAnswer != null && topic.userAnswer.answer != null && topic.userAnswer.answer.contains(seq);
    }

    /**
     * Appends to contentLayout, so the order of addText calls sets the page's top-to-bottom order.
     * The view is returned so callers can add padding or a click listener.
     */
    private TextView addText(CharSequence text, int sizeSp, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(color);
        textView.setPadding(0, dp(6), 0, dp(6));
        contentLayout.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

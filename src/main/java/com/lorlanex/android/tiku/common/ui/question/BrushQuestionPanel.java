/*
 * Builds one brush question as a vertical stack in a fixed order: a QuestionIndex header, the stem
 * text, a BrushOptionPanel, then the 纠错 and 分享给好友 text buttons, all created in the constructor.
 * setModel fills the header, stem and options from a QuestionWrapper and keeps its question id,
 * which the two buttons pass to the QuestionEventDelegate set through setQuestionEventListener.
 * Option taps go to the listener handed to setModel, and the tapped letter goes into the option
 * list of the wrapper's first answer when there is one.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.base.delegate.QuestionEventDelegate;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.BaseTopic;
import com.lorlanex.android.tiku.question.model.UserQuestionStatistics;
import com.lorlanex.android.tiku.theme.ThemePlugin;

/**
 * One brush question: its number and time above, the stem, then the options to tap, 纠错 and 分享给好友.
 */
public class BrushQuestionPanel extends LinearLayout {

    private final QuestionIndex headerQuestionIndex;
    private final TextView statement;
    private final BrushOptionPanel optionPanel;
    private QuestionEventDelegate questionEventListener;
    /**
     * Written by setModel and read when either button is tapped, so a tap before the first
     * setModel passes 0.
     */
    private long questionId;

    public BrushQuestionPanel(Context context) {
        this(context, null);
    }

    public BrushQuestionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 16dp turned into pixels; at density 2.0 this is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        headerQuestionIndex = new QuestionIndex(context);
        statement = new TextView(context);
        statement.setPadding(padding, padding, padding, padding);
        optionPanel = new BrushOptionPanel(context);
        addView(headerQuestionIndex, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(statement, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(optionPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The lambdas read questionEventListener and questionId at tap time, so the listener may
        // be set after construction and each tap reports the question shown at that moment.
        addEventView(R.id.display_list_rectify, "纠错", v -> questionEventListener.onCommitBugClick(questionId));
        addEventView(R.id.share_to_friend, "分享给好友", v -> questionEventListener.onShareToFriendClick(questionId));
    }

    /** The layout's 纠错 and 分享给好友 under the options, handed to the page's question event listener. */
    private void addEventView(int id, String text, OnClickListener listener) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(listener);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the wrapper's question (its first topic's options); statistics, when given, are the
     * question's answer statistics (not shown while brushing). Answers go to listener.
     */
    public void setModel(QuestionWrapper wrapper, UserQuestionStatistics statistics,
                         BrushOptionPanel.OnBrushQuestionAnswerSelectedListener listener) {
        BaseTopic topic = wrapper.getFirstTopic();
        questionId = wrapper.questionId;
        // startTopicIndex is passed on as is; QuestionIndex shows it as "n/total" and shows
        // nothing when topicTotalCount is 0 or less.
        headerQuestionIndex.setIndex(wrapper.startTopicIndex, wrapper.topicTotalCount);
        statement.setText(wrapper.question != null ? wrapper.question.getSafeContent() : "");
        // Only the first answer's option list receives the tapped letter; with no answers, taps
        // still reach the listener but nothing is recorded.
        QuestionWrapper.Answer answer = wrapper.answers == null || wrapper.answers.isEmpty() ? null : wrapper.answers.get(0);
        optionPanel.setTopic(topic, answer == null ? null : answer.optionAnswers, listener);
    }

    public void setQuestionEventListener(QuestionEventDelegate listener) {
        questionEventListener = listener;
    }

    public QuestionIndex getHeaderQuestionIndex() {
        return headerQuestionIndex;
    }

    /**
     * Only the stem's text colour follows the theme here.
     */
    public void applyTheme() {
        ThemePlugin.getInstance().applyTextColor(statement, R.color.dn_title_text_color);
    }
}

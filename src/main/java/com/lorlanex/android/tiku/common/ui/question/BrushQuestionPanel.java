package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.common.base.delegate.QuestionEventListener;
import com.lorlanex.android.tiku.model.wrapper.QuestionWrapper;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.question.model.Topic;

/**
 * One question of a brush challenge: its header (title, place and elapsed time), its text and the
 * options of its first topic. Long-pressing the text reports the question as wrong.
 */
public class BrushQuestionPanel extends LinearLayout {

    private final QuestionIndex headerQuestionIndex;
    private final TextView contentText;
    private final BrushOptionPanel optionPanel;
    private QuestionEventListener questionEventListener;
    private QuestionWrapper wrapper;

    public BrushQuestionPanel(Context context) {
        this(context, null);
    }

    public BrushQuestionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        headerQuestionIndex = new QuestionIndex(context);
        addView(headerQuestionIndex, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        contentText.setPadding(0, padding / 2, 0, padding / 2);
        contentText.setOnLongClickListener(v -> {
            if (questionEventListener != null && wrapper != null) {
                questionEventListener.onCommitBugClick(wrapper.questionId);
            }
            return true;
        });
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        optionPanel = new BrushOptionPanel(context);
        addView(optionPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** title names the question in the header; null uses the question's own title. */
    public void setModel(QuestionWrapper wrapper, String title,
                         BrushOptionPanel.OnBrushQuestionAnswerSelectedListener listener) {
        this.wrapper = wrapper;
        Question question = wrapper == null ? null : wrapper.question;
        if (question == null) {
            return;
        }
        headerQuestionIndex.setTitle(title != null ? title : question.getTitle());
        headerQuestionIndex.setIndex(wrapper.startTopicIndex, wrapper.topicTotalCount);
        String content = question.getContent();
        contentText.setText(content == null ? "" : Html.fromHtml(content));
        Topic topic = question.topic_list.isEmpty() ? null : question.topic_list.get(0);
        optionPanel.setTopic(topic, listener);
    }

    /** Redraws the question's text, so a changed theme or font size takes effect; an answer given stays. */
    public void applyTheme() {
        if (wrapper != null && wrapper.question != null) {
            String content = wrapper.question.getContent();
            contentText.setText(content == null ? "" : Html.fromHtml(content));
        }
    }

    public void setQuestionEventListener(QuestionEventListener questionEventListener) {
        this.questionEventListener = questionEventListener;
    }

    public QuestionIndex getHeaderQuestionIndex() {
        return headerQuestionIndex;
    }
}

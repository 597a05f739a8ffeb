package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A question with its parts stacked. Subclasses decide when the show-answer button of a question
 * shows.
 */
public class QuestionPanel extends LinearLayout {

    public QuestionPanel(Context context) {
        this(context, null);
    }

    public QuestionPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The button shows while the question at index has been picked from but not answered yet.
     */
    protected void onHandleShowAnswerButton(View showAnswerButton, int index, boolean isSelected, boolean isAnswered) {
        showAnswerButton.setVisibility(isSelected && !isAnswered ? VISIBLE : GONE);
    }
}

package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The header line of a question: its title (e.g. the question type or group name), its place as
 * "n/total" and, on the right, an optional time text. A total of 0 hides the place.
 */
public class QuestionIndex extends LinearLayout {
    private final TextView titleText;
    private final TextView indexText;
    private final TextView rightTimeText;

    public QuestionIndex(Context context) {
        this(context, null);
    }

    public QuestionIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleText = new TextView(context);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        indexText = new TextView(context);
        LayoutParams indexParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        indexParams.leftMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indexText, indexParams);
        rightTimeText = new TextView(context);
        rightTimeText.setVisibility(GONE);
        addView(rightTimeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /** current counts from 1. */
    public void setIndex(int current, int total) {
        if (total <= 0) {
            indexText.setText(null);
            return;
        }
        indexText.setText(current + "/" + total);
    }

    public void setRightTimeText(CharSequence text) {
        rightTimeText.setVisibility(VISIBLE);
        rightTimeText.setText(text);
    }
}

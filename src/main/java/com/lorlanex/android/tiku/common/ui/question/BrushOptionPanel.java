package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.question.model.BaseOption;
import com.lorlanex.android.tiku.question.model.BaseTopic;

/**
 * The options of a brush-challenge topic, one row each. The first tap answers: the listener hears
 * whether it was the right option, and further taps are ignored until the next topic is set.
 */
public class BrushOptionPanel extends LinearLayout {

    public interface OnBrushQuestionAnswerSelectedListener {
        void OnBrushQuestionOptionStatus(boolean selected);
    }

    private boolean answered;

    public BrushOptionPanel(Context context) {
        this(context, null);
    }

    public BrushOptionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTopic(BaseTopic topic, OnBrushQuestionAnswerSelectedListener listener) {
        removeAllViews();
        answered = false;
        if (topic == null || topic.getOptions() == null) {
            return;
        }
        String answer = topic.getAnswerOption();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (BaseOption option : topic.getOptions()) {
            TextView row = new TextView(getContext());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(padding, padding, padding, padding);
            row.setText(option.getSeq() + ". " + Html.fromHtml(option.getContent()));
            final boolean right = TextUtils.equals(option.getSeq(), answer);
            row.setOnClickListener(v -> {
                if (answered) {
                    return;
                }
                answered = true;
                row.setTextColor(right ? Color.parseColor("#2BBE6B") : Color.parseColor("#FF5C3C"));
                if (listener != null) {
                    listener.OnBrushQuestionOptionStatus(right);
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

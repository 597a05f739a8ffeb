package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlanex.android.tiku.question.model.BaseOption;
import com.lorlanex.android.tiku.question.model.BaseTopic;

import java.util.List;

/**
 * The options of a brush question, one row each ("A. ..."). One tap answers: the listener hears
 * whether the tapped option is the right answer, and further taps are ignored.
 */
public class BrushOptionPanel extends LinearLayout {

    public interface OnBrushQuestionAnswerSelectedListener {
        /** selected: the chosen option is the right answer. */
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

    /** chosen (when given) gets the letter of the tapped option: the page's answer. */
    public void setTopic(BaseTopic topic, List<String> chosen, OnBrushQuestionAnswerSelectedListener listener) {
        removeAllViews();
        answered = false;
        List<BaseOption> options = topic == null ? null : topic.getOptions();
        if (options == null) {
            return;
        }
        String right = topic.getAnswerOption() == null ? "" : topic.getAnswerOption().replace(",", "");
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (BaseOption option : options) {
            TextView row = new TextView(getContext());
            row.setPadding(padding, padding, padding, padding);
            row.setText(option.getSeq() + ". " + option.getContent());
            row.setOnClickListener(v -> {
                if (answered) {
                    return;
                }
                answered = true;
                v.setSelected(true);
                if (chosen != null) {
                    chosen.add(option.getSeq());
                }
                if (listener != null) {
                    listener.OnBrushQuestionOptionStatus(!TextUtils.isEmpty(right) && right.equals(option.getSeq()));
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

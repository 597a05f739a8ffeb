/*
 * Shows a titled short-answer solution whose answer is rich content. The title is plain text set
 * through setTitle. setText hands the QuestionImageTextView to a CSProContentProxyV2, which
 * renders the answer into it. init inflates view_solution_short_answer_text, binds both views and
 * colours the title, and each constructor calls init.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class SolutionShortAnswerTextView extends RelativeLayout implements ThemeAware {

    private QuestionImageTextView tvRightAnswer;
    private TextView tvTitle;
    private int mTxtColor = R.color.question_common_txt;

    public SolutionShortAnswerTextView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Looks up both children under the given view. init passes this view after inflating the
     * layout into it.
     */
    private void bindView(View view) {
        tvRightAnswer = view.findViewById(R.id.tv_answer);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_solution_short_answer_text, this, true);
        bindView(this);
        // bindView must run before this call, because applyTheme colours tvTitle.
        applyTheme();
    }

    @Override
    public boolean isThemeEnable() {
        return false;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().setTextColorRes(tvTitle, R.color.question_paragraph_title_color);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void setText(CSProContentProxyV2 contentProxy) {
        // The proxy draws the answer, not this view, so contentProxy must be non-null.
        contentProxy.setView(tvRightAnswer);
    }

    public void setTextColor(@ColorRes int textColor) {
        mTxtColor = textColor;
    }

    public void setTitle(String info) {
        tvTitle.setText(info);
    }

    public SolutionShortAnswerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionShortAnswerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

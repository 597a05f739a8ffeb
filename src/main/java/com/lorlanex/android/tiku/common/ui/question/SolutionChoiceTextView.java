/*
 * Shows a titled right-answer block for a choice question. It is a vertical, horizontally centred
 * layout inflated from view_solution_choice_text, with a title line and an answer line that
 * callers fill through setTitle and setText. Each constructor runs init, so the child views are
 * bound whether the view is built in code or inflated from XML.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class SolutionChoiceTextView extends LinearLayout implements ThemeAware {

    private TextView tvRightAnswer;
    private TextView tvTitle;

    public SolutionChoiceTextView(Context context) {
        super(context);
        init(context);
    }

    private void bindView(View view) {
        tvRightAnswer = view.findViewById(R.id.tv_answer);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attachToRoot true puts the layout's children inside this LinearLayout, which lets
        // bindView find them by calling findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.view_solution_choice_text, this, true);
        bindView(this);
        applyTheme();
    }

    @Override
    public boolean isThemeEnable() {
        return false;
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void setText(String content) {
        tvRightAnswer.setText(content);
    }

    /**
     * Takes a colour resource id, not a colour value. Only the answer line is recoloured here, and
     * the title keeps its colour.
     */
    public void setTextColor(@ColorRes int color) {
        getThemePlugin().setTextColorRes(tvRightAnswer, color);
    }

    public void setTitle(String info) {
        tvTitle.setText(info);
    }

    public SolutionChoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionChoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * Shows a titled paragraph of solution text in a vertical layout built through a view binding. The
 * layout has a title line and a body line, and the body's setText takes any CharSequence, so
 * styled text can be passed in. init binds both lines and then applies the theme's subtitle and
 * paragraph colours, so each constructor leaves a styled view.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import app.ui.binding.SolutionParagraphTextBinding;

public class SolutionParagraphTextView extends LinearLayout implements ThemeAware {

    TextView tvRightAnswer;
    TextView tvTitle;

    public SolutionParagraphTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The binding's inflate is given this view as parent. Its fields then hand over the two
        // lines directly, with no findViewById lookups.
        SolutionParagraphTextBinding binding = SolutionParagraphTextBinding.inflate(LayoutInflater.from(context), this);
        tvRightAnswer = binding.tvAnswer;
        tvTitle = binding.tvTitle;
        // This must run after both fields are assigned, because applyTheme colours both of them.
        applyTheme();
    }

    @Override
    public boolean isThemeEnable() {
        return false;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().setTextColorRes(tvTitle, R.color.dn_subtitle_text_color);
        getThemePlugin().setTextColorRes(tvRightAnswer, R.color.dn_paragraph_text_color);
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void setText(CharSequence info) {
        tvRightAnswer.setText(info);
    }

    public void setIcon(@DrawableRes int richtText) {
    }

    /**
     * This replaces the paragraph colour set by applyTheme. A later applyTheme call sets it back
     * to dn_paragraph_text_color.
     */
    public void setTextColor(@ColorRes int color) {
        getThemePlugin().setTextColorRes(tvRightAnswer, color);
    }

    public void setTitle(String info) {
        tvTitle.setText(info);
    }

    public SolutionParagraphTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionParagraphTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * Draws one option of an answered question: a letter or true/false icon next to the option's rich
 * content. A caller passes an OptionWrapper to setModel, which stores it and restyles the icon
 * from the question type and the isRight state. It then renders the content through the option's
 * content proxy.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.model.CSProContentProxyV2;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;

public class SolutionOptionView extends RelativeLayout implements ThemeAware {
    /**
     * These are the values mModel.isRight is matched against. UNCHECK is the only one that leaves
     * the icon unchecked, and HALF_TRUE is handled only for multiple choice.
     */
    public static final int ISRIGHT_UNCHECK = -1;
    public static final int ISRIGHT_FALSE = 0;
    public static final int ISRIGHT_HALF_TRUE = 1;
    public static final int ISRIGHT_TRUE = 2;
    /**
     * Only setModel sets this field. applyTheme and the show methods read it, so they rely on
     * setModel having run first.
     */
    private OptionWrapper mModel;
    private QuestionImageTextView mItvContent;
    private CheckedTextView mTvIcon;

    public SolutionOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionOptionView(Context context) {
        super(context);
        init(context);
    }

    public SolutionOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the option layout into this view and binds the icon and content views. Later
     * methods assume both are non-null.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_choice_solution_option, this, true);
        mTvIcon = findViewById(R.id.iv_option_icon);
        mItvContent = findViewById(R.id.itv_option_content);
    }

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    @Override
    public void applyTheme() {
        getThemePlugin().setBackgroundRes(this, R.drawable.selector_option_item_bg);
        mItvContent.applyTheme();
        // 0: single choice, 1 and 2: multiple choice, 3: judging
        switch (mModel.qtype) {
            case 0:
                showSingleChoice();
                break;
            case 1:
            case 2:
                showMultChoice();
                break;
            case 3:
                showJudging();
                break;
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    public void setModel(OptionWrapper model) {
        // A null model is ignored, which leaves the previous model and appearance in place.
        if (model == null) return;
        mModel = model;
        // Styling runs before the content is rendered, and both read the model just stored.
        applyTheme();
        showContent();
    }

    private void showContent() {
        if (mModel.option == null) {
            return;
        }
        // The proxy is built from the option's raw content once and stored on the option, so later
        // binds of the same option reuse it.
        if (mModel.option.getContentProxy() == null) {
            mModel.option.setContentProxy(new CSProContentProxyV2(mModel.option.getContent()));
        }
        mModel.option.getContentProxy().setView(mItvContent);
    }

    private void showJudging() {
        // ISRIGHT_HALF_TRUE and any other value match no case here, so the judging icon is left
        // unchanged.
        switch (mModel.isRight) {
            case ISRIGHT_TRUE:
                setJudgingRes(R.mipmap.true_checked_true, R.mipmap.false_checked_true);
                break;
            case ISRIGHT_FALSE:
                setJudgingRes(R.mipmap.true_checked_false, R.mipmap.false_checked_false);
                break;
            case ISRIGHT_UNCHECK:
                setJudgingRes(R.mipmap.true_unchecked, R.mipmap.false_unchecked);
                break;
        }
    }

    private void setJudgingRes(int trueId,int falseId) {
        // Index 0 is the true option and any other index is the false option, so the same state
        // picks a different icon for each. For example, ISRIGHT_TRUE on index 1 shows
        // false_checked_true.
        if (mModel.index == 0) {
            getThemePlugin().setBackgroundRes(mTvIcon,trueId);
        }else{
            getThemePlugin().setBackgroundRes(mTvIcon,falseId);
        }
    }

    private void showMultChoice() {
        // option letter: A, B, C, ...
        mTvIcon.setText(String.valueOf((char) (mModel.index + 65)));
        switch (mModel.isRight) {
            case ISRIGHT_TRUE:
                getThemePlugin().setBackgroundRes(mTvIcon,R.drawable.bg_question_muti_option_checked_true);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_HALF_TRUE:
                getThemePlugin().setBackgroundRes(mTvIcon,R.mipmap.mult_choice_option_checked_half_true);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_FALSE:
                getThemePlugin().setBackgroundRes(mTvIcon, R.drawable.bg_question_muti_option_unchecked);
                // This state shares the unchecked background with ISRIGHT_UNCHECK, and the checked
                // flag set here is what tells the two apart.
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_UNCHECK:
                getThemePlugin().setBackgroundRes(mTvIcon,R.drawable.bg_question_muti_option_unchecked);
                // Only the unchecked state sets the letter's text colour selector. The other
                // states keep whatever text colour the icon already had.
                getThemePlugin().setTextColorRes(mTvIcon,R.drawable.selector_choice_option_text);
                mTvIcon.setChecked(false);
                break;
        }
    }

    private void showSingleChoice() {
        // option letter: A, B, C, ...
        mTvIcon.setText(String.valueOf((char) (mModel.index + 65)));
        switch (mModel.isRight) {
            case ISRIGHT_TRUE:
                getThemePlugin().setBackgroundRes(mTvIcon,R.drawable.bg_question_option_checked_true);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_FALSE:
                getThemePlugin().setBackgroundRes(mTvIcon,R.drawable.bg_question_option_checked_false_user);
                mTvIcon.setChecked(true);
                break;
            case ISRIGHT_UNCHECK:
                getThemePlugin().setBackgroundRes(mTvIcon,R.drawable.bg_question_option_unchecked);
                // As with multiple choice, only this state sets the text colour. There is no
                // half-right case for single choice, so ISRIGHT_HALF_TRUE matches nothing.
                getThemePlugin().setTextColorRes(mTvIcon,R.drawable.selector_choice_option_text);
                mTvIcon.setChecked(false);
                break;
        }
    }
}

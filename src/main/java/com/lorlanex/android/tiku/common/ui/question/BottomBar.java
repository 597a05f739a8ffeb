/*
 * Wraps the inflated question navigation bar. The constructor hides the background, divider and
 * previousQuestion views, spreads the remaining children evenly by weight, starts with submit
 * hidden, and routes each item's tap to one listener method. The public change methods address the
 * four numbered items through item() and do nothing for a number outside 1 to 4. showSubmit and
 * hideSubmit swap the submit text with nextQuestion, and applyTheme recolors the background and
 * item texts through ThemePlugin.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.theme.ThemePlugin;

import app.ui.binding.BottomQuestionNaviBarBinding;

/**
 * The bar under a question pager. Its items are numbered: 1 previous question, 2 collect,
 * 3 show answer, 4 next question; besides them the answer card and, when shown, submit.
 * A tap on an enabled item goes to the listener.
 */
public class BottomBar extends LinearLayout {

    public interface OnBottomBarItemClickListener {
        void onBottomBarFirstClick();

        void onBottomBarSecondClick();

        void onBottomBarThirdClick();

        void onBottomBarLastClick();

        void onBottomBarAnswerCardClick();

        void onBottomBarSubmitClicked(View view);
    }

    private final BottomQuestionNaviBarBinding binding;
    private OnBottomBarItemClickListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.bottom_question_navi_bar, this);
        binding = BottomQuestionNaviBarBinding.bind(this);
        binding.bottomBarBackground.setVisibility(GONE);
        binding.divider.setVisibility(GONE);
        binding.previousQuestion.setVisibility(GONE);
        // This runs after the three views above are hidden, so they get no weight, and each child
        // still shown gets width 0 and weight 1, which is an equal share of the row. submitText is
        // hidden only after this loop, so it has the same weight and takes an equal share when
        // showSubmit reveals it.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        binding.submitText.setVisibility(GONE);
        // Item 1 is lastQuestion, and its tap is reported as the first click; collect, see answer
        // and next follow as the second, third and last clicks.
        binding.lastQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomBarFirstClick();
                }
            }
        });
        binding.collectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomBarSecondClick();
                }
            }
        });
        binding.seeAnswer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomBarThirdClick();
                }
            }
        });
        binding.nextQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomBarLastClick();
                }
            }
        });
        binding.answerCardHolder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomBarAnswerCardClick();
                }
            }
        });
        // Only the submit callback receives the tapped view.
        binding.submitText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBottomBarSubmitClicked(v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    /** The item with the given number, 1 to 4; null for any other number. */
    private TextView item(int index) {
        // This is the lookup behind every numbered method below; the answer card and submit have
        // no number, so they are reached only through their click listeners and showSubmit or
        // hideSubmit.
        switch (index) {
            case 1:
                return binding.lastQuestion;
            case 2:
                return binding.collectButton;
            case 3:
                return binding.seeAnswer;
            case 4:
                return binding.nextQuestion;
            default:
                return null;
        }
    }

    /**
     * A disabled item gets no click, so its listener method is not called.
     */
    public void changeEnable(int index, boolean enable) {
        TextView view = item(index);
        if (view != null) {
            view.setEnabled(enable);
        }
    }

    public boolean isEnable(int index) {
        TextView view = item(index);
        // An unknown number reads as disabled.
        return view != null && view.isEnabled();
    }

    /** Checks or unchecks the item, e.g. collected, or answer shown. */
    public void changeStatus(int index, boolean status) {
        TextView view = item(index);
        if (view == null) {
            return;
        }
        // Both checked and selected are set, so a state list keyed on either one follows the
        // status.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(status);
        }
        view.setSelected(status);
    }

    /** Gives the item an icon above its text, and the text. */
    public void changeDrawable(int index, int drawableResId, String text) {
        TextView view = item(index);
        if (view == null) {
            return;
        }
        // The drawable goes in the top slot, above the text; a resource id of 0 leaves that slot
        // empty.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
        view.setText(text);
    }

    public void changeText(int index, String text) {
        TextView view = item(index);
        if (view != null) {
            view.setText(text);
        }
    }

    /** Submit takes the place of "next" on the last question. */
    public void showSubmit() {
        // Both views have the same weight, so swapping their visibility keeps the bar's spacing
        // the same.
        binding.submitText.setVisibility(VISIBLE);
        binding.nextQuestion.setVisibility(GONE);
    }

    public void hideSubmit() {
        binding.submitText.setVisibility(GONE);
        binding.nextQuestion.setVisibility(VISIBLE);
    }

    /** Whether "show answer" is offered at all, e.g. not during an exam. */
    public void setShowAnswerEnable(boolean enable) {
        // GONE rather than INVISIBLE is used, so the other shown items widen to share its space.
        binding.seeAnswer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void applyTheme() {
        ThemePlugin theme = ThemePlugin.getInstance();
        theme.applyBackgroundColor(this, R.color.bg_question_panel);
        // The four numbered items and the answer card share the title text color.
        theme.applyTextColor(binding.lastQuestion, R.color.dn_title_text_color);
        theme.applyTextColor(binding.collectButton, R.color.dn_title_text_color);
        theme.applyTextColor(binding.seeAnswer, R.color.dn_title_text_color);
        theme.applyTextColor(binding.nextQuestion, R.color.dn_title_text_color);
        theme.applyTextColor(binding.answerCardHolder, R.color.dn_title_text_color);
    }
}

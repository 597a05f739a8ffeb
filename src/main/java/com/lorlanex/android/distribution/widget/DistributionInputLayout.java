package com.lorlanex.android.distribution.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.tiku.fireman.R;

/**
 * One field of the real-name form: its label, the EditText and, below them, the error tip (the
 * child with id tv_input_error) that showError shows when the field's input is rejected.
 */
public class DistributionInputLayout extends LinearLayout {

    public DistributionInputLayout(Context context) {
        super(context);
    }

    public DistributionInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Watches the field's text. */
    public void addTextWatcher(TextWatcher watcher) {
        EditText editText = findEditText();
        if (editText != null) {
            editText.addTextChangedListener(watcher);
        }
    }

    public void showError() {
        setErrorVisibility(View.VISIBLE);
    }

    public void hideError() {
        setErrorVisibility(View.GONE);
    }

    private void setErrorVisibility(int visibility) {
        View tip = findViewById(R.id.tv_input_error);
        if (tip != null) {
            tip.setVisibility(visibility);
        }
    }

    private EditText findEditText() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }
}

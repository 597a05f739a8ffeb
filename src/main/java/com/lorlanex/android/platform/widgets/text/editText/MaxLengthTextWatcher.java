package com.lorlanex.android.platform.widgets.text.editText;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Cuts typed text to the maximum length and reports the length after each change.
 */
public abstract class MaxLengthTextWatcher implements TextWatcher {

    private final int maxLength;

    public MaxLengthTextWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    /** The text after a change, at most maxLength long. */
    public abstract void onTextLengthChanged(Editable s, int maxLength);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maxLength > 0 && s.length() > maxLength) {
            s.delete(maxLength, s.length());
        }
        onTextLengthChanged(s, maxLength);
    }
}

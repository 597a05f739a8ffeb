package com.lorlanex.android.platform.widgets.text.editText;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps an input within its maximum length (cutting what goes past it) and reports the text
 * with the maximum after each change, for a "(n/max)" counter.
 */
public abstract class MaxCountTextWatcher implements TextWatcher {

    private final int maxLength;

    public MaxCountTextWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    /** The text after a change, and the input's maximum length. */
    public abstract void onTextCountChanged(Editable text, int maxLength);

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
            return;
        }
        onTextCountChanged(s, maxLength);
    }
}

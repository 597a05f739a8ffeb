package com.lorlanex.android.platform.widgets.text.editText;

import android.text.Editable;

/**
 * Cuts typed text to the maximum length and reports the length after each change.
 */
public abstract class MaxLengthTextWatcher extends MaxCountTextWatcher {

    public MaxLengthTextWatcher(int maxLength) {
        super(maxLength);
    }

    /** The text after a change, at most maxLength long. */
    public abstract void onTextLengthChanged(Editable s, int maxLength);

    @Override
    public void onTextCountChanged(Editable text, int maxLength) {
        onTextLengthChanged(text, maxLength);
    }
}

/*
 * Blocks pasting by intercepting the text context-menu actions; every other action, such as cut or
 * copy, goes to EditText unchanged.
 */
package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that refuses pasted text (answers must be typed).
 */
public class NoPasteEditText extends EditText {

    public NoPasteEditText(Context context) {
        super(context);
    }

    public NoPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false without calling super means the paste never happens.
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }
}

package com.lorlanex.android.platform.widgets.text.editText

import android.text.Editable
import android.text.TextWatcher

/** A TextWatcher that reports each change of a field's text together with the field's length limit. */
abstract class TextWatcherAdapter(private val maxLength: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        onTextLengthChanged(s, maxLength)
    }

    /** The text is now [s]; the field takes at most [maxLength] characters. */
    abstract fun onTextLengthChanged(s: Editable, maxLength: Int)
}

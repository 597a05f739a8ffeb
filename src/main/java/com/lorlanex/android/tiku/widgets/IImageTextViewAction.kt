package com.lorlanex.android.tiku.widgets

/** A view of question text and images that reports the user's taps and presses on it. */
interface IImageTextViewAction {
    fun handleSingleClick()

    fun handleDoubleClick()

    fun handleLongClick()

    /** [pressed] is true when a long press starts and false when the finger lifts. */
    fun handleLongPress(pressed: Boolean)

    /** Receives what the view reports. */
    interface OnClickListener {
        fun onClick()

        fun onDoubleClick()

        fun onLongClick()

        fun onLongPress(pressed: Boolean)
    }
}

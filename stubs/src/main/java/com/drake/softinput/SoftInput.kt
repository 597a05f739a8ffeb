/* Stand-in for drake SoftInput's helpers: show, hide and ask about the soft keyboard through the
   InputMethodManager and the window's insets. */
package com.drake.softinput

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

private fun View.inputMethodManager(): InputMethodManager =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** Focuses this field and shows the keyboard for it. */
fun EditText.showSoftInput() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    inputMethodManager().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideSoftInput() {
    inputMethodManager().hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.hideSoftInput() {
    (currentFocus ?: window.decorView).hideSoftInput()
}

fun Fragment.hideSoftInput() {
    activity?.hideSoftInput()
}

fun Dialog.hideSoftInput() {
    (currentFocus ?: window?.decorView)?.hideSoftInput()
}

/** Whether the keyboard shows now. */
fun Activity.hasSoftInput(): Boolean =
    window.decorView.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) ?: false

fun Fragment.hasSoftInput(): Boolean = activity?.hasSoftInput() ?: false

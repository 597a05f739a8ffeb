package com.lorlanex.android.socialcircle.post.widget

import android.view.View

private const val DEBOUNCE_MILLIS = 500L

/** A click listener that ignores taps coming within half a second of the last one it took. */
fun View.setOnDebounceClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            onClick(view)
        }
    }
}

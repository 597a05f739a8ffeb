package com.lorlanex.android.ai.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Tells when the soft keyboard comes up or goes, from how much of the window's root it covers. */
object KeyBoardHeightListener {

    interface OnKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    @JvmStatic
    fun register(rootView: View, listener: OnKeyBoardChangeListener): ViewTreeObserver.OnGlobalLayoutListener {
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var shownHeight = 0

            override fun onGlobalLayout() {
                val visible = Rect()
                rootView.getWindowVisibleDisplayFrame(visible)
                val covered = rootView.rootView.height - visible.bottom
                // Less than a fifth of the screen is a navigation bar, not a keyboard.
                val height = if (covered > rootView.rootView.height / 5) covered else 0
                if (height == shownHeight) {
                    return
                }
                shownHeight = height
                if (height > 0) {
                    listener.keyBoardShow(height)
                } else {
                    listener.keyBoardHide(height)
                }
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }
}

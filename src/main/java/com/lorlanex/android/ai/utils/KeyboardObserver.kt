package com.lorlanex.android.ai.utils

import android.view.View
import android.view.Window

/** Tells a listener when the soft keyboard comes up over a window or a view, and when it goes. */
class KeyboardObserver {

    interface KeyboardListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    companion object {
        /** Watches the window's decor view. */
        fun register(window: Window, listener: KeyboardListener) {
            observe(window.decorView, listener)
        }

        fun observe(view: View, listener: KeyboardListener) {
            KeyBoardHeightListener.register(view, object : KeyBoardHeightListener.OnKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    listener.keyBoardShow(height)
                }

                override fun keyBoardHide(height: Int) {
                    listener.keyBoardHide(height)
                }
            })
        }
    }
}

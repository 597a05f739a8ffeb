package com.lorlanex.android.socialcircle.post.publish

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.lorlanex.android.platform.utils.KeyboardUtils

/**
 * Keeps an editor's bottom bar above the soft keyboard: while the keyboard shows, the input
 * container is padded by its height so the bar stays in sight.
 */
class KeyboardOperator private constructor(
    private val inputContainer: View?,
    private val editText: EditText?,
    private val bottomStableView: View?
) {
    private val basePadding = inputContainer?.paddingBottom ?: 0

    private fun onKeyboardHeight(height: Int) {
        val container = inputContainer ?: return
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, basePadding + height)
        bottomStableView?.visibility = View.VISIBLE
    }

    class Builder internal constructor(private val activity: Activity) {
        private var inputContainer: View? = null
        private var editText: EditText? = null
        private var bottomStableView: View? = null

        fun bindInputContainer(view: View) = apply { inputContainer = view }

        fun bindEditText(view: EditText) = apply { editText = view }

        fun bindBottomStableView(view: View) = apply { bottomStableView = view }

        fun build(): KeyboardOperator {
            val operator = KeyboardOperator(inputContainer, editText, bottomStableView)
            KeyboardUtils.registerKeyboardListener(activity, object : KeyboardUtils.KeyboardListener {
                override fun keyBoardShow(height: Int) = operator.onKeyboardHeight(height)
                override fun keyBoardHide(height: Int) = operator.onKeyboardHeight(0)
            })
            return operator
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}

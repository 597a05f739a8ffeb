package com.lorlanex.android.socialcircle.post.publish

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.lorlanex.android.platform.utils.KeyboardUtils

/**
 * Keeps an editor's bottom bar above the soft keyboard: while the keyboard shows, the input
 * container is padded by its height so the bar stays in sight.
 */
class KeyboardOperator private constructor(
    private val inputContainer: View?,
    private val editText: EditText?,
    private val bottomStableView: View?,
    private val panel: View? = null,
    private val panelHeight: Int = 0,
    private val tagPanel: View? = null,
    private val tagPanelHeight: Int = 0
) {
    private val basePadding = inputContainer?.paddingBottom ?: 0

    private var keyboardShown = false

    /** Whether the soft keyboard or the panel is open. */
    fun isPanelOrKeyboardShown(): Boolean =
        keyboardShown || panel?.visibility == View.VISIBLE || tagPanel?.visibility == View.VISIBLE

    fun isInputShowing(): Boolean = isPanelOrKeyboardShown()

    fun interceptBackPress(): Boolean = interceptBackPressed()

    /** Closes the open panel instead of leaving the page; false when there was none to close. */
    fun interceptBackPressed(): Boolean {
        val open = listOfNotNull(panel, tagPanel).filter { it.visibility == View.VISIBLE }
        open.forEach { it.visibility = View.GONE }
        return open.isNotEmpty()
    }

    private fun onKeyboardHeight(height: Int) {
        keyboardShown = height > 0
        val container = inputContainer ?: return
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, basePadding + height)
        bottomStableView?.visibility = View.VISIBLE
        // The keyboard takes the panel's place.
        if (height > 0) {
            panel?.visibility = View.GONE
            tagPanel?.visibility = View.GONE
        }
    }

    /** Shows the panel in the keyboard's place, or hides it again and brings the keyboard back. */
    private fun togglePanel() {
        toggle(panel ?: return, panelHeight, tagPanel)
    }

    private fun toggleTagPanel() {
        toggle(tagPanel ?: return, tagPanelHeight, panel)
    }

    /** [target] takes the keyboard's place (and [other]'s), or gives it back to the keyboard. */
    private fun toggle(target: View, height: Int, other: View?) {
        if (target.visibility == View.VISIBLE) {
            target.visibility = View.GONE
            editText?.let {
                it.requestFocus()
                (it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(it, 0)
            }
        } else {
            editText?.let { KeyboardUtils.hideSoftInput(it) }
            other?.visibility = View.GONE
            target.layoutParams?.height = height
            target.visibility = View.VISIBLE
        }
    }

    class Builder internal constructor(private val activity: Activity) {
        private var inputContainer: View? = null
        private var editText: EditText? = null
        private var bottomStableView: View? = null
        private var panel: View? = null
        private var panelHeight = 0
        private var panelButton: View? = null
        private var tagPanel: View? = null
        private var tagPanelHeight = 0
        private var tagButton: View? = null

        fun bindInputContainer(view: View) = apply { inputContainer = view }

        fun bindEditText(view: EditText) = apply { editText = view }

        fun bindBottomStableView(view: View) = apply { bottomStableView = view }

        fun bindContentView(view: View) = bindInputContainer(view)

        fun bindBottomView(view: View) = bindBottomStableView(view)

        /** The panel (e.g. emotions) shown in the keyboard's place, [height] px tall. */
        fun bindPanel(view: View, height: Int) = apply {
            panel = view
            panelHeight = height
        }

        /** The button that switches between the keyboard and the panel. */
        fun bindEmotionButton(view: View) = apply { panelButton = view }

        fun bindContentLayout(view: View) = bindInputContainer(view)

        /** The topics panel, [height] px tall, and the button that opens it. */
        fun bindTagPanel(view: View, height: Int) = apply {
            tagPanel = view
            tagPanelHeight = height
        }

        fun bindTagButton(view: View) = apply { tagButton = view }

        /** The area kept above the keyboard and the panel. */
        fun bindToggleTarget(view: View) = bindInputContainer(view)

        fun bindEmotionPanel(view: View, height: Int) = bindPanel(view, height)

        fun build(): KeyboardOperator {
            val operator = KeyboardOperator(inputContainer, editText, bottomStableView, panel, panelHeight, tagPanel, tagPanelHeight)
            panelButton?.setOnClickListener { operator.togglePanel() }
            tagButton?.setOnClickListener { operator.toggleTagPanel() }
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

        @JvmStatic
        fun from(activity: Activity): Builder = Builder(activity)
    }
}

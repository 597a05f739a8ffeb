package com.lorlanex.android.platform.widgets.dropdownmenu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The panel a title menu drops down over the page: its filter views at the top over a dimmed
 * background. Hidden until the menu opens it.
 */
class DropDownFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val background = View(context)
    private val container = LinearLayout(context)
    private var animDuration = 0L

    init {
        background.setBackgroundColor(Color.parseColor("#80000000"))
        addView(background, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        container.orientation = LinearLayout.VERTICAL
        container.setBackgroundColor(Color.WHITE)
        // Taps on the panel itself stay there instead of reaching the background.
        container.isClickable = true
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    fun setContentView(view: View, index: Int, animDuration: Int) {
        addFilterView(view, index, animDuration)
    }

    /** Puts the view into the panel at index; the panel opens and closes in animDuration ms. */
    fun addFilterView(view: View, index: Int, animDuration: Int) {
        this.animDuration = animDuration.toLong()
        container.addView(view, index.coerceIn(0, container.childCount),
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
    }

    fun setFilterBgClickListener(listener: OnClickListener) {
        background.setOnClickListener(listener)
    }

    fun isShowing(): Boolean = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
        alpha = 0f
        animate().alpha(1f).setDuration(animDuration).start()
    }

    fun hide() {
        visibility = View.GONE
    }
}

/*
 * Builds one centred row for each figure id in a fixed list, ids 1 and 2, and keeps each row in a
 * map keyed by that id. A tap creates a new config that carries only the tapped id and passes it
 * to the listener. The row colours do not change on a tap; they change only when setConfig or
 * setCurrentConfig is called with the figure to mark.
 */
package com.lorlanex.android.studycenter.assistant.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes

/** The teacher menu under the assistant's title: picks the teacher figure the assistant shows. */
class ScAssistantHeaderChangeConfigLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The rows call onConfigSelected, which by default forwards to onConfigSelect, so an
     * implementer can override either one.
     */
    interface OnConfigSelectListener {
        fun onConfigSelected(config: AssistantConfigRes.AssistantConfig) {
            onConfigSelect(config)
        }

        fun onConfigSelect(config: AssistantConfigRes.AssistantConfig) {
        }
    }

    private var listener: OnConfigSelectListener? = null
    /**
     * Keyed by figure id; insertion order matches the row order on screen.
     */
    private val options = LinkedHashMap<Int, TextView>()

    init {
        orientation = VERTICAL
        for ((figureId, name) in listOf(1 to "青青老师", 2 to "藤藤老师")) {
            val option = TextView(context)
            option.text = name
            option.textSize = 15f
            option.gravity = Gravity.CENTER
            option.setPadding(0, 30, 0, 30)
            option.setOnClickListener {
                // A fresh config with only the figure id set; its other fields keep their
                // defaults.
                val config = AssistantConfigRes.AssistantConfig()
                config.assistantFigureId = figureId
                listener?.onConfigSelected(config)
            }
            options[figureId] = option
            addView(option, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setListener(listener: OnConfigSelectListener) {
        this.listener = listener
    }

    fun setCurrentConfig(config: AssistantConfigRes.AssistantConfig) {
        setConfig(config)
    }

    /** Marks the figure the user has now. */
    fun setConfig(config: AssistantConfigRes.AssistantConfig) {
        for ((figureId, option) in options) {
            // An id that matches no row leaves every row in the plain colour.
            option.setTextColor(if (figureId == config.assistantFigureId) Color.parseColor("#2E7CF6") else Color.parseColor("#333333"))
        }
    }
}

package com.zaltenex.newclass.studycenter.coursedetail.note.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The tools under an open note: play the lesson from the note, edit, share and open the note.
 * While the note is edited only the editing hint shows.
 */
class AiNoteToolsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** What the tools do; each gets the tap of its button. */
    interface OnToolClickListener {
        fun onPlayClick()

        fun onEditClick()

        fun onShareClick()

        fun onOpenClick()
    }

    private var listener: OnToolClickListener? = null

    private val tools = ArrayList<TextView>()

    private var editHint: TextView? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Builds the tool buttons once; later calls keep them. */
    fun initTools() {
        if (tools.isNotEmpty()) {
            return
        }
        addTool("播放") { listener?.onPlayClick() }
        addTool("编辑") { listener?.onEditClick() }
        addTool("分享") { listener?.onShareClick() }
        addTool("查看") { listener?.onOpenClick() }
        val hint = TextView(context)
        hint.text = "编辑中"
        hint.gravity = Gravity.CENTER
        hint.visibility = GONE
        addView(hint, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        editHint = hint
    }

    private fun addTool(label: String, onClick: () -> Unit) {
        val tool = TextView(context)
        tool.text = label
        tool.gravity = Gravity.CENTER
        tool.setOnClickListener { onClick() }
        addView(tool, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        tools.add(tool)
    }

    fun setOnToolClickListener(listener: OnToolClickListener?) {
        initTools()
        this.listener = listener
    }

    /** Whether the tools are on screen: a note is open and the layout is visible. */
    fun isShowing(): Boolean {
        return visibility == VISIBLE && isShown
    }

    fun enterEditMode() {
        tools.forEach { it.visibility = GONE }
        editHint?.visibility = VISIBLE
    }

    fun exitEditMode() {
        tools.forEach { it.visibility = VISIBLE }
        editHint?.visibility = GONE
    }
}

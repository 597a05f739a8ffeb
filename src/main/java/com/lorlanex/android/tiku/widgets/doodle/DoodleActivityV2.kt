package com.lorlanex.android.tiku.widgets.doodle

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivityDoodleBinding
import com.lorlanex.android.tiku.common.base.AppBaseActivity

/**
 * Scratch paper for working out an answer (activity_doodle): the finger draws on a blank page under the top bar,
 * whose buttons close the page, undo and redo a stroke, and clear the page.
 */
class DoodleActivityV2 : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDoodleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val doodle = DoodleView(this)
        binding.containerLayout.addView(doodle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.closeIcon.setOnClickListener { finish() }
        binding.undoIcon.setOnClickListener { doodle.move(doodle.paths, doodle.undone) }
        binding.redoIcon.setOnClickListener { doodle.move(doodle.undone, doodle.paths) }
        binding.deleteIcon.setOnClickListener {
            doodle.paths.clear()
            doodle.undone.clear()
            doodle.invalidate()
        }
    }

    private class DoodleView(context: Context) : View(context) {
        val paths = ArrayList<Path>()
        /** The strokes undone, the last undone last: redo draws them again. */
        val undone = ArrayList<Path>()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }

        init {
            setBackgroundColor(Color.WHITE)
        }

        /** Moves the last stroke of from to the end of to. */
        fun move(from: ArrayList<Path>, to: ArrayList<Path>) {
            if (from.isNotEmpty()) {
                to.add(from.removeAt(from.size - 1))
                invalidate()
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    paths.add(Path().apply { moveTo(event.x, event.y) })
                    undone.clear()
                }
                MotionEvent.ACTION_MOVE -> paths.lastOrNull()?.lineTo(event.x, event.y)
            }
            invalidate()
            return true
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            for (path in paths) {
                canvas.drawPath(path, paint)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DoodleActivityV2::class.java))
        }
    }
}

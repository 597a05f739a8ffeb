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
import com.lorlanex.android.tiku.common.base.AppBaseActivity

/**
 * Scratch paper for working out an answer: the finger draws on a blank page; back leaves it.
 */
class DoodleActivityV2 : AppBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DoodleView(this))
    }

    private class DoodleView(context: Context) : View(context) {
        private val paths = ArrayList<Path>()
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }

        init {
            setBackgroundColor(Color.WHITE)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> paths.add(Path().apply { moveTo(event.x, event.y) })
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

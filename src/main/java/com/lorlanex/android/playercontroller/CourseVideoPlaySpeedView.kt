/*
 * Lists every entry of PlaySpeedOptions.SPEEDS as one centred white text row in a vertical column,
 * so row order and speed order are the same. A tap on a row passes that row's index to the base
 * view.
 */
package com.lorlanex.android.playercontroller

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.android.tiku.fireman.R

/** The speed picker at the side of a full-screen course video: one row a speed. */
class CourseVideoPlaySpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseVideoPlaySpeedView(context, attrs) {

    init {
        id = R.id.course_horizontal_video_speed_root_view
        orientation = VERTICAL
        gravity = Gravity.CENTER
        PlaySpeedOptions.SPEEDS.forEachIndexed { index, pair ->
            val item = TextView(context)
            item.text = pair.second
            item.setTextColor(Color.WHITE)
            item.gravity = Gravity.CENTER
            // These values are raw pixels, so the row spacing varies with screen density.
            item.setPadding(40, 24, 40, 24)
            item.setOnClickListener { onSpeedItemClick(index) }
            addView(item)
        }
    }
}

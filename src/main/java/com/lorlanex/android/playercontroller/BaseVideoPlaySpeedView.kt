package com.lorlanex.android.playercontroller

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The play speed picker of a video; the saved speed is kept as an index into PlaySpeedOptions.SPEEDS. */
open class BaseVideoPlaySpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Told the speed and label a person picked. */
    interface OnCourseVideoSpeedItemClickListener {
        fun onItemClick(speed: Float, label: String)
    }

    private var onCourseVideoSpeedItemClickListener: OnCourseVideoSpeedItemClickListener? = null

    fun setOnCourseVideoSpeedItemClickListener(listener: OnCourseVideoSpeedItemClickListener?) {
        onCourseVideoSpeedItemClickListener = listener
    }

    /** Tells the listener that the speed at index was picked. */
    protected fun onSpeedItemClick(index: Int) {
        val pair = getCurrentSpeedPair(index)
        onCourseVideoSpeedItemClickListener?.onItemClick(pair.first, pair.second)
    }

    companion object {
        /** The speed and label at index; an index out of range gives the normal speed. */
        @JvmStatic
        fun getCurrentSpeedPair(index: Int): Pair<Float, String> {
            return PlaySpeedOptions.SPEEDS.getOrElse(index) { PlaySpeedOptions.SPEEDS[1] }
        }

        @JvmStatic
        fun parsePlaySpeed(index: Int): Pair<Float, String> = getCurrentSpeedPair(index)

        /** The label of a play speed, e.g. 1.5 gives its option's label; a speed not offered gives its number. */
        @JvmStatic
        fun getSpeedLabel(rate: Float): String =
            PlaySpeedOptions.SPEEDS.firstOrNull { it.first == rate }?.second ?: rate.toString()
    }
}

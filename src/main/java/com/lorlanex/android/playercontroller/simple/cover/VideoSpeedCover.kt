/*
 * Offers five speeds from 0.75 to 2.0. A tap writes the chosen Float under video_play_speed in the
 * group value.
 */
package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context

/**
 * The playing speed choice.
 */
open class VideoSpeedCover(context: Context?) : ChoiceCover(context) {

    override val valueKey: String
        get() = "video_play_speed"

    override fun choices(): List<Pair<String, Any>> =
        listOf("0.75X" to 0.75f, "1.0X" to 1.0f, "1.25X" to 1.25f, "1.5X" to 1.5f, "2.0X" to 2.0f)
}

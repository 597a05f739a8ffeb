package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context

/**
 * The speed choice of study-centre videos, whose fastest speed is 1.8, shown as 2.0X.
 */
class StudyCenterVideoSpeedCover(context: Context?) : VideoSpeedCover(context) {

    override fun choices(): List<Pair<String, Any>> =
        listOf("0.75X" to 0.75f, "1.0X" to 1.0f, "1.25X" to 1.25f, "1.5X" to 1.5f, "2.0X" to 1.8f)
}

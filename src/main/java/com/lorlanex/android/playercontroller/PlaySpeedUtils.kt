package com.lorlanex.android.playercontroller

/** The play speed of an index into the speed options; an index outside them gives 1.0. */
object PlaySpeedUtils {

    @JvmStatic
    fun getSpeed(index: Int): Float = PlaySpeedOptions.SPEEDS.getOrNull(index)?.first ?: 1.0f
}

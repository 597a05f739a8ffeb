package com.lorlanex.android.playercontroller

/** The play speeds a video can be switched through, each with its label. */
object PlaySpeedOptions {
    @JvmField
    val SPEEDS: Array<Pair<Float, String>> = arrayOf(
        Pair(0.75f, "0.75X"),
        Pair(1.0f, "1.0X"),
        Pair(1.25f, "1.25X"),
        Pair(1.5f, "1.5X"),
        Pair(2.0f, "2.0X")
    )
}

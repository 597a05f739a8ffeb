package com.lorlanex.android.socialcircle.floating.constant

/** Where an active-point label floats up from. */
enum class FloatingScene {
    COMMENT
}

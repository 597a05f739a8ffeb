/* Stand-in for drake Engine's dimension helpers: dp to px with the display density of Engine's app. */
package com.drake.engine.utils

import com.drake.engine.base.app

/** This many dp in px. */
val Int.dp: Int
    get() = (this * app.resources.displayMetrics.density + 0.5f).toInt()

val Float.dp: Float
    get() = this * app.resources.displayMetrics.density

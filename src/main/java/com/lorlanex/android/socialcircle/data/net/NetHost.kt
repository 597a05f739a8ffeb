package com.lorlanex.android.socialcircle.data.net

/**
 * The social circle's API host; TikuApp sets it from the server configuration at start-up.
 */
object NetHost {
    var host: String = ""
}

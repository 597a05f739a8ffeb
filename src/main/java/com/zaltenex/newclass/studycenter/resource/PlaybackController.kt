package com.zaltenex.newclass.studycenter.resource

/** The lesson's player, paused and resumed by the pages shown beside it. */
interface PlaybackController {
    fun pause()

    fun resume()
}

package com.zaltenex.newclass.pip

/** What a picture-in-picture screen hears about its window and its playback controls. */
class PipCallbacks {

    interface PipCallback {
        /** Whether the screen goes into picture-in-picture by itself when the user leaves it. */
        fun isAutoEnterPipEnabled(): Boolean

        fun onPipStateUnchanged()

        fun onPipHidden()

        /** Playback started (the window then offers pause). */
        fun onPlaybackPlayed()

        /** Playback paused (the window then offers play). */
        fun onPlaybackPaused()
    }
}

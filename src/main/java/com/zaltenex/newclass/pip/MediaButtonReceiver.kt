package com.zaltenex.newclass.pip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the picture-in-picture window's buttons (actions com.example.pip.START, PAUSE, FORWARD,
 * REWIND) and passes them to the screen's callback.
 */
class MediaButtonReceiver : BroadcastReceiver() {
    private var callback: PipCallbacks.PipCallback? = null

    fun setCallback(callback: PipCallbacks.PipCallback?) {
        this.callback = callback
    }

    override fun onReceive(context: Context, intent: Intent) {
        val callback = callback ?: return
        when (intent.action) {
            "com.example.pip.START" -> callback.onPlaybackPlayed()
            "com.example.pip.PAUSE" -> callback.onPlaybackPaused()
            else -> callback.onPipStateUnchanged()
        }
    }
}

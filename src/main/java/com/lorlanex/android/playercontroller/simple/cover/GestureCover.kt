package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context
import android.os.Bundle
import android.view.View
import playerbase.event.OnPlayerEventListener
import playerbase.receiver.BaseCover

/**
 * Lies over the picture; a double tap pauses or resumes the video.
 */
class GestureCover(context: Context?) : BaseCover(context) {

    private var paused = false
    private var lastTapTime = 0L

    override fun onCreateCoverView(context: Context?): View {
        val view = View(context)
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastTapTime < 300) {
                if (paused) requestResume(null) else requestPause(null)
                paused = !paused
                lastTapTime = 0L
            } else {
                lastTapTime = now
            }
        }
        return view
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // Follows the player, so a pause or resume from another control is known here too.
        when (eventCode) {
            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, OnPlayerEventListener.PLAYER_EVENT_ON_START -> paused = false
            OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE -> paused = true
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }
}

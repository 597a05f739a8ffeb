/*
 * Shows a dimmed layer with a centred 重新播放 label when playback completes, and hides it when a new
 * source is set or playback starts or resumes. The layer starts gone, so it never covers the
 * picture before the first completion. A tap on the label only raises a receiver event and does
 * not hide the layer, which stays up until the player reports a start or resume.
 */
package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import playerbase.event.OnPlayerEventListener
import playerbase.receiver.BaseCover

/**
 * Shown when the video has played to its end: a tap on "重新播放" asks the page to play it again.
 */
class SimpleCompleteCover(context: Context?) : BaseCover(context) {

    override fun onCreateCoverView(context: Context?): View {
        val layout = FrameLayout(context!!)
        layout.setBackgroundColor(0x99000000.toInt())
        val replay = TextView(context)
        replay.text = "重新播放"
        replay.setTextColor(Color.WHITE)
        replay.setOnClickListener { notifyReceiverEvent(-112, null) }
        layout.addView(replay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts hidden, so the layer shows only after the play-complete event below.
        layout.visibility = View.GONE
        return layout
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> setCoverVisibility(View.VISIBLE)
            // Any of these three events ends the end state, so the replay that restarts the player
            // also hides the layer.
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET,
            OnPlayerEventListener.PLAYER_EVENT_ON_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME -> setCoverVisibility(View.GONE)
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int = levelMedium(2)
}

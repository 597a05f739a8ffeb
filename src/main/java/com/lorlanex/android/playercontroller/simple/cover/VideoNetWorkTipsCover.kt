/*
 * Shows a full black layer with a retry message on any error event, whatever its code, and hides
 * it when a new source is set. A tap anywhere on the layer hides it at once and raises the same
 * receiver event code as the complete cover's replay label.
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
 * Tells that the video could not be played (no network or a bad address); a tap tries again.
 */
class VideoNetWorkTipsCover(context: Context?) : BaseCover(context) {

    override fun onCreateCoverView(context: Context?): View {
        val layout = FrameLayout(context!!)
        layout.setBackgroundColor(Color.BLACK)
        val tips = TextView(context)
        tips.text = "网络异常，点击重试"
        tips.setTextColor(Color.WHITE)
        layout.addView(tips, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        layout.setOnClickListener {
            // The layer is hidden before the event is raised, so if the retry errors again, the
            // next error event shows it anew.
            setCoverVisibility(View.GONE)
            notifyReceiverEvent(-112, null)
        }
        layout.visibility = View.GONE
        return layout
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET) {
            setCoverVisibility(View.GONE)
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        setCoverVisibility(View.VISIBLE)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int = levelHigh(1)
}

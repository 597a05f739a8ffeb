/*
 * Shows a centred spinner when a source is set or when buffering or a seek begins. It hides the
 * spinner at the first rendered video or audio frame, prepare, buffering end, seek end, stop,
 * completion or any error. The view starts gone, so nothing shows before a source is set.
 */
package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import playerbase.event.OnPlayerEventListener
import playerbase.receiver.BaseCover

/**
 * A spinner in the middle of the picture while the video loads, buffers or seeks.
 */
class VideoLoadingCover(context: Context?) : BaseCover(context) {

    override fun onCreateCoverView(context: Context?): View {
        val layout = FrameLayout(context!!)
        layout.addView(
            ProgressBar(context),
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        layout.visibility = View.GONE
        return layout
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // A new source shows the spinner before any frame arrives. The hide list below
            // includes audio render start as well as video, so a source with no picture also
            // clears it.
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET,
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO -> setCoverVisibility(View.VISIBLE)
            OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_AUDIO_RENDER_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END,
            OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE,
            OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED,
            OnPlayerEventListener.PLAYER_EVENT_ON_STOP,
            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> setCoverVisibility(View.GONE)
        }
    }

    /**
     * Any error hides the spinner, so it does not keep spinning under the black tips layer that
     * the network tips cover shows on an error.
     */
    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        setCoverVisibility(View.GONE)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int = levelMedium(1)
}

/*
 * Builds a two-row controller over the picture. The top row holds back, the title and, in
 * landscape, picture-in-picture; the bottom row holds play/pause, the time, definition and speed
 * in landscape, and the full-screen toggle. Every button but play/pause only raises a receiver
 * event with its fixed code, while play/pause asks the player directly. The play label, the title
 * and the time change only on player events, so the player's reports drive what is shown, not the
 * taps.
 */
package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import playerbase.entity.DataSource
import playerbase.event.EventKey
import playerbase.event.OnPlayerEventListener
import playerbase.receiver.BaseCover

/**
 * The landscape controller: back, title, play/pause, the playing time, the definition and speed
 * choices, picture-in-picture and the turn back to portrait. A tap on the picture shows or hides it.
 */
open class SimpleVideoControllerCover(context: Context?) : BaseCover(context) {

    /**
     * Assigned in onCreateCoverView; reading one before that throws, as with any unset lateinit
     * property.
     */
    private lateinit var titleView: TextView
    private lateinit var playView: TextView
    private lateinit var timeView: TextView
    private lateinit var fullScreenView: TextView
    /**
     * Mirrors the player state from the last player or error event; togglePlay reads it to choose
     * pause or resume.
     */
    private var playing = false

    /**
     * Read three times while the view is built: for picture-in-picture, for definition and speed,
     * and for the full-screen label. An override should therefore give a fixed answer; the
     * portrait subclass returns false.
     */
    protected open val isLandscapeController: Boolean
        get() = true

    override fun onCreateCoverView(context: Context?): View {
        val layout = FrameLayout(context!!)
        val top = LinearLayout(context)
        top.gravity = Gravity.CENTER_VERTICAL
        top.addView(button(context, "返回", -100))
        titleView = TextView(context).apply { setTextColor(Color.WHITE) }
        // Zero width with weight 1 gives the title all the space the row's other views leave.
        top.addView(titleView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        if (isLandscapeController) {
            top.addView(button(context, "画中画", -3014))
        }
        layout.addView(top, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        val bottom = LinearLayout(context)
        bottom.gravity = Gravity.CENTER_VERTICAL
        playView = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = "播放"
            setOnClickListener { togglePlay() }
        }
        bottom.addView(playView)
        timeView = TextView(context).apply { setTextColor(Color.WHITE) }
        bottom.addView(timeView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        if (isLandscapeController) {
            bottom.addView(button(context, "清晰度", -3026))
            bottom.addView(button(context, "倍速", -3029))
        }
        // Only the label depends on the layout; the code sent is the same in both, so its handler
        // decides which way to turn.
        fullScreenView = button(context, if (isLandscapeController) "退出全屏" else "全屏", -104)
        bottom.addView(fullScreenView)
        layout.addView(bottom, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        return layout
    }

    /**
     * Each plain button sends its code with no bundle, so handlers can tell the buttons apart only
     * by the code.
     */
    private fun button(context: Context, label: String, eventCode: Int): TextView {
        val view = TextView(context)
        view.text = label
        view.setTextColor(Color.WHITE)
        view.setPadding(20, 20, 20, 20)
        view.setOnClickListener { notifyReceiverEvent(eventCode, null) }
        return view
    }

    /** Shows or hides the button that turns the screen (全屏 / 退出全屏). */
    fun setFullScreenButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE lets the bottom row reclaim the button's space.
        fullScreenView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only requests the change; the label flips when the player answers with a pause or resume
     * event, so a request the player ignores leaves it as it was.
     */
    private fun togglePlay() {
        if (playing) requestPause(null) else requestResume(null)
    }

    private fun setPlaying(isPlaying: Boolean) {
        playing = isPlaying
        playView.text = if (isPlaying) "暂停" else "播放"
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET ->
                titleView.text = (bundle?.getSerializable(EventKey.SERIALIZABLE_DATA) as? DataSource)?.title
            OnPlayerEventListener.PLAYER_EVENT_ON_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME,
            OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START -> setPlaying(true)
            OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE,
            OnPlayerEventListener.PLAYER_EVENT_ON_STOP,
            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> setPlaying(false)
            // Both ints are taken as milliseconds and shown as first/second. For example, 65000
            // and 3600000 give "01:05/60:00".
            OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE -> if (bundle != null) {
                timeView.text = formatTime(bundle.getInt(EventKey.INT_ARG1)) + "/" + formatTime(bundle.getInt(EventKey.INT_ARG2))
            }
        }
    }

    /**
     * Integer division drops the leftover milliseconds, so 1999 shows as "00:01". Minutes grow
     * past 59 because there is no hour field.
     */
    private fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Any error, whatever its code, resets the label to 播放, and the next tap then requests a
        // resume.
        setPlaying(false)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun getCoverLevel(): Int = levelLow(1)
}

package com.lorlanex.android.playercontroller.simple.cover

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import playerbase.event.BundlePool
import playerbase.event.EventKey
import playerbase.event.OnPlayerEventListener
import playerbase.receiver.BaseCover

/**
 * A controller over the picture: a top bar (back, title) and a bottom bar (play/pause, times, seek
 * bar, speed). The subclass makes the view and hands its parts over in bindViews; this class keeps
 * them in step with the player and turns seek-bar drags into seeks. A button click goes to the
 * subclass when it is a View.OnClickListener.
 */
abstract class BaseVideoControllerCover(context: Context?) : BaseCover(context) {

    protected lateinit var titleText: TextView
    protected lateinit var topContainer: View
    protected lateinit var bottomContainer: View
    protected lateinit var backButton: View
    protected lateinit var playPauseButton: View
    protected lateinit var replayButton: View
    protected lateinit var seekBar: SeekBar
    protected lateinit var totalTimeText: TextView
    protected lateinit var speedButton: TextView
    protected lateinit var currentTimeText: TextView
    protected lateinit var actionText: TextView

    private var trackingTouch = false

    override fun onCreateCoverView(context: Context?): View {
        val view = createControllerView() ?: View(context)
        bindViews()
        return view
    }

    /** The controller's view; the parts are handed over in [bindViews]. */
    protected abstract fun createControllerView(): View?

    /** Puts the parts of the view into the fields above. */
    protected abstract fun bindViews()

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        initListeners()
    }

    protected open fun initListeners() {
        val clickListener = this as? View.OnClickListener
        backButton.setOnClickListener(clickListener)
        playPauseButton.setOnClickListener(clickListener)
        replayButton.setOnClickListener(clickListener)
        actionText.setOnClickListener(clickListener)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    currentTimeText.text = formatTime(progress)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) {
                trackingTouch = true
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                trackingTouch = false
                val bundle = BundlePool.obtain()
                bundle.putInt(EventKey.INT_DATA, bar.progress)
                requestSeek(bundle)
            }
        })
    }

    abstract fun isControllerShowing(): Boolean

    abstract fun setControllerVisible(show: Boolean)

    open fun toggleController() {
        setControllerVisible(!isControllerShowing())
    }

    /** Shows the replay button in place of play/pause when playing has come to its end. */
    open fun setCompleteState(show: Boolean) {
        replayButton.visibility = if (show) View.VISIBLE else View.GONE
        playPauseButton.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            OnPlayerEventListener.PLAYER_EVENT_ON_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME -> {
                playPauseButton.isSelected = true
                setCompleteState(false)
            }
            OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE,
            OnPlayerEventListener.PLAYER_EVENT_ON_STOP -> playPauseButton.isSelected = false
            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                playPauseButton.isSelected = false
                setCompleteState(true)
            }
            OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE -> if (bundle != null && !trackingTouch) {
                val position = bundle.getInt(EventKey.INT_ARG1)
                val duration = bundle.getInt(EventKey.INT_ARG2)
                seekBar.max = duration
                seekBar.progress = position
                currentTimeText.text = formatTime(position)
                totalTimeText.text = formatTime(duration)
            }
        }
    }

    override fun getCoverLevel(): Int = levelLow(1)

    private fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}

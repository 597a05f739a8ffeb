/*
 * Builds the cover layer's view from a layout, then updates it from player and error events. Set
 * player event codes show or hide the progress bar, set the play button's image or make the button
 * visible, and every error event hides the progress bar and puts the play image back. The view
 * fields are lateinit and are only assigned in onCreateCoverView, so that method must run before
 * any event handler touches them.
 */
package com.lorlanex.android.tiku.question.player.receiver

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.android.tiku.fireman.R as AppR

import playerbase.receiver.BaseCover

/**
 * Cover receiver with a play button and a buffering progress bar.
 */
class MyCoverReceiver(context: Context?) : BaseCover(context) {

    private lateinit var rootView: View
    private lateinit var playButton: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var timeText: TextView

    /**
     * Starts false, so the first toggleControls call fades the view in rather than out.
     */
    private var controlsVisible = false

    override fun onCreateCoverView(context: Context?): View {
        val inflater = LayoutInflater.from(context)
        // Passing a throwaway FrameLayout as parent with attachToRoot false lets the layout's root
        // params be resolved without attaching the view; with a null context the parent is null.
        rootView = inflater.inflate(AppR.layout.my_cover, if (context != null) FrameLayout(context) else null, false)
        
        playButton = rootView.findViewById(AppR.id.play_button)
        progressBar = rootView.findViewById(AppR.id.progress_bar)
        timeText = rootView.findViewById(AppR.id.time_text)

        setupListeners()
        return rootView
    }

    private fun setupListeners() {
        // The click listener only reports the tap to the analytics helper.
        playButton.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Fades the whole cover over 300 ms to the opposite of the current flag, then flips the flag
     * so the next call reverses it.
     */
    private fun toggleControls() {
        if (controlsVisible) {
            rootView.animate().alpha(0f).setDuration(300).start()
        } else {
            rootView.animate().alpha(1f).setDuration(300).start()
        }
        controlsVisible = !controlsVisible
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // Codes are matched exactly; any code not listed falls through and leaves the views
        // unchanged.
        when (eventCode) {
            -99010 -> {
                progressBar.visibility = View.VISIBLE
            }
            -99011 -> {
                progressBar.visibility = View.GONE
            }
            -99016 -> {
                playButton.setImageResource(AppR.drawable.ic_play)
            }
            -99018 -> {
                // Hides the progress bar and shows the play button together, so the button is not
                // left hidden behind a spinner.
                progressBar.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }
            -99019 -> {
                onReset()
            }
        }
    }

    /**
     * The code and bundle are ignored, so every error resets the same two views.
     */
    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        progressBar.visibility = View.GONE
        playButton.setImageResource(AppR.drawable.ic_play)
    }

    private fun onReset() {
    }

    /**
     * Integer division drops the remainder; 125000 ms gives 125 s, 2 minutes and 5 seconds,
     * formatted as "02:05".
     */
    private fun formatTime(ms: Long): String {
        val seconds = ms / 1000
        val minutes = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", minutes, secs)
    }
}

package com.lorlanex.android.socialcircle.post.widget

import android.content.Intent
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.R
import com.lorlanex.android.socialcircle.model.SocialCircleParams
import com.lorlanex.android.socialcircle.post.audio.AudioPlayControlActivity
import com.lorlanex.android.socialcircle.post.audio.SocialCircleAudioPlayManager

/**
 * The small bar floating over a page while circle audio is loaded: the audio's name, a play/pause
 * toggle and a close button that stops the audio and takes the bar away. A tap on the name opens the player page
 * (which shows no bar itself) for the circle of the page under the bar.
 */
class SocialCircleAudioFlowView(activity: AppCompatActivity) : LinearLayout(activity) {
    private val titleView = TextView(activity)
    private val playView = TextView(activity)
    private val closeView = TextView(activity)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = DensityUtils.dip2px(activity, 8f)
        setPadding(padding, padding, padding, padding)
        addView(titleView)
        addView(playView)
        addView(closeView)
        closeView.text = "关闭"
        titleView.id = R.id.audio_flow_title
        titleView.setOnClickListener {
            val params = activity.intent.getParcelableExtra<android.os.Parcelable>("intent_params") as? SocialCircleParams
                ?: SocialCircleParams()
            AudioPlayControlActivity.start(activity, params)
        }
        playView.setOnClickListener {
            val manager = SocialCircleAudioPlayManager.getInstance()
            if (manager.isPlaying) manager.pause() else manager.resume()
            refresh()
        }
        closeView.setOnClickListener {
            SocialCircleAudioPlayManager.getInstance().stop()
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("social_circle_close_audio_play"))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refresh()
    }

    private fun refresh() {
        val manager = SocialCircleAudioPlayManager.getInstance()
        titleView.text = manager.currentPlayListItem?.item?.fileName ?: ""
        playView.text = if (manager.isPlaying) "暂停" else "播放"
    }
}

/*
 * Shows a floating audio player view over an activity's decor view while audio is playing.
 * initAudioFlowView stores the activity, registers a local broadcast receiver for two actions, and
 * adds the view at once if the play manager already has a current item and a non-empty play list.
 * After that, the receiver adds the view on the init-play action and removes it on the close
 * action. destroyAudioFlowView unregisters the receiver and clears the stored activity.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorlanex.android.base.module.AudioFlowPluginContract
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.socialcircle.post.widget.SocialCircleAudioFlowView
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class AudioFlowPlugin : AudioFlowPluginContract {
    private var mActivity: AppCompatActivity? = null

    /**
     * Built once, on first use, from the activity held at that moment, so it throws if mActivity
     * is null then; later init calls with another activity reuse this same view instance.
     */
    private val mAudioFlowView: SocialCircleAudioFlowView by lazy {
        SocialCircleAudioFlowView(mActivity!!)
    }

    private fun addAudioFlowViewToDecorVIew() {
        val decorView = mActivity?.window?.decorView as? ViewGroup
        decorView?.apply {
            val audioFlowView = mAudioFlowView
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.BOTTOM or Gravity.START
            // Keeps the view at the bottom start corner, lifted 150dp above the bottom edge.
            params.bottomMargin = DensityUtils.dip2px(mActivity!!, 150f)
            // The view is detached from any previous parent first because addView throws when the
            // view already has a parent, for example after a repeated init-play broadcast.
            if (audioFlowView.parent != null) {
                (audioFlowView?.parent as ViewGroup).removeView(audioFlowView)
            }
            addView(audioFlowView, params)
        }
    }

    private fun removeAudioFlowView() {
        val audioFlowView = mAudioFlowView
        if (audioFlowView.parent != null) {
            (audioFlowView?.parent as ViewGroup).removeView(audioFlowView)
        }
    }

    private val mAudioFlowReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "social_circle_init_set_play_audio" -> {
                    addAudioFlowViewToDecorVIew()
                }
                "social_circle_close_audio_play" -> removeAudioFlowView()
            }
        }
    }

    override fun destroyAudioFlowView(activity: AppCompatActivity) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mAudioFlowReceiver)
        mActivity = null
    }

    override fun initAudioFlowView(activity: AppCompatActivity) {
        mActivity = activity
        val intentFilter = IntentFilter().apply {
            addAction("social_circle_init_set_play_audio")
            addAction("social_circle_close_audio_play")
        }
        LocalBroadcastManager.getInstance(activity).registerReceiver(mAudioFlowReceiver, intentFilter)
        if (SocialCircleAudioPlayManager.getInstance().currentPlayItem != null && SocialCircleAudioPlayManager.getInstance().playList.isNotEmpty()
        ) {
            addAudioFlowViewToDecorVIew()
        }
    }
}

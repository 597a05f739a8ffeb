/*
 * Keeps one shared player, created lazily on the application context and handed out by
 * getInstance. Callers move it into a card's container with attachContainer and set its aspect
 * ratio and volume, which go straight to the base class's relation assist.
 */
package com.lorlanex.android.mall.livechannel.player.manager

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import base.BasePlayListItem
import playerbase.player.BaseAssistPlayer
import playerbase.player.RelationAssist
import playerbase.render.AspectRatio

/** The one player the live-lesson cards share. */
class LiveChannelPlayManager private constructor(context: Context) : BaseAssistPlayer(context) {
    private var gestureEnable = true

    /**
     * Built on the application context too, so the long-lived player holds no activity.
     */
    override fun onCreateRelationAssist(context: Context): RelationAssist = RelationAssist(context.applicationContext)

    override fun onInit(context: Context) {}

    override fun onSetDataSource(dataSource: BasePlayListItem?) {}

    override fun onDoPlay() {}

    override fun onDoPause() {}

    override fun onCallBackPlayerEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onCallBackErrorEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onCallBackReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    fun setGestureEnable(enable: Boolean) {
        gestureEnable = enable
    }

    /** Puts the player into the container, replacing the render view that was there when asked. */
    fun attachContainer(container: ViewGroup?, updateRender: Boolean) {
        // With updateRender, the player is attached to null first and only then to the new
        // container.
        if (updateRender) attachContainer(null)
        attachContainer(container)
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        mRelationAssist.setAspectRatio(aspectRatio)
    }

    fun setVolume(volume: Float) {
        // The same value is used for both the left and right channel.
        mRelationAssist.setVolume(volume, volume)
    }

    companion object {
        private var instance: LiveChannelPlayManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): LiveChannelPlayManager {
            // Synchronized, so concurrent first calls build only one instance; once it exists,
            // later contexts are ignored.
            return instance ?: LiveChannelPlayManager(context.applicationContext).also { instance = it }
        }
    }
}

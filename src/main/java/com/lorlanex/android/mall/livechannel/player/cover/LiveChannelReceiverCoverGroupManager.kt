package com.lorlanex.android.mall.livechannel.player.cover

import playerbase.receiver.IReceiverGroup

/** Looks after the covers the live-channel player shows. */
class LiveChannelReceiverCoverGroupManager private constructor() {

    /** Takes every cover out of the group, before the player moves to another card. */
    fun clearReceiverGroup(receiverGroup: IReceiverGroup?) {
        receiverGroup?.clearReceivers()
    }

    companion object {
        private val INSTANCE = LiveChannelReceiverCoverGroupManager()

        @JvmStatic
        fun get(): LiveChannelReceiverCoverGroupManager = INSTANCE
    }
}

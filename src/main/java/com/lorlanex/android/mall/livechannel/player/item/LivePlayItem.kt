package com.lorlanex.android.mall.livechannel.player.item

import base.BasePlayListItem

/** A live lesson (or its playback) to play: its stream URL and lesson id. */
class LivePlayItem(
    val liveUrl: String?,
    lessonId: Long,
    val isLive: Boolean
) : BasePlayListItem() {
    init {
        id = lessonId
        data = liveUrl
    }

    override fun getPlayVideoUrl(): String? = liveUrl
}

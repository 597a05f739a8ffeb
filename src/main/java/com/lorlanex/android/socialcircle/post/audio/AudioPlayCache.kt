package com.lorlanex.android.socialcircle.post.audio

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Des：播放缓存
 */
@Keep
@Serializable
data class AudioPlayCache(
    //播放列表
    var playList: ArrayList<AudioInnerItem> = arrayListOf(),
    //当前播放下标
    var currPlayIndex: Int = 0
) : java.io.Serializable

package com.lorlanex.android.socialcircle.post.audio

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Description: 音频播放进度缓存
 *
 */
@Serializable
@Keep
data class AudioPlayPositionCache(var playPositionMap : HashMap<String, Int> = HashMap()) : java.io.Serializable

/*
 * Keeps audio playback state under one MMKV mmap ID: the play list with its current index, a
 * per-id position map, the speed and the auto-play and sort flags. Each cache method changes the
 * loaded object in place and then assigns it back to its delegated property, so the change goes
 * through the delegate's setter and is stored.
 */
package com.lorlanex.android.socialcircle.post.audio

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy
import com.yy.android.educommon.log.Logger
import json.JsonHolder
import kotlinx.serialization.encodeToString

/**
 * Des：音频播放相关的MMKV缓存
 */
@SerializeConfig(mmapID = "circle_audio_play_cache_config")
object AudioPlayCacheConfig {

    //播放列表
    var playCache: AudioPlayCache by serialLazy(AudioPlayCache(), "circle_audio_play_list_cache")

    //播放位置，<id,position>缓存
    var playPositionCache: AudioPlayPositionCache by serialLazy(AudioPlayPositionCache(), "circle_audio_play_position_cache")

    //播放速度
    var audioPlaySpeedString: String by serial("1.0x", "key_audio_play_speed_str")
    /**
     * Speed is stored both as this float and as the display string above, and each is set on its
     * own, so nothing here keeps the two in step.
     */
    var audioPlaySpeed: Float by serial(1.0F, "key_audio_play_speed")
    var isAutoPlayNext: Boolean by serial(true, "key_audio_loop_play")
    var isAudioSortDown: Boolean by serial(false, "key_audio_sort_down")

    fun cachePlayData(
        list: ArrayList<AudioInnerItem>,
        index: Int
    ) {
        val playCache = this.playCache.apply {
            playList = list
            currPlayIndex = index
        }
        this.playCache = playCache
        // The JSON is built only for the log line and does not change what is stored.
        val json = JsonHolder.getJson()
        val mmkvCached = json.encodeToString<AudioPlayCache>(playCache)
        Logger.log("MMKV", "cachePlayData: $mmkvCached")
    }

    fun cachePlayIndex(index: Int) {
        val playCache = this.playCache.apply {
            currPlayIndex = index
        }
        this.playCache = playCache
    }

    fun cachePlayList(
        list: ArrayList<AudioInnerItem>
    ) {
        val playCache = this.playCache.apply {
            playList = list
        }
        this.playCache = playCache
    }

    fun cachePlayPosition(id: String, position: Int) {
        val playPositionCache = this.playPositionCache.apply {
            this.playPositionMap[id] = position
        }
        this.playPositionCache = playPositionCache
    }

    /**
     * An id with no saved position gives 0, so playback starts from the beginning.
     */
    fun getPlayPosition(id: String) = playPositionCache.playPositionMap[id] ?: 0

    /**
     * Empties the list and the position map in place and resets the index to 0, then writes both
     * objects back.
     */
    fun clearPlayData() {
        //清空播放列表
        val playCache = this.playCache.apply {
            playList.clear()
            currPlayIndex = 0
        }
        //清空播放位置
        this.playPositionCache = this.playPositionCache.apply { playPositionMap.clear() }
        this.playCache = playCache
    }
}

package com.lorlanex.android.socialcircle.data.entity

import com.lorlanex.android.socialcircle.post.audio.AudioInnerItem
import player.AudioPlayState
import java.io.Serializable

/** A file attached to a post: on the server ([fileUrl]), or still on the device ([path]) while it is written. */
class PostFileInfoModel(
    @JvmField var fileUrl: String? = null,
    @JvmField var fileName: String? = null,
    @JvmField var path: String? = null,
    @JvmField var fileSize: Long = 0,
    @JvmField var fileType: String? = null,
) : Serializable {
    /** Where this audio's playback stands, as the list shows it. */
    @JvmField @Transient var audioPlayState: AudioPlayState? = AudioPlayState.Init
    /** Played part in percent, and the position and length in ms, while it plays. */
    @JvmField @Transient var audioProgress: Int = 0
    @JvmField @Transient var audioPosition: Int = 0
    @JvmField @Transient var audioDuration: Int = 0
    /** The views showing this file, told when its playback changes. */
    @Transient private var changeListeners: MutableSet<() -> Unit>? = null
    @JvmField var collectNum: Int = 0
    @JvmField var collected: String? = null
    @JvmField var featured: String? = null
    @JvmField var fileId: Long = 0
    @JvmField var id: Long = 0
    @JvmField var isAudioFile: Boolean = false
    @JvmField var isRecordFile: Boolean = false
    @JvmField var isVideoFile: Boolean = false
    @JvmField var lessonList: MutableList<Any>? = null
    @JvmField var owner: PostUser? = null
    @JvmField var playUrl: String? = null
    @JvmField var pointed: String? = null
    @JvmField var postId: Long = 0

    fun isAudioFile(): Boolean = isAudioFile

    fun isRecordFile(): Boolean = isRecordFile

    fun isVideoFile(): Boolean = isVideoFile

    /** This file as the audio play list keeps it, with the avatar of the user who posted it. */
    fun toAudioItem(uid: Long, nickName: String?, avatarUrl: String?, startPosition: Long): AudioInnerItem =
        AudioInnerItem(fileId.toString(), fileName, playUrl, avatarUrl)

    fun addOnChangeListener(listener: () -> Unit) {
        (changeListeners ?: LinkedHashSet<() -> Unit>().also { changeListeners = it }).add(listener)
    }

    fun removeOnChangeListener(listener: () -> Unit) {
        changeListeners?.remove(listener)
    }

    fun changeAudioPlayState(state: AudioPlayState) {
        audioPlayState = state
        changeListeners?.toList()?.forEach { it() }
    }

    fun changeAudioProgress(progress: Int, position: Int, duration: Int) {
        audioProgress = progress
        audioPosition = position
        audioDuration = duration
        changeListeners?.toList()?.forEach { it() }
    }
}

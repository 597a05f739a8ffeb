package com.zaltenex.newclass.studycenter.audiolesson.play

import android.content.Context
import com.zaltenex.newclass.studycenter.audiolesson.LessonAudioPlayItem
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.service.studycenter.params.GoodsParams
import com.lorlanex.android.studycenter.data.course.product.CombineLessonDetail
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import java.util.concurrent.CopyOnWriteArrayList
import playerbase.event.OnPlayerEventListener

/**
 * What the audio lesson pages use of the app-wide audio lesson player (AudioLessonPlayer): its
 * course and play list, the item playing, the user's play and pause, the repeat mode, speed and
 * sleep timer. Pages hear of each change of the playing item with whether the item changed and
 * whether the whole list was replaced just before.
 */
class LessonAudioPlayManager private constructor(private val player: AudioLessonPlayer) {

    interface OnPlayItemChangeListener {
        fun onPlayItemChange(playItem: LessonAudioPlayItem, changeData: Boolean, listChanged: Boolean)
    }

    private val playItemChangeListeners = CopyOnWriteArrayList<OnPlayItemChangeListener>()
    private val lastPlayTimes = HashMap<Long, Long>()
    private var lastItem: LessonAudioPlayItem? = null
    private var listChanged = false

    init {
        player.addItemPlayChangeListener(object : AudioLessonPlayer.OnItemPlayChangeListener {
            override fun onItemPlayChanged(item: LessonAudioPlayItem, isPlayStart: Boolean, isRepeatCurrent: Boolean) {
                if (!isPlayStart) {
                    return
                }
                val changeData = item !== lastItem
                val wasListChanged = listChanged
                lastItem = item
                listChanged = false
                for (listener in playItemChangeListeners) {
                    listener.onPlayItemChange(item, changeData, wasListChanged)
                }
                lastPlayTimes[item.lessonId] = System.currentTimeMillis()
            }
        })
    }

    val currentPosition: Int
        get() = player.currentPosition
    val duration: Int
        get() = player.duration
    val isPlaying: Boolean
        get() = player.isPlaying
    val isInPlaybackState: Boolean
        get() = player.isInPlaybackState
    val isLoading: Boolean
        get() = player.isLoading
    val currentItem: LessonAudioPlayItem?
        get() = player.getCurrentPlayItem()
    val playList: List<LessonAudioPlayItem>
        get() = player.getPlayList()
    val goodsParams: GoodsParams?
        get() = player.getGoodsParams()
    val currentTeacher: CombineLessonDetail.AudioTeacher?
        get() = player.getCurrentTeacher()
    val teacherList: List<CombineLessonDetail.AudioTeacher>
        get() = player.getTeacherList()
    val lessonInfoList: List<CombineLessonInfo>
        get() = player.getCombineLessonInfos()
    val repeatMode: Int
        get() = player.repeatMode

    /** The item before the playing one in the list, null at its start. */
    val previousItem: LessonAudioPlayItem?
        get() = playList.getOrNull(player.currentPlayListIndex - 1)

    /** The item after the playing one in the list, null at its end. */
    val nextItem: LessonAudioPlayItem?
        get() = if (player.currentPlayListIndex < 0) null else playList.getOrNull(player.currentPlayListIndex + 1)

    /** How many lessons of the course the user has finished. */
    val studyCount: Int
        get() = lessonInfoList.count { it.studyProgress == 1 }

    /** When the playing lesson last played on this device (ms), 0 when it has not. */
    val lastPlayTime: Long
        get() = currentItem?.let { lastPlayTimes[it.lessonId] } ?: 0L

    fun seekTo(position: Int) {
        player.seekTo(position)
    }

    fun savePlayProgress() {
        player.savePlayRecord()
        currentItem?.let { lastPlayTimes[it.lessonId] = System.currentTimeMillis() }
    }

    fun stop() {
        player.stop()
    }

    fun pause() {
        player.pause()
    }

    fun resume() {
        player.resume()
    }

    fun userPause() {
        player.pauseByUser()
    }

    fun userPlay() {
        player.resumeByUser()
    }

    fun isPlayingOrPrepared(): Boolean = player.isPlaying || (player.isInPlaybackState && !player.isPaused)

    fun setRepeatMode(mode: Int) {
        player.repeatMode = mode
    }

    fun setRate(rate: Float) {
        player.setRate(rate)
    }

    fun playItem(item: LessonAudioPlayItem?) {
        player.playItemAuto(item)
    }

    fun playAt(index: Int) {
        player.playItemAt(index)
    }

    fun playNext() {
        player.playNext()
    }

    fun playPre() {
        player.playPre()
    }

    fun fastForward() {
        player.fastForward()
    }

    fun rewind() {
        player.rewind()
    }

    fun findItemByLessonId(lessonId: Long): LessonAudioPlayItem? = playList.firstOrNull { it.lessonId == lessonId }

    fun switchItem(item: LessonAudioPlayItem) {
        player.playItemAuto(item)
    }

    /** A new course (or a new entry into one): its params, with an empty list until its lessons arrive. */
    fun resetPlayList(params: CourseDetailParams?) {
        player.updateGoodsParams(params)
        player.resetPlayList()
        player.setCombineLessonInfos(emptyList())
        lastItem = null
    }

    fun setLessonInfoList(list: List<CombineLessonInfo>) {
        player.setCombineLessonInfos(list)
    }

    fun refreshLessonInfoList(list: List<CombineLessonInfo>) {
        player.updateCombineLessonInfos(list)
    }

    fun getPlayListByTeacher(teacherId: Long): List<LessonAudioPlayItem> = player.getPlayItemList(teacherId)

    fun setPlayList(list: List<LessonAudioPlayItem>) {
        listChanged = true
        player.setPlayList(list)
    }

    fun onDetailPageExit() {
        player.detachFromActivity()
    }

    fun startTimer(time: Long) {
        player.startCountdown(time)
    }

    fun cancelTimer() {
        player.resetCountdown()
    }

    fun addTimeEventListener(listener: TimeCounter.TimeEventListener) {
        player.addTimeEventListener(listener)
    }

    fun removeTimeEventListener(listener: TimeCounter.TimeEventListener) {
        player.removeTimeEventListener(listener)
    }

    fun addPlayItemChangeListener(listener: OnPlayItemChangeListener) {
        if (!playItemChangeListeners.contains(listener)) {
            playItemChangeListeners.add(listener)
        }
    }

    fun removePlayItemChangeListener(listener: OnPlayItemChangeListener) {
        playItemChangeListeners.remove(listener)
    }

    fun addOnPlayerEventListener(listener: OnPlayerEventListener) {
        player.addOnPlayerEventListener(listener)
    }

    fun removePlayerEventListener(listener: OnPlayerEventListener) {
        player.removePlayerEventListener(listener)
    }

    companion object {
        @Volatile
        private var instance: LessonAudioPlayManager? = null

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        /** Makes the app-wide player for the course; later calls keep the first one. */
        @JvmStatic
        fun init(context: Context, params: CourseDetailParams?) {
            if (instance == null) {
                synchronized(LessonAudioPlayManager::class.java) {
                    if (instance == null) {
                        AudioLessonPlayer.initialize(context, params)
                        instance = LessonAudioPlayManager(AudioLessonPlayer.getInstance())
                    }
                }
            }
        }

        /** Throws until init has run. */
        @JvmStatic
        fun getInstance(): LessonAudioPlayManager =
            instance ?: throw IllegalStateException("LessonAudioPlayManager not initialized")
    }
}

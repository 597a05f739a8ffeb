/*
 * A process-wide audio player for social circle posts, built on BaseAssistPlayer, that keeps a
 * playlist of AudioPlayItem in a PlayListController and saves the current index and per-file
 * positions through AudioPlayCacheConfig so playback can be restored later. Callers go through the
 * companion: playOrPauseAudio either toggles the audio already loaded or installs a new list
 * through playAudioItemByList, which also posts an EventBus message and a local broadcast and
 * caches the list. Player, error and receiver events from the base class come back through the
 * onCallBack methods, which update the loading flag, save the position every two seconds, start or
 * stop AudioPlayForegroundService and advance the list. Audio focus and headset changes reach the
 * player through a UnifiedAudioFocusManager listener set up in onInit. setPlayList must run before
 * play so that each item's itemPosition matches its index in the list.
 */
package com.lorlanex.android.socialcircle.post.audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import base.BasePlayListItem
import base.PlayListController
import base.UnifiedAudioFocusManager

import callback.Action

import com.drake.engine.base.app
import com.lorlanex.android.mall.livechannel.player.item.LivePlayItem
import com.lorlanex.android.mall.livechannel.player.manager.LiveChannelPlayManager
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel
import com.lorlanex.android.socialcircle.data.entity.PostUser
import com.lorlanex.android.socialcircle.post.course.PostLiveLessonView
import com.yy.android.educommon.log.Logger

import de.greenrobot.event.EventBus

import jsonconfig.JsonProvider

import kotlin.jvm.JvmStatic

import kotlinx.serialization.encodeToString

import playerbase.SuperContainer
import playerbase.player.RelationAssist
import playerbase.player.AssistPlayHandle
import playerbase.player.BaseAssistPlayer
import playerbase.player.AssistPlayEventHandler
import playerbase.receiver.IReceiverGroup
import playerbase.render.AspectRatio

import playstate.TaskState

/**
 * The constructor is private, so the only instance is the one getInstance builds from app; destroy
 * clears it so the next getInstance call builds a new one.
 */
class SocialCircleAudioPlayManager private constructor(context: Context) :
    BaseAssistPlayer(context) {

    /**
     * This is lateinit and assigned only in onInit, so onDoPlay, destroy and the player event
     * handling that use it need onInit to have run first, or they throw.
     */
    private lateinit var unifiedAudioFocusManager: UnifiedAudioFocusManager

    // 当前播放列表控制器
    private var playListController = PlayListController<AudioPlayItem>()

    /**
     * The assist is built on the application context, so the long-lived singleton holds no
     * Activity; the retry handler only passes the call to its super implementation.
     */
    override fun onCreateRelationAssist(context: Context): RelationAssist {
        return RelationAssist(context.applicationContext).apply {
            setOnAssistPlayEventHandler(object : AssistPlayEventHandler() {
                override fun requestRetry(assistPlay: AssistPlayHandle, bundle: Bundle?) {
                    super.requestRetry(assistPlay, bundle)
                }
            })
            setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
        }
    }

    /**
     * Progress is saved only while in a playback state, so pausing an idle player does not
     * overwrite the cached index or position with empty values.
     */
    override fun onDoPause() {
        if (isInPlaybackState) {
            cacheLastPlayInfo()
        }
        isLoading = false
    }

    /**
     * The focus request uses the same arguments as the one in onCallBackPlayerEvent; the index is
     * cached so initCachePlayData can reselect this item later.
     */
    override fun onDoPlay() {
        unifiedAudioFocusManager.requestAudioFocus(1, 2)
        AudioPlayCacheConfig.cachePlayIndex(getCurrentPlayListIndex())
        isLoading = false
    }

    override fun onSetDataSource(dataSource: BasePlayListItem?) {
    }

    /**
     * The playback rate is read from the cache before the focus manager is created; initPlaySpeed
     * skips it when context is null.
     */
    override fun onInit(context: Context?) {
        initPlaySpeed(context)
        // 音频焦点初始化
        unifiedAudioFocusManager = UnifiedAudioFocusManager(context)
        unifiedAudioFocusManager.registerAudioReceiver()
        unifiedAudioFocusManager.setAudioPlayStateChangeListener(object : UnifiedAudioFocusManager.AudioPlayStateChangeListener{
            override fun isPlaying() = this@SocialCircleAudioPlayManager.isPlaying

            // The flag is cleared before resume, so a second gain with no loss in between does not
            // resume again.
            override fun onGainFocus() {
                Logger.p(this, "audio onGainFocus mResumeAfterCall=$mResumeAfterCall")
                if (mResumeAfterCall) {
                    mResumeAfterCall = false
                    resume()
                }
            }

            // The OR keeps a pending resume across repeated losses: a loss while playing sets it
            // true, and a second loss while already paused leaves it true, so the next gain still
            // resumes. Playback is not paused when the live channel player is playing the same
            // LivePlayItem that PostLiveLessonView last remembered.
            override fun onLossFocus() {
                mResumeAfterCall = isPlaying || mResumeAfterCall
                Logger.p(this, "audio onGainFocus mResumeAfterCall=$mResumeAfterCall")
                if (isPlaying) {
                    val lastPlayItem: LivePlayItem? = PostLiveLessonView.lastPlayItem?.get()
                    if (LiveChannelPlayManager.getInstance(mContext).isPlaying && lastPlayItem != null
                        && lastPlayItem == LiveChannelPlayManager.getInstance(mContext).currentPlayItem) {
                        // 直播正在播放同一资源时不暂停
                    } else {
                        pause()
                    }
                }
            }

            // Unplugging pauses but leaves mResumeAfterCall unchanged, so a later focus gain
            // restarts audio only if an earlier focus loss had flagged it.
            override fun onHeadsetOff() {
                if (isPlaying) {
                    pause()
                }
            }

            override fun onHeadsetOn() {
            }

            // A transient loss is handled exactly like a full loss, including the pending resume
            // flag.
            override fun onLossFocusTransient() {
                onLossFocus()
            }

        })
    }

    /**
     * Listeners are detached first. The base teardown and the clearing of innerInstance run under
     * the same class lock that getInstance uses, so no caller can receive the half-destroyed
     * instance. Focus is released last.
     */
    override fun destroy() {
        getReceiverGroup()?.groupValue?.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        unifiedAudioFocusManager.unregisterAudioReceiver()
        synchronized(SocialCircleAudioPlayManager::class.java) {
            super.destroy()
            innerInstance = null
        }
        unifiedAudioFocusManager.releaseAudioFocus()
    }

    /**
     * Seeks 15000 ahead, and if that passes the end, lands 5000 before the end. Example: duration
     * 100000 and position 90000 give 105000, which becomes 95000. Nothing happens when the
     * position is already at or past the duration.
     */
    fun fastForward() {
        if (isInPlaybackState()) {
            val currPos: Long = getCurrentPosition().toLong()
            val duration: Long = this.duration.toLong()
            var nextPos = currPos + 1000 * 15
            if (duration > currPos) {
                if (nextPos > duration) {
                    nextPos = duration - 1000 * 5
                }
                seekTo(nextPos.toInt())
            }
        }
    }

    /**
     * The playlist's current item takes precedence; the base class item is used only when the
     * controller has none.
     */
    override fun getCurrentPlayItem(): BasePlayListItem? {
        val item = currentPlayListItem
        return item ?: super.getCurrentPlayItem()
    }

    fun getCurrentPlayListIndex(): Int {
        return playListController.getCurrentPlayPosition()
    }

    val currentPlayListItem: AudioPlayItem?
        get() = playListController.getCurrentPlayItem()

    val duration: Int
        get() = mRelationAssist.duration

    val playList: List<AudioPlayItem>
        get() = playListController.getPlayList()

    /**
     * This is integer percent, truncated. Example: position 45000 of 180000 gives 25. A duration
     * of zero or less, or not being in playback, gives 0.
     */
    val progressInPercent: Int
        get() = if (isInPlaybackState) {
            val total = duration
            if (total <= 0) {
                0
            } else {
                (getCurrentPosition() * 100 / total)
            }
        } else {
            0
        }

    fun getSuperContainer(): SuperContainer? {
        return mRelationAssist.getSuperContainer()
    }

    fun getVideoHeight(): Int {
        return mRelationAssist.videoHeight
    }

    fun getVideoWidth(): Int {
        return mRelationAssist.videoWidth
    }

    fun isLoading(): Boolean {
        return isLoading
    }

    /**
     * Only code -88011 is handled, and only when there is a current item and a bundle; the two
     * ints shown come from the bundle keys int_arg1 and int_arg2.
     */
    override fun onCallBackErrorEvent(
        code: Int,
        data: Bundle?
    ) {
        if (code == -88011) {
            if (mCurrentPlayItem != null && data != null) {
                Logger.d(
                    "video",
                    "live channel player onError: ${data.getInt(
                        "int_arg1"
                    )} /${data.getInt(
                        "int_arg2"
                    )}"
                )
                onPlayUrlEmptyError()
                ToastUtils2.showToast(
                    mContext,
                    "播放出错：(${data.getInt("int_arg1")} / ${data.getInt("int_arg2")}"
                )
            }
        }
    }

    /**
     * -99007 stops the foreground service. -99006 and -99004 request focus again, start the
     * service and clear loading. -99016 hands off to autoPlayNext. -99010 sets loading and -99011
     * clears it. -99001 sets loading and drops any pending resume from a focus loss.
     */
    override fun onCallBackPlayerEvent(
        code: Int,
        data: Bundle?
    ) {
        when (code) {
            -99007 -> {
                AudioPlayForegroundService.stopService()
            }
            -99019 -> {
                // 播放中每隔2秒缓存一次播放位置
                if (isPlaying && (mLastTime == 0L || System.currentTimeMillis() - mLastTime > 2000)) {
                    cacheLastItemPlayPosition()
                    mLastTime = System.currentTimeMillis()
                }
            }
            -99006,
            -99004
            -> {
                unifiedAudioFocusManager.requestAudioFocus(1, 2)
                AudioPlayForegroundService.startService(mContext)
                isLoading = false
            }
            -99016 -> {
                autoPlayNext()
            }
            -99010 -> {
                isLoading = true
            }
            -99011 -> {
                isLoading = false
            }
            -99001 -> {
                mResumeAfterCall = false
                isLoading = true
            }
        }
    }

    /**
     * -111 resets the player. -112 resumes when a source is already loaded, and otherwise plays
     * mCurrentPlayItem again through the base play.
     */
    override fun onCallBackReceiverEvent(
        code: Int,
        data: Bundle?
    ) {
        when (code) {
            -111 -> {
                reset()
            }
            -112 -> {
                if (isInPlaybackState()) {
                    resume()
                } else {
                    play(mCurrentPlayItem)
                }
            }
        }
    }

    override fun pause() {
        super.pause()
    }

    /**
     * An empty URL returns before the list or index is touched. An empty list is replaced by a
     * one-item list with index 0. A non-negative itemPosition selects the current item by index,
     * and a negative one selects it by the item itself. The saved start position is loaded before
     * the base play starts the source.
     */
    fun play(dataSource: AudioPlayItem) {
        if (TextUtils.isEmpty(dataSource.playVideoUrl)) {
            onPlayUrlEmptyError()
            ToastUtils2.showToast(mContext, "所要播放资源异常！")
            return
        }
        if (playListController.getPlayList().isEmpty()) {
            // 设置播放列表
            playListController.setPlayList(mutableListOf(dataSource))
            dataSource.itemPosition = 0
        }
        if (dataSource.itemPosition >= 0) {
            // 设置当前播放索引
            playListController.setCurrentPlayPosition(dataSource.itemPosition)
        } else {
            // 设置当前播放索引
            playListController.setCurrentPlayItem(dataSource)
        }
        setItemStartPlayPosition(dataSource)
        super.play(dataSource)
    }

    /**
     * A missing index shows a toast and plays nothing; otherwise the index becomes current and the
     * saved position for the item's fileId is applied before playing.
     */
    fun playItemByIndex(index: Int) {
        val item = playListController.getPlayItemAt(index) ?: run {
            ToastUtils2.showToast(mContext, "无此资源！")
            return
        }
        if (playListController.getPlayList().isEmpty()) {
            // 设置播放列表
            playListController.setPlayList(mutableListOf(item))
            item.itemPosition = 0
        }

        // 设置当前播放索引
        playListController.setCurrentPlayPosition(index)
        setItemStartPlayPosition(item)
        super.play(item)
    }

    /**
     * When the next item is invalid and auto-next is on, the current index is moved onto that item
     * and the method recurses, so each call looks one item further until it finds a valid one or
     * runs out. With auto-next off, it stops at a toast. The current item is paused before
     * play(nextItem) switches to it.
     */
    fun playNext() {
        val nextItem = playListController.findNextPlayItem()
        if (nextItem != null) {
            if (!nextItem.isValidVideo()) {
                if (playListController.isAutoPlayNext()) {
                    ToastUtils2.showToast(mContext, "下一个播放资源异常！即将自动播放下一个")
                    playListController.setCurrentPlayPosition(playListController.getCurrentPlayPosition() + 1)
                    playNext()
                    return
                } else {
                    onPlayUrlEmptyError()
                    ToastUtils2.showToast(mContext, "下一个播放资源异常！")
                    return
                }
            }
            pause()
            play(nextItem)
        } else {
            ToastUtils2.showToast(mContext, "当前已是最后一个！")
        }
    }

    /**
     * Mirrors playNext towards the start of the list: invalid items are skipped by moving the
     * index back by one and recursing while auto-next is on.
     */
    fun playPre() {
        val preItem = playListController.findPrePlayItem()
        if (preItem != null) {
            if (!preItem.isValidVideo()) {
                if (playListController.isAutoPlayNext()) {
                    ToastUtils2.showToast(mContext, "上一个播放资源异常！即将自动播放上一个")
                    playListController.setCurrentPlayPosition(playListController.getCurrentPlayPosition() - 1)
                    playPre()
                    return
                } else {
                    onPlayUrlEmptyError()
                    ToastUtils2.showToast(mContext, "上一个播放资源异常！")
                    return
                }
            }
            pause()
            play(preItem)
        } else {
            ToastUtils2.showToast(mContext, "当前已经是第一个！")
        }
    }

    override fun resume() {
        super.resume()
    }

    /**
     * Moves back 15000 and clamps at 0. Example: position 9000 gives -6000, which becomes 0. At
     * position 0 no seek is made.
     */
    fun rewind() {
        if (isInPlaybackState()) {
            val currPos: Long = getCurrentPosition().toLong()
            var nextPos = 0L
            if (currPos > 0) {
                nextPos = currPos - 1000 * 15
                if (nextPos < 0) {
                    nextPos = 0
                }
                seekTo(nextPos.toInt())
            }
        }
    }

    /**
     * Example: duration 200000 and percent 30 seek to 60000; the integer division truncates.
     */
    fun seekToPercent(percent: Int) {
        if (isInPlaybackState) {
            val total = duration
            val seekToPos = total * percent / 100
            seekTo(seekToPos)
        }
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        mRelationAssist?.setAspectRatio(aspectRatio)
    }

    /**
     * This property shares its name with the private autoPlayNext() function below; Kotlin keeps
     * them apart, and this one only reads and writes the controller flag.
     */
    var autoPlayNext: Boolean
        get() = playListController.isAutoPlayNext()
        set(autoPlayNext) {
            playListController.setAutoPlayNext(autoPlayNext)
        }

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /**
     * The list is reversed when the cached sort-down setting is on, and indices are then assigned
     * from the controller's list as it reads after that call. The cached auto-next setting
     * replaces whatever flag the controller had.
     */
    fun setPlayList(list: List<AudioPlayItem>) {
        playListController.setPlayList(list)
        if (AudioPlayCacheConfig.isAudioSortDown) {
            playListController.reversedPlayList()
        }
        playList.forEachIndexed { index, item ->
            item.itemPosition = index
        }
        playListController.setAutoPlayNext(AudioPlayCacheConfig.isAutoPlayNext)
    }

    /**
     * The listener is always removed from the current group before being added to the new one, so
     * it is registered on at most one group at a time.
     */
    override fun setReceiverGroup(receiverGroup: IReceiverGroup?) {
        if (receiverGroup != null) {
            getReceiverGroup()?.groupValue?.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
            receiverGroup.groupValue.registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        } else {
            getReceiverGroup()?.groupValue?.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        }
        super.setReceiverGroup(receiverGroup)
    }

    fun setVolume(volume: Float) {
        mRelationAssist?.setVolume(volume, volume)
    }

    override fun stop() {
        if (isInPlaybackState) {
            cacheLastPlayInfo()
        }
        super.stop()
        AudioPlayForegroundService.stopService()
    }

    /**
     * Only the two keys returned by filterKeys are passed to onValueUpdate.
     */
    var mOnGroupValueUpdateListener: IReceiverGroup.OnGroupValueUpdateListener =
        object : IReceiverGroup.OnGroupValueUpdateListener {
            override fun filterKeys(): Array<String> {
                return arrayOf("video_definition", "video_play_speed")
            }

            override fun onValueUpdate(key: String?, value: Any?) {
                when (key) {
                    "video_definition" -> {
                    }
                    "video_play_speed" -> {
                    }
                }
            }
        }

    /**
     * Set by events -99010 and -99001 and cleared on play, pause and the start events; read
     * through isLoading().
     */
    private var isLoading = false
    /**
     * The time in milliseconds of the last periodic position save; 0 means none has happened yet,
     * which lets the first event save at once.
     */
    private var mLastTime = 0L
    /**
     * Set when focus is lost while playing and consumed by the next focus gain; events -99001
     * clear it.
     */
    private var mResumeAfterCall = false


    /**
     * With no next item it stops. With an invalid next item it scans from the item after that one;
     * for example, current 2 and invalid 3 give drop(4), which searches from index 4 onward. With
     * auto-next off it stops in every case. An empty list does nothing.
     */
    private fun autoPlayNext() {
        if (playList.isNotEmpty()) {
            val nextItem = playListController.findNextPlayItem()
            if (nextItem == null) {
                // 没有下一个了，停止播放
                stop()
            } else if (!nextItem.isValidVideo()) {
                // 如果下一个无效，获取后面的有效项
                val nextValidItem = playList.drop(playListController.getCurrentPlayPosition() + 2).firstOrNull { it.isValidVideo() }
                // 如果没获取到或列表不自动播放下一个，停止播放
                if (nextValidItem == null || !playListController.isAutoPlayNext()) {
                    stop()
                } else {
                    play(nextValidItem)
                }
            } else {
                // 如果列表设置了可以自动播放下一个，直接播放下一个，否则停止播放
                if (playListController.isAutoPlayNext()) {
                    play(nextItem)
                } else {
                    stop()
                }
            }
        }
    }

    private fun onPlayUrlEmptyError() {
    }

    /**
     * When more than 8000 remains, the position is saved under the item's fileId; otherwise 0 is
     * saved. Example: duration 300000 and position 295000 leave 5000, so 0 is stored and the next
     * play starts from the beginning.
     */
    private fun cacheLastItemPlayPosition() {
        val lastPlayItem = mCurrentPlayItem as? AudioPlayItem
        lastPlayItem?.apply {
            if (duration - getCurrentPosition() > 1000 * 8) {
                AudioPlayCacheConfig.cachePlayPosition(this.item!!.fileId, getCurrentPosition())
                Log.i("5555555555", "cache position : ${this.item!!.fileId} / ${getCurrentPosition()}")
            } else {
                AudioPlayCacheConfig.cachePlayPosition(this.item!!.fileId, 0)
                Log.i("5555555555", "cache position : ${this.item!!.fileId} / 0")
            }
        }
    }

    /**
     * The cache object is read, its index updated, and then assigned back so the property setter
     * receives the new index; the item position is stored separately by fileId.
     */
    private fun cacheLastPlayInfo() {
        val lastPlayItem = mCurrentPlayItem
        if (lastPlayItem != null) {
            val cache = AudioPlayCacheConfig.playCache
            cache.currPlayIndex = getCurrentPlayListIndex()
            cacheLastItemPlayPosition()
            AudioPlayCacheConfig.playCache = cache
        }
    }

    /**
     * The rate comes from AudioPlayCacheConfig and is applied only when a context was passed.
     */
    private fun initPlaySpeed(context: Context?) {
        context?.apply {
            setRate(AudioPlayCacheConfig.audioPlaySpeed)
        }
    }

    /**
     * This reads the value cacheLastItemPlayPosition stored; a 0 written for a nearly finished
     * item makes it start over.
     */
    private fun setItemStartPlayPosition(item: AudioPlayItem) {
        val position = AudioPlayCacheConfig.getPlayPosition(item.item!!.fileId)
        Log.i("5555555555", "start position : ${item.item!!.fileId} / ${position}")
        item.startPlayPosition = position.toLong()
    }

    /**
     * Items are renumbered after the reversal so that itemPosition again matches each item's new
     * index.
     */
    fun reversedPlayList(): List<AudioPlayItem> {
        val reversedPlayList = playListController.reversedPlayList()
        reversedPlayList.forEachIndexed { index, item ->
            item.itemPosition = index
        }
        return reversedPlayList
    }

    fun clearPlayList() {
        playListController.clearPlayList()
    }

    companion object {

        /**
         * This uses List equality, so the two lists must have the same size and equal elements in
         * the same order, as judged by AudioPlayItem.equals.
         */
        @JvmStatic
        fun areListsEqual(list1: List<AudioPlayItem>, list2: List<AudioPlayItem>) = list1 == list2

        /**
         * Matches by URL and returns the first hit; an item with no match yields null.
         */
        fun getAudioPlayItemInList(model: PostFileInfoModel, list: List<AudioPlayItem>) = list.firstOrNull { it.playVideoUrl == model.playUrl }

        /**
         * Written in getInstance and set to null in destroy, both under the class lock.
         */
        private var innerInstance: SocialCircleAudioPlayManager? = null

        val instance: SocialCircleAudioPlayManager
            @JvmName("instance") get() = getInstance()

        /**
         * The null check runs again inside the lock, so two threads racing on first use still
         * build only one instance.
         */
        @JvmStatic
        fun getInstance(): SocialCircleAudioPlayManager {
            if (innerInstance == null) {
                synchronized(SocialCircleAudioPlayManager::class.java) {
                    if (innerInstance == null) {
                        // The instance is built once on the context from app and lives until
                        // destroy() clears it.
                        innerInstance = SocialCircleAudioPlayManager(app)
                    }
                }
            }
            return innerInstance!!
        }

        /**
         * Rebuilds items from the cached list and continues only if the saved index is below the
         * list size. A saved position above 0 becomes the start position. Calling play and then
         * pause at once loads the item without playing it. Listeners are then told through
         * EventBus and a local broadcast with the same action string.
         */
        @JvmStatic
        fun initCachePlayData(context: Context) {
            val playListCache = AudioPlayCacheConfig.playCache
            Logger.p("MMKV", "playListCache： ${JsonProvider.json.encodeToString(playListCache)}")
            if (playListCache.playList.isNotEmpty()) {
                val playList = playListCache.playList.map {
                    AudioPlayItem(it)
                }
                if (playListCache.currPlayIndex < playList.size) {
                    val needPlayItem = playList[playListCache.currPlayIndex]
                    val position = AudioPlayCacheConfig.getPlayPosition(needPlayItem.item!!.fileId)
                    if (position > 0) {
                        needPlayItem.startPlayPosition = position.toLong()
                    }
                    getInstance().setPlayList(playList)
                    getInstance().attachContainer(null)
                    getInstance().play(needPlayItem)
                    getInstance().pause()
                    EventBus.getDefault().post(AppMessage("social_circle_init_set_play_audio", needPlayItem))
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("social_circle_init_set_play_audio"))
                }
            }
        }


        /**
         * When the model's URL matches the loaded source, a call from a comment only makes sure
         * audio is playing and returns Playing; any other call toggles and returns Pause or
         * Playing. Otherwise the player is stopped and a new item is chosen. With no list
         * supplied, the current list is reused if it has one, and a one-item list is built
         * otherwise. With a list supplied, that list becomes the playlist, and the item is looked
         * up in the current list only when both lists are equal. A new item is built when no URL
         * matches. The method then returns Loading.
         */
        @JvmStatic
        fun playOrPauseAudio(context: Context, model: PostFileInfoModel, fromComment: Boolean = false, audioPlayList: Action<List<AudioPlayItem>>?): TaskState {
            if (isSameAudio(model) && getInstance().isInPlaybackState) {
                if (fromComment) {
                    if (!getInstance().isPlaying) {
                        getInstance().resume()
                    }
                    return TaskState.Playing
                } else if (getInstance().isPlaying) {
                    getInstance().pause()
                    return TaskState.Pause
                } else {
                    getInstance().resume()
                    return TaskState.Playing
                }
            }
            getInstance().stop()
            val audioList = audioPlayList?.invoke()
            val playList = getInstance().playList
            if (audioList == null) {
                if (playList.isNotEmpty()) {
                    val audioItem = getAudioPlayItemInList(model, getInstance().playList)
                    if (audioItem != null) {
                        getInstance().play(audioItem)
                    } else {
                        getInstance().play(getPlayItem(model, model.owner, model.postId))
                    }
                } else {
                    val playItem = getPlayItem(model, model.owner, model.postId)
                    playAudioItemByList(context, playItem, listOf(playItem))
                }
            } else {
                if (playList.isNotEmpty()) {
                    if (audioList.isNotEmpty() && areListsEqual(audioList, playList)) {
                        val audioItem = getAudioPlayItemInList(model, getInstance().playList)
                        playAudioItemByList(context, audioItem ?: getPlayItem(model, model.owner, model.postId), audioList)
                    } else {
                        val audioItem = getAudioPlayItemInList(model, audioList)
                        playAudioItemByList(context, audioItem ?: getPlayItem(model, model.owner, model.postId), audioList)
                    }
                } else {
                    val audioItem = getAudioPlayItemInList(model, audioList)
                    playAudioItemByList(context, audioItem ?: getPlayItem(model, model.owner, model.postId), audioList)
                }
            }
            return TaskState.Loading
        }

        /**
         * The list is set before play so each itemPosition is numbered and play selects by index.
         * The list and index are cached after play, so the cached index is the one the controller
         * ended up with.
         */
        @JvmStatic
        fun playAudioItemByList(context: Context, item: AudioPlayItem, playList: List<AudioPlayItem>) {
            getInstance().setPlayList(playList)
            getInstance().attachContainer(null)
            getInstance().play(item)
            EventBus.getDefault().post(AppMessage("social_circle_init_set_play_audio", item))
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("social_circle_init_set_play_audio"))
            AudioPlayCacheConfig.cachePlayData(ArrayList(playList.map { it.item!! }), getInstance().getCurrentPlayListIndex())
        }

        /**
         * Without an item, the URL is compared with the manager's current item, so a null URL on
         * both sides also counts as the same.
         */
        fun isSameAudio(model: PostFileInfoModel, item: AudioPlayItem? = null): Boolean {
            val playVideoUrl = item?.playVideoUrl ?: getInstance().getCurrentPlayItem()?.playVideoUrl
            return playVideoUrl == model.playUrl
        }

        /**
         * A missing user gives uid 0 and empty name and avatar strings, and a null start position
         * becomes 0.
         */
        fun getPlayItem(model: PostFileInfoModel, user: PostUser? = null, videoStartPlayPosition: Long? = 0): AudioPlayItem {
            val audioItem = model.toAudioItem(user?.uid ?: 0, user?.nickName ?: "", user?.avatarUrl ?: "", videoStartPlayPosition ?: 0)
            return AudioPlayItem(audioItem)
        }
    }
}

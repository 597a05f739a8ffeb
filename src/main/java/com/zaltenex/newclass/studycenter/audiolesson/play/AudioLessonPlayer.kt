/*
 * Plays audio lessons through one shared player per process, keeping a play list, saved positions,
 * audio focus, study logging and a sleep countdown in step. The companion's initialize or
 * getInstance creates that player with double-checked locking, and screens then call play, seek,
 * next and previous methods on it. The base class reports player, error and receiver events
 * through the onCallBack methods. Those callbacks drive the study logger and the saved play
 * record, and on completion they pick the next item by repeatMode after a 1500 ms delay. The
 * handler, the play list controller and both listener lists are shared by these paths, so destroy
 * clears pending callbacks before releasing the player.
 */
package com.zaltenex.newclass.studycenter.audiolesson.play

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import base.BasePlayListItem
import base.MediaFocusRelationManager
import base.PlayListController
import com.zaltenex.newclass.studycenter.audiolesson.AudioLessonDetailActivity
import com.zaltenex.newclass.studycenter.audiolesson.LessonAudioPlayItem
import com.zaltenex.newclass.studycenter.audiolesson.studylog.StudyLogRecorder
import com.zaltenex.newclass.studycenter.audiolesson.studylog.StudyLogger
import com.zaltenex.newclass.studycenter.homework.TimeCounter
import com.zaltenex.newclass.video.VideoPlayerCallback
import com.lorlanex.android.platform.utils.ToastUtils
import com.lorlanex.android.playercontroller.PlaybackRecordCallback
import com.lorlanex.android.service.studycenter.params.CourseDetailParams
import com.lorlanex.android.service.studycenter.params.GoodsParams
import com.lorlanex.android.studycenter.data.course.product.CombineLessonDetail
import com.lorlanex.android.studycenter.data.course.product.CombineLessonInfo
import com.yy.android.educommon.log.Logger
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CopyOnWriteArrayList
import playerbase.SuperContainer
import playerbase.player.AssistPlay
import playerbase.player.AssistPlayEventHandler
import playerbase.player.AssistPlayHandle
import playerbase.player.RelationAssist
import playerbase.receiver.IReceiverGroup
import playerbase.render.AspectRatio
import playerbase.event.OnPlayerEventListener
import playerbase.event.OnErrorEventListener

/**
 * 音频课播放器
 */
class AudioLessonPlayer private constructor(context: Context, goodsParams: GoodsParams?) : AssistPlay(context), PlaybackRecordCallback, VideoPlayerCallback {
    /**
     * Built from goodsParams only when it is a CourseDetailParams, otherwise from null;
     * updateGoodsParams later passes new course params into it but never replaces it.
     */
    private var lessonDataSource: LessonDataSource
    /**
     * Assigned in onInit; destroy and the start and resume callbacks call it, so onInit must have
     * run before any of them.
     */
    private lateinit var mediaFocusManager: MediaFocusRelationManager
    /**
     * Registered on a receiver group in setReceiverGroup and unregistered there or in destroy;
     * only the play speed key is acted on.
     */
    var mOnGroupValueUpdateListener: IReceiverGroup.OnGroupValueUpdateListener
    /**
     * Supplies the saved position for getPlayPosition and stores the current item's progress in
     * savePlayRecord.
     */
    private var playRecordManager: PlayRecordManager?

    private var studyLogger: StudyLogger? = null
    /**
     * setGoodsParams only swaps this field, while updateGoodsParams also closes the current record
     * and passes the new value to the record manager, logger and data source.
     */
    private var goodsParams: GoodsParams? = goodsParams

    /**
     * True from data source set or buffering start until start, resume, buffering end, onDoPlay or
     * onDoPause clears it.
     */
    var isLoading = false

    /**
     * 计时器
     */
    private var timeCounter: TimeCounter? = null

    /**
     * 因失去音频焦点而暂停，重新获得焦点时恢复播放
     */
    private var focusLossPaused = false
    /**
     * Plain list, filled and iterated on the countdown callbacks; duplicates are refused in
     * addTimeEventListener.
     */
    private val timeEventListeners: MutableList<TimeCounter.TimeEventListener> = ArrayList<TimeCounter.TimeEventListener>()

    protected var disposable: CompositeDisposable?
    private val playListController = PlayListController<LessonAudioPlayItem>()

    //播放模式：列表播放、单集播放
    var repeatMode: Int = REPEAT_NONE
        set(value) {
            // Only REPEAT_LIST turns on the controller's auto-play-next flag, which also lets
            // playNext and playPre skip invalid items instead of stopping with a toast.
            field = value
            when (value) {
                REPEAT_NONE -> playListController.setAutoPlayNext(false)
                REPEAT_LIST -> playListController.setAutoPlayNext(true)
                REPEAT_SINGLE -> playListController.setAutoPlayNext(false)
            }
        }

    /**
     * 手动暂停
     */
    private var manualPause = false
    /**
     * Handler bound to the thread that creates the player; it carries the delayed replays, the
     * delayed auto-next and the delayed record save, all removed in destroy.
     */
    private val handler: Handler = Handler()

    init {
        // A safe cast, so a non-course GoodsParams or null gives a data source without course
        // params.
        lessonDataSource = LessonDataSource(this.goodsParams as? CourseDetailParams)
        disposable = CompositeDisposable()
        playRecordManager = PlayRecordManager(mContext, this.goodsParams)
        studyLogger = StudyLogger(mContext, this.goodsParams, disposable)
        // The logger asks for the live player position each time instead of receiving a copy.
        studyLogger?.setPositionProvider(object : StudyLogRecorder.PositionProvider {
            override fun getPosition(): Int {
                return currentPosition
            }
        })
        mOnGroupValueUpdateListener = object : IReceiverGroup.OnGroupValueUpdateListener {
            override fun filterKeys(): Array<String> {
                return arrayOf("video_definition", "video_play_speed")
            }

            override fun onValueUpdate(key: String?, value: Any?) {
                if (key == "video_play_speed") {
                    // The value for this key is cast to Float without a check, so a different type
                    // here throws.
                    val speed = value as Float
                    setRate(speed)
                    // 1.8 is shown as 2 in the toast, so a 1.8f update reads 2 while the player
                    // rate stays 1.8; any other speed, for example 1.25f, is shown as is.
                    val number: Number = if (speed == 1.8f) 2 else speed
                    ToastUtils.showToast(mContext, "已切换为" + number + "倍速播放")
                }
            }
        }
    }

    val currentPlayListIndex: Int
        get() = this.playListController.getCurrentPlayPosition()
    val duration: Int
        get() = this.mRelationAssist.getDuration()
    val superContainer: SuperContainer?
        get() = this.mRelationAssist.getSuperContainer()
    val videoHeight: Int
        get() = this.mRelationAssist.getVideoHeight()
    val videoWidth: Int
        get() = this.mRelationAssist.getVideoWidth()

    /**
     * An empty list stops with manualPause set. REPEAT_NONE and REPEAT_LIST both go through
     * autoPlayNext 1500 ms later. REPEAT_SINGLE replays the current item from 0 after the same
     * delay.
     */
    private fun handlePlayWhenComplete() {
        // Read once so the empty check and the log line see the same list.
        val playList = playListController.getPlayList()
        Logger.info(
            this,
            "keepon handlePlayWhenComplete repeatMode=$repeatMode playList=$playList"
        )
        if (playList.isEmpty()) {
            // Stopping here also sets manualPause, so canResumePlayback reports false afterwards
            // unless something is still playing.
            stopByUser()
            return
        }
        when (repeatMode) {
            REPEAT_NONE -> {
                //播放当前列表中的下一个播放的 item
                handler.postDelayed({ autoPlayNext() }, 1500)
            }

            REPEAT_LIST -> {
                handler.postDelayed({
                    //列表自动播放下一个
                    autoPlayNext()
                }, 1500)
            }

            REPEAT_SINGLE -> {
                handler.postDelayed({ replayCurrent() }, 1500)
            }
        }
    }


    private fun replayCurrent() {
        // Passing true makes playItem restart from position 0 and tells listeners this is a
        // repeat.
        playItem(getCurrentPlayItem(), true)
    }

    private fun recordPlaybackStop(isManual: Boolean) {
        // Saves first so the record holds the position before the logger gets state 0.
        savePlayRecord()
        updatePlayState(0, isManual)
    }

    private fun isManualPause(): Boolean {
        return manualPause
    }


    fun canResumePlayback(): Boolean {
        // Parsed as isPlaying || (!manualPause && current item != null): a playing player always
        // counts, otherwise a current item is needed and no manual pause.
        return getInstance().isPlaying || (!getInstance().isManualPause()) && getInstance().getCurrentPlayItem() != null
    }

    /**
     * Falls back to 0 when no record manager exists; playItem uses this as the start position for
     * items without their own.
     */
    override fun getPlayPosition(): Long = playRecordManager?.recordPosition ?: 0

    override fun getRecordedPosition(): Long {
        return playRecordManager?.recordPosition ?: 0
    }

    override fun attachContext(context: Context?) {
        studyLogger?.attachContext(context)
    }

    /**
     * 记录播放的 进度
     */
    override fun savePlayRecord() {
        // Saves progress for whatever item the play list controller holds as current at call time.
        playRecordManager?.saveRecord(getCurrentPlayItem())
    }


    fun playItemAuto(item: LessonAudioPlayItem?) {
        playItem(item, false)
    }

    fun playItemAt(index: Int) {
        // An index the controller has no item for is ignored without error.
        if (playListController.getPlayItemAt(index) != null) {
            playItemAuto(playListController.getPlayItemAt(index))
        }
    }

    fun playItemManually(item: LessonAudioPlayItem?) {
        // Marks the pause flag before starting, so a later canResumePlayback check depends on
        // isPlaying rather than this flag.
        manualPause = true
        playItemAuto(item)
    }

    private fun playItem(item: LessonAudioPlayItem?, isRepeatCurrent: Boolean) {
        item?.let { itemItem ->
            if (TextUtils.isEmpty(itemItem.getPlayVideoUrl())) {
                onPlayUrlEmptyError()
                ToastUtils.showToast(mContext, "所要播放资源异常！")
                return
            }
            //记录的播放位置
            val currentPlayPosition: Long = getPlayPosition()
            if (playListController.getPlayList().isEmpty()) {
                // A first play with no list seeds a one-item list, so next and previous then find
                // nothing.
                playListController.setPlayList(arrayListOf(itemItem))
            }
            //设置播放列表的 item
            playListController.setCurrentPlayItem(itemItem)
            //normal模式取item中的进度 replay模式全部置为0
            if (!isRepeatCurrent) {
                // An item that already carries a positive start position keeps it; for example, an
                // item at 0 with a recorded 42000 starts at 42000.
                if (itemItem.getStartPlayPosition() <= 0) {
                    itemItem.setStartPlayPosition(currentPlayPosition)
                }
            } else {
                //重播时从头开始
                itemItem.setStartPlayPosition(0)
            }
            //开始播放
            super.play(itemItem)

            // CopyOnWriteArrayList lets a listener remove itself during this loop without breaking
            // it.
            for (listener in itemPlayChangeListeners) {
                listener.onItemPlayChanged(itemItem, true, isRepeatCurrent)
            }
        }

    }

    private fun onPlayUrlEmptyError() {
    }

    private fun onPlayerStart() {
        // Finishes the running study log segment, then pauses the logger, on every start, resume
        // and seek complete.
        finishStudyLog()
        pauseStudyLog()
    }

    fun detachFromActivity() {
        Logger.info(this, "keepon detachFromActivity ")
        // Passes true, which reaches updatePlayState as the isFinish flag after the record is
        // saved.
        recordPlaybackStop(true)
    }

    fun getNextPlayItem(): LessonAudioPlayItem? {
        return playListController.findNextPlayItem()
    }

    fun getPlayItemById(id: Long): LessonAudioPlayItem? {
        // Linear scan returning the first item with a matching id, or null when none matches or
        // the list is empty.
        for (item in this.playListController.getPlayList()) {
            if (item.getId() == id) {
                return item
            }
        }
        return null
    }

    fun getPrePlayItem(): LessonAudioPlayItem? {
        return playListController.findPrePlayItem()
    }

    fun getCurrentPlayItem(): LessonAudioPlayItem? {
        return playListController.getCurrentPlayItem()
    }

    fun getGoodsParams(): GoodsParams? {
        return goodsParams
    }

    fun getCurrentLessonIndex(): Int {
        return lessonDataSource.getCurrentLessonIndex()
    }

    fun getCombineLessonInfos(): List<CombineLessonInfo> {
        return lessonDataSource.getCombineLessonInfos()
    }

    fun getCurrentTeacher(): CombineLessonDetail.AudioTeacher? {
        return lessonDataSource.getCurrentTeacher()
    }

    fun getTeacherList(): List<CombineLessonDetail.AudioTeacher> {
        return lessonDataSource.getTeacherList()
    }

    fun getPlayItemList(id: Long = 0): List<LessonAudioPlayItem> {
        return lessonDataSource.getPlayItemList(id)
    }

    fun hasNextPlayItem(): Boolean {
        // Uses the same lookup as playNext, so a true result can still lead to an invalid next
        // item.
        return playListController.findNextPlayItem() != null
    }

    fun pauseByUser() {
        manualPause = true
        pause()
    }

    fun fastForward() {
        // Does nothing before the player reaches a playback state or when the position is already
        // at or past the duration.
        if (isInPlaybackState) {
            val videoPositionNow = currentPosition.toLong()
            val itemDuration: Long = duration.toLong()
            if (itemDuration > videoPositionNow) {
                var newESVideoPlayPosition = videoPositionNow + LESSON_SEEK_GAP_VALUE
                if (newESVideoPlayPosition > itemDuration) {
                    // Overshooting lands 5000 ms before the end: at 50000 of 60000, 65000 is too
                    // far, so the seek goes to 55000.
                    newESVideoPlayPosition = itemDuration - (LESSON_SEEK_GAP_VALUE / 3)
                }
                seekTo(newESVideoPlayPosition.toInt())
            }
        }
    }

    fun rewind() {
        if (isInPlaybackState) {
            val videoPositionNow = currentPosition.toLong()
            if (videoPositionNow > 0) {
                val newPosition = videoPositionNow - LESSON_SEEK_GAP_VALUE
                // Clamped at 0: at 9000 the seek goes to 0, at 40000 it goes to 25000.
                seekTo((if (newPosition >= 0) newPosition else 0L).toInt())
            }
        }
    }

    fun addItemPlayChangeListener(listener: OnItemPlayChangeListener) {
        // A listener already present is ignored and gets no callback.
        if (itemPlayChangeListeners.contains(listener)) {
            return
        }
        itemPlayChangeListeners.add(listener)
        // A new listener at once gets the current item with isPlayStart false, so it can sync
        // without waiting for the next play.
        getCurrentPlayItem()?.let { item ->
            listener.onItemPlayChanged(item, false, false)
        }
    }

    fun addTimeEventListener(listener: TimeCounter.TimeEventListener) {
        if (timeEventListeners.contains(listener)) {
            return
        }
        timeEventListeners.add(listener)
    }

    /**
     * Declared after its first use in the class body but initialised before any method can run,
     * because all property initialisers run at construction.
     */
    private val itemPlayChangeListeners = CopyOnWriteArrayList<OnItemPlayChangeListener>()

    fun removeItemPlayChangeListener(listener: OnItemPlayChangeListener) {
        itemPlayChangeListeners.remove(listener)
    }

    fun removeTimeEventListener(listener: TimeCounter.TimeEventListener) {
        timeEventListeners.remove(listener)
    }

    fun setPlayList(playList: List<LessonAudioPlayItem>) {
        playListController.setPlayList(playList)
    }

    fun getPlayList(): List<LessonAudioPlayItem> = playListController.getPlayList()

    fun resetPlayList() {
        // Clears the controller state; the player keeps whatever it is currently playing.
        playListController.reset()
    }

    fun resumeByUser() {
        // Clears the manual flag before resuming, so canResumePlayback treats the new state as
        // user-driven play.
        manualPause = false
        resume()
    }


    fun setGoodsParams(newGoodsParams: GoodsParams?) {
        this.goodsParams = newGoodsParams
    }

    fun updateGoodsParams(newGoodsParams: GoodsParams?) {
        // Closes out the current item under the old params before the new params reach the record
        // manager and logger.
        recordPlaybackStop(false)
        this.goodsParams = newGoodsParams
        playRecordManager?.updateGoodsParams(newGoodsParams)
        studyLogger?.updateGoodsParams(newGoodsParams)
        val courseDetailParams = newGoodsParams as? CourseDetailParams
        // Non-course params leave the data source with its previous course params.
        if (courseDetailParams != null) {
            lessonDataSource.setCourseDetailParams(courseDetailParams)
        }
    }

    fun updateCombineLessonInfos(lessonItemList: List<CombineLessonInfo>) {
        lessonDataSource.updateCombineLessonInfos(lessonItemList)
    }

    fun setCombineLessonInfos(lessonItemList: List<CombineLessonInfo>) {
        lessonDataSource.setCombineLessonInfos(lessonItemList)
    }


    fun playNext() {
        val nextPlayItem = playListController.findNextPlayItem()
        if (nextPlayItem != null) {
            // An invalid next item stops here with a toast unless the controller auto-plays next,
            // that is, REPEAT_LIST.
            if (!nextPlayItem.isValidVideo()) {
                if (!playListController.isAutoPlayNext()) {
                    onPlayUrlEmptyError()
                    ToastUtils.showToast(mContext, "下一个播放资源异常！")
                    return
                }
                ToastUtils.showToast(mContext, "下一个播放资源异常！即将自动播放下一个")
                // Moving the current position forward one step makes the recursive call look one
                // item further, so runs of invalid items are skipped one by one until a valid item
                // or the end.
                playListController.setCurrentPlayPosition(playListController.getCurrentPlayPosition() + 1)
                playNext()
                return
            }
            // Pauses first so the pause event saves the old item's record and closes its study log
            // before the new item starts.
            pause()
            playItemAuto(nextPlayItem)
        } else {
            ToastUtils.showToast(mContext, "当前已是最后一个！")
        }
    }

    fun playPre() {
        val prePlayItem = getPrePlayItem()
        Logger.info(this, "keepon playPre ")
        if (prePlayItem != null) {
            if (!prePlayItem.isValidVideo()) {
                if (!playListController.isAutoPlayNext()) {
                    onPlayUrlEmptyError()
                    ToastUtils.showToast(mContext, "上一个播放资源异常！")
                    return
                }
                ToastUtils.showToast(mContext, "上一个播放资源异常！即将自动播放上一个")
                // Mirror of playNext: steps the current position back one and looks again,
                // toasting at the first item if nothing valid remains.
                playListController.setCurrentPlayPosition(playListController.getCurrentPlayPosition() - 1)
                playPre()
                return
            }
            pause()
            playItemAuto(prePlayItem)
        } else {
            ToastUtils.showToast(mContext, "当前已经是第一个！")
        }
    }

    override fun play(dataSource: BasePlayListItem, updateRender: Boolean) {
        super.play(dataSource, updateRender)
    }

    //自动播放下一个
    private fun autoPlayNext() {
        // Empty lists return quietly here, unlike handlePlayWhenComplete, which stops the player.
        if (playListController.getPlayList().isEmpty()) {
            return
        }
        val playListItem = getNextPlayItem()
        Logger.info(this, "keepon autoPlayNext playListItem=$playListItem")
        if (playListItem == null) {
            // Reaching the end of the list stops the player and sets manualPause.
            stopByUser()
            return
        }
        //没有有效路径 取后面的有效项
        if (!playListItem.isValidVideo()) {
            // Dropping currentPosition + 2 items skips the current and the invalid next one; for
            // current 3, items from index 5 are searched for the first valid URL.
            val nextItem = playListController.getPlayList().drop(playListController.getCurrentPlayPosition() + 2).firstOrNull { it.isValidVideo() }
            if (nextItem != null) {
                playItemAuto(nextItem)
            } else {
                // Plain stop, so manualPause is left as it was.
                stop()
            }
            return
        }
        playItemAuto(playListItem)
    }

    private fun closeStudyLog() {
        studyLogger?.close()
    }

    private fun pauseStudyLog() {
        studyLogger?.pause()
    }

    private fun stopByUser() {
        manualPause = true
        stop()
    }

    private fun finishStudyLog() {
        studyLogger?.finish()
    }

    private fun suspendStudyLog() {
        studyLogger?.suspend()
    }

    override fun destroy() {
        Logger.info(this, "keepon destroy")
        // Removing every pending message first keeps a delayed auto-next, replay or record save
        // from running on a released player.
        handler.removeCallbacksAndMessages(null)
        timeCounter?.stopTiming()
        receiverGroup?.groupValue?.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        studyLogger?.handleDestroy()
        mediaFocusManager.unregisterAlarmHeadsetReceiver()
        // The base release runs under the class lock that also guards singleton creation.
        synchronized(AudioLessonPlayer::class.java) {
            super.destroy()
        }
        // Focus is given up only after the player is released.
        mediaFocusManager.abandonAudioFocus()
    }

    override fun onCallBackReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -111 ->
                reset()

            -112 ->
                if (isInPlaybackState) {
                    // Event code -112 resumes a prepared player, otherwise plays mCurrentPlayItem
                    // again from scratch.
                    resume()
                } else {
                    play(mCurrentPlayItem)
                }

            else -> {}
        }
    }

    override fun onCallBackErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Only ERROR_EVENT_COMMON with a current item is handled. It saves the record and reports state 0
        // unfinished. The toast with int_arg1 / int_arg2 appears only when a bundle is present.
        if (eventCode == OnErrorEventListener.ERROR_EVENT_COMMON && mCurrentPlayItem != null) {
            Logger.info(
                this,
                "keepon onCallBackErrorEvent error ERROR_EVENT_COMMON=$eventCode} "
            )
            savePlayRecord()
            updatePlayState(0, false)
            if (bundle != null) {
                // A missing key reads as 0 from the bundle, so the log and toast show 0 for an
                // absent argument.
                Logger.debug("video", "player onError: " + bundle.getInt("int_arg1") + " /" + bundle.getInt("int_arg2"))
                onPlayUrlEmptyError()
                ToastUtils.showToast(
                    mContext,
                    "播放器出错(" + bundle.getInt("int_arg1") + " / " + bundle.getInt("int_arg2")
                )
            }
        }
    }

    override fun onCallBackPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            OnPlayerEventListener.PLAYER_EVENT_ON_AUDIO_RENDER_START -> {
                // Starts the logger's loading phase and, 5000 ms after audio output begins, saves
                // the record and reports state 0 with isFinish true.
                studyLogger?.loadingStart()
                handler
                    .postDelayed({ recordPlaybackStop(true) }, 5000)
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                // Only logs when playback ends more than 5000 ms before the reported duration; the
                // completion path below runs either way.
                if ((currentPosition < duration - 5000)) {
                    Logger.debug(this, "buffer error!")
                }
                suspendStudyLog()
                closeStudyLog()
                // Reports state 1 finished before saving, then lets handlePlayWhenComplete pick
                // the next step by repeatMode.
                updatePlayState(1, true)
                //保存播放记录
                savePlayRecord()
                handlePlayWhenComplete()
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE -> {
                onPlayerStart()
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END -> {
                isLoading = false
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START -> {
                isLoading = true
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_RESET -> {
                studyLogger?.reset()
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, OnPlayerEventListener.PLAYER_EVENT_ON_START -> {
                // Focus is requested again on every start and resume, as in onDoPlay.
                mediaFocusManager.requestAudioFocus(1, 2)
                onPlayerStart()
                isLoading = false
                studyLogger?.resume()
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE -> {
                suspendStudyLog()
                closeStudyLog()
                // Every pause, manual or caused by focus loss or the countdown, saves the record
                // and reports state 0 unfinished.
                recordPlaybackStop(false)
                studyLogger?.stop()
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                if (bundle != null) {
                    // The item comes from the bundle's parcelable under the "parcelable_data" key;
                    // a missing item starts the record at position 0.
                    val basePlayListItem = bundle.getParcelable<BasePlayListItem>("parcelable_data")
                    if (studyLogger != null) {
                        studyLogger?.startRecord(
                            System.currentTimeMillis(),
                            basePlayListItem?.getStartPlayPosition() ?: 0
                        )
                        studyLogger?.setStartPosition(basePlayListItem?.getStartPlayPosition()?.toInt() ?: 0)
                    }
                }
                // A new source clears the focus flag, so regaining focus does not resume an item
                // the user has since replaced.
                focusLossPaused = false
                isLoading = true
            }

            -98013 -> {
                // Event code -98013 suspends and closes the study log like completion, but saves
                // no record.
                suspendStudyLog()
                closeStudyLog()
            }

            else -> {}
        }
    }

    override fun onSetDataSource(bd: BasePlayListItem?) {
    }

    override fun onCreateRelationAssist(context: Context): RelationAssist {
        // Built on the application context, so the assist is tied to the app's lifetime rather
        // than to the caller's context.
        val relationAssist = RelationAssist(context.applicationContext)
        // Retry requests go to the base handler unchanged.
        relationAssist.setEventAssistHandler(RetryEventHandler())
        relationAssist.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
        return relationAssist
    }

    override fun onDoPlay() {
        mediaFocusManager.requestAudioFocus(1, 2)
        isLoading = false
    }

    override fun onDoPause() {
        isLoading = false
    }

    override fun updatePlayState(state: Int, isFinish: Boolean) {
        studyLogger?.updatePlayState(getCurrentPlayItem(), state, isFinish)
    }

    override fun setReceiverGroup(group: IReceiverGroup?) {
        if (group != null) {
            // A non-null group gets the speed listener registered before the base class stores it.
            group.groupValue.registerOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        } else {
            // Null unregisters from the group stored earlier, which the base call then replaces.
            receiverGroup?.groupValue?.unregisterOnGroupValueUpdateListener(mOnGroupValueUpdateListener)
        }
        super.setReceiverGroup(group)
    }

    override fun onInit(context: Context) {
        mediaFocusManager = MediaFocusRelationManager(context)
        mediaFocusManager.registerAlarmHeadsetReceiver()
        mediaFocusManager.setPhoneAndHeadsetStateListener(object : MediaFocusRelationManager.AudioPlayStateChangeListener {
            override fun onGainFocus() {
                // Resumes only when a focus loss paused playback; a manual pause leaves the flag
                // false.
                if (focusLossPaused) {
                    focusLossPaused = false
                    resume()
                }
            }

            override fun onLossFocus() {
                // The flag stays set across repeated losses, so a second loss while already paused
                // still lets the next gain resume.
                focusLossPaused = isPlaying || focusLossPaused
                if (isPlaying) {
                    pause()
                }
            }

            override fun onLossFocusTransient() {
                // A transient loss is handled the same as a full loss.
                onLossFocus()
            }
        })
    }

    fun handlePlayStatusClick() {
        Logger.info(this, "keepon handlePlayStatusClick ")

        // A prepared player toggles between pause and resume; otherwise a non-empty list restarts
        // its current item through playItemAuto.
        if (isInPlaybackState) {
            //正常播放状态：播放和暂停的切换
            if (isPlaying) {
                pause()
            } else {
                resume()
            }
        } else if (getPlayList().isNotEmpty()) {
            playItemAuto(getCurrentPlayItem())
        }
    }

    fun startCountdown(time: Long) {
        // The first call builds a counter with type 2 and 1000 ms updates; later calls stop and
        // reset the same counter and set the new time.
        if (timeCounter == null) {
            timeCounter = TimeCounter(time)
            timeCounter!!.setCountType(2)
            timeCounter!!.setCountdownInterval(COUNTDOWN_UPDATE_INTERVAL)
        } else {
            resetCountdown()
            timeCounter!!.setCountTime(time)
        }
        // Each start replaces the counter's listener, which fans events out to every registered
        // time listener.
        timeCounter!!.setTimeEventListener(object : TimeCounter.TimeEventListener() {
            override fun onTimeChange(curTime: Long) {
                super.onTimeChange(curTime)
                Logger.info(this, "keepon onTimeChange countTime=$curTime ")
                for (listener in timeEventListeners) {
                    listener.onTimeChange(curTime)
                }
                // Updated after the listeners run, so a listener reading countTime during
                // onTimeChange sees the previous value.
                countTime = curTime
            }

            override fun onTimeCountDownFinish() {
                super.onTimeCountDownFinish()
                countTime = 0
                // Pauses playback before notifying listeners, so they see the paused state.
                pause()
                for (listener in timeEventListeners) {
                    listener.onTimeCountDownFinish()
                }
            }
        })
        timeCounter!!.startTiming()
    }

    fun resetCountdown() {
        // Safe to call before any countdown has started.
        if (timeCounter != null) {
            timeCounter!!.stopTiming()
        }
        if (timeCounter != null) {
            timeCounter!!.reset()
        }
    }

    /**
     * Remaining countdown time as last reported by the counter; 0 after it finishes.
     */
    var countTime: Long = 0

    /**
     * 跳转课程详情
     */
    fun openCourseDetail(context: Context): Boolean {
        Logger.info(this, "keepon toDetail context goodsParams=$goodsParams")
        var courseDetailParams: CourseDetailParams? = null
        // Requires course params and a current item; any other case returns false and opens
        // nothing.
        if (goodsParams is CourseDetailParams && getCurrentPlayItem() != null) {
            courseDetailParams = goodsParams as? CourseDetailParams
        } else {
            return false
        }
        if (courseDetailParams != null) {
            AudioLessonDetailActivity.start(context, courseDetailParams, true)
            return true
        }
        return false
    }


    class RetryEventHandler : AssistPlayEventHandler() {
        override fun requestRetry(assistPlay: AssistPlayHandle, bundle: Bundle?) {
            super.requestRetry(assistPlay, bundle)
        }
    }

    /**
     * 播放项改变的回调
     */
    interface OnItemPlayChangeListener {
        /**
         * 得到播放列表的 当前item
         *
         * @param item
         * @param isPlayStart
         * @param isRepeatCurrent
         */
        fun onItemPlayChanged(
            item: LessonAudioPlayItem,
            isPlayStart: Boolean,
            isRepeatCurrent: Boolean
        )
    }

    companion object {
        @JvmStatic
        fun getInstance(): AudioLessonPlayer {
            // Throws unless initialize or ensureAppContext has stored an application context
            // first; the check runs only while no instance exists.
            if (instance == null) {
                val appCtx = appContext
                if (appCtx == null) {
                    Logger.info(this, "keepon getInstance test error ")
                    throw IllegalStateException("未初始化单例！")
                }
                synchronized(AudioLessonPlayer::class.java) {
                    // Double-checked under the class lock with the volatile instance, so
                    // concurrent callers create only one player.
                    if (instance == null) {
                        // Created with null goods params; setGoodsParams or updateGoodsParams must
                        // supply them later.
                        instance = AudioLessonPlayer(appCtx, null)
                        instance!!.attachContainer(null)
                    }
                }
            }
            return instance!!
        }

        /**
         * 初始化暴露出来的 静态方法
         *
         * @param ctx
         * @param goodsParams
         */
        @JvmStatic
        fun initialize(ctx: Context, goodsParams: GoodsParams?) {
            // Goods params reach the player only when this call creates it; a later call with
            // different params leaves the existing player unchanged.
            if (instance == null) {
                synchronized(AudioLessonPlayer::class.java) {
                    if (instance == null) {
                        instance = AudioLessonPlayer(ctx, goodsParams)
                        instance!!.attachContainer(null)
                    }
                }
            }
            if (appContext == null) {
                // Stored after creation and only once, so getInstance works later even from a
                // caller without a context.
                appContext = ctx.applicationContext
            }
        }

        private var appContext: Context? = null

        //播放模式
        const val REPEAT_NONE: Int = 0 // 不重复
        const val REPEAT_LIST: Int = 1 // 列表自动播放
        const val REPEAT_SINGLE: Int = 2 // 单集循环
        private const val LESSON_SEEK_GAP_VALUE: Long = 15 * 1000 // fastForward,rewind 一次调节的时长
        private const val COUNTDOWN_UPDATE_INTERVAL: Long = 1000 // 计时器更新的时间间隔

        /**
         * Volatile so the unlocked null checks see a fully created player published by another
         * thread.
         */
        @Volatile
        private var instance: AudioLessonPlayer? = null

        fun ensureAppContext(ctx: Context?) {
            if (appContext == null) {
                // A null context leaves appContext null, and a later call may still set it.
                appContext = ctx?.applicationContext
            }
        }

        fun isInstanceCreated(): Boolean {
            return instance != null
        }
    }
}

/*
 * A playback controller built on BaseAssistPlayer that adds cycling playback speed, audio-focus
 * handling driven by phone and headset state, and a handoff to a full-screen page. Control events
 * from the UI arrive in onCallBackReceiverEvent, and player events arrive in
 * onCallBackPlayerEvent. Two flags record whether playback was running when focus was lost, so the
 * resume methods restart it only in that case. mediaFocusRelationManager is lateinit and is set in
 * onInit, so onInit must run before any play, pause, release or start-event path touches it.
 * Instances come from the companion, where create replaces the shared instance and getInstance
 * builds one lazily.
 */
package com.lorlanex.android.tiku.question.player

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.os.Bundle

import base.BasePlayListItem
import base.MediaFocusRelationManager

import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView
import com.lorlanex.android.playercontroller.PlaySpeedOptions

import app.player.PlayerPrefs
import speed.SpeedKeys

import com.yy.android.educommon.log.Logger

import playerbase.SuperContainer
import playerbase.player.RelationAssist
import playerbase.player.AssistPlayHandle
import playerbase.player.BaseAssistPlayer
import playerbase.player.AssistPlayEventHandler
import playerbase.render.AspectRatio

class SpeedControlPlayer private constructor(ctx: Context?) : BaseAssistPlayer(ctx) {

    /**
     * Set when focus is lost while playing, and kept set if it already was. It is cleared by event
     * -99001, by onGainFocus and by resumeAfterCall.
     */
    private var needResumeAfterCall: Boolean = false
    /**
     * Set only by pauseForFocus and onLossFocus, and only when playback was running at that
     * moment. Only resumeAfterFocus clears it.
     */
    private var needResumeAfterFocus: Boolean = false
    /**
     * Created in onInit. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaFocusRelationManager: MediaFocusRelationManager

    val context: Context? = ctx

    val duration: Int
        get() = mRelationAssist.duration

    val superContainer: SuperContainer?
        get() = mRelationAssist.getSuperContainer()

    val videoHeight: Int
        get() = mRelationAssist.videoHeight

    val videoWidth: Int
        get() = mRelationAssist.videoWidth

    val speedValues = arrayOf(0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f, 3f)
    val speedLabels = arrayOf("0.75x", "1x", "1.25x", "1.5x", "1.75x", "2x", "3x")
    var speedIndex = 1

    /**
     * Advances speedIndex with wraparound over PlaySpeedOptions.SPEEDS: with N entries, index N-1
     * goes back to 0, and any other index goes up by one. It then applies the pair's rate and
     * stores its label under the speed-text key. groupValue must be non-null here or the !!
     * throws.
     */
    private fun nextSpeed() {
        val max = PlaySpeedOptions.SPEEDS.size
        if (speedIndex < max - 1) {
            speedIndex++
        } else {
            speedIndex = 0
        }
        val pair = BaseVideoPlaySpeedView.getCurrentSpeedPair(speedIndex)
        setRate(pair.first)
        groupValue!!.putString(SpeedKeys.Companion.getSpeedTextKey(), pair.second)
    }

    /**
     * Last playback position reported by handleResult, keyed by video id. A repeated id overwrites
     * its earlier entry.
     */
    private val resumePositions: MutableMap<String, Long> = mutableMapOf()

    /**
     * Applies the speed index saved in PlayerPrefs. Nothing is set when the passed context is
     * null.
     */
    private fun initPlaySpeed(context: Context?) {
        context?.let { ctx ->
            setRate(BaseVideoPlaySpeedView.getCurrentSpeedPair(PlayerPrefs.getMediaPlaySpeed(mContext)).first)
        }
    }

    private fun currentItemName(): String? {
        return currentPlayItem?.name
    }

    private fun currentItemUrl(): String? {
        return currentPlayItem?.playVideoUrl
    }

    /**
     * Always pauses, but marks a later resume only if playback was running. resumeAfterFocus after
     * an already-paused state therefore does nothing.
     */
    fun pauseForFocus() {
        if (isPlaying) {
            needResumeAfterFocus = true
        }
        pause()
    }

    /**
     * One-shot: the flag is cleared before resume, so repeated calls resume at most once.
     */
    fun resumeAfterCall() {
        if (needResumeAfterCall) {
            needResumeAfterCall = false
            resume()
        }
    }

    fun resumeAfterFocus() {
        if (needResumeAfterFocus) {
            needResumeAfterFocus = false
            resume()
        }
    }

    /**
     * For -88011 with a current item, it logs the two int args when a bundle is present. It then
     * retries through resume() only when the network is available. Any other code is only logged.
     */
    override fun onCallBackErrorEvent(eventCode: Int, bundle: Bundle?) {
        if (eventCode == -88011) {
            if (mCurrentPlayItem != null) {
                    if (bundle != null) {
                        Logger.d("video", "player onError: ${bundle.getInt("int_arg1")} /${bundle.getInt("int_arg2")}")
                        onPlayUrlEmptyError()
                    }
                    if (NetworkUtils.isNetworkAvailable(mContext)) {
                        resume()
                    } else {
                        Logger.d("video", "player onError: 当前无网络！")
                    }
            }
        } else {
            Logger.d("video", "else player onError: $eventCode")
        }
    }

    private fun onPlayUrlEmptyError() {

    }

    /**
     * Only -99004 and -99006 do more than log: they request audio focus with the same arguments as
     * onDoPlay.
     */
    override fun onCallBackPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99004,
            -99006 -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_START")
                mediaFocusRelationManager.requestAudioFocus(1, 3)
            }
            -99005 -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_PAUSE")
            }
            -99001 -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_VIDEO_RENDER_START ")
                // Clears any earlier call-loss mark so a later focus gain does not resume
                // unexpectedly.
                needResumeAfterCall = false
            }
            -99016 -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_PLAY_COMPLETE ")
            }
            -99015 -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_VIDEO_RENDER_START ")
            }
            else -> {
                Logger.info(this, " onCallBackPlayerEvent else==$eventCode")
            }
        }
    }

    override fun onCallBackReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // 播放或继续播放
            -112 -> {
                // Resumes when already in a playback state. Otherwise it starts mCurrentPlayItem
                // from the beginning.
                if (isInPlaybackState()) {
                    resume()
                } else {
                    play(mCurrentPlayItem)
                }
            }
            // 切换倍速
            -4000 -> {
                nextSpeed()
            }
            // 打开全屏播放页
            -104 -> {
                // Passes the current URL, name and position to the full-screen page. Pausing
                // afterwards keeps both players from sounding at once.
                TikuQuestionFullPlayActivity.startFromStudyCenter(
                    context = context,
                    videoUrl = currentItemUrl(),
                    title = currentItemName(),
                    startPosition = currentPosition,
                    id = 0
                )
                pause()
            }
            else -> {
                Logger.info(this, " onCallBackReceiverEvent else==$eventCode")
            }
        }
    }

    override fun onCreateRelationAssist(context: Context): RelationAssist {
        // The application context keeps the assist from holding on to an Activity.
        val assist = RelationAssist(context.applicationContext)
        assist.setOnAssistPlayEventHandler(RetryPlayListener())
        assist.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
        assist.setVolume(1f, 1f)
        return assist
    }

    /**
     * Paired with onDoPlay: pausing gives up focus, and playing requests it again.
     */
    override fun onDoPause() {
        mediaFocusRelationManager.abandonAudioFocus()
    }

    override fun onDoPlay() {
        mediaFocusRelationManager.requestAudioFocus(1, 3)
    }

    override fun onInit(context: Context?) {
        initPlaySpeed(context)
        mediaFocusRelationManager = MediaFocusRelationManager(context)
        mediaFocusRelationManager.registerAlarmHeadsetReceiver()
        // These callbacks from the focus manager drive both resume flags.
        mediaFocusRelationManager.setPhoneAndHeadsetStateListener(object : MediaFocusRelationManager.AudioPlayStateChangeListener {
            override fun onLossFocus() {
                // The OR keeps an earlier mark alive. If a call already paused playback, a second
                // loss while paused still leaves the resume pending for onGainFocus.
                needResumeAfterCall = isPlaying or needResumeAfterCall
                Logger.info(this, "keepon onGainFocus mResumeAfterCall=" + needResumeAfterCall)
                // Marks needResumeAfterFocus as well, so either onGainFocus or resumeAfterFocus
                // can restart playback later.
                if (isPlaying) {
                    needResumeAfterFocus = true
                    pause()
                }
            }

            override fun onLossFocusTransient() {
                Logger.info(this, "keepon onLossFocusTransient ")
                // A transient loss is treated exactly like a permanent one.
                onLossFocus()
            }

            override fun onGainFocus() {
                Logger.info(this, "keepon onGainFocus mResumeAfterCall=" + needResumeAfterCall)
                if (needResumeAfterCall) {
                    needResumeAfterCall = false
                    resume()
                }
            }
        })
    }

    override fun onSetDataSource(item: BasePlayListItem?) {

    }

    /**
     * Acts only on RESULT_OK with data that carries a "video_id" extra, and returns silently
     * otherwise. The position defaults to 0 when absent. It is stored in resumePositions and
     * passed along with the id to onResume.
     */
    fun handleResult(
        result: Instrumentation.ActivityResult,
        onResume: (String, Long) -> Unit
    ) {
        if (result.resultCode == Activity.RESULT_OK && null != result.resultData) {
            val data = result.resultData!!
            val videoId = data.getStringExtra("video_id") ?: return
            val seekTo = data.getLongExtra("playback_position", 0)
            resumePositions[videoId] = seekTo

            onResume.invoke(videoId, seekTo)
        }
    }

    /**
     * Unregisters the receiver and drops focus before destroy. It needs onInit to have run first.
     */
    fun release() {
        mediaFocusRelationManager.unregisterAlarmHeadsetReceiver()
        mediaFocusRelationManager.abandonAudioFocus()
        destroy()
    }

    fun playItem(dataSource: VideoPlayItem) {
        super.play(dataSource)
    }

    class RetryPlayListener: AssistPlayEventHandler() {
        override fun requestRetry(assistPlay: AssistPlayHandle, bundle: Bundle?) {
            super.requestRetry(assistPlay, bundle)
        }
    }

    fun detachRelation() {
        // Destroys only the relation assist. The focus manager and its receiver stay registered.
        mRelationAssist.destroy()
    }

    companion object {

        @JvmStatic
        fun create(context: Context?): SpeedControlPlayer {
            instance = SpeedControlPlayer(context)
            return instance!!
        }

        @JvmStatic
        fun getInstance(context: Context?): SpeedControlPlayer {
            if (instance == null) {
                synchronized(SpeedControlPlayer::class.java) {
                    if (instance == null) {
                        instance = SpeedControlPlayer(context)
                    }
                }
            }
            return instance!!
        }

        private var instance: SpeedControlPlayer?= null
    }
}

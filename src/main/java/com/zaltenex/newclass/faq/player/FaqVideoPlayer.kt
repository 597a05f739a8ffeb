/*
 * A single shared video player for FAQ clips that builds on BaseAssistPlayer and hands rendering
 * and playback queries to its RelationAssist. An audio-focus manager created in onInit pauses
 * playback when focus is lost and resumes it when focus returns. The pausedByFocusLoss flag
 * records whether that pause came from focus, so only a focus pause is undone. Player callbacks
 * request focus on start or resume, restart the item at position 0 on completion, and clear the
 * focus flag when a new data source is set. Common errors lead to a resume only while the network
 * is available, and receiver event -112 resumes or replays the current item.
 */
package com.zaltenex.newclass.faq.player

import android.content.Context
import android.os.Bundle
import base.BasePlayListItem
import base.MediaFocusRelationManager
import com.lorlanex.android.platform.utils.NetworkUtils
import com.lorlanex.android.playercontroller.BaseVideoPlaySpeedView
import com.yy.android.educommon.log.Logger
import playerbase.SuperContainer
import playerbase.player.RelationAssist
import playerbase.player.AssistPlayHandle
import playerbase.player.BaseAssistPlayer
import playerbase.player.AssistPlayEventHandler
import playerbase.render.AspectRatio
import playerbase.event.OnPlayerEventListener
import playerbase.event.OnErrorEventListener
import app.player.PlayerPrefs

/**
 * Only getInstance can construct it, and the Context from the first call is the one kept; later
 * calls ignore their argument.
 */
class FaqVideoPlayer private constructor(context: Context?) : BaseAssistPlayer(context) {

    private lateinit var mediaFocusRelationManager: MediaFocusRelationManager
    /**
     * True only while playback is paused because focus was lost. It is cleared on regaining focus
     * and on a new data source, so a focus gain never resumes playback that was paused for another
     * reason.
     */
    private var pausedByFocusLoss = false

    companion object {
        @Volatile
        private var instance: FaqVideoPlayer? = null
        @JvmStatic
        fun getInstance(context: Context?): FaqVideoPlayer {
            // Double-checked locking: the unlocked check skips the monitor once the instance
            // exists, and the locked re-check stops two racing threads from both constructing.
            // @Volatile makes the published reference visible across threads.
            if (instance == null) {
                synchronized(FaqVideoPlayer::class.java) {
                    if (instance == null) {
                        instance = FaqVideoPlayer(context)
                    }
                }
            }
            return instance!!
        }
    }

    override fun onInit(context: Context?) {
        initPlaySpeed(context)
        mediaFocusRelationManager = MediaFocusRelationManager(context)
        mediaFocusRelationManager.registerAlarmHeadsetReceiver()
        mediaFocusRelationManager.setPhoneAndHeadsetStateListener(object : MediaFocusRelationManager.AudioPlayStateChangeListener {
            override fun onGainFocus() {
                if (pausedByFocusLoss) {
                    pausedByFocusLoss = false
                    resume()
                }
            }

            override fun onLossFocus() {
                // ORs with the old value so a second loss keeps the flag. For example, a transient
                // loss pauses and sets it true; a full loss then arrives while isPlaying is false,
                // the flag stays true, and the later gain still resumes.
                pausedByFocusLoss = isPlaying() || pausedByFocusLoss
                if (isPlaying()) {
                    pause()
                }
            }

            override fun onLossFocusTransient() {
                // A transient loss is handled exactly like a full loss: it pauses, and the next
                // gain resumes.
                onLossFocus()
            }

        })
    }

    private fun initPlaySpeed(context: Context?) {
        context?.let {
            // parsePlaySpeed returns a pair and only its first element becomes the playback rate;
            // nothing is read when context is null.
            rate = BaseVideoPlaySpeedView.parsePlaySpeed(PlayerPrefs.getMediaPlaySpeed(mContext)).first
        }
    }

    override fun onDoPlay() {
        // Asks for audio focus with the same arguments used on start and resume events.
        mediaFocusRelationManager.requestAudioFocus(1, 3)
    }

    override fun onDoPause() {
    }

    override fun onSetDataSource(item: BasePlayListItem?) {
    }

    val duration: Int
        get() {
            return mRelationAssist.duration
        }

    override fun onCreateRelationAssist(context: Context): RelationAssist {
        // The assist receives the application context rather than the caller's, and is set to fit
        // the parent at full volume on both channels.
        val assistPlay = RelationAssist(context.applicationContext)
        val listener = RetryListener()
        assistPlay.setOnAssistPlayEventHandler(listener)
        assistPlay.setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
        assistPlay.setVolume(1.0f, 1.0f)
        return assistPlay
    }

    fun playFaqVideo(dataSource: FaqVideoPlayItem) {
        // Narrows play to FaqVideoPlayItem while keeping the base play path through super.
        super.play(dataSource)
    }

    override fun onCallBackErrorEvent(code: Int, bundle: Bundle?) {
        // on this error, resume playback when the network is available
        if (code == OnErrorEventListener.ERROR_EVENT_COMMON) {
            // Nothing happens without a current item. With an error bundle, its int_arg1 and
            // int_arg2 values are logged first. No retry is scheduled here when the network is
            // down, so playback stays stopped until another event resumes it.
            mCurrentPlayItem?.let {
                bundle?.let {
                    Logger.d("video", "player onError: ${it.getInt("int_arg1")} /${it.getInt("int_arg2")}")
                    onPlayUrlEmptyError()
                }
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    resume()
                } else {
                    Logger.d("video", "player onError: 当前无网络！")
                }
            }
        } else {
            Logger.d("video", "else player onError: $code")
        }
    }

    private fun onPlayUrlEmptyError() {
    }

    override fun onCallBackPlayerEvent(code: Int, bundle: Bundle?) {
        when(code) {
            OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, OnPlayerEventListener.PLAYER_EVENT_ON_START -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_START")
                // Re-requesting focus on every start and resume means focus is asked for again
                // whenever playback restarts, including after a focus pause has been undone.
                mediaFocusRelationManager.requestAudioFocus(1, 3)
            }
            OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_PAUSE")
            }
            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_PLAY_COMPLETE ")
                // play the same item again from the beginning
                playAtVideoPosition(mCurrentPlayItem, 0, true)
            }
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                // A new item starts with no pending focus resume, so a flag left over from the
                // previous item cannot restart playback on the next focus gain.
                pausedByFocusLoss = false
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_VIDEO_RENDER_START ")
            }
            OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START -> {
                Logger.info(this, " onCallBackPlayerEvent PLAYER_EVENT_ON_VIDEO_RENDER_START ")
            }
            else -> {
                Logger.info(this, " onCallBackPlayerEvent else==$code")
            }
        }
    }

    override fun onCallBackReceiverEvent(code: Int, bundle: Bundle?) {
        // a receiver asks for playback to go on
        if (code == -112) {
            // Resumes from the current position when the player is in a playback state; otherwise
            // starts the current item again through play.
            if (isInPlaybackState()) {
                resume()
            } else {
                play(mCurrentPlayItem)
            }
        } else {
            Logger.info(this, " onCallBackReceiverEvent else==$code")
        }
    }

    val superContainer: SuperContainer?
        get() {
            return mRelationAssist.getSuperContainer()
        }
    val videoWidth: Int
        get() {
            return mRelationAssist.videoWidth
        }

    /**
     * Destroys the assist only; the singleton reference is kept, so getInstance keeps returning
     * this object afterwards.
     */
    fun releaseAssist() {
        mRelationAssist.destroy()
    }

    val videoHeight: Int
        get() {
            return mRelationAssist.videoHeight
        }

    class RetryListener : AssistPlayEventHandler() {
        override fun requestRetry(assistPlay: AssistPlayHandle, bundle: Bundle?) {
            // Passes the retry request straight to the base handler unchanged.
            super.requestRetry(assistPlay, bundle)
        }
    }

}

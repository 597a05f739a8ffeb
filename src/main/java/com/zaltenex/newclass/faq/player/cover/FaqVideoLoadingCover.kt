/*
 * A loading overlay that shows on events marking a load, seek, buffering or new data source, and
 * hides on render start, seek completion, buffering end or any error. Like the error cover, it
 * tracks duration and last update time from group values and refuses to show within the last 5
 * seconds. On each timer update it hides itself near the end. Once the elapsed time passes
 * duration plus 10 seconds, it asks for a seek with int_data 0.
 */
package com.zaltenex.newclass.faq.player.cover

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import com.lorlanex.android.studycenter.databinding.FaqVideoLoadingBinding
import com.yy.android.educommon.log.Logger
import keys.PlayerKeys
import playerbase.event.BundlePool
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup
import playerbase.event.OnPlayerEventListener

class FaqVideoLoadingCover(context: Context?) : BaseCover(context) {
    var binding: FaqVideoLoadingBinding? = null
    /**
     * Both stay -1 until Long values arrive; the time checks answer false while either is not
     * positive.
     */
    private var duration: Long = -1
    private var updateTime: Long = -1

    init {
        setCoverVisibility(View.GONE)
    }

    override fun onCreateCoverView(context: Context?): View {
        binding = FaqVideoLoadingBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Any error hides the spinner regardless of its code.
        setLoadingVisible(false)
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        Logger.info(this, "3699 onPlayerEvent show2 eventCode=$eventCode")
        when (eventCode) {
            -99050,
            OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO,
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START,
            -99003,
            -99002,
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                setLoadingVisible(true)
            }
            -99052,
            OnPlayerEventListener.PLAYER_EVENT_ON_AUDIO_RENDER_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START,
            OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE,
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END -> {
                setLoadingVisible(false)
            }
        }
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE) {
            // view is the cover's root view, so only a cover that is currently visible gets hidden
            // here.
            if (isLoadingTimeExceeded() && view.visibility == View.VISIBLE) {
                setLoadingVisible(false)
            }
            if (isLoadingTimedOut()) {
                // This runs on every timer update past the limit, so a seek request is sent on
                // each tick until updateTime moves on. For example, duration 60 with 71 seconds
                // elapsed gives 71 > 70.
                val data = BundlePool.obtain()
                data.putInt("int_data", 0)
                requestSeek(data)
            }
        }
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        // Registration pairs with the unregister in onReceiverUnBind, so updates arrive only while
        // bound.
        getGroupValue().registerOnGroupValueUpdateListener(receiverListener)
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        getGroupValue().unregisterOnGroupValueUpdateListener(receiverListener)
    }

    private val receiverListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return arrayOf(
                PlayerKeys.updateTimeKey(),
                PlayerKeys.durationKey()
            )
        }

        override fun onValueUpdate(key: String, value: Any) {
            if (key == PlayerKeys.updateTimeKey()) {
                // Values that are not Long are ignored, leaving the previous value in place.
                if (value is Long) {
                    updateTime =
                        value
                }
            } else if (key == PlayerKeys.durationKey()) {
                if (value is Long) {
                    duration =
                        value
                }
            }
        }
    }

    /**
     * 当前时间是否超过播放时长
     */
    fun isLoadingTimeExceeded(): Boolean {
        if (updateTime > 0 && duration > 0) {
            // Counts seconds since updateTime on the elapsedRealtime clock and compares them with
            // duration minus 5. For example, duration 30 with 26 seconds elapsed gives true.
            val time: Long = (SystemClock.elapsedRealtime() - updateTime) / 1000
            return time > duration - 5
        }
        return false
    }

    /**
     * 当前时间是否超过播放时长10秒以上
     */
    fun isLoadingTimedOut(): Boolean {
        if (updateTime > 0 && duration > 0) {
            val time: Long = (SystemClock.elapsedRealtime() - updateTime) / 1000
            // Uses the same elapsed seconds but is true only more than 10 seconds past duration.
            // For example, duration 30 needs at least 41 seconds.
            return time > duration + 10
        }
        return false
    }

    private fun setLoadingVisible(visible: Boolean) {
        // Show requests near the end are dropped, while hide requests always apply.
        if (visible && isLoadingTimeExceeded()) {
            return
        }
        setCoverVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}

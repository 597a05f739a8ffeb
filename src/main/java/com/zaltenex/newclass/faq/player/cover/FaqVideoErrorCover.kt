/*
 * A full-size overlay that shows an error view with a retry button when the player reports an
 * error or the network drops. It hides when loading, seeking or a new data source begins. Playback
 * duration and last update time arrive through group-value updates and are used to suppress the
 * error near the end of the clip. The state field records none, normal, weak or no-network for
 * callers reading it through the getters, and every visibility change is mirrored into the group
 * value error_show.
 */
package com.zaltenex.newclass.faq.player.cover

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import com.zaltenex.newclass.faq.player.FaqVideoPlayer
import com.lorlanex.android.platform.utils.NetworkStateUtils.NetworkStatus
import com.lorlanex.android.studycenter.databinding.FaqVideoErrorBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import keys.PlayerKeys
import playerbase.event.BundlePool
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup
import playerbase.event.OnPlayerEventListener

class FaqVideoErrorCover(context: Context?) : BaseCover(context) {

    private var binding: FaqVideoErrorBinding? = null
    private var errorShowing = false
    /**
     * Both stay -1 until group updates deliver Long values; isPlayTimeExceeded treats non-positive
     * values as unknown and answers false.
     */
    private var duration: Long = -1
    private var updateTime: Long = -1
    private val stateNone: Int = -1
    private var stateNormal: Int = 0
    private val stateWeak: Int = 1
    private val stateNoNet: Int = 2
    private var state: Int = stateNormal

    init {
        // Starts hidden until an error or a network loss shows it.
        setCoverVisibility(View.GONE)
    }

    public override fun onCreateCoverView(context: Context): View {
        binding = FaqVideoErrorBinding.inflate(LayoutInflater.from(context))
        binding!!.btnRetry.setOnClickListener { v ->
            if (!isPlayTimeExceeded()) {
                val bundle: Bundle = BundlePool.obtain()
                bundle.putInt("int_data", 0)
                requestRetry(bundle)
                FaqVideoPlayer.getInstance(context).groupValue!!.putInt(PlayerKeys.resetTypeKey(), 0)
            }
            setErrorVisible(false)

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        return binding!!.root
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Any error marks the state as none and shows the cover once; repeated errors while it is
        // showing change only the state.
        state = stateNone
        if (!errorShowing && !isPlayTimeExceeded()) {
            setErrorVisible(true)
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {

    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99050,
            OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO,
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START,
            -99003,
            -99002,
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                // Hiding also resets the state to normal through setErrorVisible.
                setErrorVisible(false)
            }
        }
    }

    private fun onNetworkStateChanged(status: NetworkStatus) {
        // Network events are ignored when the group value network_resource is false; a missing
        // value counts as true.
        if (!getGroupValue().getBoolean("network_resource", true)) {
            return
        }
        // No network shows the cover unless playback is near the end. Other non-WiFi statuses only
        // mark the state weak without showing anything, and WiFi leaves the state unchanged.
        if (status == NetworkStatus.NO_NET) {
            state = stateNoNet
            if (!isPlayTimeExceeded()) {
                setErrorVisible(true)
            }
        } else if (status != NetworkStatus.WIFI) {
            state = stateWeak
        }
    }

    override fun getCoverLevel(): Int {
        return levelHigh(0)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        // Registration pairs with the unregister in onReceiverUnBind, so the listener is attached
        // only while the cover is bound.
        getGroupValue().registerOnGroupValueUpdateListener(receiverListener)
    }

    override fun onProducerData(key: String, data: Any) {
        super.onProducerData(key, data)
        if ("network_state" == key) {
            // The cast throws ClassCastException if network_state carries anything other than a
            // NetworkStatus.
            onNetworkStateChanged(data as NetworkStatus)
        }
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        getGroupValue().unregisterOnGroupValueUpdateListener(receiverListener)
    }

    private val receiverListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return arrayOf(PlayerKeys.updateTimeKey(), PlayerKeys.durationKey())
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
    fun isPlayTimeExceeded(): Boolean {
        if (duration > 0 && updateTime > 0) {
            // updateTime is taken as an elapsedRealtime stamp in milliseconds and the elapsed
            // seconds are compared with duration, so the result is true within the last 5 seconds.
            // For example, duration 60, updateTime 10000 and now 66000 gives 56 > 55.
            val time: Long = (SystemClock.elapsedRealtime() - updateTime) / 1000
            return time > duration - 5
        }
        return false
    }

    private fun setErrorVisible(visible: Boolean) {
        errorShowing = visible
        // Hiding resets the state to normal, while showing notifies other receivers with event
        // -111; either way error_show is updated for the group.
        setCoverVisibility(if (visible) View.VISIBLE else View.GONE)
        if (!visible) {
            state = stateNormal
        } else {
            notifyReceiverEvent(-111, null)
        }
        getGroupValue().putBoolean("error_show", visible)
    }

    /**
     * The constant getters let callers compare getState results against the private state values.
     */
    fun getState(): Int = state
    fun getStateNone(): Int = stateNone
    fun getStateWeak(): Int = stateWeak
    fun getStateNoNet(): Int = stateNoNet
    fun getStateNormal(): Int = stateNormal

    fun setState(state: Int) {
        this.state = state
    }
}

/*
 * Shows an error screen with a retry button when the player reports an error, and hides it again
 * on several player events or after a retry. setErrorVisible() makes every visibility change: it
 * mirrors the state in errorShown and in the group value under "error_show", sends receiver event
 * -111 when showing and resets networkState to idle when hiding. Network status that a producer
 * pushes under "network_state" updates networkState and shows the screen when there is no network,
 * unless "network_resource" is false in the group value.
 */
package com.lorlanex.android.tiku.question.player.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lorlanex.android.platform.utils.NetworkStateUtils
import com.lorlanex.android.tiku.question.player.SpeedControlPlayer
import keys.PlayerValueKeys
import playerbase.event.BundlePool
import playerbase.receiver.BaseCover
import playerbase.receiver.IReceiverGroup
import ui.binding.ErrorCoverBinding

class VideoErrorCover(context: Context?) : BaseCover(context) {
    private var binding: ErrorCoverBinding? = null

    val unsetState = -1

    val idleState = 0

    /**
     * 手机网络
     */
    val mobileState = 1

    /**
     * 离线状态
     */
    val offlineState = 2

    /**
     * 网络状态
     */
    var networkState = idleState
    private var errorShown = false

    init {
        setCoverVisibility(View.GONE)
    }

    public override fun onCreateCoverView(context: Context): View {
        binding = ErrorCoverBinding.inflate(
                LayoutInflater.from(context)
        )


        // Retry requests a fresh start with int_data 0, resets the position key to 0 in the shared
        // SpeedControlPlayer group value, then hides the screen.
        binding?.retryButton?.setOnClickListener {
            val bundle = BundlePool.obtain()
            bundle.putInt("int_data", 0)
            requestRetry(bundle)

            val audioGroup = SpeedControlPlayer.Companion.getInstance(getContext()).groupValue
            audioGroup?.let {
                it.putInt(PlayerValueKeys.Companion.getPositionKey(), 0)
            }
            setErrorVisible(false)
        }
        // Falls back to an empty View if inflation left binding null.
        return binding?.root ?: View(context)
    }

    // Only reacts when the network check is enabled in the group value
    private fun handleNetworkState(state: NetworkStateUtils.NetworkStatus) {
        val errorResCheckConnect = getGroupValue().getBoolean("network_resource", true)
        if (!errorResCheckConnect) return

        // NO_NET switches to offline and shows the screen; any other non-WIFI status only records
        // mobile, and WIFI leaves networkState as it was.
        if (state == NetworkStateUtils.NetworkStatus.NO_NET) {
            //无网络
            networkState = offlineState
            setErrorVisible(true)

        } else if (state != NetworkStateUtils.NetworkStatus.WIFI) {
            //手机网络
            networkState = mobileState
        }
    }

    private fun setErrorVisible(show: Boolean) {
        errorShown = show
        setCoverVisibility(
                if (show) View.VISIBLE else View.GONE
        )
        if (!show) {
            networkState = idleState
        } else {
            notifyReceiverEvent(-111, null)
        }
        val groupValue = getGroupValue()
        groupValue?.putBoolean("error_show", show)
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Every error code is handled alike; the errorShown check keeps a repeated error from
        // sending -111 again while the screen is already up.
        networkState = unsetState
        if (!errorShown) {
            setErrorVisible(true)
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99050, -99013, -99010, -99003, -99002, -99001 -> setErrorVisible(false)
        }
    }

    override fun getCoverLevel(): Int {
        return levelHigh(0)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        getGroupValue().registerOnGroupValueUpdateListener(receiverListener)
    }

    override fun onProducerData(key: String, data: Any) {
        super.onProducerData(key, data)
        if ("network_state" == key) {
            // The cast throws ClassCastException if a producer sends another type under this key.
            handleNetworkState(data as NetworkStateUtils.NetworkStatus)
        }
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        getGroupValue().unregisterOnGroupValueUpdateListener(receiverListener)
    }

    private val receiverListener = object : IReceiverGroup.OnGroupValueUpdateListener {
        override fun filterKeys(): Array<String> {
            return emptyArray()
        }

        override fun onValueUpdate(key: String, value: Any) {}
    }
}

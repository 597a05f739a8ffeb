/*
 * Keeps track of the current network type for a lifecycle owner and calls the callback only when
 * that type actually changes. It registers itself with the CheckActiveTask singleton in onCreate
 * and removes itself in onDestroy. Between those calls every onNetworkChanged code is turned into
 * a NetworkType and compared with the last known state. That state is also re-read on each
 * onResume.
 */
package com.zaltenex.newclass.cspro.activity.video.v7

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zaltenex.newclass.utils.NetworkUtils
import com.zaltenex.newclass.utils.NetworkUtils.NetworkType
import com.lorlanex.android.platform.utils.ActivityHelper
import com.lorlanex.android.platform.utils.CheckActiveTask

/**
 * 网络状态观察者
 * 职责：
 * 1. 监听网络状态变化
 * 2. 过滤重复状态，避免不必要的回调
 * 3. 生命周期管理
 */
class NetworkStateObserver(
    val context: Context,
    val callback: NetworkCallback
) : DefaultLifecycleObserver, ActivityHelper {

    /**
     * Null until the first onResume or network event, and while null the next event is always
     * forwarded.
     */
    private var currentNetworkState: NetworkType? = null

    fun interface NetworkCallback {
        fun onNetworkStateChanged(networkType: NetworkType)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 监听网络变化
        CheckActiveTask.Companion.getInstance().addListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        CheckActiveTask.Companion.getInstance().removeListener(this)
    }

    /**
     * Overwrites the state without calling the callback, so a later event with the same type as
     * the resumed value is dropped.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // 获取当前网络状态
        currentNetworkState = NetworkUtils.getNetworkType(context)
    }

    override fun onNetworkChanged(type: Int) {
        // Codes map as 1 to WIFI and 2 to G5, and any other code, such as 0 or 3, becomes NO_NET.
        val newNetworkType = when (type) {
            1 -> NetworkType.WIFI
            2 -> NetworkType.G5
            else -> NetworkType.NO_NET
        }

        // 状态变化检测：只在实际状态改变时回调
        if (currentNetworkState != null && currentNetworkState == newNetworkType) {
            return
        }

        // Stored before the callback runs, so a repeated event raised from inside the callback is
        // already filtered.
        currentNetworkState = newNetworkType
        callback.onNetworkStateChanged(newNetworkType)
    }

    override fun onStateChanged(active: Boolean) {
        // 无需处理
    }
}

/*
 * Process-wide singleton that passes two kinds of events to its ActivityHelper listeners: app
 * foreground and background changes from ProcessLifecycleOwner, and network changes from the
 * connectivity broadcast. Adding the first listener registers the receiver and the lifecycle
 * observer, and removing the last one unregisters both, so registration follows whether the set is
 * empty.
 */
package com.lorlanex.android.platform.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorlanex.android.base.module.BaseModule

/**
 * Tells its listeners when the app comes to or leaves the foreground, and when the network
 * changes (1 = Wi-Fi, 2 = mobile data, 0 = none). It watches only while it has listeners.
 */
class CheckActiveTask private constructor() {
    /**
     * The LinkedHashSet calls listeners in the order they were added and ignores a second add of
     * the same one, so a single removeListener removes it.
     */
    private val listeners = LinkedHashSet<ActivityHelper>()
    private var receiver: BroadcastReceiver? = null

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // toList copies the set first, so a listener can add or remove itself during the
            // callback without breaking the loop.
            Lifecycle.Event.ON_START -> listeners.toList().forEach { it.onStateChanged(true) }
            Lifecycle.Event.ON_STOP -> listeners.toList().forEach { it.onStateChanged(false) }
            else -> {}
        }
    }

    fun addListener(listener: ActivityHelper) {
        // Watching starts before the add. Lifecycle events that addObserver replays to a new
        // observer therefore find the set still empty.
        if (listeners.isEmpty()) startWatching()
        listeners.add(listener)
    }

    fun removeListener(listener: ActivityHelper) {
        // Watching stops only when an element was actually removed, so removing an unknown
        // listener from an empty set does not unregister twice.
        if (listeners.remove(listener) && listeners.isEmpty()) stopWatching()
    }

    fun register(listener: ActivityHelper) = addListener(listener)

    fun unregister(listener: ActivityHelper) = removeListener(listener)

    private fun startWatching() {
        val context = BaseModule.getAppContext()
        val networkReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val type = when {
                    // Wi-Fi is checked first, so when both networks are up the type is 1.
                    NetworkUtils.isWifiConnected(context) -> 1
                    NetworkUtils.isMobileConnected(context) -> 2
                    else -> 0
                }
                listeners.toList().forEach { it.onNetworkChanged(type) }
            }
        }
        // The receiver is registered on the application context, so it is not tied to any
        // activity.
        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        receiver = networkReceiver
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    private fun stopWatching() {
        receiver?.let { BaseModule.getAppContext().unregisterReceiver(it) }
        receiver = null
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so every thread gets the same instance.
         */
        private val sharedInstance by lazy { CheckActiveTask() }

        @JvmStatic
        fun getInstance(): CheckActiveTask = sharedInstance
    }
}

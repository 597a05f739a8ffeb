package com.zaltenex.newclass.utils

import de.greenrobot.event.EventBus

/**
 * The bus of download changes (e.g. the ids of lessons whose downloads were started), apart from
 * the app's main bus.
 */
class DownloadEventBus private constructor() {

    private val bus = EventBus()

    fun register(subscriber: Any) {
        bus.register(subscriber)
    }

    fun unregister(subscriber: Any) {
        bus.unregister(subscriber)
    }

    fun post(event: Any) {
        bus.post(event)
    }

    companion object {
        private val INSTANCE = DownloadEventBus()

        @JvmStatic
        fun getInstance(): DownloadEventBus = INSTANCE
    }
}

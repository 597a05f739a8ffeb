/*
 * Holds one pending redirect URL in a single shared instance. consume opens it through
 * AppRedirecter, if set, and then clears it, so each stored URL is acted on at most once.
 */
package com.lorlanex.android.tiku.utils

import android.content.Context

class LauncherUrlManager private constructor() {

    var redirectUrl: String? = null

    fun consume(context: Context) {
        redirectUrl?.let { AppRedirecter.redirect(context, it, null, null, null, null) }
        clear()
    }

    fun clear() {
        redirectUrl = null
    }

    private object HOLDER {
        val INSTANCE = LauncherUrlManager()
    }

    companion object {
        @JvmStatic
        val instance: LauncherUrlManager
            get() = innerInstance

        /**
         * The instance is created lazily on first access to instance.
         */
        private val innerInstance: LauncherUrlManager by lazy {
            HOLDER.INSTANCE
        }
    }

}

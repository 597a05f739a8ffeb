/* Stand-in for drake Net's NetErrorHandler: what happens to a scope's error that no catch block took.
   DEFAULT logs it; for a StateLayout or PageRefreshLayout scope the error layout shows too. */
package com.drake.net.interfaces

import android.util.Log
import android.view.View

interface NetErrorHandler {

    fun onError(e: Throwable) {
        Log.e("NET_LOG", "request failed", e)
    }

    fun onStateError(e: Throwable, view: View) {
        onError(e)
    }

    companion object DEFAULT : NetErrorHandler
}

/* Stand-in for drake Net's ProgressListener: told at most once per interval (ms) how an upload or download goes. */
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener(var interval: Long = 500) {
    var elapsedTime: Long = 0
    var intervalByteCount: Long = 0

    abstract fun onProgress(p: Progress)
}

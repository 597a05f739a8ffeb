/* Stand-in for drake Net's Progress: how far an upload or download has come. */
package com.drake.net.component

class Progress {
    var currentByteCount: Long = 0
    var totalByteCount: Long = 0
    var intervalByteCount: Long = 0
    var intervalTime: Long = 0
    var finish: Boolean = false

    /** Percent done, 0..100. */
    fun progress(): Int = if (totalByteCount <= 0) 0 else (currentByteCount * 100 / totalByteCount).toInt()

    override fun toString(): String = "Progress(current=$currentByteCount, total=$totalByteCount, finish=$finish)"
}

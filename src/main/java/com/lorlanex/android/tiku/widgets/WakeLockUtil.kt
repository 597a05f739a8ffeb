/*
 * Holds one partial wake lock, which keeps the CPU running while the screen may turn off, and
 * releases it on request.
 */
package com.lorlanex.android.tiku.widgets

import android.content.Context
import android.os.PowerManager

/**
 * wakelock 保持 CPU 运行
 *
 */
object WakeLockUtil {

    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * acquire WakeLock
     */
    fun acquireWakeLock(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val lock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "Widget:CalendarWakeLock"
        )
        // The timeout makes the system drop the lock after ten minutes even if releaseWakeLock is
        // never called.
        lock.acquire(10 * 60 * 1000L /*10 minutes*/)
        // Only the latest lock is kept; an earlier lock that is still held ends only at its own
        // timeout.
        wakeLock = lock
    }

    /**
     * release WakeLock
     */
    fun releaseWakeLock() {
        wakeLock?.run {
            // The isHeld check avoids the exception that release throws on a lock that has already
            // timed out or been released.
            if (this.isHeld) {
                this.release()
            }
        }
    }
}

/*
 * startTiming posts tick on a main-looper Handler, and tick posts itself again after each interval
 * for as long as isTiming holds. stopTiming clears the flag and removes the pending tick, so a
 * later start continues from the current countTime. setCountTime also sets the start time that
 * reset goes back to.
 */
package com.zaltenex.newclass.studycenter.homework

import android.os.Handler
import android.os.Looper

/**
 * Counts time on the main thread in milliseconds: up from countTime (count type 1, the default) or
 * down to zero (count type 2), telling the listener on every tick.
 */
class TimeCounter @JvmOverloads constructor(time: Long = 0L) {

    open class TimeEventListener {
        open fun onTimeChange(time: Long) {}

        open fun onTimeCountDownFinish() {}
    }

    var countTime: Long = time
        private set
    private var startTime: Long = time
    private var countType = 1
    private var countdownInterval = 1000L
    private var listener: TimeEventListener? = null
    private var isTiming = false
    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            // A tick that was already queued when stopTiming ran does nothing.
            if (!isTiming) {
                return
            }
            if (countType == 2) {
                // Steps down one interval but never below zero. With 1500 ms left and a 1000 ms
                // interval, the ticks give 500 and then 0, and the 0 ends the count.
                countTime = (countTime - countdownInterval).coerceAtLeast(0L)
                listener?.onTimeChange(countTime)
                if (countTime <= 0L) {
                    isTiming = false
                    listener?.onTimeCountDownFinish()
                    return
                }
            } else {
                countTime += countdownInterval
                listener?.onTimeChange(countTime)
            }
            handler.postDelayed(this, countdownInterval)
        }
    }

    fun setCountType(countType: Int) {
        this.countType = countType
    }

    fun setCountdownInterval(interval: Long) {
        countdownInterval = interval
    }

    fun setCountTime(time: Long) {
        startTime = time
        countTime = time
    }

    fun setTimeEventListener(listener: TimeEventListener?) {
        this.listener = listener
    }

    fun startTiming() {
        // A second start while the counter runs is ignored, so only one chain of ticks is posted.
        if (isTiming) {
            return
        }
        isTiming = true
        // The first tick comes one interval after the start, so the count does not change at once.
        handler.postDelayed(tick, countdownInterval)
    }

    fun stopTiming() {
        isTiming = false
        handler.removeCallbacks(tick)
    }

    /** Stops and goes back to the time last set. */
    fun reset() {
        stopTiming()
        countTime = startTime
    }
}

package com.zaltenex.newclass.studycenter.audiolesson.studylog

import android.os.SystemClock

/**
 * The listening time of one study-log segment: when it started, at which position, and how long the
 * audio has really played in it (paused and loading time not counted).
 */
class StudyLogRecorder {

    /** Gives the player's position (ms) at the moment it is asked. */
    interface PositionProvider {
        fun getPosition(): Int
    }

    var positionProvider: PositionProvider? = null
    var startTime: Long = 0
        private set
    var startPosition: Long = 0
    private var listenedMs: Long = 0
    private var runningSince: Long = -1

    fun start(startTime: Long, startPosition: Long) {
        this.startTime = startTime
        this.startPosition = startPosition
        listenedMs = 0
        runningSince = -1
    }

    fun resume() {
        if (runningSince < 0) {
            runningSince = SystemClock.elapsedRealtime()
        }
    }

    fun pause() {
        if (runningSince >= 0) {
            listenedMs += SystemClock.elapsedRealtime() - runningSince
            runningSince = -1
        }
    }

    fun getListenedMs(): Long {
        val running = if (runningSince >= 0) SystemClock.elapsedRealtime() - runningSince else 0
        return listenedMs + running
    }

    fun getPosition(): Int = positionProvider?.getPosition() ?: 0

    /** A new segment from now and the current position, running if the old one was. */
    fun restart() {
        val running = runningSince >= 0
        start(System.currentTimeMillis(), getPosition().toLong())
        if (running) {
            resume()
        }
    }

    fun reset() {
        listenedMs = 0
        runningSince = -1
    }
}

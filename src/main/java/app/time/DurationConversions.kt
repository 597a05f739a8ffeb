/*
 * Converts between Kotlin and java.time durations; the suppression lets this file use the
 * library's internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/** Converts this [Duration] to a [java.time.Duration]. */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
@InlineOnly
private inline fun Duration.toJavaDuration(): java.time.Duration {
    // toComponents splits the duration into whole seconds and nanoseconds, so 1.5 s becomes
    // ofSeconds(1, 500000000).
    return toComponents { seconds, nanoseconds -> java.time.Duration.ofSeconds(seconds, nanoseconds.toLong()) }
}

/** Converts this [java.time.Duration] to a [Duration]. */
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
@InlineOnly
private inline fun java.time.Duration.toKotlinDuration(): Duration {
    // The seconds and the nano remainder are summed back into one duration.
    return seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
}

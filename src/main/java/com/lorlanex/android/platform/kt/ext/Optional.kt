package com.lorlanex.android.platform.kt.ext

/** A value that may be absent. */
sealed class Optional<out T> {
    data class Present<out T>(val value: T) : Optional<T>()
    object Absent : Optional<Nothing>()
}

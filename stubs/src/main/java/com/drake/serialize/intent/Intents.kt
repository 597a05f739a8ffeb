/* Stand-in for drake Serialize's intent helpers: put pairs into an Intent's extras, and read an Activity's
   extras through a delegated property (named by the key, else by the property). */
package com.drake.serialize.intent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.drake.serialize.delegate.lazyField
import java.io.Serializable

/** Reads the extra [name] (the property's name when null) from the Activity's intent, else [defValue]. */
inline fun <reified T> Activity.bundle(name: String? = null, defValue: T? = null) =
    lazyField<Activity, T> { property ->
        val key = name ?: property.name
        val result = if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
            intent?.getParcelableExtra<Parcelable>(key) as? T
        } else {
            intent?.getSerializableExtra(key) as? T
        }
        @Suppress("UNCHECKED_CAST")
        (result ?: defValue) as T
    }

fun Intent.putExtra(vararg params: Pair<String, Any?>): Intent = putExtras(*params)

fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    for ((key, value) in params) {
        when (value) {
            null -> putExtra(key, null as Serializable?)
            is Int -> putExtra(key, value)
            is Long -> putExtra(key, value)
            is Boolean -> putExtra(key, value)
            is Float -> putExtra(key, value)
            is Double -> putExtra(key, value)
            is Short -> putExtra(key, value)
            is Char -> putExtra(key, value)
            is String -> putExtra(key, value)
            is CharSequence -> putExtra(key, value)
            is Bundle -> putExtra(key, value)
            is Parcelable -> putExtra(key, value)
            is IntArray -> putExtra(key, value)
            is LongArray -> putExtra(key, value)
            is BooleanArray -> putExtra(key, value)
            is Serializable -> putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    return this
}

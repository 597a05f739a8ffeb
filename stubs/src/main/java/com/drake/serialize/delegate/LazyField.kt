/* Stand-in for drake Serialize's lazyField: a property computed by its block on first read, then kept;
   it may be assigned like any field. */
package com.drake.serialize.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T, V> T.lazyField(block: T.(KProperty<*>) -> V): ReadWriteProperty<T, V> = LazyField(block)

private class LazyField<T, V>(private val block: T.(KProperty<*>) -> V) : ReadWriteProperty<T, V> {
    private object Unset

    @Volatile
    private var value: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V = synchronized(this) {
        if (value === Unset) value = thisRef.block(property)
        value as V
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) = synchronized(this) {
        this.value = value
    }
}

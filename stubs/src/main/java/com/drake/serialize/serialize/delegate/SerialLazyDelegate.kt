/* Stand-in for drake Serialize's SerialLazyDelegate: a field read from its store once, then kept in memory;
   every assignment is written to the store. The name is computed when first needed. */
package com.drake.serialize.serialize.delegate

import com.drake.serialize.serialize.Serialize
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SerialLazyDelegate<V>(
    private val default: V?,
    private val type: Class<V>,
    private val name: (() -> String)?,
    private val kv: MMKV?
) : ReadWriteProperty<Any, V> {
    @Volatile
    private var value: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V = synchronized(this) {
        if (value == null) {
            value = Serialize.read(Serialize.mmkvOf(thisRef, kv), name?.invoke() ?: property.name, type, default)
        }
        value as V
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) = synchronized(this) {
        this.value = value
        Serialize.write(Serialize.mmkvOf(thisRef, kv), name?.invoke() ?: property.name, type, value)
    }
}

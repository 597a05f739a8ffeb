/* Stand-in for drake Serialize's SerialDelegate: a field that reads and writes its stored value on each access. */
package com.drake.serialize.serialize.delegate

import com.drake.serialize.serialize.Serialize
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SerialDelegate<V>(
    private val default: V?,
    private val type: Class<V>,
    private val name: String?,
    private val kv: MMKV?
) : ReadWriteProperty<Any, V> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): V =
        Serialize.read(Serialize.mmkvOf(thisRef, kv), name ?: property.name, type, default) as V

    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        Serialize.write(Serialize.mmkvOf(thisRef, kv), name ?: property.name, type, value)
    }
}

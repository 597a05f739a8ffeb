/* Stand-in for drake Serialize's Serialize and its serial/serialLazy delegates: fields whose values are kept in
   MMKV (the store named by the owner's @SerializeConfig, else the default one) and so survive restarts. */
package com.drake.serialize.serialize

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.delegate.SerialDelegate
import com.drake.serialize.serialize.delegate.SerialLazyDelegate
import com.tencent.mmkv.MMKV

object Serialize {
    /** How values become bytes; the app may set its own. */
    @JvmStatic
    var hook: SerializeHook = SerializeHook.DEFAULT

    /** The default store. */
    @JvmStatic
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /** The store for fields of [owner]: its @SerializeConfig's, else the default one. */
    @JvmStatic
    fun mmkvOf(owner: Any, kv: MMKV?): MMKV {
        if (kv != null) return kv
        val config = owner.javaClass.getAnnotation(SerializeConfig::class.java)
        return if (config != null) MMKV.mmkvWithID(config.mmapID) else mmkv
    }

    @JvmStatic
    fun <V> write(kv: MMKV, name: String, type: Class<V>, value: Any?) {
        val bytes = if (value == null) null else hook.serialize(name, type, value)
        if (bytes == null) kv.removeValueForKey(name) else kv.encode(name, bytes)
    }

    @JvmStatic
    fun <V> read(kv: MMKV, name: String, type: Class<V>, default: V?): V? {
        val bytes = kv.decodeBytes(name) ?: return default
        @Suppress("UNCHECKED_CAST")
        return try {
            (hook.deserialize(name, type, bytes) as V?) ?: default
        } catch (e: Exception) {
            e.printStackTrace()
            default
        }
    }
}

/** A field read from and written to the store on every access. */
inline fun <reified V> serial(default: V? = null, name: String? = null, kv: MMKV? = null) =
    SerialDelegate(default, V::class.java, name, kv)

/** A field read from the store once and kept in memory; each assignment is written to the store. */
inline fun <reified V> serialLazy(default: V? = null, name: String? = null, kv: MMKV? = null) =
    SerialLazyDelegate(default, V::class.java, name?.let { { it } }, kv)

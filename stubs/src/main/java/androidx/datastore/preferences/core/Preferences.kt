/* Stand-in for AndroidX datastore-preferences-core's Preferences: typed keys and a map of their values
   (read-only, or mutable inside edit). */
@file:JvmName("PreferencesKt")

package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore

public abstract class Preferences internal constructor() {
    public class Key<T> internal constructor(public val name: String) {
        override fun equals(other: Any?): Boolean = other is Key<*> && other.name == name

        override fun hashCode(): Int = name.hashCode()

        override fun toString(): String = name
    }

    public abstract operator fun <T> contains(key: Key<T>): Boolean

    public abstract operator fun <T> get(key: Key<T>): T?

    public abstract fun asMap(): Map<Key<*>, Any>

    public fun toMutablePreferences(): MutablePreferences = MutablePreferences(asMap().toMutableMap())

    /**
     * This stub's copy stays mutable, and set on it still works. The library's toPreferences
     * returns a frozen copy whose setters throw IllegalStateException.
     */
    public fun toPreferences(): Preferences = MutablePreferences(asMap().toMutableMap())
}

public class MutablePreferences internal constructor(
    internal val preferencesMap: MutableMap<Key<*>, Any> = mutableMapOf()
) : Preferences() {
    override fun <T> contains(key: Key<T>): Boolean = preferencesMap.containsKey(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = preferencesMap[key] as T?

    override fun asMap(): Map<Key<*>, Any> = preferencesMap.toMap()

    public operator fun <T> set(key: Key<T>, value: T) {
        if (value == null) {
            preferencesMap.remove(key)
        } else {
            preferencesMap[key] = if (value is Set<*>) value.toSet() as Any else value as Any
        }
    }

    override fun equals(other: Any?): Boolean = other is MutablePreferences && other.preferencesMap == preferencesMap

    override fun hashCode(): Int = preferencesMap.hashCode()

    override fun toString(): String = preferencesMap.entries.joinToString(", ", "{", "}") { "${it.key.name} = ${it.value}" }
}

public fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

public fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)

public fun longPreferencesKey(name: String): Preferences.Key<Long> = Preferences.Key(name)

public fun emptyPreferences(): Preferences = MutablePreferences()

public fun mutablePreferencesOf(): MutablePreferences = MutablePreferences()

/** Changes the stored preferences in one transaction. */
public suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    return this.updateData {
        it.toMutablePreferences().apply { transform(this) }
    }
}

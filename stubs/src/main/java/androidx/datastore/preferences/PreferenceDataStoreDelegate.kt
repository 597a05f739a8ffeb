/* Stand-in for AndroidX datastore-preferences' preferencesDataStore: one DataStore<Preferences> per name for the
   process, kept in files/datastore/<name>.preferences_pb (a simple typed binary format of its own). */
@file:JvmName("PreferenceDataStoreDelegateKt")

package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.mutablePreferencesOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Hands out one file-backed Preferences store per name. Each store loads its file on the first
 * read or update and rewrites the whole file through a .tmp file on each change. Unlike AndroidX,
 * the delegate builds a new store when it is asked from a different application instead of keeping
 * its first one. When renaming the .tmp file fails, it copies the file over rather than throwing
 * IOException.
 */
public fun preferencesDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    PreferenceDataStoreSingletonDelegate(name)

internal class PreferenceDataStoreSingletonDelegate(private val name: String) :
    ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    @Volatile
    private var instance: DataStore<Preferences>? = null
    private var owner: Context? = null

    /** One store per application (a new application, as in a new test, gets its own). */
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val app = thisRef.applicationContext ?: thisRef
        synchronized(lock) {
            val current = instance
            if (current != null && owner === app) {
                return current
            }
            return FilePreferencesDataStore(File(app.filesDir, "datastore/$name.preferences_pb")).also {
                instance = it
                owner = app
            }
        }
    }
}

internal class FilePreferencesDataStore(private val file: File) : DataStore<Preferences> {
    private val mutex = Mutex()
    private val state = MutableStateFlow<Preferences?>(null)

    override val data: Flow<Preferences> = flow {
        ensureLoaded()
        state.collect { if (it != null) emit(it) }
    }

    private suspend fun ensureLoaded() {
        if (state.value == null) {
            mutex.withLock {
                if (state.value == null) {
                    state.value = withContext(Dispatchers.IO) { read() }
                }
            }
        }
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        ensureLoaded()
        return mutex.withLock {
            val current = state.value!!
            val updated = transform(current).toPreferences()
            if (updated != current) {
                withContext(Dispatchers.IO) { write(updated) }
                state.value = updated
            }
            updated
        }
    }

    private fun read(): Preferences {
        val prefs = mutablePreferencesOf()
        if (!file.exists()) {
            return prefs
        }
        try {
            DataInputStream(file.inputStream().buffered()).use { input ->
                repeat(input.readInt()) {
                    val name = input.readUTF()
                    when (input.readByte().toInt()) {
                        0 -> prefs[Preferences.Key<Boolean>(name)] = input.readBoolean()
                        1 -> prefs[Preferences.Key<Int>(name)] = input.readInt()
                        2 -> prefs[Preferences.Key<Long>(name)] = input.readLong()
                        3 -> prefs[Preferences.Key<Float>(name)] = input.readFloat()
                        4 -> prefs[Preferences.Key<Double>(name)] = input.readDouble()
                        5 -> prefs[Preferences.Key<String>(name)] = input.readUTF()
                        6 -> prefs[Preferences.Key<Set<String>>(name)] = List(input.readInt()) { input.readUTF() }.toSet()
                        else -> throw IOException("Corrupted preferences file $file")
                    }
                }
            }
        } catch (e: IOException) {
            throw IOException("Unable to read preferences from $file", e)
        }
        return prefs
    }

    private fun write(prefs: Preferences) {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        DataOutputStream(tmp.outputStream().buffered()).use { out ->
            val entries = prefs.asMap()
            out.writeInt(entries.size)
            for ((key, value) in entries) {
                out.writeUTF(key.name)
                when (value) {
                    is Boolean -> { out.writeByte(0); out.writeBoolean(value) }
                    is Int -> { out.writeByte(1); out.writeInt(value) }
                    is Long -> { out.writeByte(2); out.writeLong(value) }
                    is Float -> { out.writeByte(3); out.writeFloat(value) }
                    is Double -> { out.writeByte(4); out.writeDouble(value) }
                    is String -> { out.writeByte(5); out.writeUTF(value) }
                    is Set<*> -> {
                        out.writeByte(6)
                        out.writeInt(value.size)
                        value.forEach { out.writeUTF(it as String) }
                    }
                    else -> throw IllegalStateException("PreferencesSerializer does not support type: ${value.javaClass.name}")
                }
            }
        }
        if (!tmp.renameTo(file)) {
            tmp.copyTo(file, overwrite = true)
            tmp.delete()
        }
    }
}


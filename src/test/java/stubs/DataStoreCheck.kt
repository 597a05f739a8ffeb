package stubs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private val Context.checkStore by preferencesDataStore(name = "stand_in_check")

/** Kotlin side of AndroidxStandInsTest: DataStore and lifecycleScope. */
object DataStoreCheck {
    @JvmField
    val MODE = stringPreferencesKey("mode")

    @JvmStatic
    fun writeAndRead(context: Context): Preferences = runBlocking {
        context.checkStore.edit { it[MODE] = "dark" }
        context.checkStore.data.first()
    }

    @JvmStatic
    fun launchInLifecycleScope(owner: LifecycleOwner, log: MutableList<String>) {
        owner.lifecycleScope.launch { log.add("ran") }
    }
}

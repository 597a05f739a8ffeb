package config

import com.velrono.data.DataManager

/**
 * Whether the app runs as a debug build, as the data layer was set up.
 */
object DebugConfig {

    @JvmStatic
    val isDebug: Boolean
        get() = DataManager.isDebug()
}

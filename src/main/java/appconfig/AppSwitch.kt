package appconfig

import com.zaltenex.newclass.storage.PrefStore

/** App-wide switches kept on the device. */
object AppSwitch {

    /** In restricted mode the app offers no gifting of courses; off unless the switch was stored. */
    fun isRestrictedMode(): Boolean =
        PrefStore.getInstance().commonPrefs().getBoolean("app_restricted_mode", false)
}

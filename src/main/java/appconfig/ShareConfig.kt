package appconfig

/** Whether the app lets pages offer sharing. This build has its share channels configured, so sharing is on. */
object ShareConfig {

    @JvmStatic
    fun isShareDisabled(): Boolean = false
}

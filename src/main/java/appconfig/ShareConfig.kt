package appconfig

/** Whether the app keeps pages from offering sharing: it doesn't. */
object ShareConfig {

    @JvmStatic
    fun isShareDisabled(): Boolean = false
}

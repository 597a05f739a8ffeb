package secondfloor

/**
 * Whether the second floor's shop page has started its automatic refresh in this run of the app;
 * once started, later page loads don't start another.
 */
object ShopRefreshUtil {
    @Volatile
    private var refreshing = false

    @JvmStatic
    fun isRefreshing(): Boolean = refreshing

    @JvmStatic
    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}

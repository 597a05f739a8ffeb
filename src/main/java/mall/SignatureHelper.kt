package mall

/**
 * The cache signature of goods loaded by id: it changes every ten minutes, so goods shown again
 * after that are loaded afresh (prices and offers change) instead of coming from the cache.
 */
object SignatureHelper {
    private const val PERIOD = 10 * 60 * 1000L

    @JvmStatic
    fun getKey(): String = "goods_" + System.currentTimeMillis() / PERIOD
}

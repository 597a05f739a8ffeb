package cache

import android.content.Context
import com.lorlanex.android.platform.cache.SimpleDiskLruCache

/** The disk cache a screen keeps its last loaded lists in; close it when the screen goes. */
object CacheHelper {

    @JvmStatic
    fun createCache(context: Context): SimpleDiskLruCache = SimpleDiskLruCache.open(context)
}

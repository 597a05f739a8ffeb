package diskcache

import android.content.Context
import com.lorlanex.android.platform.cache.SimpleDiskLruCache

/** Opens the disk cache a page keeps its last loaded data in. */
object DiskCacheProvider {

    @JvmStatic
    fun create(context: Context): SimpleDiskLruCache = SimpleDiskLruCache.open(context.applicationContext)
}

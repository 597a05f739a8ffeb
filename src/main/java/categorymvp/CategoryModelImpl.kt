package categorymvp

import com.lorlanex.android.platform.cache.SimpleDiskLruCache

/** The category model of the CSPro category-tab pages: server answer, disk cache as fallback. */
class CategoryModelImpl(cache: SimpleDiskLruCache?) : CategoryModel(cache)

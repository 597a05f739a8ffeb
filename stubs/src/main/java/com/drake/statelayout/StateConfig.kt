/* Stand-in for drake StateLayout's StateConfig: the app-wide empty, error and loading layouts and retry ids
   that every StateLayout uses unless it sets its own. */
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {
    @LayoutRes
    @JvmStatic
    var emptyLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var errorLayout: Int = View.NO_ID

    @LayoutRes
    @JvmStatic
    var loadingLayout: Int = View.NO_ID

    internal var retryIds: IntArray? = null

    /** Views with these ids in the empty and error layouts show loading and refresh when clicked. */
    @JvmStatic
    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIds = ids
    }
}

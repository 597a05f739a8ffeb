package dimens

import android.content.res.Resources

/** Sizes in pixels of the screen's density. */
object DimenUtils {

    /** [dp] density-independent pixels in pixels, rounded. */
    @JvmStatic
    fun dp(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
}

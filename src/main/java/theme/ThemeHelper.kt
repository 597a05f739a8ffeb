package theme

import android.graphics.Color

/** The colours of the app's theme. */
object ThemeHelper {

    /** The theme's main colour, as the circle's actions show it. */
    @JvmStatic
    fun getThemeColor(): Int = Color.parseColor("#19B36B")
}

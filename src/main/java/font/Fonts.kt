package font

import android.graphics.Typeface

/** The weights the app's text is set in. */
object Fonts {
    @JvmStatic
    fun regular(): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    @JvmStatic
    fun medium(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}

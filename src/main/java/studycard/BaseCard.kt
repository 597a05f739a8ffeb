package studycard

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * One card of a share poster: its type name, its body view, and the strip below it.
 */
abstract class BaseCard {

    abstract val cardType: String

    abstract fun getView(context: Context, parent: ViewGroup): View

    abstract fun getBottomView(context: Context, parent: ViewGroup): View
}

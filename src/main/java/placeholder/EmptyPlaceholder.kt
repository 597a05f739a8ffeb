package placeholder

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel

/**
 * The comment list's first row, with the button to add a comment; isEmpty tells whether it also
 * says that there are no comments yet.
 */
class EmptyPlaceholder @JvmOverloads constructor(val isEmpty: Boolean = true) : ListItemModel {
    override fun type(): Int = R.layout.layout_day_exercise_comment_empty
}

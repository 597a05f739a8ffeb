package exercisemodel

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel

/**
 * The head of the messages section. With showEmptyTip it also says there are no messages yet;
 * without it, it only marks where the messages start.
 */
class CommentEmptyModel(val showEmptyTip: Boolean = true) : ListItemModel {

    override fun type(): Int = R.layout.layout_day_exercise_comment_empty
}

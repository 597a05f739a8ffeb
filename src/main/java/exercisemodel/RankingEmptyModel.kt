package exercisemodel

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel

/** The ranking row when nobody is ranked yet. */
class RankingEmptyModel : ListItemModel {

    override fun type(): Int = R.layout.layout_day_exercise_rank_empty
}

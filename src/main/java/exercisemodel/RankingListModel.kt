package exercisemodel

import com.android.tiku.fireman.R
import com.lorlanex.android.platform.model.ListItemModel
import com.lorlanex.android.tiku.data.rank.RankingBean

/** The ranking row of the daily practice page: the first three of rankingList. */
class RankingListModel(val rankingList: List<RankingBean>?) : ListItemModel {

    override fun type(): Int = R.layout.layout_day_exercise_rank
}
